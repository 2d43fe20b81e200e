// Stand-in for the obdalio helper library: screen size helper.
package obdalio.screen;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Screen size helper. */
public final class PScreen {

    private PScreen() {
    }

    /** Returns the screen width in pixels, from the activity's display metrics. */
    public static int getWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
