// Stand-in for the EpMedia ffmpeg wrapper (VideoHandle): runs Debian's ffmpeg on a background thread.
package VideoHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d+):(\\d+\\.\\d+)");

    public interface OnEditorListener {
        void onSuccess();

        void onFailure();

        void onProgress(float progress);
    }

    public static void reverse(String src, String dst, boolean videoReverse, boolean audioReverse, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", src));
        if (videoReverse) args.addAll(Arrays.asList("-vf", "reverse"));
        if (audioReverse) args.addAll(Arrays.asList("-af", "areverse"));
        execCmd(output(args, dst), listener);
    }

    // Appends encoders that suit dst's container, then dst.
    public static List<String> output(List<String> args, String dst) {
        args.addAll(dst.endsWith(".avi") ? Arrays.asList("-c:v", "mpeg4", "-q:v", "3", "-c:a", "libmp3lame")
                : Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac"));
        args.add(dst);
        return args;
    }

    // Progress is the output's time= over the summed input durations.
    public static void execCmd(List<String> args, OnEditorListener listener) {
        new Thread(() -> {
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y"));
            cmd.addAll(args);
            boolean ok;
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuilder line = new StringBuilder();
                double total = 0;
                for (int c; (c = in.read()) != -1; ) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    Matcher m = TIME.matcher(line);
                    if (m.find()) {
                        double t = Integer.parseInt(m.group(2)) * 3600 + Integer.parseInt(m.group(3)) * 60 + Double.parseDouble(m.group(4));
                        if (m.group(1).startsWith("D")) total += t;
                        else if (total > 0) listener.onProgress((float) (t / total));
                    }
                    line.setLength(0);
                }
                ok = process.waitFor() == 0;
            } catch (IOException | InterruptedException e) {
                ok = false;
            }
            if (ok) listener.onSuccess();
            else listener.onFailure();
        }).start();
    }
}
