// Stand-in for blankj utilcode's ActivityUtils: tracks the app's open activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {
    private static final List<Activity> sActivities = new ArrayList<>();

    static void track(Application app) {
        sActivities.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                sActivities.add(activity);
            }

            public void onActivityResumed(Activity activity) {
                sActivities.remove(activity);
                sActivities.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    /**
     * Returns the last activity created or resumed, even while it is finishing, until it is
     * destroyed. Blankj's ActivityUtils skips activities that are finishing or destroyed.
     */
    public static Activity getTopActivity() {
        Utils.getApp();
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    /** Finishes every open activity of the given class. */
    public static void finishActivity(Class<? extends Activity> cls) {
        Utils.getApp();
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
