// Stand-in for the obdalio helper library: a simple two-button AlertDialog helper.
package obdalio.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** AlertDialog helper. */
public final class PDialog {

    private PDialog() {
    }

    /**
     * Shows an AlertDialog with a title, a message and up to two buttons. Both buttons report to
     * {@code listener} with the standard {@code which} codes (BUTTON_POSITIVE / BUTTON_NEGATIVE).
     * An empty (or null) button text means that button is left out.
     *
     * @param context an Activity context (dialogs need a window token)
     */
    public static void showSimple(Context context, DialogInterface.OnClickListener listener,
            String title, String message, String positive, String negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message);
        if (positive != null && !positive.isEmpty()) {
            builder.setPositiveButton(positive, listener);
        }
        if (negative != null && !negative.isEmpty()) {
            builder.setNegativeButton(negative, listener);
        }
        builder.show();
    }
}
