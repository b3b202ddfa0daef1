/*
 * Stand-in for SVGAPlayer's SVGAImageView (a renderer; JitPack only, not served here), written
 * from the app's calls. It draws nothing: startAnimation() "plays" the video item for
 * PLAY_MILLIS per loop on the main looper, then calls the callback's onFinished();
 * stopAnimation() ends a play without it.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public static final long PLAY_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private int loops;
    private final Runnable finished = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        handler.removeCallbacks(finished);
        handler.postDelayed(finished, PLAY_MILLIS * Math.max(1, loops));
    }

    public void stopAnimation() {
        handler.removeCallbacks(finished);
    }
}
