/*
 * Keeps a list, in creation order, of activities that have been created and not yet destroyed, fed
 * by Application lifecycle callbacks once register() runs. Only create and destroy events change
 * the list, so getTopActivity() returns the last created live activity, which need not be the one
 * in the foreground.
 */
package com.pingan.baselibs.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录应用中所有未销毁的 Activity（按创建顺序），经 Application 的生命周期回调登记
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /** 应用启动时调用一次 */
    public void register(Application application) {
        // Drops entries left from any earlier registration before the callbacks start adding.
        activities.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    /** 最后创建且未销毁的 Activity，没有时为 null */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** 关闭所有 Activity */
    public void clearAll() {
        // Loops over a copy so that removals made by onActivityDestroyed cannot disturb the
        // iteration; finish() only requests the close, so entries leave the list later.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
