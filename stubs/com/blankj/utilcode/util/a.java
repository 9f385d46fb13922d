// Stand-in for blankj utilcode's shrunk name of ActivityUtils.
package com.blankj.utilcode.util;

public class a extends ActivityUtils {
}
