package cn.tc.yhapp.module.mine;

import android.support.v4.app.Fragment;

// SKELETON (owner: B-profile): the Mine tab.
public class MineFragment extends Fragment {
}
