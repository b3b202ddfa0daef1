package cn.tc.yhapp.module.live;

import android.support.v4.app.Fragment;

// SKELETON (owner: B-live): the Live tab.
public class LiveTabFragment extends Fragment {
}
