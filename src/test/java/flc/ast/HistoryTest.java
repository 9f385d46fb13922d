/*
 * Robolectric tests for the saved-video history. Each test writes real files under the app's video
 * folder and their records through FileRecordStore, then opens the clip tab or the more screen. It
 * drives a row's popup menu, where tvDialog1 reopens the video in its editor, tvDialog2 renames,
 * tvDialog3 deletes and tvDialog4 only closes. Results are checked three ways at once: files on
 * disk, the stored record paths, and the rows the list draws. The helpers build on each other,
 * with menu feeding pick and pick leading into rename when the rename dialog opens.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cszy.sssjh.sjdc.R;
import flc.ast.activity.HistoryRecordActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.bean.FileRecordBean;
import flc.ast.dialog.DiyDialog;
import flc.ast.fragment.ClipFragment;
import flc.ast.util.FileRecordStore;

/**
 * The tall h1200dp screen gives each list room for all its rows to be laid out as children, which
 * rows reads instead of the adapter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HistoryTest {
    /**
     * Folder that the records' paths point into; stored strips it to compare bare names.
     */
    private static String dir() {
        return PathUtils.getInternalAppFilesPath() + "/video/";
    }

    /** A saved video's file and record, the way the editors store them. */
    private static FileRecordBean rec(String name, int type, String day) throws Exception {
        // The file's content is its own name, so its size is the name's length: a.mp4 is 5B and
        // b.v1.mov is 8B in the rows.
        File f = new File(dir() + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), name.getBytes());
        return new FileRecordBean(f.getPath(), type, day, FileUtils.getSize(f.getPath()));
    }

    private static void save(FileRecordBean... beans) {
        // Replaces every stored record; save with no arguments empties the store.
        FileRecordStore.saveRecords(new ArrayList<>(Arrays.asList(beans)));
    }

    private static List<String> stored() {
        List<String> out = new ArrayList<>();
        for (FileRecordBean b : FileRecordStore.getRecords()) out.add(b.getPath().replace(dir(), ""));
        return out;
    }

    /** The rows on screen: name, or name|date|size when full. */
    private static List<String> rows(RecyclerView rv, boolean full) {
        // Runs a second of main-looper time so posted list updates are laid out before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            // Skips children that are not video rows.
            if (r.findViewById(R.id.tvVideoName) == null) continue;
            out.add(text(r, R.id.tvVideoName) + (full ? "|" + text(r, R.id.tvVideoTime) + "|" + text(r, R.id.tvVideoSize) : ""));
        }
        return out;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View menu(RecyclerView rv, int row) {
        // Needs the row's holder to be attached; the popup that opens is the latest one the
        // application shadow saw.
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivAdministration).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    private static void pick(View menu, int id) {
        menu.findViewById(id).performClick();
        // Each choice must also close the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    private static ActivityController<HomeActivity> clipTab() {
        // Starts the local resource server before home loads, and idles after the tab click so the
        // fragment transaction runs.
        Screens.server();
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        c.get().findViewById(R.id.tvClip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static View clipView(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClipFragment) return f.getView();
        }
        // Fails the test when the clip tab never added its fragment.
        throw new AssertionError("no ClipFragment");
    }

    /** Renames through the rename dialog, first trying an empty name. */
    private static void rename(String name) {
        // Confirming an empty name must toast the prompt and keep the dialog open; only the second
        // confirm, with a name, closes it.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tvDialogRenameConfirm).performClick();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.etDialogFormatRename)).setText(name);
        d.findViewById(R.id.tvDialogRenameConfirm).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void clipTabListsRenamesDeletesAndCancels() throws Exception {
        // Rows keep the stored order and show name, date and size.
        save(rec("a.mp4", 1, "2024-05-03"), rec("b.v1.mov", 2, "2024-05-02"), rec("c.mp4", 3, "2024-05-01"));
        ActivityController<HomeActivity> c = clipTab();
        HomeActivity home = c.get();
        RecyclerView rv = clipView(home).findViewById(R.id.rvVideo);
        assertEquals(Arrays.asList("a.mp4|2024-05-03|5B", "b.v1.mov|2024-05-02|8B", "c.mp4|2024-05-01|5B"), rows(rv, true));
        // Cancel item: closes the menu and starts nothing.
        pick(menu(rv, 1), R.id.tvDialog4);
        assertNull(shadowOf(home).getNextStartedActivity());

        pick(menu(rv, 1), R.id.tvDialog2);
        // Renaming b.v1.mov to new keeps only the last extension, giving new.mov, and the record
        // keeps its place in the list.
        rename("new");
        assertFalse(new File(dir() + "b.v1.mov").exists());
        assertTrue(new File(dir() + "new.mov").exists());
        assertEquals(Arrays.asList("a.mp4", "new.mov", "c.mp4"), stored());
        assertEquals(Arrays.asList("a.mp4", "new.mov", "c.mp4"), rows(rv, false));

        // Deleting row 1 removes only that file and record; c.mp4 stays.
        pick(menu(rv, 1), R.id.tvDialog3);
        assertFalse(new File(dir() + "new.mov").exists());
        assertTrue(new File(dir() + "c.mp4").exists());
        assertEquals(Arrays.asList("a.mp4", "c.mp4"), stored());
        assertEquals(Arrays.asList("a.mp4", "c.mp4"), rows(rv, false));

        // Emptied elsewhere, the list is empty when the tab comes back.
        save();
        c.pause().resume();
        assertEquals(new ArrayList<>(), rows(rv, false));
        // A recreated screen leaves one record receiver, not one per view it had.
        c.recreate();
        // Counts receivers registered for the record-change action across the whole application.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("jason.broadcast.recordStateNotify")).size());
    }

    @Test
    public void openReopensJoinAndFilterRecordsInTheirEditors() throws Exception {
        // Type 5 records carry the join's source clips and type 6 records the filter's source
        // path; these are what the editors get back.
        FileRecordBean join = rec("j.mp4", 5, "2024-05-02"), filter = rec("f.mp4", 6, "2024-05-01");
        join.setChildFile(Arrays.asList(dir() + "x1.mp4", dir() + "x2.mp4"));
        filter.setOldPath("/sdcard/DCIM/src.mp4");
        save(join, filter);
        // A stale list entry and saveType 1 beforehand prove that opening replaces the list rather
        // than appending and sets saveType to 2.
        VideoSplitActivity.listPath.add("stale");
        VideoSplitActivity.saveType = VideoFilterActivity.saveType = 1;
        HomeActivity home = clipTab().get();
        RecyclerView rv = clipView(home).findViewById(R.id.rvVideo);

        pick(menu(rv, 0), R.id.tvDialog1);
        Screens.next(home, VideoSplitActivity.class);
        // The join opens VideoSplitActivity with exactly its two child clips and its own file as
        // oldPath.
        assertEquals(Arrays.asList(dir() + "x1.mp4", dir() + "x2.mp4"), VideoSplitActivity.listPath);
        assertEquals(dir() + "j.mp4", VideoSplitActivity.oldPath);
        assertEquals(2, VideoSplitActivity.saveType);

        pick(menu(rv, 1), R.id.tvDialog1);
        Screens.next(home, VideoFilterActivity.class);
        // The filter record reopens from its source path, not its saved file.
        assertEquals("/sdcard/DCIM/src.mp4", VideoFilterActivity.videoPath);
        assertEquals(2, VideoFilterActivity.saveType);
    }

    @Test
    public void moreScreenOpensRenamesDeletesClearsAllAndTabReloads() throws Exception {
        FileRecordBean filter = rec("c.mp4", 6, "2024-05-01");
        filter.setOldPath("/sdcard/DCIM/src.mp4");
        save(rec("a.mp4", 1, "2024-05-03"), rec("b.mp4", 2, "2024-05-02"), filter);
        VideoFilterActivity.saveType = 1;
        HomeActivity home = clipTab().get();
        RecyclerView clip = clipView(home).findViewById(R.id.rvVideo);
        // tvMore on the clip tab leads to HistoryRecordActivity, started here from the captured
        // intent.
        clipView(home).findViewById(R.id.tvMore).performClick();
        Intent next = Screens.next(home, HistoryRecordActivity.class);
        HistoryRecordActivity more = Robolectric.buildActivity(HistoryRecordActivity.class, next).setup().get();
        RecyclerView rv = more.findViewById(R.id.rvHistory);
        assertEquals(Arrays.asList("a.mp4|2024-05-03|5B", "b.mp4|2024-05-02|5B", "c.mp4|2024-05-01|5B"), rows(rv, true));

        // Row 2 is the filter record, so opening it goes to VideoFilterActivity with the source
        // path.
        pick(menu(rv, 2), R.id.tvDialog1);
        Screens.next(more, VideoFilterActivity.class);
        assertEquals("/sdcard/DCIM/src.mp4", VideoFilterActivity.videoPath);
        assertEquals(2, VideoFilterActivity.saveType);

        pick(menu(rv, 0), R.id.tvDialog2);
        // a.mp4 renamed to z becomes z.mp4, keeping row 0.
        rename("z");
        assertTrue(new File(dir() + "z.mp4").exists());
        assertEquals(Arrays.asList("z.mp4", "b.mp4", "c.mp4"), stored());
        assertEquals(Arrays.asList("z.mp4", "b.mp4", "c.mp4"), rows(rv, false));

        pick(menu(rv, 1), R.id.tvDialog3);
        assertFalse(new File(dir() + "b.mp4").exists());
        assertEquals(Arrays.asList("z.mp4", "c.mp4"), stored());
        assertEquals(Arrays.asList("z.mp4", "c.mp4"), rows(rv, false));
        // The clip tab, still alive behind the more screen, drops the deleted row too.
        assertEquals(Arrays.asList("z.mp4", "c.mp4"), rows(clip, false));

        View m = menu(rv, 0);
        // Clear-all must be visible here; choosing it removes the whole video folder, every record
        // and both lists' rows.
        assertTrue(m.findViewById(R.id.tvAllClear).isShown());
        pick(m, R.id.tvAllClear);
        assertFalse(new File(dir()).exists());
        assertEquals(new ArrayList<>(), stored());
        assertEquals(new ArrayList<>(), rows(rv, false));
        assertEquals(new ArrayList<>(), rows(clip, false));
    }

    @Test
    public void diyDialogFirstThreeButtonsCallListenerAndEveryButtonCloses() {
        Screens.server();
        // The home activity serves as the dialog's context.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        DiyDialog.DiyDialogListener listener = new DiyDialog.DiyDialogListener() {
            public void rename() { calls.add("rename"); }
            public void chooseType(int type) { calls.add("type" + type); }
            public void delete() { calls.add("delete"); }
        };
        // A new dialog per button, since each click closes the one it belongs to.
        for (int id : new int[]{R.id.tvDialog1, R.id.tvDialog2, R.id.tvDialog3, R.id.tvDialog4}) {
            DiyDialog d = new DiyDialog(home, listener);
            d.show();
            d.findViewById(id).performClick();
            assertFalse(d.isShowing());
        }
        // tvDialog1 reports chooseType(1), tvDialog2 rename, tvDialog3 delete, and tvDialog4 calls
        // nothing.
        assertEquals(Arrays.asList("type1", "rename", "delete"), calls);
    }
}
