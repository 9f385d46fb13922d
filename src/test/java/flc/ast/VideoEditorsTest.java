/*
 * Drives the app's video tab end to end under Robolectric. Each test opens an editor the way the
 * launcher does, lets a real ffmpeg run, saves, and then checks both the stored FileRecordBean and
 * the written file with ffprobe. The static block encodes two short clips once for the class, and
 * the Media provider hands them to the picker as the device's videos. pick starts HomeActivity and
 * returns the picker intent, open feeds that intent a path and builds the editor that follows,
 * edited waits for a new playback path, and save taps save and returns the newest record. pick
 * sets the static home field, which open and the picker test read afterwards, so pick must run
 * first.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cszy.sssjh.sjdc.R;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.VideoClipActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.bean.FileRecordBean;
import flc.ast.util.FileRecordStore;
import stark.common.basic.view.CutView;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorsTest {
    /** 160x120 clips with audio: A 1 s, B 1.5 s (one ffmpeg run for the class). */
    static final String A, B;

    static {
        try {
            // The folder is relative to the working directory and is created if it is missing, and
            // -y lets each run overwrite the clips.
            File dir = Files.createDirectories(new File("target/clips").getAbsoluteFile().toPath()).toFile();
            A = new File(dir, "a.mp4").getPath();
            B = new File(dir, "b.mp4").getPath();
            List<String> enc = Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac");
            // A single ffmpeg run with two outputs. The inputs are a 10 fps 160x120 test pattern
            // and a sine tone, and the encoder options are repeated before each output because
            // output options apply only to the file that follows them.
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                    "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine=sample_rate=22050", "-t", "1"));
            cmd.addAll(enc);
            // The first -t 1 belongs to output A and this -t 1.5 belongs to output B, which gives
            // a 1 s clip and a 1.5 s clip.
            cmd.addAll(Arrays.asList(A, "-t", "1.5"));
            cmd.addAll(enc);
            cmd.add(B);
            // A nonzero exit fails class loading through the ExceptionInInitializerError below, so
            // every test errors out instead of running without clips.
            if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IllegalStateException("ffmpeg");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The device's MediaStore: videos A (newest) and B with their lengths. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Ignores the selection and sort order and returns A then B. The columns are the caller's
         * projection, so the caller must ask for a path column followed by a duration column in
         * ms. Because the row order is fixed, picker row 0 is A and row 1 is B.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{A, 1000L});
            c.addRow(new Object[]{B, 1500L});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Bare output with no section wrappers and no keys means one queried entry comes back as just
     * its value, and two entries come back as two lines. The exit code is not checked, so a failed
     * probe shows up as an empty or unparsable string.
     */
    static String probe(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-of", "default=nw=1:nk=1"));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    static double duration(String path) throws Exception {
        return Double.parseDouble(probe("-show_entries", "format=duration", path));
    }

    static String size(String path) throws Exception {
        // Width and height arrive on two lines, for example "160\n120", and replacing the newline
        // turns them into "160x120".
        return probe("-select_streams", "v", "-show_entries", "stream=width,height", path).replace('\n', 'x');
    }

    /** A lavfi tag of the first frame the filter graph gives. */
    static double first(String tag, String graph) throws Exception {
        // -read_intervals %+#1 stops after one frame, so the tag is read from the first frame the
        // graph emits. A psnr.psnr_avg above 30 means the two compared streams open with nearly
        // the same frame.
        return Double.parseDouble(probe("-f", "lavfi", "-read_intervals", "%+#1", "-show_entries", "frame_tags=lavfi." + tag, graph));
    }

    static View item(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        // The row may not be bound until after layout, so this waits up to 5 s for a view holder
        // at pos.
        Screens.waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null, 5000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Waits until the editor plays a new result of ffmpeg, and returns its path. */
    static String edited(Activity a, String before) {
        VideoView vv = a.findViewById(R.id.videoView);
        // The new result is detected by comparing against the path that was playing before. A
        // second edit in the same editor therefore passes the first result as before. The wait is
        // up to 20 s for ffmpeg.
        Screens.waitFor(() -> !before.equals(shadowOf(vv).getVideoPath()), 20000);
        return shadowOf(vv).getVideoPath();
    }

    /** Taps save, lets the editor's 1000 ms wait pass, and returns the first record after it closed. */
    static FileRecordBean save(Activity a) {
        a.findViewById(R.id.ivSave).performClick();
        Screens.waitFor(() -> {
            // Each check advances the main looper by 250 ms, which runs posted callbacks and the
            // editor's delayed close, until the activity is finishing or 20 s pass.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
            return a.isFinishing();
        }, 20000);
        assertEquals(a.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // This relies on the new record being inserted at index 0, and the next line relies on its
        // file being placed in filesDir/video.
        FileRecordBean r = FileRecordStore.getRecords().get(0);
        assertEquals(new File(a.getFilesDir(), "video"), new File(r.getPath()).getParentFile());
        return r;
    }

    static HomeActivity home;

    /** From the launcher: tab 剪辑, then the button; returns the picker's intent. */
    static Intent pick(int button) throws Exception {
        Screens.server();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvClip).performClick();
        // The tab switch from the tvClip click must be in place before the next line, because
        // findFragmentByTag("tab2") has to return a fragment with a view or the lookup fails.
        Screens.waitFor(() -> true, 0);
        home.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(button).performClick();
        Intent pick = Screens.next(home, SelectVideoActivity.class);
        return pick;
    }

    /** The editor the button starts once the picker returns the path. */
    static Activity open(int button, String path) throws Exception {
        // The media permissions are granted up front so the flow never stops to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        Intent pick = pick(button);
        // The picker is never built here. Its result is given to home directly, with the path
        // under the "videoPath" extra.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("videoPath", path));
        Intent next = shadowOf(home).getNextStartedActivity();
        // The editor class is read from the intent that HomeActivity started, so each test asserts
        // which editor it got.
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<Activity> classOf(Intent i) throws Exception {
        return (Class<Activity>) Class.forName(i.getComponent().getClassName());
    }

    /** Picker from the video tab: media permission, list with lengths, preview, check, confirm; then convert. */
    @Test
    public void pickerFromLauncherThenConvertToMkv() throws Exception {
        // Registers Media under the "media" authority, which MediaStore URIs use, so the picker's
        // query reaches it.
        Robolectric.setupContentProvider(Media.class, "media");
        // One earlier record is saved so the last assertion can show that saving puts the new
        // record in front of it.
        FileRecordStore.saveRecords(Arrays.asList(new FileRecordBean("/old.mp4", 2, "2024-01-01", "1B")));
        Intent pick = pick(R.id.ivConvert);
        SelectVideoActivity sel = Robolectric.buildActivity(SelectVideoActivity.class, pick).setup().get();
        // the device grants what the user allows, but only permissions the manifest declares
        ShadowActivity.PermissionsRequest ask = shadowOf(sel).getLastRequestedPermission();
        String[] perms = ask.requestedPermissions;
        int[] res = new int[perms.length];
        List<String> declared = Arrays.asList(sel.getPackageManager().getPackageInfo(sel.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (int i = 0; i < perms.length; i++) {
            // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED. A permission the manifest
            // does not list is denied and is not granted to the app.
            res[i] = declared.contains(perms[i]) ? 0 : -1;
            if (res[i] == 0) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms[i]);
        }
        sel.onRequestPermissionsResult(ask.requestCode, perms, res);
        View row = item(sel, R.id.rvSelect, 0);
        // A's 1000 ms from Media should show as "00:01".
        assertTrue(Screens.texts(row).contains("00:01"));
        row.findViewById(R.id.ivBig).performClick();
        // The big icon opens a preview activity, which must play A, the path of row 0.
        Activity pv = Robolectric.buildActivity(classOf(shadowOf(sel).getNextStartedActivity())).setup().get();
        assertEquals(A, shadowOf((VideoView) pv.findViewById(R.id.videoView)).getVideoURIString());
        row.performClick();
        Screens.waitFor(() -> true, 0);
        // Tapping the row checks it, and the check shows as the row's ivConfirm becoming visible.
        assertTrue(item(sel, R.id.rvSelect, 0).findViewById(R.id.ivConfirm).isShown());
        sel.findViewById(R.id.ivConfirm).performClick();
        assertTrue(sel.isFinishing());
        // The picker's result is delivered to home by hand, because the two activities were built
        // separately.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(sel).getResultIntent());
        Intent next = Screens.next(home, VideoFormatActivity.class);
        VideoFormatActivity fmt = Robolectric.buildActivity(VideoFormatActivity.class, next).setup().get();
        fmt.findViewById(R.id.tvFormatMkv).performClick();
        FileRecordBean r = save(fmt);
        // The record types in these tests are 1 for format, 2 for upend, 3 for speed, 4 for clip,
        // 5 for split and 6 for filter.
        assertEquals(1, r.getType());
        assertTrue(r.getPath().endsWith(".mkv"));
        assertEquals("matroska,webm", probe("-show_entries", "format=format_name", r.getPath()));
        // The earlier record has moved to index 1, so the new record was put in front rather than
        // replacing the list.
        assertEquals("/old.mp4", FileRecordStore.getRecords().get(1).getPath());
    }

    /** Each editor from its button on the video tab, with the picked path; ffprobe checks what it saved. */
    @Test
    public void upendReversesOnOpenAndSaves() throws Exception {
        Activity up = open(R.id.ivUpend, A);
        assertEquals(VideoUpendActivity.class, up.getClass());
        // Upend starts reversing as soon as it opens, with no tap needed.
        edited(up, A);
        FileRecordBean r = save(up);
        assertEquals(2, r.getType());
        // Reversing keeps A's 1 s length, within 0.15 s.
        assertEquals(1.0, duration(r.getPath()), 0.15);
        // its first frame is the source's last
        assertTrue(first("psnr.psnr_avg", "movie=" + r.getPath() + "[a];movie=" + A + ",reverse[b];[a][b]psnr") > 30);
    }

    @Test
    public void speedHalvesAndSaves() throws Exception {
        Activity sp = open(R.id.ivSpeed, A);
        assertEquals(VideoSpeedActivity.class, sp.getClass());
        sp.findViewById(R.id.tvSpeed05).performClick();
        edited(sp, A);
        FileRecordBean r = save(sp);
        assertEquals(3, r.getType());
        // At 0.5x speed, 1 s of video becomes 2 s.
        assertEquals(2.0, duration(r.getPath()), 0.15);
    }

    @Test
    public void clipCropsToTheFrameThenRotatesLeft() throws Exception {
        Activity cl = open(R.id.ivCut, A);
        assertEquals(VideoClipActivity.class, cl.getClass());
        // the player reports the video's size once prepared
        MediaPlayer mp = new MediaPlayer();
        // A plain MediaPlayer here reports no video size, so the shadow's size fields are set to
        // A's 160x120. The prepared callback is then fired by hand so the crop frame gets a video
        // size.
        ReflectionHelpers.setField(Shadow.extract(mp), "videoWidth", 160);
        ReflectionHelpers.setField(Shadow.extract(mp), "videoHeight", 120);
        shadowOf((VideoView) cl.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(mp);
        cl.findViewById(R.id.tvCropping).performClick();
        item(cl, R.id.rvVideoTailorList, 1).performClick();
        CutView cut = cl.findViewById(R.id.cutView);
        float[] f = cut.getCutArr();
        // Maps the CutView frame from view pixels to video pixels, then clears the low bit to get
        // an even size. For example, a frame 0.53125 of the view wide gives 85, which becomes 84.
        // The editor must reach the same numbers for the size check below to pass.
        int w = (int) ((f[2] - f[0]) / cut.getWidth() * 160) & ~1, h = (int) ((f[3] - f[1]) / cut.getHeight() * 120) & ~1;
        assertTrue(w > 0 && w < 160 && h > 0 && h < 120);
        cl.findViewById(R.id.ivConfirm).performClick();
        String cropped = edited(cl, A);
        assertEquals(w + "x" + h, size(cropped));
        cl.findViewById(R.id.tvRotate).performClick();
        cl.findViewById(R.id.tvLeft).performClick();
        cl.findViewById(R.id.ivConfirm).performClick();
        // Passing cropped as before makes this wait for the rotated result rather than returning
        // the crop again.
        edited(cl, cropped);
        FileRecordBean r = save(cl);
        assertEquals(4, r.getType());
        // A 90° turn swaps width and height.
        assertEquals(h + "x" + w, size(r.getPath()));
        // turned back clockwise, the saved video is the cropped one (so it was turned left)
        assertTrue(first("psnr.psnr_avg", "movie=" + r.getPath() + ",transpose=1[a];movie=" + cropped + "[b];[a][b]psnr") > 30);
    }

    @Test
    public void splitAddsThroughPickerSwapsAndJoins() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        Activity sp = open(R.id.ivSplice, A);
        assertEquals(VideoSplitActivity.class, sp.getClass());
        // Deleting the only item is refused with a toast, and A stays in the list.
        item(sp, R.id.rvSplice, 0).findViewById(R.id.ivSpliceItemDelete).performClick();
        assertEquals("当前只有一个视频，无法删除", ShadowToast.getTextOfLatestToast());
        sp.findViewById(R.id.ivVideoSpliceAdd).performClick();
        Intent pick = shadowOf(sp).getNextStartedActivityForResult().intent;
        SelectVideoActivity sel = Robolectric.buildActivity(SelectVideoActivity.class, pick).setup().get();
        // Row 1 is B, because Media lists A then B.
        item(sel, R.id.rvSelect, 1).performClick();
        sel.findViewById(R.id.ivConfirm).performClick();
        shadowOf(sp).receiveResult(pick, Activity.RESULT_OK, shadowOf(sel).getResultIntent());
        Screens.waitFor(() -> true, 0);
        // After B is added, the list is A, B, and swapping at row 0 turns it into B, A.
        item(sp, R.id.rvSplice, 0).findViewById(R.id.ivSpliceItemExchange).performClick();
        FileRecordBean r = save(sp);
        assertEquals(5, r.getType());
        assertEquals(Arrays.asList(B, A), r.getChildFile());
        // 1 s plus 1.5 s gives 2.5 s.
        assertEquals(2.5, duration(r.getPath()), 0.15);
        assertEquals("160x120", size(r.getPath()));
    }

    @Test
    public void filterTurnsGreyAndKeepsSource() throws Exception {
        Activity fi = open(R.id.ivFilter, A);
        assertEquals(VideoFilterActivity.class, fi.getClass());
        // Filter row 1 should drain colour. A's average saturation is over 10, while the saved
        // file's is expected to be 0 within 1.
        item(fi, R.id.rvVideoFilterList, 1).performClick();
        edited(fi, A);
        FileRecordBean r = save(fi);
        assertEquals(6, r.getType());
        // The filter record keeps its source path as oldPath.
        assertEquals(A, r.getOldPath());
        assertTrue(first("signalstats.SATAVG", "movie=" + A + ",signalstats") > 10);
        assertEquals(0, first("signalstats.SATAVG", "movie=" + r.getPath() + ",signalstats"), 1);
    }

    /** saveType 2: the reopened record is rewritten in place and its old file deleted (clip and split by path, filter by source). */
    @Test
    public void reopenedRecordIsRewritten() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "video");
        dir.mkdirs();
        File x = new File(dir, "x.mp4"), y = new File(dir, "y.mp4"), z = new File(dir, "z.mp4");
        // Each of these copies of A in filesDir/video belongs to one record below, so the test can
        // see which files get deleted.
        for (File f : new File[]{x, y, z}) Files.copy(new File(A).toPath(), f.toPath());
        FileRecordBean fy = new FileRecordBean(y.getPath(), 6, "2024-01-01", "1B");
        fy.setOldPath(A);
        FileRecordBean fz = new FileRecordBean(z.getPath(), 5, "2024-01-01", "1B");
        fz.setChildFile(Arrays.asList(A));
        // The records are stored in the order x (4), keep (1), y (6), z (5). The checks below
        // expect each rewritten record to keep its index.
        FileRecordStore.saveRecords(Arrays.asList(new FileRecordBean(x.getPath(), 4, "2024-01-01", "1B"),
                new FileRecordBean("/keep.mp4", 1, "2024-01-01", "1B"), fy, fz));
        // These editors take their input and saveType from static fields, so the fields are set
        // before an editor is built without an intent. The clip record is matched by its path x.
        VideoClipActivity.videoPath = x.getPath();
        VideoClipActivity.saveType = 2;
        FileRecordBean r = save(Robolectric.buildActivity(VideoClipActivity.class).setup().get());
        assertFalse(x.exists());
        assertTrue(new File(r.getPath()).exists());
        assertEquals(4, r.getType());
        // The filter record is matched by its oldPath A, not its own path y. So y is deleted while
        // A must survive.
        VideoFilterActivity.videoPath = A;
        VideoFilterActivity.saveType = 2;
        save(Robolectric.buildActivity(VideoFilterActivity.class).setup().get());
        // The split editor gets a new list holding fz's child paths and the path of the record to
        // replace.
        VideoSplitActivity.listPath = new ArrayList<>(fz.getChildFile());
        VideoSplitActivity.oldPath = z.getPath();
        VideoSplitActivity.saveType = 2;
        save(Robolectric.buildActivity(VideoSplitActivity.class).setup().get());
        List<FileRecordBean> recs = FileRecordStore.getRecords();
        // There are still four records, because each save replaced its own record instead of
        // adding one.
        assertEquals(4, recs.size());
        assertFalse(z.exists());
        assertEquals(5, recs.get(3).getType());
        // z is rebuilt from its single 1 s child, so it lasts 1 s.
        assertEquals(1.0, duration(recs.get(3).getPath()), 0.15);
        assertEquals(r.getPath(), recs.get(0).getPath());
        assertEquals("/keep.mp4", recs.get(1).getPath());
        assertFalse(y.exists());
        assertTrue(new File(recs.get(2).getPath()).exists());
        assertEquals(A, recs.get(2).getOldPath());
        assertTrue(new File(A).exists());
    }

    /** ffmpeg fails on a file that is no video: the editor says so, closes its dialog and saves nothing. */
    @Test
    public void failedEditSavesNothing() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "junk.mp4");
        // Three bytes that ffmpeg cannot read as video.
        Files.write(junk.toPath(), new byte[]{1, 2, 3});
        String msg = "当前视频格式不支持倒放";
        Activity up = open(R.id.ivUpend, junk.getPath());
        // Upend starts on open, so its failure toast can be waited for without any tap.
        Screens.waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()), 20000);
        Dialog d = ShadowDialog.getLatestDialog();
        // The progress dialog is either gone or was never shown.
        assertTrue(d == null || !d.isShowing());
        // The toast is cleared so the check after the save tap sees only what that tap shows.
        ShadowToast.reset();
        up.findViewById(R.id.ivSave).performClick();
        // Two seconds cover the editor's 1000 ms wait. The same message again, together with no
        // finish, shows the save was refused.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(msg, ShadowToast.getTextOfLatestToast());
        assertFalse(up.isFinishing());
        assertTrue(FileRecordStore.getRecords().isEmpty());
    }
}
