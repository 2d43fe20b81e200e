// Stand-in for the obdalio helper library: applying a font file from the assets to a TextView.
package obdalio.decoration;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** Typeface helper. */
public final class PSetTypeface {

    private PSetTypeface() {
    }

    /**
     * Loads {@code fontFile} (a path relative to the root of the assets folder, e.g. "bold.ttf")
     * and sets it on {@code view}.
     */
    public static void setTextView(Context context, TextView view, String fontFile) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontFile);
        view.setTypeface(typeface);
    }
}
