/*
 * Checks the home screen's tab bar: clicking each of the three tabs must leave exactly one visible
 * fragment, of that tab's class and with its view shown, and must mark that tab selected.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cszy.sssjh.sjdc.R;
import flc.ast.activity.HomeActivity;
import flc.ast.fragment.ClipFragment;
import flc.ast.fragment.FlashFragment;
import flc.ast.fragment.PaperFragment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherShowsEachTabsFragment() {
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // tabs and kinds are parallel arrays: tvFlash pairs with FlashFragment, tvPaper with
        // PaperFragment, tvClip with ClipFragment.
        int[] tabs = {R.id.tvFlash, R.id.tvPaper, R.id.tvClip};
        Class<?>[] kinds = {FlashFragment.class, PaperFragment.class, ClipFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // With an always-true condition, waitFor idles the main looper once and returns, so
            // the fragment switch is applied.
            Screens.waitFor(() -> true, 0);
            int shown = 0;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    shown++;
                    assertTrue(kinds[i].isInstance(f));
                    assertTrue(f.getView().isShown());
                }
            }
            assertEquals(1, shown);
            assertTrue(home.findViewById(tabs[i]).isSelected());
        }
    }
}
