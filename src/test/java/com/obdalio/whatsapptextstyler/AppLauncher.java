/*
 * main runs the single test through JUnitCore so that Robolectric supplies the Android runtime,
 * and launch() then walks the decor view tree and renders it into a bitmap. The activity name
 * reaches launch() through the "activity" system property, so it has to be set before the run
 * starts.
 */
package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: opens the launcher activity (or the one named by
 * -Dactivity), prints its view tree and saves a PNG of the screen under target/.
 * Run with `mvn -q test-compile exec:exec@launch [-Dactivity=Text_Styler]`; surefire skips it (not *Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        // The first argument overrides any -Dactivity given on the command line, because it is
        // written into the same property before the test reads it.
        if (args.length > 0) System.setProperty("activity", args[0]);
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println("launcher ok=" + result.wasSuccessful());
        // The exit code is 0 only when the test passed, so a shell script can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Only a simple class name is expected; it is prefixed with the app package, so an unknown
        // name makes Class.forName throw and the test fails.
        String name = System.getProperty("activity", "Main_screen");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.obdalio.whatsapptextstyler." + name);
        // setup() runs create, start and resume, and visible() attaches the window so the decor
        // view is laid out; createBitmap rejects a zero width or height.
        Activity activity = Robolectric.buildActivity(type).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        String file = "target/" + name + ".png";
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + file);
    }

    private static void dump(View v, String indent) {
        // Returning before the recursion skips a GONE view together with its whole subtree;
        // INVISIBLE views are still printed.
        if (v.getVisibility() == View.GONE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Only positive ids are looked up, which leaves out View.NO_ID (-1); bounds print as
        // [left,top-right,bottom] relative to the parent.
        System.out.println(indent + v.getClass().getSimpleName()
                + (v.getId() > 0 ? " id=" + v.getResources().getResourceEntryName(v.getId()) : "") + text
                + " [" + v.getLeft() + "," + v.getTop() + "-" + v.getRight() + "," + v.getBottom() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each nesting level adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
