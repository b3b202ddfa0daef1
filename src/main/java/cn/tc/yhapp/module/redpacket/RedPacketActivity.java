package cn.tc.yhapp.module.redpacket;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.dalretec.modellib.data.model.UserUpdateResp;

// SKELETON (owner: B-gifts): the red packet screen (AppRouter.showRedPacket).
public class RedPacketActivity extends AppCompatActivity {

    public static void start(Context context, UserUpdateResp.Redpacket redpacket, boolean opened) {
    }
}
