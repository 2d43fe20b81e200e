// Stand-in for the obdalio helper library: opening another screen.
package obdalio.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Screen navigation helper. */
public final class PIntent {

    private PIntent() {
    }

    /**
     * Starts the activity {@code activityClass}. The calling activity is not finished, so it is
     * resumed when the user comes back.
     */
    public static void goNewScreen(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
