package cn.tc.yhapp.helper;

import cn.tc.yhapp.nim.NimManager;

import com.dalretec.modellib.service.UserRepository;

// SKELETON (owner: B-start): signs out of the IM and forgets the stored account.
public class LogoutHelper {

    public static void logout() {
        NimManager.logout();
        UserRepository.logout();
    }
}
