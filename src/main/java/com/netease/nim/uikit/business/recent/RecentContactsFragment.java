package com.netease.nim.uikit.business.recent;

import android.support.v4.app.Fragment;

// SKELETON (owner: B-im): the recent contacts list.
public class RecentContactsFragment extends Fragment {

    public void setCallback(RecentContactsCallback callback) {
    }

    public void clearMsg() {
    }

    public void setHiddenType(boolean hidden) {
    }
}
