package cn.tc.yhapp.module.live.view;

import android.content.Context;
import android.widget.FrameLayout;

// SKELETON (owner: B-live): the live room info view.
public class LiveInfoView extends FrameLayout {

    public LiveInfoView(Context context) {
        super(context);
    }

    public int getTmpRole() {
        return 0;
    }
}
