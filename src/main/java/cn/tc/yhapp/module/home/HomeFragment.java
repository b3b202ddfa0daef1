package cn.tc.yhapp.module.home;

import android.support.v4.app.Fragment;

// SKELETON (owner: B-start): the Home tab.
public class HomeFragment extends Fragment {
}
