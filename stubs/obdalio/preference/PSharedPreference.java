// Stand-in for the obdalio helper library: typed get/put of single keys in one app-wide
// SharedPreferences file.
package obdalio.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's one preference file. Activities and services all reach the same file
 * through the application context, and every write is committed at once, so the next read (from
 * any component) sees it.
 */
public final class PSharedPreference {

    /** Name of the single preference file shared by the whole app. */
    private static final String FILE_NAME = "obdalio_preferences";

    private PSharedPreference() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInteger(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setInteger(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }
}
