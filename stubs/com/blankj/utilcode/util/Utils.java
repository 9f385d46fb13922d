// Stand-in for blankj utilcode's Utils: the app context, found through ActivityThread.
package com.blankj.utilcode.util;

import android.app.Application;

public class Utils {
    private static Application sApp;

    public static Application getApp() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null && app != sApp) {
                sApp = app;
                ActivityUtils.track(app);
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return sApp;
    }
}
