// Stand-in for blankj utilcode's shrunk name of LogUtils.
package com.blankj.utilcode.util;

public class t extends LogUtils {
}
