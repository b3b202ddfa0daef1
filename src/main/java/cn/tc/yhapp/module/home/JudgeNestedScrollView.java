/*
 * A NestedScrollView whose touch interception can be switched off with setNeedScroll, which lets a
 * child take the gesture instead.
 */
package cn.tc.yhapp.module.home;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关掉自身拦截的 NestedScrollView：setNeedScroll(false) 后触摸交给子 View（如左右翻页的 ViewPager），
 * 上下滚动仍随 AppBarLayout 联动
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When needScroll is false, false is returned without asking super. Touch events then go
        // to the children, while onTouchEvent and nested scrolling are left unchanged.
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
