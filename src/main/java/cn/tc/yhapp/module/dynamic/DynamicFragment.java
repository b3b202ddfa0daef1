package cn.tc.yhapp.module.dynamic;

import android.support.v4.app.Fragment;

// SKELETON (owner: B-start): the Dynamic tab.
public class DynamicFragment extends Fragment {
}
