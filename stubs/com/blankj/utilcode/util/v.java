// Stand-in for blankj utilcode's shrunk PathUtils: the app's own files folder.
package com.blankj.utilcode.util;

public class v {
    public static String c() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }
}
