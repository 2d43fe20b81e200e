/*
 * Lets the user browse status photos and videos found in one of three fixed folders under external
 * storage, and also the copies saved into the app's own folder. The options menu and Back switch
 * between those two modes. Both loaders list a folder, split its files into photo and video
 * path/name lists by a "jpg" suffix, and hand those lists to two grids through new adapters. The
 * isShowMyStatus and MenuID fields record which mode is shown. Taps open a zoomable full-screen
 * viewer or an external video player. A long-press opens a save/share dialog in status mode or a
 * delete prompt in saved mode. onCreate must bind every view and animation before the first load,
 * because both loaders and all handlers read those fields.
 */
package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import obdalio.extra.PLog;
import obdalio.picture.PGalleryUpdate;
import obdalio.popup.PDialog;
import obdalio.popup.PToast;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Implements the dialog click interface so the activity itself can act as a dialog listener; see
 * onClick further down.
 */
public class Status_Downloader extends Activity implements
         DialogInterface.OnClickListener {

    /**
     * Text attached as EXTRA_TEXT, trimmed, to every image or video share, but only when its
     * length is above zero; it starts empty, so shares carry no text until something assigns it.
     */
    public static String TextsWithStatus = "";
    /**
     * Last listing read by either loader; an unreadable folder is replaced by an empty array so
     * the length checks never meet null.
     */
    private File[] listFile;
    /**
     * Paths of files whose names end in "jpg" in the shown folder; the photo grid's click handlers
     * look paths up here by position, and FileNameStrings holds the matching names at the same
     * indexes.
     */
    private ArrayList<String> PhotoPathStrings = new ArrayList<>();
    private ArrayList<String> FileNameStrings = new ArrayList<>();
    /**
     * Paths of every other file in the shown folder, treated as videos; VideoNameStrings is filled
     * in step with it.
     */
    private ArrayList<String> VideoPathStrings = new ArrayList<>();
    private ArrayList<String> VideoNameStrings = new ArrayList<>();
    /**
     * Folder last probed or listed; it keeps its value between loads, so a load that skips probing
     * still checks whatever path is held here.
     */
    File file;
    /**
     * Index of the next status folder to try in LoadWhatsappStatus; reset to 0 before each probe.
     */
    int counter = 0;
    GridView grid_photos, grid_videos;
    TextView photos, videos;
    GridViewAdapter adapter_photos;
    VideoGridViewAdapter adapter_videos;
    ImageView imgView, delImg, saveImg;
    RelativeLayout imageViewLayout;
    RelativeLayout gridLayouts;
    ImageView shareImg;
    /**
     * img_in and img_out slide the viewer in and out; their listeners set imageViewLayout's
     * visibility at the start and end of the slide.
     */
    Animation img_in, img_out;
    /**
     * fadeout runs first on each reload, and its end listener starts fade_in, so the grids fade
     * out and back in.
     */
    Animation fade_in, fadeout;
    /**
     * True from onStart until onStop and false otherwise, including before the first onStart.
     */
    public static boolean active;
    AdView ad_view;
    /**
     * False while the status folder is shown, true while the saved folder is shown; it chooses the
     * long-press action, what Back does, which listing a delete reloads and whether onResume
     * refreshes.
     */
    boolean isShowMyStatus = false;
    /**
     * Menu resource inflated by onCreateOptionsMenu; the loaders change it and then call
     * invalidateOptionsMenu so the menu is rebuilt from the new resource.
     */
    int MenuID = R.menu.mymenu;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuID, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both handled items reload a listing and then slide the viewer out if it is open; any
        // other id falls through to the default handling.
        switch (id){
            case R.id.back: {
                LoadWhatsappStatus();
                if (imageViewLayout.getVisibility()==View.VISIBLE){
                    imageViewLayout.startAnimation(img_out);
                }
                return true;
            }
            case R.id.saved_status: {
                LoadSavedStatus();
                if (imageViewLayout.getVisibility()==View.VISIBLE){
                   imageViewLayout.startAnimation(img_out);
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists the app's own folder. The mode (menu, title, buttons and flag) only switches when the
     * folder holds at least one file. A missing or empty folder just shows a toast and keeps the
     * current listing, except that an emptied folder is listed empty while it is already shown.
     */
    private void LoadSavedStatus()
    {
        file = new File(Environment.getExternalStorageDirectory() + File.separator +
                getResources().getString(R.string.folder_name) + File.separator);
        if (file.isDirectory()) {
            // A folder that cannot be listed (no storage permission) counts as empty.
            listFile = file.listFiles();
            if (listFile == null) listFile = new File[0];
            PLog.print("Directory is Exist ! with Length =  "+listFile.length);
            // While the saved listing is shown, an emptied folder (its last file deleted) is
            // listed empty rather than left on the stale listing.
            if (listFile.length != 0 || isShowMyStatus) {
                // The fade starts before the lists change, and the new adapters are set straight
                // away while the grid is still fading out.
                gridLayouts.startAnimation(fadeout);
                // Saved mode swaps in the menu whose item returns to the status listing.
                MenuID = R.menu.back;
                invalidateOptionsMenu();
                isShowMyStatus = true;
                // In saved mode the viewer offers delete in place of save.
                delImg.setVisibility(View.VISIBLE);
                saveImg.setVisibility(View.GONE);
                // The lists are cleared in place, not replaced, so the same list objects are
                // refilled on each load and passed to the new adapters.
                FileNameStrings.clear();
                PhotoPathStrings.clear();
                VideoNameStrings.clear();
                VideoPathStrings.clear();
                setTitle("My Saved Status");
                for (int i = 0; i < listFile.length; i++) {
                    // Sorting is by suffix alone: "a.jpg" goes to photos, while "b.mp4", "c.png"
                    // or any other name goes to videos.
                    if (listFile[i].getName().endsWith("jpg")) {
                        PhotoPathStrings.add(listFile[i].getAbsolutePath());
                        FileNameStrings.add(listFile[i].getName());
                    } else {
                        VideoPathStrings.add(listFile[i].getAbsolutePath());
                        VideoNameStrings.add(listFile[i].getName());
                    }
                }
                adapter_photos = new GridViewAdapter(Status_Downloader.this,
                        PhotoPathStrings, FileNameStrings);
                adapter_videos = new VideoGridViewAdapter(Status_Downloader.this,
                        VideoPathStrings, VideoNameStrings);
                // Tab labels carry the counts; for example, 3 photos and 2 videos give "Photos
                // (3)" and "Videos (2)".
                photos.setText("Photos (" + PhotoPathStrings.size() + ")");
                videos.setText("Videos (" + VideoPathStrings.size() + ")");
                grid_videos.setAdapter(adapter_videos);
                grid_photos.setAdapter(adapter_photos);
            } else {
                // Both toasts leave the current mode, menu and listing as they were.
                PToast.showT(Status_Downloader.this, "Empty !");
            }
        }else {
            PToast.showT(Status_Downloader.this, "No Saved Status");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    public void onBackPressed() {
       // Back unwinds in order: first the open viewer, then saved mode back to the status listing,
       // and only then the activity itself.
       if (imageViewLayout.getVisibility()==View.VISIBLE){
           imageViewLayout.startAnimation(img_out);
        }else if (isShowMyStatus){
            PLog.print("Load WhatsappS tatus");
            LoadWhatsappStatus();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saved mode is listed again on every resume, so copies saved or deleted while away show
        // up; the status listing is not refreshed here.
        if (isShowMyStatus){
            LoadSavedStatus();
        }
    }

    /**
     * Probes the status folders, then lists the first one found. The title and save button switch
     * at once, but the menu, mode flag, delete button and lists change only when that folder holds
     * at least one file; otherwise the previous listing stays.
     */
    private void LoadWhatsappStatus() {
        setTitle("Status Downloader");
        saveImg.setVisibility(View.VISIBLE);
        // Without mounted storage the probe is skipped and file keeps its last value, which is
        // null before any load has set it.
        if (!Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) {
            Toast.makeText(Status_Downloader.this,
                "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        } else {
            gridLayouts.startAnimation(fadeout);
            // For example, if only the second path exists: pass 1 sets path 0 and makes counter 1,
            // the loop repeats, pass 2 sets path 1 and makes counter 2, and the loop ends on that
            // directory.
            counter=0;
            // Try the known status folders in turn until one exists
            do
            {
                if (counter == 0) {
                    file = new File(Environment.getExternalStorageDirectory() + File.separator +
                        "WhatsApp" + File.separator + "Media" + File.separator + ".Statuses" + File.separator);
                    PLog.print("0");
                }else if (counter == 1) {
                    file = new File(Environment.getExternalStorageDirectory() + File.separator +
                            "Android" + File.separator + "media" + File.separator +
                            "com.whatsapp" + File.separator + "WhatsApp"
                            + File.separator + "Media" + File.separator + ".Statuses" + File.separator);
                    PLog.print("1");
                }else if (counter == 2) {
                    PLog.print("GB");
                    file = new File(Environment.getExternalStorageDirectory() + File.separator +
                            "GBWhatsApp" + File.separator + "Media" + File.separator + ".Statuses" + File.separator);
                    PLog.print("2");
                }else {
                    PLog.print("Break");
                    break;
                }
                counter++;
            }while (!file.isDirectory());
        }if (file != null && file.isDirectory()) {
            PLog.print("Directory Exist");
            listFile = file.listFiles();
            if (listFile == null) listFile = new File[0];
            PLog.print("Directory Size is " + listFile.length);
            // An empty status folder changes nothing, so the lists and adapters from the previous
            // load stay in place.
            if (listFile.length > 0) {
                PLog.print("Directory Size is " + listFile.length);
                MenuID = R.menu.mymenu;
                invalidateOptionsMenu();
                // Status mode offers save, not delete, in the viewer.
                saveImg.setVisibility(View.VISIBLE);
                delImg.setVisibility(View.GONE);
                isShowMyStatus = false;
                FileNameStrings.clear();
                PhotoPathStrings.clear();
                VideoNameStrings.clear();
                VideoPathStrings.clear();
                for (int i = 0; i < listFile.length; i++) {
                    if (listFile[i].getName().endsWith("jpg")) {
                        PhotoPathStrings.add(listFile[i].getAbsolutePath());
                        FileNameStrings.add(listFile[i].getName());
                    } else {
                        VideoPathStrings.add(listFile[i].getAbsolutePath());
                        VideoNameStrings.add(listFile[i].getName());
                    }
                }
                adapter_photos = new GridViewAdapter(Status_Downloader.this,
                        PhotoPathStrings, FileNameStrings);
                adapter_videos = new VideoGridViewAdapter(Status_Downloader.this,
                        VideoPathStrings, VideoNameStrings);
                photos.setText("Photos (" + PhotoPathStrings.size() + ")");
                videos.setText("Videos (" + VideoPathStrings.size() + ")");
                grid_videos.setAdapter(adapter_videos);
                grid_photos.setAdapter(adapter_photos);
            }
        } else {
            PLog.print("Failed");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before every findViewById below, or they find nothing.
        setContentView(R.layout.status_downloader);
        photos = findViewById(R.id.photos);
        videos = findViewById(R.id.videos);
        grid_photos = findViewById(R.id.gridviewphotos);
        grid_videos = findViewById(R.id.gridviewvideo);

        ad_view = findViewById(R.id.ad_view);
        // Builds a default ad request and loads it into the banner once each time the activity is
        // created.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        ad_view.loadAd(adRequest);

        img_in=AnimationUtils.loadAnimation(Status_Downloader.this, R.anim.translate_in);
        img_out=AnimationUtils.loadAnimation(Status_Downloader.this, R.anim.translate_out);
        fade_in = AnimationUtils.loadAnimation(Status_Downloader.this, R.anim.fade_in);
        fadeout = AnimationUtils.loadAnimation(Status_Downloader.this, R.anim.fade_out);
        imgView = findViewById(R.id.imageView);
        imageViewLayout = findViewById(R.id.img_view_layout);
        shareImg = findViewById(R.id.share_img);
        saveImg = findViewById(R.id.save_img);
        delImg = findViewById(R.id.del_img);
        // The viewer starts hidden; only img_in's start listener makes it visible.
        imageViewLayout.setVisibility(View.INVISIBLE);
        gridLayouts = findViewById(R.id.gridLayouts);

        fadeout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chaining the fade-in here makes each reload one fade out and back in.
                gridLayouts.startAnimation(fade_in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        fade_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        img_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding at the end of the slide lets Back and the menu handlers use visibility to
                // tell whether the viewer is open.
                imageViewLayout.setVisibility(View.INVISIBLE);
            }
        });

        img_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible at the start of the slide so the layout can be seen while it moves
                // in.
                imageViewLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        grid_photos.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,final int position,long id)
            {
                    // Opens the tapped photo in the full-screen viewer in either mode.
                    ShowImage(PhotoPathStrings.get(position));
            }
        });

        grid_photos.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Status mode offers view, save and share; saved mode asks before deleting.
                if (isShowMyStatus==false){
                    Status_Downloader.CustomPhotoDialog dialog=new Status_Downloader.CustomPhotoDialog();
                    dialog.showDialog(Status_Downloader.this,PhotoPathStrings.get(position));
                }else{
                    DialogInterface.OnClickListener listener =
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (i==DialogInterface.BUTTON_POSITIVE){
                                        // The path is looked up when the prompt is confirmed,
                                        // using the position captured at the long-press.
                                        DeleteFile(PhotoPathStrings.get(position));
                                    }
                                }
                            };
                    PDialog.showSimple(Status_Downloader.this, listener, "Delete !", "Deleting this item ?", "Ok", "Cancel");
                }

                // Returning true consumes the long-press so no tap click follows it.
                return true;
            }
        });

        grid_videos.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (isShowMyStatus==false){
                    Status_Downloader.CustomVideoDialog custom = new Status_Downloader.CustomVideoDialog();
                    custom.showDialog(Status_Downloader.this,VideoPathStrings.get(position));
                }else{
                    DialogInterface.OnClickListener listener =
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (i==DialogInterface.BUTTON_POSITIVE){
                                        // Same confirmed lookup as the photo delete, against
                                        // VideoPathStrings.
                                        DeleteFile(VideoPathStrings.get(position));
                                    }
                                }
                            };
                    PDialog.showSimple(Status_Downloader.this, listener, "Delete !", "Deleting this item ?", "Ok", "Cancel");
                }

                return true;
            }
        });

        grid_videos.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The position indexes VideoPathStrings, the list that grid_videos' adapter wraps.
                // A content URI with a read grant, so the player can open the file.
                intent.setDataAndType(FileProvider.getUriForFile(Status_Downloader.this,
                        BuildConfig.APPLICATION_ID + ".provider", new File(VideoPathStrings.get(position))), "video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }
        });

        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both grids stay filled; the tabs only swap which grid is visible and which label
                // wears the selected frame.
                grid_photos.setVisibility(View.INVISIBLE);
                grid_videos.setVisibility(View.VISIBLE);
                videos.setBackgroundResource(R.drawable.edittext_frame);
                photos.setBackgroundResource(R.drawable.edittext_frame_unclicked);
            }
        });

        photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grid_photos.setVisibility(View.VISIBLE);
                grid_videos.setVisibility(View.INVISIBLE);
                photos.setBackgroundResource(R.drawable.edittext_frame);
                videos.setBackgroundResource(R.drawable.edittext_frame_unclicked);
            }
        });
        // The first load runs last, after every view, animation and listener above is set, since
        // the loader uses them.
        LoadWhatsappStatus();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i==DialogInterface.BUTTON_POSITIVE){
            LoadWhatsappStatus();
        }
    }

    /**
     * Shows a photo in the zoomable viewer and rebinds the viewer's share, delete and save buttons
     * to this path, so each call replaces the handlers set for the previous photo.
     */
    public void ShowImage(final String filepath) {
        File imgFile = new  File(filepath);
        // A plain file URI is used for decoding inside this app; the share handler below uses a
        // FileProvider content URI with a read grant for other apps.
        final Uri uriImg = Uri.fromFile(imgFile);
        imgView.setImageURI(uriImg);
               // Adds pinch-zoom and pan to imgView; a new attacher is made on each call.
               new PhotoViewAttacher(imgView);
                //Enable Show Animation
                imageViewLayout.startAnimation(img_in);

                shareImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        Uri uri = FileProvider.getUriForFile(Status_Downloader.this,
                                BuildConfig.APPLICATION_ID + ".provider", new File(filepath));
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.setType("image/*");
                        // Text is attached only when TextsWithStatus is non-empty, and surrounding
                        // whitespace is trimmed.
                        if (TextsWithStatus.length()>0){
                            share.putExtra(Intent.EXTRA_TEXT, TextsWithStatus.trim());
                        }
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(share, "Share Image Using"));
                    }
                });

                delImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        DeleteFile(filepath);
                    }
                });

                saveImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The target folder is created first so the copy can open its destination;
                        // if the folder is still missing, the copy throws and the failure toast
                        // shows.
                        File save = new File(Environment.getExternalStorageDirectory()
                                +"/"+getResources().getString(R.string.folder_name) )  ;
                        save.mkdirs();
                        File source = new File(filepath);
                        // Copies are named by the current time in milliseconds plus ".jpg", so the
                        // saved listing later sorts them into photos.
                        File desti = new File(Environment.getExternalStorageDirectory()
                                +"/"+getResources().getString(R.string.folder_name)
                                +"/"+System.currentTimeMillis()+ ".jpg");
                        // On IOException a toast tells that the save failed, and no media scan runs.
                        try {
                            copy(source,desti);
                            PToast.showT(Status_Downloader.this, "Save Complete!");
                            // The media scan makes the new copy visible to gallery apps.
                            PGalleryUpdate.UpdatewithMediaScanner(Status_Downloader.this,desti.getAbsolutePath());
                        } catch (IOException e) {
                            e.printStackTrace();
                            PToast.showT(Status_Downloader.this, "Save Failed !");
                        }
                    }
                });

    }

    /**
     * Deletes a file, closes the viewer if it is open, tells the media scanner, toasts the result
     * and reloads the current mode so the grids drop the file. A path that no longer exists does
     * nothing.
     */
    private void DeleteFile(String filepath) {
        File file = new File(filepath);
        if(file.exists())
        {
            if (imageViewLayout.getVisibility()==View.VISIBLE){
                imageViewLayout.startAnimation(img_out);
            }
            boolean deleted = file.delete();
            // The scan runs whether or not the delete succeeded.
            PGalleryUpdate.UpdatewithMediaScanner(Status_Downloader.this,filepath);
            PToast.showT(Status_Downloader.this, deleted ? "Deleted Successfully!" : "Could not delete !");
            if ( isShowMyStatus == true){
                LoadSavedStatus();
            }else {
                LoadWhatsappStatus();
            }
        }
    }

    /**
     * Streams src into dst in 1024-byte chunks, creating or truncating dst. The nested finally
     * blocks close out before in, and they close in even when dst cannot be opened.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of file and, with a non-empty buffer, does not return 0
                // before that, so the loop stops only at the end.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }


    /**
     * Dialog shown on a long-press of a status photo: view opens the viewer, share sends the file,
     * and save copies it into the app folder; each button dismisses the dialog.
     */
    public class CustomPhotoDialog{
        public void showDialog(Activity activity, final String filepath){
           final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // custom_dialog is shared with CustomVideoDialog and must provide buttons with the ids
            // view, save and share.
            dialog.setContentView(R.layout.custom_dialog);
            Button view = dialog.findViewById(R.id.view);
            Button save = dialog.findViewById(R.id.save);
            Button share = dialog.findViewById(R.id.share);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowImage(filepath);
                    dialog.dismiss();
                }
            });

            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    Uri uri = FileProvider.getUriForFile(Status_Downloader.this,
                            BuildConfig.APPLICATION_ID + ".provider", new File(filepath));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    if (TextsWithStatus.length()>0){
                        share.putExtra(Intent.EXTRA_TEXT, TextsWithStatus.trim());
                    }
                    startActivity(Intent.createChooser(share, "Share Image Using"));
                    dialog.dismiss();
                }
            });

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                            File save = new File(Environment.getExternalStorageDirectory()
                                    +"/"+getResources().getString(R.string.folder_name) )  ;
                            save.mkdirs();
                            File source = new File(filepath);
                            File desti = new File(Environment.getExternalStorageDirectory()
                                    +"/"+getResources().getString(R.string.folder_name)
                                    +"/"+System.currentTimeMillis()+ ".jpg");
                            try {
                                copy(source,desti);
                                PToast.showT(Status_Downloader.this, "Save Complete!");
                                PGalleryUpdate.UpdatewithMediaScanner(Status_Downloader.this,desti.getAbsolutePath());
                                dialog.dismiss();
                            } catch (IOException e) {
                                e.printStackTrace();
                                PToast.showT(Status_Downloader.this, "Save Failed !");
                            }
                               // Save dismisses the dialog whether the copy worked or failed.
                               dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public class CustomVideoDialog{
        public void showDialog(Activity activity, final String filepath){
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_dialog);
            Button view = dialog.findViewById(R.id.view);
            Button save = dialog.findViewById(R.id.save);
            Button share = dialog.findViewById(R.id.share);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(FileProvider.getUriForFile(Status_Downloader.this,
                            BuildConfig.APPLICATION_ID + ".provider", new File(filepath)), "video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    Uri uri = FileProvider.getUriForFile(Status_Downloader.this,
                            BuildConfig.APPLICATION_ID + ".provider", new File(filepath));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    if (TextsWithStatus.length()>0){
                        share.putExtra(Intent.EXTRA_TEXT, TextsWithStatus.trim());
                    }
                    startActivity(Intent.createChooser(share, "Share Video Using"));
                    dialog.dismiss();
                }
            });

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    File save = new File(Environment.getExternalStorageDirectory()
                            +"/"+getResources().getString(R.string.folder_name) )  ;
                    save.mkdirs();
                    File source = new File(filepath);
                    File desti = new File(Environment.getExternalStorageDirectory()
                            +"/"+getResources().getString(R.string.folder_name)
                            +"/"+System.currentTimeMillis()+ ".mp4");
                    try {
                        copy(source,desti);
                        PToast.showT(Status_Downloader.this, "Save Complete!");
                        PGalleryUpdate.UpdatewithMediaScanner(Status_Downloader.this,desti.getAbsolutePath());
                        dialog.dismiss();
                    } catch (IOException e) {
                        e.printStackTrace();
                        PToast.showT(Status_Downloader.this, "Save Failed !");
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
