// Stand-in for the maker's SDK work paths: new files in the app's private "work" folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {
    private static long sLast;

    /** A new unique path with srcPath's extension (mp4 when it has none). */
    public static synchronized String generateVideoFilePath(String srcPath) {
        File dir = new File(Utils.getApp().getFilesDir(), "work");
        dir.mkdirs();
        String ext = FileUtils.getFileExtension(srcPath);
        sLast = Math.max(System.currentTimeMillis(), sLast + 1);
        return new File(dir, "VID_" + sLast + "." + (ext.isEmpty() ? "mp4" : ext)).getAbsolutePath();
    }
}
