// Stand-in for the obdalio helper library: one-line toast helper.
package obdalio.popup;

import android.content.Context;
import android.widget.Toast;

/** Toast helper; works with any context, including an application context from a service. */
public final class PToast {

    private PToast() {
    }

    /** Shows {@code message} as a short toast. */
    public static void showT(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
