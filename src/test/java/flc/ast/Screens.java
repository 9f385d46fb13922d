package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stkserver.StkResServer;

/** Test helper: the resource server stand-in on this machine, waiting for background work, and reading a screen. */
public final class Screens {
    /**
     * Read and written only inside the synchronized server().
     */
    private static boolean started;

    private Screens() {
    }

    /** Starts the server once (idempotent). */
    public static synchronized void server() {
        if (started) {
            return;
        }
        started = true;
        try {
            // Any bind failure on port 8765 is taken to mean the server is already running.
            StkResServer.start(8765);
        } catch (IOException alreadyRunning) {
            // a test class loaded in another Robolectric sandbox of this run started it
        }
    }

    /** Lets background threads finish and runs what they posted to the main thread, until the condition holds. */
    public static void waitFor(java.util.function.BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        // The do-while idles at least once, so a timeout of 0 still runs the looper a single time.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt restores the flag and returns without checking the condition.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** The activity that a started, checked to be of class c. */
    public static Intent next(Activity a, Class<?> c) {
        // Each call consumes one started intent. When nothing was started, the next line throws
        // NullPointerException.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not shown contributes nothing, and neither do its children.
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Lays out and draws the view at a phone size and writes it as PNG. */
    public static void screenshot(View root, String path) throws IOException {
        // The layout uses fixed 1080×2160 px, independent of the emulated device.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
