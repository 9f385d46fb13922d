// Stand-in for blankj utilcode's shrunk name of TimeUtils.
package com.blankj.utilcode.util;

public class i0 extends TimeUtils {
}
