/*
 * Maps the AppBarLayout's raw offset to one of three states and forwards only transitions to the
 * subclass's onStateChanged, keeping the last reported state in currentState.
 */
package cn.tc.yhapp.utils;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 的折叠状态监听：只在状态变化时回调（展开、折叠、中间）
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts at IDLE, so a first offset that falls between the two ends produces no callback until
     * the bar reaches an end.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        State state;
        if (offset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state, offset);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);
}
