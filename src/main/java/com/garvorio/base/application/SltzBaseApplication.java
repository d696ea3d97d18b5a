/*
 * At start, calls ConstantManager's init with the application and registers for activity lifecycle
 * events, counting started activities. When the count reaches zero, except during a configuration
 * change, the app is marked as in the background and every listener hears onAppGotoBackground. The
 * next start from zero calls onAppResumeFromBackground.
 */
package com.garvorio.base.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garvorio.base.util.ConstantManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads the app settings at start and tells its listeners when the app leaves the screen and
 * comes back, by counting the started activities.
 */
public class SltzBaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * The list is static so listeners can register without a reference to the application. It is
     * copy-on-write so a listener may remove itself while being notified.
     */
    private static final List<ApplicationListener> listeners = new CopyOnWriteArrayList<>();

    private int startedActivities;
    private boolean inBackground;

    public static void addListener(ApplicationListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(ApplicationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        listeners.clear();
        ConstantManager.getInstance().init(this);
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // The inBackground check keeps the first start after launch from counting as a resume,
        // since nothing has gone to the background yet.
        if (startedActivities == 1 && inBackground) {
            inBackground = false;
            for (ApplicationListener listener : listeners) {
                listener.onAppResumeFromBackground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // During a configuration change the stopping activity is being recreated, so a count of
        // zero is skipped. The new instance's start brings the count back to 1 with inBackground
        // still false.
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
            for (ApplicationListener listener : listeners) {
                listener.onAppGotoBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
