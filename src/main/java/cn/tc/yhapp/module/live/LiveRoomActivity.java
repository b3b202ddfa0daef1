package cn.tc.yhapp.module.live;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.dalretec.modellib.data.model.live.LiveInitResult;

// SKELETON (owner: B-live): the live room (AppRouter.startLive opens it as the anchor).
public class LiveRoomActivity extends AppCompatActivity {

    public static void start(Activity activity, LiveInitResult.LiveInitInfo info) {
    }
}
