/*
 * Robolectric tests of the news and wallpaper screens against the local resource server, started
 * before each test. They cover the news tab's lists, section switching and the pages its rows
 * open; an article's like, dislike and share; pull-to-refresh paging with its failure path; the
 * other paged lists; the paper tab's previews; and the guide image chosen by
 * SelectionActivity.tag. Waiting goes through idle, which keeps the main looper's clock moving,
 * and opened screens are checked through the intents Screens.next reads back.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cszy.sssjh.sjdc.R;
import flc.ast.activity.*;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class NewsAndPaperTest {
    @Before
    public void server() {
        Screens.server();
    }

    /** Runs the main looper with its clock moving (refresh animations) until done holds. */
    private static void idle(BooleanSupplier done) {
        // Wall-clock limit of 15 s. Each pass advances the looper by 50 ms of clock so animations
        // end, then sleeps 10 ms so background threads get to post their results; a timeout
        // reports the latest toast.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static <T extends View> T find(View v, Class<T> c) {
        // Depth-first, the view itself first, returning the first match or null.
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    private static View row(RecyclerView rv, int pos) {
        // Waits until the row at pos is attached, since rows appear only after the load and
        // layout.
        idle(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static View row(View root, int id, int pos) {
        return row((RecyclerView) root.findViewById(id), pos);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String shared(Activity a) {
        // Sharing must start a chooser; the shared text is the EXTRA_TEXT of the intent it wraps.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static View tab(HomeActivity home, int index) {
        // Index 0 is the flash tab and 1 the paper tab; the fragment is taken at the same index in
        // the manager, so this relies on fragments being added in tab order.
        home.findViewById(new int[]{R.id.tvFlash, R.id.tvPaper}[index]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void newsTabFillsSwitchesSectionsAndOpensPages() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View f = tab(home, 0);
        // Waits for every list's first load: 10 hot games, 5 article icons, 1 hot spot, 2 flash
        // items and 10 articles.
        idle(() -> count(f, R.id.rvHotGame) == 10 && count(f, R.id.rvArticleIcon) == 5
                && count(f, R.id.rvHotsPot) == 1 && count(f, R.id.rvFlash) == 2 && count(f, R.id.rvArticle) == 10);
        int[] sections = {R.id.viewNew, R.id.viewCommon, R.id.viewAll};
        // Each row is a title id and which of viewNew, viewCommon and viewAll is visible after its
        // click: tvHot shows only viewCommon, tvNew only viewNew, tvAll both viewCommon and
        // viewAll.
        int[][] tabs = {{R.id.tvHot, 0, 1, 0}, {R.id.tvNew, 1, 0, 0}, {R.id.tvAll, 0, 1, 1}};
        for (int[] t : tabs) {
            f.findViewById(t[0]).performClick();
            for (int j = 0; j < 3; j++) {
                assertEquals(t[j + 1] == 1, f.findViewById(sections[j]).getVisibility() == View.VISIBLE);
                TextView title = f.findViewById(tabs[j][0]);
                // Only the clicked title is white; tabs[j] == t compares rows by reference.
                assertEquals(tabs[j] == t, title.getCurrentTextColor() == Color.WHITE);
            }
        }
        row(f, R.id.rvHotGame, 0).performClick();
        Intent web = Screens.next(home, BaseWebviewActivity.class);
        // The first hot game opens a web page whose url ends in /page/1, titled with the game's
        // name.
        assertTrue(web.getStringExtra("url").endsWith("/page/1"));
        assertEquals("星海远征", web.getStringExtra("title"));
        row(f, R.id.rvHotsPot, 0).performClick();
        assertTrue(Screens.next(home, BaseWebviewActivity.class).getStringExtra("url").endsWith("/page/31"));
        row(f, R.id.rvFlash, 0).performClick();
        // The flash row opens InfoDertailActivity, which is then built from the captured intent to
        // read what it shows.
        InfoDertailActivity info = open(InfoDertailActivity.class, Screens.next(home, InfoDertailActivity.class));
        assertEquals("《幻境之门》确定明年初发售", text(info, R.id.tvTitle));
        assertEquals("2026-12-11", text(info, R.id.tvTime));
        assertEquals("跨平台发售，首发附带原声集。", text(info, R.id.tvContent));
        ImageView pic = info.findViewById(R.id.ivImage);
        // The image loads asynchronously, so wait for a drawable rather than checking once.
        idle(() -> pic.getDrawable() != null);
        int[] mores = {R.id.tvMore, R.id.tvPotsMore, R.id.tvFlashMore};
        Class<?>[] pages = {HotGameActivity.class, GamePotsMoreActivity.class, GameFlashMoreActivity.class};
        // Each more link opens its list page: tvMore hot games, tvPotsMore hot spots, tvFlashMore
        // flash news.
        for (int i = 0; i < 3; i++) {
            f.findViewById(mores[i]).performClick();
            Screens.next(home, pages[i]);
        }
    }

    @Test
    public void articleOpensDetailThatLikesDislikesAndShares() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View f = tab(home, 0);
        idle(() -> count(f, R.id.rvArticle) == 10);
        // The share icon inside article row 1 shares its link without opening the article.
        row(f, R.id.rvArticle, 1).findViewById(R.id.ivImageFx).performClick();
        assertTrue(shared(home).endsWith("/page/17"));
        row(f, R.id.rvArticle, 1).performClick();
        NewsDertailActivity news = open(NewsDertailActivity.class, Screens.next(home, NewsDertailActivity.class));
        assertEquals("《山海奇谈》公布首部资料片", text(news, R.id.tvTitle));
        assertEquals("2026-12-10", text(news, R.id.tvTime));
        int like = Integer.parseInt(text(news, R.id.tvLikeCount).trim());
        int dislike = Integer.parseInt(text(news, R.id.tvDislikeCount).trim());
        // Like then dislike: the second press takes the like back and adds a dislike, so the like
        // count ends where it started.
        news.findViewById(R.id.ivImageDz).performClick();
        assertEquals(like + 1, Integer.parseInt(text(news, R.id.tvLikeCount).trim()));
        news.findViewById(R.id.ivImageDz2).performClick();
        assertEquals(like, Integer.parseInt(text(news, R.id.tvLikeCount).trim()));
        assertEquals(dislike + 1, Integer.parseInt(text(news, R.id.tvDislikeCount).trim()));
        news.findViewById(R.id.ivImageFx).performClick();
        assertTrue(shared(news).endsWith("/page/17"));
        // ivNewMore opens a detail screen titled with a different article than row 1.
        f.findViewById(R.id.ivNewMore).performClick();
        NewsDertailActivity first = open(NewsDertailActivity.class, Screens.next(home, NewsDertailActivity.class));
        assertEquals("《星海远征》新赛季今日开启", text(first, R.id.tvTitle));
    }

    @Test
    public void pagingReplacesAppendsEndsSpinnerAndToastsFailure() {
        HotGameActivity a = open(HotGameActivity.class, null);
        SmartRefreshLayout srl = find(a.getWindow().getDecorView(), SmartRefreshLayout.class);
        RecyclerView rv = find(srl, RecyclerView.class);
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // State None means neither the refresh nor the load-more animation is still running.
        BooleanSupplier idleSpinner = () -> srl.getState() == RefreshState.None;
        idle(() -> ad.getItemCount() == 10 && idleSpinner.getAsBoolean());
        srl.autoLoadMore();
        // One load-more appends 5 rows to the first 10; row 14 is the last appended.
        idle(() -> ad.getItemCount() == 15 && idleSpinner.getAsBoolean());
        assertEquals("雪原求生", ((StkResBean) ad.getItem(14)).getName());
        srl.autoRefresh();
        // Refresh replaces the 15 rows with the first page of 10 again.
        idle(() -> ad.getItemCount() == 10 && idleSpinner.getAsBoolean());
        assertEquals("星海远征", ((StkResBean) ad.getItem(0)).getName());
        row(rv, 2).performClick();
        assertTrue(Screens.next(a, BaseWebviewActivity.class).getStringExtra("url").endsWith("/page/3"));
        String host = System.getProperty("stk.res.host");
        // With stk.res.host set to port 1 on loopback, each refresh and load-more must end in a
        // failure toast and leave the 10 rows in place.
        System.setProperty("stk.res.host", "http://127.0.0.1:1");
        try {
            for (boolean more : new boolean[]{false, true}) {
                // Resetting first makes the wait below see only this attempt's toast.
                ShadowToast.reset();
                assertTrue(more ? srl.autoLoadMore() : srl.autoRefresh());
                idle(() -> ShadowToast.getTextOfLatestToast() != null && idleSpinner.getAsBoolean());
                assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败"));
                assertEquals(10, ad.getItemCount());
            }
        } finally {
            // Restores the property, clearing it if it was unset, so later tests reach the server.
            if (host == null) System.clearProperty("stk.res.host");
            else System.setProperty("stk.res.host", host);
        }
        // After the failed load-more the next one asks for the same page, so none is skipped.
        srl.autoLoadMore();
        idle(() -> ad.getItemCount() == 15 && idleSpinner.getAsBoolean());
        assertEquals("雪原求生", ((StkResBean) ad.getItem(14)).getName());
    }

    @Test
    public void otherPagedListsFillFirstPageAndOpenTheirItem() {
        // ClassifyDetailActivity reads its category from these statics, and the title must later
        // appear on its screen.
        ClassifyDetailActivity.mHashId = "UCScumiA0s3";
        ClassifyDetailActivity.mTitle = "风景";
        // Each pair is a list screen and the screen its first row opens; firsts holds what that
        // row's link, title or image url must end with.
        Class<?>[][] pages = {{GamePotsMoreActivity.class, BaseWebviewActivity.class},
                {GameFlashMoreActivity.class, InfoDertailActivity.class},
                {HotPaperActivity.class, PreviewActivity.class}, {ClassifyDetailActivity.class, PreviewActivity.class}};
        String[] firsts = {"/page/31", "《幻境之门》确定明年初发售", "/img/55.png", "/img/55.png"};
        for (int i = 0; i < pages.length; i++) {
            // Cleared every pass so a value left by an earlier screen cannot satisfy the check.
            PreviewActivity.previewDesktopUrl = InfoDertailActivity.title = null;
            Activity a = open(pages[i][0].asSubclass(Activity.class), null);
            RecyclerView rv = find(a.getWindow().getDecorView(), RecyclerView.class);
            idle(() -> rv.getAdapter().getItemCount() == 10);
            row(rv, 0).performClick();
            Intent in = Screens.next(a, pages[i][1]);
            // The hot-spot list passes a url extra, the flash list sets InfoDertailActivity.title,
            // and the two image lists set PreviewActivity.previewDesktopUrl.
            String got = i == 0 ? in.getStringExtra("url") : i == 1 ? InfoDertailActivity.title : PreviewActivity.previewDesktopUrl;
            assertTrue(got, got.endsWith(firsts[i]));
        }
        assertTrue(Screens.texts(open(ClassifyDetailActivity.class, null).getWindow().getDecorView()).contains("风景"));
    }

    @Test
    public void paperTabFillsAndOpensPreviews() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View p = tab(home, 1);
        // The paper tab loads 2 day items and 6 hot papers.
        idle(() -> count(p, R.id.rvDay) == 2 && count(p, R.id.rvHotPaper) == 6);
        View[] taps = {p.findViewById(R.id.ivBigPaper), row(p, R.id.rvDay, 0), row(p, R.id.rvHotPaper, 5)};
        // The big image opens the url ending /img/55.png, day row 0 opens 56 and the sixth hot
        // paper opens 60.
        String[] urls = {"/img/55.png", "/img/56.png", "/img/60.png"};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            Screens.next(home, PreviewActivity.class);
            assertTrue(PreviewActivity.previewDesktopUrl.endsWith(urls[i]));
        }
        // Built without an intent, the preview reads the static url left by the last tap.
        PreviewActivity preview = open(PreviewActivity.class, null);
        ImageView pic = preview.findViewById(R.id.ivPreview);
        idle(() -> pic.getDrawable() != null);
        preview.findViewById(R.id.ivBack).performClick();
        // Back finishes the preview.
        assertTrue(preview.isFinishing());
        p.findViewById(R.id.tvMore).performClick();
        Screens.next(home, HotPaperActivity.class);
    }

    @Test
    public void selectionShowsTheGuideImageOfItsTag() {
        int[] images = {R.drawable.img_xjgy1, R.drawable.img_xjgy2, R.drawable.img_xjgy3};
        for (int tag = 1; tag <= 3; tag++) {
            SelectionActivity.tag = tag;
            ImageView iv = open(SelectionActivity.class, null).findViewById(R.id.ivImage);
            assertNotNull(iv.getDrawable());
            // Tags 1 to 3 map to img_xjgy1 to img_xjgy3, checked by the resource id the drawable
            // came from.
            assertEquals(images[tag - 1], shadowOf(iv.getDrawable()).getCreatedFromResId());
        }
    }
}
