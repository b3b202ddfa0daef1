package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.rabbit.custommsg.msg.TeamJoinMsg;

/**
 * 群聊大厅的进场提示：有人进场时显示一会儿
 */
public class JoinRoomAnimView extends TextView {

    private static final long SHOW_MILLIS = 2000;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public JoinRoomAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.im_join_room);
        setVisibility(GONE);
    }

    public void joinNewUser(TeamJoinMsg msg) {
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }
}
