package flc.ast;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cszy.sssjh.sjdc.R;
import flc.ast.activity.HomeActivity;

/**
 * The README's start command (not part of the test run): opens the launcher activity with the
 * resource server stand-in running, prints the texts on screen and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The server runs before the activity is built, so the requests the home screen makes on
        // creation reach it.
        Screens.server();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView articles = activity.findViewById(R.id.rvArticle);
        // Waits up to 10 s for the article list to fill. Without the wait, the screenshot and the
        // printed texts would show an empty list.
        Screens.waitFor(() -> articles.getAdapter().getItemCount() > 0, 10000);
        View root = activity.getWindow().getDecorView();
        // The path is relative to the working directory of the run.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        Screens.screenshot(root, png.getPath());
        for (String text : Screens.texts(root)) {
            System.out.println(text);
        }
        System.out.println("screenshot: " + png);
    }
}
