// Stand-in for blankj utilcode's PathUtils: the app's own files folder.
package com.blankj.utilcode.util;

public class PathUtils {
    public static String getInternalAppFilesPath() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }
}
