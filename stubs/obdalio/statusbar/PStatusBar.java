// Stand-in for the obdalio helper library: status-bar colour helper.
package obdalio.statusbar;

import android.view.Window;
import android.view.WindowManager;

/** Status-bar helper. */
public final class PStatusBar {

    private PStatusBar() {
    }

    /** Colours the status bar of {@code window} with {@code color} (ARGB). */
    public static void changeColor(Window window, int color) {
        // The window must draw the system bar background for the colour to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
