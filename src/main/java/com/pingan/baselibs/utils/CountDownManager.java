/*
 * Shared main-thread countdown. start() schedules the tick runnable, which recomputes the time
 * left from elapsedRealtime on each run, passes it to the listeners and reposts itself until the
 * time left reaches zero, then reports finish. stop() cancels the pending tick and reports a stop
 * only while a countdown is running.
 */
package com.pingan.baselibs.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 全局倒计时（送礼连击按钮用）：start() 重新开始 3 秒倒计时，每 100ms 在主线程通知一次剩余毫秒数
 */
public class CountDownManager {

    private static final long DURATION = 3000;
    private static final long INTERVAL = 100;
    private static final CountDownManager INSTANCE = new CountDownManager();

    public interface CountDownListener {
        void onCountDownTicks(long millisUntilFinished);

        void onCountDownFinish();

        void onCountDownStop();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback without
     * breaking the loop.
     */
    private final List<CountDownListener> listeners = new CopyOnWriteArrayList<>();
    private long finishTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = finishTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                for (CountDownListener listener : listeners) {
                    listener.onCountDownFinish();
                }
                return;
            }
            for (CountDownListener listener : listeners) {
                listener.onCountDownTicks(left);
            }
            // Waits at most the time left, so the finish check lands on time: with 250 ms left,
            // the next ticks come at 150 and 50 ms left, and the run 50 ms later reports finish.
            handler.postDelayed(this, Math.min(INTERVAL, left));
        }
    };

    public static CountDownManager getInstance() {
        return INSTANCE;
    }

    public void addListener(CountDownListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CountDownListener listener) {
        listeners.remove(listener);
    }

    /** 从头开始倒计时（进行中的会重新计时） */
    public void start() {
        // A restart cancels the old schedule without telling listeners onCountDownStop.
        handler.removeCallbacks(tick);
        finishTime = SystemClock.elapsedRealtime() + DURATION;
        running = true;
        handler.post(tick);
    }

    /** 停止进行中的倒计时，通知 onCountDownStop */
    public void stop() {
        handler.removeCallbacks(tick);
        if (running) {
            running = false;
            for (CountDownListener listener : listeners) {
                listener.onCountDownStop();
            }
        }
    }
}
