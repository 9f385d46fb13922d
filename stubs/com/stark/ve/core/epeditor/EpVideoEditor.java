// Stand-in for the maker's video editor on VideoHandle.EpEditor (Debian's ffmpeg); results come on the main thread.
package com.stark.ve.core.epeditor;

import android.os.Handler;
import android.os.Looper;

import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.IVideoEditor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import VideoHandle.EpEditor;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.WorkPathUtil;

public class EpVideoEditor implements IVideoEditor {

    public void cropVideo(String src, int width, int height, int x, int y, IEditorListener listener) {
        run(src, "mp4", null, listener, "-vf", "crop=" + (width & ~1) + ":" + (height & ~1) + ":" + x + ":" + y);
    }

    // degrees turn counter-clockwise; with mirror, 0 flips left-right and 180 upside down
    public void rotateVideo(String src, int degrees, boolean mirror, IEditorListener listener) {
        String vf = degrees == 90 ? "transpose=2" : degrees == 270 ? "transpose=1"
                : degrees == 180 ? (mirror ? "vflip" : "hflip,vflip") : (mirror ? "hflip" : "null");
        run(src, "mp4", null, listener, "-vf", vf);
    }

    public void convertFormat(String src, VideoFormat format, IEditorListener listener) {
        run(src, format.getSuffix(), null, listener);
    }

    public void speedVideo(String src, float speed, IEditorListener listener) {
        run(src, "mp4", speed, listener, "-vf", "setpts=PTS/" + speed, "-af", "atempo=" + speed);
    }

    public void filterVideo(String src, String vf, IEditorListener listener) {
        run(src, "mp4", null, listener, "-vf", vf);
    }

    // Joins in list order, each clip fitted into the first one's size; audio only when every clip has it.
    public void mergeVideos(List<String> paths, IEditorListener listener) {
        String out = outPath(paths.get(0), "mp4");
        EpEditorListenerAdapter adapter = new EpEditorListenerAdapter(this, listener, out, null);
        new Thread(() -> {
            String size = null;
            boolean audio = true;
            try {
                for (String path : paths) {
                    String info = probe(path);
                    audio &= info.contains("audio");
                    int v = info.indexOf("video,");
                    if (size == null && v >= 0) {
                        String[] wh = info.substring(v + 6).split("\n")[0].trim().split(",");
                        size = (Integer.parseInt(wh[0]) & ~1) + ":" + (Integer.parseInt(wh[1]) & ~1);
                    }
                }
            } catch (IOException | InterruptedException | RuntimeException e) {
                size = null;
            }
            if (size == null) {
                adapter.onFailure();
                return;
            }
            List<String> args = new ArrayList<>();
            StringBuilder graph = new StringBuilder(), joined = new StringBuilder();
            for (int i = 0; i < paths.size(); i++) {
                args.addAll(Arrays.asList("-i", paths.get(i)));
                graph.append(String.format(Locale.US, "[%d:v]scale=%s:force_original_aspect_ratio=decrease,"
                        + "pad=%2$s:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30[v%1$d];", i, size));
                joined.append("[v").append(i).append(']').append(audio ? "[" + i + ":a]" : "");
            }
            graph.append(joined).append("concat=n=").append(paths.size()).append(audio ? ":v=1:a=1[v][a]" : ":v=1:a=0[v]");
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
            if (audio) args.addAll(Arrays.asList("-map", "[a]"));
            EpEditor.execCmd(EpEditor.output(args, out), adapter);
        }).start();
    }

    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void run(String src, String suffix, Float speed, IEditorListener listener, String... filters) {
        String out = outPath(src, suffix);
        List<String> args = new ArrayList<>(Arrays.asList("-i", src));
        args.addAll(Arrays.asList(filters));
        EpEditor.execCmd(EpEditor.output(args, out), new EpEditorListenerAdapter(this, listener, out, speed));
    }

    private static String outPath(String src, String suffix) {
        String path = WorkPathUtil.generateVideoFilePath(src);
        return path.substring(0, path.lastIndexOf('.') + 1) + suffix;
    }

    // Lines like "video,320,240" and "audio", one per stream.
    private static String probe(String path) throws IOException, InterruptedException {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height",
                "-of", "csv=p=0", path).start();
        StringBuilder sb = new StringBuilder();
        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
        for (String line; (line = in.readLine()) != null; ) sb.append(line).append('\n');
        return p.waitFor() == 0 ? sb.toString() : "";
    }
}
