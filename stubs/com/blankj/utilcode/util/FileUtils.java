// Stand-in for blankj utilcode's FileUtils: copy, delete, rename, name, extension and size text.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {
    /** Copies src to dst, making dst's folders. */
    public static boolean copy(String src, String dst) {
        File dstFile = new File(dst);
        File parent = dstFile.getParentFile();
        if (parent != null) parent.mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dstFile)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    public static File getFileByPath(String path) {
        return path == null ? null : new File(path);
    }

    /** Extension without the dot, "" when none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getFileName(String path) {
        return path == null ? "" : new File(path).getName();
    }

    /** Size as text, e.g. "1.2MB". */
    public static String getSize(String path) {
        double size = path == null ? 0 : new File(path).length();
        String[] units = {"B", "KB", "MB", "GB"};
        int u = 0;
        while (size >= 1024 && u < units.length - 1) {
            size /= 1024;
            u++;
        }
        return u == 0 ? (long) size + "B" : String.format(Locale.US, "%.1f%s", size, units[u]);
    }

    /** Renames the file in its folder. */
    public static boolean rename(String path, String newName) {
        File file = new File(path);
        return file.exists() && file.renameTo(new File(file.getParentFile(), newName));
    }
}
