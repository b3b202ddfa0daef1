/*
 * Logs out by signing out of NimManager first, then clearing the account and user data held by
 * UserRepository.
 */
package cn.tc.yhapp.helper;

import cn.tc.yhapp.nim.NimManager;

import com.dalretec.modellib.service.UserRepository;

/**
 * 退出登录：注销云信，清除本地保存的账号和用户信息
 */
public class LogoutHelper {

    public static void logout() {
        NimManager.logout();
        UserRepository.logout();
    }
}
