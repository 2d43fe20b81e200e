// Stand-in for the app maker's own app-promotion ad server (the "new app" dialog), which cannot
// be had: no promotion is ever found.
package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import obdalio.extra.PLog;

/**
 * House-ad (app promotion) loader. The promotion server is unavailable, so a load never finds a
 * promotion: the dialog is never ready and the "new" marker stays hidden.
 */
final class PAds {

    /** True once a promotion has been loaded and its dialog can be shown. */
    static boolean isDialogReady = false;

    private PAds() {
    }

    /**
     * Looks for a promotion to advertise. None is found, so {@link #isDialogReady} stays false and
     * {@code newImage} is kept hidden; {@code plus} and {@code input} are left as they are.
     *
     * @param show true when the user asked for the promotion (it would be shown once loaded)
     */
    static void loadAds(Activity activity, boolean show, ImageView newImage, ImageView plus,
            EditText input) {
        isDialogReady = false;
        if (newImage != null) {
            newImage.setVisibility(View.GONE);
        }
        PLog.print("PAds: no app promotion available" + (show ? " (requested by the user)" : ""));
    }

    /** Shows the promotion dialog. No promotion is ever loaded, so nothing is shown. */
    static void showAppDialog() {
        PLog.print("PAds: no app promotion to show");
    }
}
