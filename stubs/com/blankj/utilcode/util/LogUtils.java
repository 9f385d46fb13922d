// Stand-in for blankj utilcode's LogUtils: debug log of its arguments.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {
    public static void d(Object... contents) {
        Log.d("LogUtils", contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents));
    }
}
