/*
 * Tracks whether the app as a whole is in the foreground by counting started activities, and
 * drives SdkSession through session start, resume and background calls. The first start from zero
 * calls onEnterForeground, and the stop that drops the count to zero calls onEnterBackground.
 * onEnterBackground may schedule a delayed background task on a Handler, which a later foreground
 * or any activity destroy cancels. Both transitions write the session's inForeground flag.
 */
package com.baidu.mobads.action;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mobads.action.util.Logger;

public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private final SdkSession config;
    /**
     * Created in onEnterBackground on the thread delivering lifecycle callbacks; it stays null
     * until the first background with background tasks enabled.
     */
    private Handler handler;
    // 前台计数
    private int activityCount = 0;
    // 配置变更计数
    private int configChangeCount = 0;
    // 是否首次启动
    private volatile boolean firstLaunch;

    public AppLifecycleObserver(SdkSession configuration) {
        config = configuration;
        firstLaunch = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing every pending callback cancels a background task still inside its 30 s delay.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the increment, so only the start that lifts the count from zero or below
        // signals foreground.
        if (activityCount <= 0) {
            onEnterForeground(activity);
        }
        // 配置变更导致的重启不计入前台计数
        if (configChangeCount < 0) {
            configChangeCount++;
        } else {
            activityCount++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // On rotation, configChangeCount drops to -1 while activityCount stays at 1. The recreated
        // activity's start then raises configChangeCount back to 0 instead of activityCount, so no
        // background or foreground transition fires.
        if (activity.isChangingConfigurations()) {
            configChangeCount--;
        } else {
            activityCount--;
            if (activityCount <= 0) {
                onEnterBackground();
            }
        }
    }

    private void onEnterBackground() {
        Logger.log("App Enter Background");
        config.inForeground = false;
        // Starts a session here if no foreground has done so yet, so firstLaunch is cleared on
        // either path.
        if (firstLaunch) {
            config.prepare();
            config.onSessionStart();
            firstLaunch = false;
        }
        config.onEnterBackground();
        config.afterEnterBackground();
        // The task runs 30,000 ms after backgrounding unless onEnterForeground or
        // onActivityDestroyed removes it first.
        if (config.isBackgroundTaskEnabled()) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    config.prepare();
                    config.runBackgroundTask();
                }
            }, 30 * 1000);
        }
    }

    private void onEnterForeground(Activity activity) {
        Logger.log("App Enter Foreground");
        config.inForeground = true;
        if (config.shouldTrackActivity()) {
            config.trackActivity(activity);
        }
        // A new session starts on the first foreground or after expiry. Otherwise the pending task
        // is cancelled and the session resumed, but only once a handler exists.
        if (firstLaunch || config.isSessionExpired()) {
            config.prepare();
            config.onSessionStart();
            firstLaunch = false;
        } else if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            config.resumeSession();
        }

    }
}
