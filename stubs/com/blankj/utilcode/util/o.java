// Stand-in for blankj utilcode's shrunk name of FileUtils.
package com.blankj.utilcode.util;

public class o extends FileUtils {
}
