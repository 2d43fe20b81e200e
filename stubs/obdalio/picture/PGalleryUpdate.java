// Stand-in for the obdalio helper library: telling the media store about a changed file.
package obdalio.picture;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Gallery refresh helper. */
public final class PGalleryUpdate {

    private PGalleryUpdate() {
    }

    /**
     * Asks the media scanner to scan {@code path}: a new file is added to the gallery, a deleted
     * one is dropped.
     */
    public static void UpdatewithMediaScanner(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[] {path}, null, null);
    }
}
