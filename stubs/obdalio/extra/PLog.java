// Stand-in for the obdalio helper library: debug logging with a fixed tag.
package obdalio.extra;

import android.util.Log;

/** Debug log helper. */
public final class PLog {

    /** Tag of every line written by {@link #print(String)}. */
    private static final String TAG = "PLog";

    private PLog() {
    }

    /** Writes {@code message} to the debug log. */
    public static void print(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
