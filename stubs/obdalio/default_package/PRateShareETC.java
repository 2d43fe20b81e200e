// Stand-in for the obdalio helper library: "rate this app" prompt counter and store link.
package obdalio.default_package;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import obdalio.preference.PSharedPreference;

/** Rate-prompt helpers. */
public final class PRateShareETC {

    private PRateShareETC() {
    }

    /**
     * Counts one launch under {@code key} and tells whether the prompt is due. The count kept under
     * {@code key} (default 0) is read before it is raised; {@code count + 1} is always stored.
     *
     * @return true when the count read is one of {@code points}
     */
    public static boolean askforRate(Context context, String key, int[] points) {
        int count = PSharedPreference.getInteger(context, key, 0);
        PSharedPreference.setInteger(context, key, count + 1);
        for (int point : points) {
            if (point == count) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens this app's store page: the Play Store app through a market:// link, or the Play web
     * page when no app handles that link.
     */
    public static void rate(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(viewIntent(context, "market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            context.startActivity(viewIntent(context,
                    "https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    private static Intent viewIntent(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
