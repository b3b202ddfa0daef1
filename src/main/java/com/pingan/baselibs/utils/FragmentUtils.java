/*
 * Switches the fragment shown in one container, keyed by a tag made of the class name plus the
 * position, so one class can hold separate instances at different positions.
 */
package com.pingan.baselibs.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 在同一容器中切换 Fragment：显示（或新建并添加）目标，隐藏当前
 */
public class FragmentUtils {

    /**
     * @return 切换后显示的 Fragment
     */
    public static Fragment switchFragment(FragmentActivity activity, FragmentManager fm, Fragment current, int containerId,
                                          Class<? extends Fragment> clazz, int position) {
        String tag = clazz.getName() + position;
        // Re-selecting the current tag changes nothing and commits no transaction.
        if (current != null && tag.equals(current.getTag())) {
            return current;
        }
        Fragment target = fm.findFragmentByTag(tag);
        FragmentTransaction ft = fm.beginTransaction();
        if (current != null) {
            ft.hide(current);
        }
        if (target == null) {
            // A new instance is built through the class's no-argument constructor, with no
            // arguments set.
            target = Fragment.instantiate(activity, clazz.getName());
            ft.add(containerId, target, tag);
        } else {
            ft.show(target);
        }
        // 立即执行，紧接着的切换才能按 tag 找到刚添加的 Fragment
        ft.commitNowAllowingStateLoss();
        return target;
    }
}
