/*
 * Queues barrage entries and keeps the view visible for PLAY_MILLIS per entry. Adding to an empty
 * queue starts playback, and the `next` runnable drops the head after each period and plays the
 * next entry. The view turns GONE once the queue is empty. All posting goes through one
 * main-looper Handler, so calls are expected on the main thread.
 */
package com.netease.nim.uikit.rabbit.giftanim.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.nim.uikit.rabbit.custommsg.msg.BarrageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕：逐条播放，每条 PLAY_MILLIS，播放时可见；clear() 清空并停止。
 * BarrageModel 不带文字，所以一条弹幕只占一段播放时间
 */
public class BarrageView extends FrameLayout {
    public static final long PLAY_MILLIS = 3000;

    private final List<BarrageModel> models = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Removes the entry whose time is over; with 3 queued entries, playback lasts 9000 ms
            // in all.
            models.remove(0);
            playHead();
        }
    };

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataAndStart(BarrageModel model) {
        models.add(model);
        if (models.size() == 1) {
            playHead();
        }
    }

    private void playHead() {
        setVisibility(models.isEmpty() ? View.GONE : View.VISIBLE);
        if (!models.isEmpty()) {
            handler.postDelayed(next, PLAY_MILLIS);
        }
    }

    public void clear() {
        handler.removeCallbacks(next);
        models.clear();
        setVisibility(View.GONE);
    }
}
