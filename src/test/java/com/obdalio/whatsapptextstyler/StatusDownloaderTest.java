/*
 * Exercises the status browser against Robolectric's emulated external storage. Each test creates
 * status folders holding real JPEGs or small placeholder files, opens the activity, and then
 * checks the photo and video grids, the full-screen viewer, the long-press dialog, the
 * saved-status listing and the copy helper. Shares and video views are followed through the
 * started chooser or view intent to a content URI, whose bytes are read back and compared with the
 * source file. Every action is followed by idling the main looper for two simulated seconds, so
 * posted work has run before the asserts.
 */
package com.obdalio.whatsapptextstyler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Status_Downloader on a mounted external storage holding status folders the test makes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusDownloaderTest {

    /**
     * Path of the WhatsApp status folder under the storage root; one test also creates the
     * alternate folders beside it to check their precedence.
     */
    private static final String STATUSES = "WhatsApp/Media/.Statuses";
    /**
     * The activity from the latest open(); every helper reads its views from here, so a reopen
     * replaces what they see.
     */
    private Status_Downloader activity;

    @Before
    public void mount() {
        // Each test starts with storage mounted and no text to attach to shares; a test unmounts
        // storage explicitly to reach the SD card error.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Status_Downloader.TextsWithStatus = "";
        // FileProvider keeps its roots in a static cache, and each test has its own storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Test
    public void listsTheStatusFolderInTwoGridsWithTabs() throws Exception {
        open();
        assertEquals("Photos", text(R.id.photos));
        // With no status folder yet, the tab shows a plain Photos label and the photo grid gets no
        // adapter.
        assertNull(grid(R.id.gridviewphotos).getAdapter());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        open();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Two .jpg files and one .mp4 give Photos (2) and Videos (1), and the two tabs swap which
        // grid is VISIBLE and which is INVISIBLE.
        folder(STATUSES, "a.jpg", "b.jpg", "c.mp4");
        open();
        assertEquals("Photos (2)", text(R.id.photos));
        assertEquals("Videos (1)", text(R.id.videos));
        assertEquals(2, grid(R.id.gridviewphotos).getChildCount());
        activity.findViewById(R.id.videos).performClick();
        assertEquals(View.VISIBLE, grid(R.id.gridviewvideo).getVisibility());
        assertEquals(View.INVISIBLE, grid(R.id.gridviewphotos).getVisibility());
        assertEquals(1, grid(R.id.gridviewvideo).getChildCount());
        activity.findViewById(R.id.photos).performClick();
        assertEquals(View.VISIBLE, grid(R.id.gridviewphotos).getVisibility());
        assertEquals(View.INVISIBLE, grid(R.id.gridviewvideo).getVisibility());
    }

    @Test
    public void photoTapShowsItFullScreenToShareSaveAndDelete() throws Exception {
        File photo = folder(STATUSES, "a.jpg")[0];
        // Text stored here travels with a share, and the extra is expected trimmed to Hello.
        Status_Downloader.TextsWithStatus = " Hello ";
        open();
        tap(R.id.gridviewphotos, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_view_layout).getVisibility());
        ImageView image = activity.findViewById(R.id.imageView);
        assertNotNull(image.getDrawable());
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType()); // PhotoViewAttacher's zoom matrix

        activity.findViewById(R.id.share_img).performClick();
        Intent share = shared("image/*", photo);
        assertEquals("Hello", share.getStringExtra(Intent.EXTRA_TEXT));

        // Save writes one copy into the saved folder; assertSavedCopy checks it and then deletes
        // it, so the folder is empty again before the next files are made.
        activity.findViewById(R.id.save_img).performClick();
        assertEquals("Save Complete!", ShadowToast.getTextOfLatestToast());
        assertSavedCopy(photo, ".jpg");

        // Two files in the saved folder plus the saved-status menu item switch the grid to that
        // folder. Deleting the first photo from the viewer removes one file, recounts to Photos
        // (1) and hides the viewer.
        File[] saved = folder(activity.getString(R.string.folder_name), "x.jpg", "y.jpg");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.saved_status));
        idle();
        assertEquals("Photos (2)", text(R.id.photos));
        tap(R.id.gridviewphotos, 0);
        activity.findViewById(R.id.del_img).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("Deleted Successfully!"));
        assertEquals("Photos (1)", text(R.id.photos));
        assertEquals(1, saved[0].getParentFile().list().length);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.img_view_layout).getVisibility());
    }

    @Test
    public void longPressOffersViewSaveAndShareForPhotosAndVideos() throws Exception {
        File[] files = folder(STATUSES, "a.jpg", "c.mp4");
        open();
        // Each long press opens a fresh dialog, taken as the latest shown one, and its view, share
        // and save buttons act on the first grid item.
        click(longPress(R.id.gridviewphotos), R.id.view);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_view_layout).getVisibility());
        click(longPress(R.id.gridviewphotos), R.id.share);
        shared("image/*", files[0]);
        Dialog dialog = longPress(R.id.gridviewphotos);
        click(dialog, R.id.save);
        // Save also dismisses the dialog it was pressed in.
        assertFalse(dialog.isShowing());
        assertEquals("Save Complete!", ShadowToast.getTextOfLatestToast());
        assertSavedCopy(files[0], ".jpg");

        activity.findViewById(R.id.videos).performClick();
        click(longPress(R.id.gridviewvideo), R.id.view);
        assertVideoViewer(files[1]);
        click(longPress(R.id.gridviewvideo), R.id.share);
        shared("video/*", files[1]);
        click(longPress(R.id.gridviewvideo), R.id.save);
        assertSavedCopy(files[1], ".mp4");
        tap(R.id.gridviewvideo, 0);
        assertVideoViewer(files[1]);
    }

    @Test
    public void savedStatusMenuListsDeletesAndBackReturns() throws Exception {
        folder(STATUSES, "a.jpg", "b.jpg", "c.mp4");
        open();
        File savedDir = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.folder_name));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.saved_status));
        // Missing and empty saved folders give different toasts: No Saved Status before the folder
        // exists and Empty ! once it does.
        assertEquals("No Saved Status", ShadowToast.getTextOfLatestToast());
        savedDir.mkdirs();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.saved_status));
        assertEquals("Empty !", ShadowToast.getTextOfLatestToast());

        File[] saved = folder(savedDir.getName(), "s.jpg", "t.mp4");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.saved_status));
        idle();
        // The saved listing retitles the activity, and its options menu gains a back item.
        assertEquals("My Saved Status", activity.getTitle().toString());
        assertEquals("Photos (1)  Videos (1)", text(R.id.photos) + "  " + text(R.id.videos));
        assertNotNull(menu().findItem(R.id.back));

        // In the saved listing a long press asks before deleting: the negative button keeps the
        // file, and the positive one deletes it and recounts the grid.
        longPress(R.id.gridviewphotos);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Deleting this item ?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(saved[0].exists());
        longPress(R.id.gridviewphotos);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(saved[0].exists());
        assertEquals("Photos (0)", text(R.id.photos));
        // Deleting the last file empties the listing instead of leaving it stale.
        activity.findViewById(R.id.videos).performClick();
        longPress(R.id.gridviewvideo);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(saved[1].exists());
        assertEquals("Photos (0)  Videos (0)", text(R.id.photos) + "  " + text(R.id.videos));
        assertEquals(0, grid(R.id.gridviewvideo).getAdapter().getCount());
        assertEquals("My Saved Status", activity.getTitle().toString());

        // The back menu item and the back key both return to the status listing of two photos. A
        // second back key, pressed while the status listing is showing, finishes the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.back));
        idle();
        assertStatusListing();
        folder(savedDir.getName(), "u.mp4");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.saved_status));
        backKey();
        assertStatusListing();
        assertFalse(activity.isFinishing());
        backKey();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void foldersAreTriedInOrderJpgsAreSplitFromOthersAndCopiesAreWhole() throws Exception {
        folder("GBWhatsApp/Media/.Statuses", "g.jpg");
        folder("Android/media/com.whatsapp/WhatsApp/Media/.Statuses", "a.jpg", "b.png", "c.mp4");
        open();
        // Only the Android/media folder's three files are counted, so that folder wins over the GB
        // folder. The .png lands with the videos because only .jpg files go to photos.
        assertEquals("Photos (1)  Videos (2)", text(R.id.photos) + "  " + text(R.id.videos));
        folder(STATUSES, "w.mp4");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.back));
        // Once the WhatsApp/Media folder exists, the back item relists from it ahead of the
        // others, giving just w.mp4.
        assertEquals("Photos (0)  Videos (1)", text(R.id.photos) + "  " + text(R.id.videos));

        File src = new File(Environment.getExternalStorageDirectory(), "big");
        byte[] bytes = new byte[2500];
        // 2500 seeded random bytes let the byte-for-byte comparison catch a copy that drops,
        // repeats or alters any part of the file.
        new Random(5).nextBytes(bytes);
        Files.write(src.toPath(), bytes);
        File dst = new File(src.getParent(), "copy");
        Status_Downloader.copy(src, dst);
        assertArrayEquals(bytes, Files.readAllBytes(dst.toPath()));
    }

    private void open() {
        // Builds, sets up and shows a new activity on the current storage state, then idles so the
        // listing is in place.
        activity = Robolectric.buildActivity(Status_Downloader.class).setup().visible().get();
        idle();
    }

    private static void idle() {
        // idleFor moves the main looper's clock two seconds ahead, so tasks posted with delays up
        // to that also run, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Makes the folder under external storage with files: real JPEGs for *.jpg, a few bytes else. */
    private static File[] folder(String path, String... names) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        dir.mkdirs();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(dir, names[i]);
            if (names[i].endsWith(".jpg")) {
                // An 8 by 6 RGB image written by ImageIO is a decodable JPEG, so the viewer gets a
                // drawable. Other names only hold their own bytes, which is enough for listing,
                // sharing and copying.
                ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", files[i]);
            } else {
                Files.write(files[i].toPath(), names[i].getBytes());
            }
        }
        return files;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private GridView grid(int id) {
        return activity.findViewById(id);
    }

    private void tap(int gridId, int position) {
        GridView grid = grid(gridId);
        // Fires the grid's item listener for the child at the position and passes the position as
        // the item id as well.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    private Dialog longPress(int gridId) {
        // Always long-presses the first child, and returns the latest dialog shown after idling.
        grid(gridId).getChildAt(0).performLongClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        idle();
    }

    /** The options menu as the activity builds it now. */
    private Menu menu() {
        Menu menu = new RoboMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private void backKey() {
        // Down and up are both dispatched, so the activity's back handling runs whichever of the
        // two events it acts on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The intent sent through the share chooser, checked for its type and file. */
    private static Intent shared(String type, File file) throws Exception {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and that intent's stream must
        // read back as the file.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(type, share.getType());
        assertReadable(share, share.getParcelableExtra(Intent.EXTRA_STREAM), file);
        return share;
    }

    private static void assertVideoViewer(File video) throws Exception {
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertReadable(view, view.getData(), video);
    }

    /** The app that gets the intent is granted a content URI that reads the file's bytes. */
    private static void assertReadable(Intent intent, Uri uri, File file) throws Exception {
        assertEquals("content", uri.getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the URI through the application's content resolver reads the file through its
        // provider, which shows that the URI maps back to exactly that file.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    /** The saved folder holds a <millis><ext> copy with the source's bytes; it is removed after. */
    private void assertSavedCopy(File source, String ext) throws Exception {
        File[] copies = new File(Environment.getExternalStorageDirectory(),
                activity.getString(R.string.folder_name)).listFiles();
        assertEquals(1, copies.length);
        // The file name must be digits followed by the extension, as in 123.jpg, and it is also
        // the failure message.
        assertTrue(copies[0].getName(), copies[0].getName().matches("\\d+\\" + ext));
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copies[0].toPath()));
        copies[0].delete();
    }

    private void assertStatusListing() {
        // The status listing has the default title, the two photos from the status folder the test
        // made, and the saved-status menu item back in the menu.
        assertEquals("Status Downloader", activity.getTitle().toString());
        assertEquals("Photos (2)", text(R.id.photos));
        assertNotNull(menu().findItem(R.id.saved_status));
    }
}
