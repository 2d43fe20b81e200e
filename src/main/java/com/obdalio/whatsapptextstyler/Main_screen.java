/*
 * Drives the app's main screen: a power toggle (onoff) starts or stops the text styler in either
 * bubble mode or notification mode. The current state is kept in PSharedPreference flags: "WTS"
 * means running, "BUBBLE" means bubble mode, "SMARTSTYLE" means show only when the chat app is on
 * screen, and "THEMECOLOR" and "DARK" set the look. onCreate binds the views, restores these flags
 * and wires the listeners, and onResume reapplies the theme. Bubble mode goes through
 * showNotification, onActivityResult and StartService to run ChatHeadService once overlay
 * permission exists. Notification mode goes through showNotifModeNotification, which posts
 * notification 23588. The smart-style checkbox depends on isAllowUsageAccess, which checks whether
 * the accessibility service is enabled.
 */
package com.obdalio.whatsapptextstyler;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;

import pd.lifestyle.ChatHeadService;

import obdalio.popup.PDialog;
import obdalio.popup.PToast;
import obdalio.preference.PSharedPreference;
import obdalio.screen.PIntent;
import obdalio.statusbar.PStatusBar;

/**
 * While "WTS" is true, chk_whatsapp and switch_bubble_notif stay disabled, so the mode and
 * smart-style choice can only change while the styler is off; every start path disables them and
 * only the stop branch of onoff enables them again.
 */
public class Main_screen extends Activity {

    Button  about,guideok;
    Button ssdownloader,share;
    ImageView helpImg;
    /**
     * One-time guide overlay for bubble mode, shown at most once per install through the
     * "GUIDEDISPLAY" flag and hidden by a tap or by the back key.
     */
    ImageView guide1;
    /**
     * Guide overlay shown each time notification mode is started; it is closed only by guideok,
     * whose listener is attached in showNotifModeNotification.
     */
    RelativeLayout guide2;
    ImageView onoff;

    /**
     * Mirrors the "SMARTSTYLE" preference, which can only end up true while the accessibility
     * service checked by isAllowUsageAccess is enabled.
     */
    CheckBox chk_whatsapp;
    /**
     * Checked means "BUBBLE" is true. It is static, so it holds the switch of the most recently
     * created instance of this screen.
     */
    public static Switch switch_bubble_notif;

    TextView moretextstyle,how;
    TextView title;
    LinearLayout frame1;
    /**
     * Theme color read from "THEMECOLOR" on every resume and passed to setAppTheme.
     */
    int COLOR;

    boolean isDialogOkClicked=false;
    /**
     * The order matters: index i matches the i-th case in setAppTheme, so adding a theme color
     * means adding both a drawable here and a case there with the same index.
     */
    int[] frame = {R.drawable.frame_default,
            R.drawable.frame_orange,
            R.drawable.frame_pink,
            R.drawable.frame_green,
            R.drawable.frame_cyan,
            R.drawable.frame_red,
            R.drawable.frame_purple,
            R.drawable.frame_blue};

    /**
     * Set just before the accessibility settings screen opens. Once true it stays true, so every
     * later onResume resyncs the checkbox with the real accessibility state.
     */
    boolean isAccessResume=false;
    boolean isStatusResume=false;

    /**
     * Static, like switch_bubble_notif, so it refers to the background of the latest created
     * instance; onResume relies on onCreate having assigned it.
     */
    public static RelativeLayout bg_main;


    @Override
    protected void onResume() {
        super.onResume();

        // The default -16359854 is also the first case in setAppTheme, so a fresh install with no
        // stored color gets frame[0].
        COLOR=PSharedPreference.getInteger(this,"THEMECOLOR",-16359854);
        setAppTheme(COLOR);

        // Dark mode also flips the switch text color so that the label stays readable on the dark
        // background.
        if(PSharedPreference.getBoolean(this,"DARK",false)) {
            bg_main.setBackgroundColor(getResources().getColor(R.color.darkmode));
            switch_bubble_notif.setTextColor(Color.WHITE);
        }
        else {
            bg_main.setBackgroundColor(Color.WHITE);
            switch_bubble_notif.setTextColor(getResources().getColor(R.color.darkmode));
        }

        // After a return from the accessibility settings, the real permission state decides the
        // checkbox. setChecked fires the checkbox listener, but with access granted that only
        // writes "SMARTSTYLE" true, so no dialog appears.
        if(isAccessResume){
            if(isAllowUsageAccess()) {
                chk_whatsapp.setChecked(true);
                PSharedPreference.setBoolean(this,"SMARTSTYLE",true);
            }
            else {
                chk_whatsapp.setChecked(false);
                PSharedPreference.setBoolean(this,"SMARTSTYLE",false);
            }
        }



    }

    /**
     * Maps each of the eight known theme color ints to the frame drawable with the same index in
     * frame and applies it to the main frame and the three buttons. A color that matches no case
     * leaves those backgrounds as they are, while the title is still tinted with the raw color.
     * The status bar is tinted only when chk_whatsapp is disabled, which is the running state;
     * otherwise it keeps the black set in onCreate or by the stop branch.
     */
    private void setAppTheme(int THEMECOLOR) {

        switch(THEMECOLOR){

            case -16359854:frame1.setBackgroundResource(frame[0]);
                about.setBackgroundResource(frame[0]);
                ssdownloader.setBackgroundResource(frame[0]);
            share.setBackgroundResource(frame[0]);
            helpImg.setBackgroundResource(frame[0]);

                break;

            case -290547:
                frame1.setBackgroundResource(frame[1]);
                about.setBackgroundResource(frame[1]);
                ssdownloader.setBackgroundResource(frame[1]);
                share.setBackgroundResource(frame[1]);
            helpImg.setBackgroundResource(frame[1]);
                break;

            case -457842:
                frame1.setBackgroundResource(frame[2]);
                about.setBackgroundResource(frame[2]);
                ssdownloader.setBackgroundResource(frame[2]);
                share.setBackgroundResource(frame[2]);
            helpImg.setBackgroundResource(frame[2]);

            break;

            case -11161086:
                frame1.setBackgroundResource(frame[3]);
                about.setBackgroundResource(frame[3]);
                ssdownloader.setBackgroundResource(frame[3]);
                share.setBackgroundResource(frame[3]);
            helpImg.setBackgroundResource(frame[3]);
                break;

            case -14635580:
                frame1.setBackgroundResource(frame[4]);
                about.setBackgroundResource(frame[4]);
                ssdownloader.setBackgroundResource(frame[4]);
                share.setBackgroundResource(frame[4]);
            helpImg.setBackgroundResource(frame[4]);
                break;

            case -579068:
                frame1.setBackgroundResource(frame[5]);
                about.setBackgroundResource(frame[5]);
                ssdownloader.setBackgroundResource(frame[5]);
                share.setBackgroundResource(frame[5]);
                helpImg.setBackgroundResource(frame[5]);
                break;


            case -5888574:
                frame1.setBackgroundResource(frame[6]);
                about.setBackgroundResource(frame[6]);
                ssdownloader.setBackgroundResource(frame[6]);
                share.setBackgroundResource(frame[6]);
                helpImg.setBackgroundResource(frame[6]);
                break;


            case -13937211:
                frame1.setBackgroundResource(frame[7]);
                about.setBackgroundResource(frame[7]);
                ssdownloader.setBackgroundResource(frame[7]);
                share.setBackgroundResource(frame[7]);
                helpImg.setBackgroundResource(frame[7]);
                break;


        }



        // This runs for any color, matched or not.
        title.setTextColor(THEMECOLOR);

        if(!chk_whatsapp.isEnabled())
            PStatusBar.changeColor(getWindow(),THEMECOLOR);


    }

    @Override
    public void onBackPressed() {

        // Back first closes the bubble guide if it is showing, and the screen only finishes on a
        // back press with no guide visible.
        if(guide1.getVisibility()==View.VISIBLE)
            guide1.setVisibility(View.GONE);
        else {
            super.onBackPressed();
            // Called after super.onBackPressed, so it runs after this activity has been asked to
            // finish.
            LoadAdClass1.showIAd(Main_screen.this);
        }

    }

    /**
     * Returns true only when accessibility is switched on globally and the enabled-services list
     * contains this app's GetProcessName service. The method is used both to restore the checkbox
     * and to decide whether the permission dialog is needed.
     */
    public boolean isAllowUsageAccess() {

        // Builds the "package/fully.qualified.ClassName" form that the
        // ENABLED_ACCESSIBILITY_SERVICES setting uses for each entry.
        String service = getPackageName() + "/" + GetProcessName.class.getCanonicalName();
        int accessibilityEnabled = 0;
        try {
            // If the setting does not exist, the exception is logged and accessibilityEnabled
            // stays 0, so the method returns false.
            accessibilityEnabled = Settings.Secure.getInt(
                    getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.v("App", "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("App", "Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }
        // Entries in the enabled-services setting are separated by ':'. For example,
        // "a/A:pkg/pkg.GetProcessName" splits into "a/A" and "pkg/pkg.GetProcessName", and only
        // the second can match.
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            Log.v("App", "***ACCESSIBILITY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(
                    getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();

                    Log.v("App", "-------------- > accessibilityService :: " + accessibilityService + " " + service);
                    // The comparison ignores case, so a difference only in letter case still
                    // counts as enabled.
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        Log.v("App", "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        } else {
            Log.v("App", "***ACCESSIBILITY IS DISABLED***");
        }

        return false;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        // These two views are also used by onResume, which always runs after onCreate, so they
        // must be bound here first.
        bg_main= findViewById(R.id.bg_main);
        chk_whatsapp= findViewById(R.id.chk_whatsapp);
        isAccessResume=false;

        switch_bubble_notif=findViewById(R.id.switch_bubble_notif);

        // The saved mode is applied before the listener is attached at the next
        // setOnCheckedChangeListener, so restoring it shows no toast and writes nothing back.
        if(PSharedPreference.getBoolean(this,"BUBBLE",false)){
            switch_bubble_notif.setChecked(true);
            switch_bubble_notif.setText("Bubble  ");
        }
        else{
            switch_bubble_notif.setChecked(false);
            switch_bubble_notif.setText("Notification  ");
        }



        guide2=findViewById(R.id.guide2);
        guideok=findViewById(R.id.guideok);

        // The notification-mode guide starts hidden and is shown only when notification mode is
        // started.
        guide2.setVisibility(View.GONE);
        // Swallows clicks so the views behind the guide overlay are not reached
        guide2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Each user toggle persists "BUBBLE", toasts the mode and relabels the switch.
        // Programmatic setChecked calls in the onoff handler also pass through here.
        switch_bubble_notif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if(buttonView.isChecked()){
                    PSharedPreference.setBoolean(Main_screen.this,"BUBBLE",true);
                    PToast.showT(Main_screen.this,"Bubble Mode");
                    switch_bubble_notif.setText("Bubble  ");

                }
                else{
                    PSharedPreference.setBoolean(Main_screen.this,"BUBBLE",false);
                    PToast.showT(Main_screen.this,"Notification Mode");
                    switch_bubble_notif.setText("Notification  ");
                }



            }
        });



        how= findViewById(R.id.how);
        title=findViewById(R.id.textView1);

        how.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.appmaker.example/app_videos_pages/wts.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });


        guide1 = findViewById(R.id.guide1);
        onoff=findViewById(R.id.onoff);

        // Starts black. onResume recolors it to the theme only if the styler is already running,
        // because setAppTheme tints it only while chk_whatsapp is disabled.
        PStatusBar.changeColor(getWindow(), Color.BLACK);

        ssdownloader =findViewById(R.id.more);
        about=findViewById(R.id.about);
        share=findViewById(R.id.share);
        helpImg=findViewById(R.id.helpimage);

        frame1=findViewById(R.id.frame1);
        moretextstyle=findViewById(R.id.textView3);

        // The saved smart-style choice is restored only while accessibility access is still
        // granted; otherwise the box stays unchecked. The checkbox listener is not attached yet,
        // so no dialog can open here.
        if((isAllowUsageAccess())) {

              chk_whatsapp.setChecked(PSharedPreference.getBoolean(this,"SMARTSTYLE",false));

        }

    helpImg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.help)));
            startActivity(myIntent);

        }
    });

        // If the styler was left running, its controls are locked and its output is brought back:
        // the bubble service goes through showNotification and notification mode reposts
        // notification 23588.
        if(PSharedPreference.getBoolean(this,"WTS",false)){

            if(PSharedPreference.getBoolean(Main_screen.this,"BUBBLE",false)) {
                onoff.setImageResource(R.drawable.on);
                chk_whatsapp.setEnabled(false);
                switch_bubble_notif.setEnabled(false);
                showNotification();
            }
            else {
                onoff.setImageResource(R.drawable.on);
                chk_whatsapp.setEnabled(false);
                switch_bubble_notif.setEnabled(false);
                showNotifModeNotification();
            }

        }
        else {
            onoff.setImageResource(R.drawable.off);
            chk_whatsapp.setEnabled(true);
            switch_bubble_notif.setEnabled(true);
        }

        // Checking the box without accessibility access opens an explanation dialog, and both of
        // its buttons uncheck the box again. Only the accessibility state seen in onResume can
        // leave it checked. Unchecking always writes "SMARTSTYLE" false.
        chk_whatsapp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked) {

                    // The dialog is built before the access check but shown only when access is
                    // missing.
                    AlertDialog alertDialog = new AlertDialog.Builder(Main_screen.this).create();
                    alertDialog.setTitle("Access to Accesssibility Settings");
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage("In next step...\nAccessibility setting will be open. by turning on accessiblity settings for this app will allow this app to get Front app name. \nThe use of front app name/package will allow this app to check if Whatsapp is on screen or not.\n" +
                            " Accessiblity access will only allow to get Front app name.\n\n*Here front app means the app which is currently running on Screen.");

                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                    Toast.makeText(Main_screen.this, "Accessibility Settings" + "\nTurn ON for Text Styler for Whatsapp", Toast.LENGTH_LONG).show();
                                    try {
                                        // The flag is set before startActivity, so the next
                                        // onResume rechecks access even if the user comes back
                                        // without changing anything.
                                        isAccessResume = true;
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                    }

                                    // Unchecking fires this same listener with false, which writes
                                    // "SMARTSTYLE" false. The true state is restored only by
                                    // onResume once access is confirmed.
                                    chk_whatsapp.setChecked(false);
                                }
                            });

                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    chk_whatsapp.setChecked(false);
                                }
                            });
                    // With access already granted, checking the box takes effect at once with no
                    // dialog.
                    if(!isAllowUsageAccess()) {
                        alertDialog.show();
                    }
                    else
                        PSharedPreference.setBoolean(Main_screen.this,"SMARTSTYLE",true);

                }
                else
                    PSharedPreference.setBoolean(Main_screen.this,"SMARTSTYLE",false);


            }
        });

         moretextstyle.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          final AlertDialog.Builder builder = new AlertDialog.Builder(Main_screen.this);
                          builder.setMessage("More text style will be added Soon. Keep updated with Whatsapp Text Style app.! \n Happy Chatting...")
                                  .setCancelable(false).setPositiveButton("OK",
                                  new DialogInterface.OnClickListener() {
                                      public void onClick(final DialogInterface dialog, final int id) {
                                          dialog.dismiss();
                                      }

                                  });

                          final AlertDialog alert = builder.create();
                          alert.show();
                      }
                  });








         about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PIntent.goNewScreen(Main_screen.this, Developer_About.class);
            }
        });

        guide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                guide1.setVisibility(View.GONE);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        ": Whatsapp Text Styler :" +
                                "\nNow you Can Just Style Your Text while Chatting in Whatsapp. You can Make Variety of Text Style Like...\nⓣⓗⓘⓢ "+
                                 " \n Download it via Google Play " +
                                " \n https://play.google.com/store/apps/details?id=com.obdalio.whatsapptextstyler");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        // A single toggle handles both stopping and starting. The start branch chooses among
        // bubble or notification mode and with or without smart style, and it also handles the
        // Android O+ limit on bubble mode.
        onoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "WTS" true means the styler is running, so this tap stops it and returns the
                // screen to the idle look.
                if (PSharedPreference.getBoolean(Main_screen.this, "WTS", false)) {
                    PStatusBar.changeColor(Main_screen.this.getWindow(), Color.BLACK);
                    onoff.setImageResource(R.drawable.off);

                    // Bubble mode goes through dismissNotification, which stops ChatHeadService or
                    // cancels the notification depending on the stored "BUBBLE" flag; otherwise
                    // notification 23588 is cancelled directly.
                    if (PSharedPreference.getBoolean(Main_screen.this, "BUBBLE", true)) {
                        dismissNotification();
                    } else {
                        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(23588);
                    }

                    // The flag is cleared and the controls are unlocked so the mode and
                    // smart-style choice can be changed again.
                    PSharedPreference.setBoolean(Main_screen.this, "WTS", false);
                    chk_whatsapp.setEnabled(true);
                    switch_bubble_notif.setEnabled(true);

                } else {

                    // Without smart style, the styler is started right away in the selected mode.
                    if (!chk_whatsapp.isChecked()) {
                        if (switch_bubble_notif.isChecked()) {

                            // On Android O and later, bubble mode is refused: the switch is forced
                            // to notification mode and locked, and pressing Ok on the error
                            // restarts the toggle.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                DialogInterface.OnClickListener okButtonClickEvent = new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        // This re-click arrives with "WTS" still false and the
                                        // switch now unchecked. It therefore takes the
                                        // notification branch, which shows guide2 and calls
                                        // showNotifModeNotification.
                                        onoff.performClick();
                                    }
                                };

                                PDialog.showSimple(Main_screen.this, okButtonClickEvent, "Error !", "Bubble Mode isn't work with your Android Version," +
                                        "\n\nPlease Use Notification Mode.", "Ok", "");

                                PSharedPreference.setBoolean(Main_screen.this, "BUBBLE", false);
                                PToast.showT(Main_screen.this, "Notification Mode");

                                // setChecked(false) fires the switch listener, which writes
                                // "BUBBLE" false and shows the "Notification Mode" toast a second
                                // time.
                                switch_bubble_notif.setChecked(false);
                                switch_bubble_notif.setText("Notification  ");
                                switch_bubble_notif.setEnabled(false);

                            } else {

                                // Below O, the bubble service is started, or the overlay
                                // permission screen opens first on M and later.
                                showNotification();

                                // The bubble guide is shown once per install. On M and later it
                                // waits until overlay permission is present, so a first start that
                                // still needs the permission leaves "GUIDEDISPLAY" true and the
                                // guide appears on a later start.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                    if (Settings.canDrawOverlays(Main_screen.this)) {

                                        if (PSharedPreference.getBoolean(Main_screen.this, "GUIDEDISPLAY", true)) {
                                            guide1.setVisibility(View.VISIBLE);
                                            PSharedPreference.setBoolean(Main_screen.this, "GUIDEDISPLAY", false);
                                        }
                                    }
                                }
                               else {

                                    if (PSharedPreference.getBoolean(Main_screen.this, "GUIDEDISPLAY", true)) {
                                        guide1.setVisibility(View.VISIBLE);
                                        PSharedPreference.setBoolean(Main_screen.this, "GUIDEDISPLAY", false);
                                    }
                                }


                            }
                        } else {

                            // The notification-mode guide appears at the same time as the
                            // notification is posted.
                            guide2.setVisibility(View.VISIBLE);
                            showNotifModeNotification();


                        }
                    } else {

                        // With smart style on, bubble mode on O+ is switched to notification mode
                        // in the same way. Here the re-click happens at once instead of waiting
                        // for Ok.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && switch_bubble_notif.isChecked()) {

                            DialogInterface.OnClickListener okButtonClickEvent = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            };

                            PDialog.showSimple(Main_screen.this, okButtonClickEvent, "Error !", "Bubble Mode isn't work with your Android Version," +
                                    "\n\nPlease Use Notification Mode.", "Ok", "");

                            PSharedPreference.setBoolean(Main_screen.this, "BUBBLE", false);
                            PToast.showT(Main_screen.this, "Notification Mode");
                            switch_bubble_notif.setChecked(false);
                            switch_bubble_notif.setText("Notification  ");
                            switch_bubble_notif.setEnabled(false);
                            // The re-click arrives with the checkbox checked and the switch
                            // unchecked, so it falls to the else branch below and shows the
                            // "Congratulations" dialog.
                            onoff.performClick();
                        }
                        else {

                            // Smart-style start: nothing is started until the user confirms the
                            // dialog, and the mode is read again when OK is pressed.
                            AlertDialog.Builder alert = new AlertDialog.Builder(Main_screen.this);
                            alert.setCancelable(false);// Does not allow user to dismiss the dialog by tapping outside the dialog.
                            alert.setTitle("Congratulations !!!");
                            alert.setMessage("Now Textstyler will only appear when Whatsapp is going on screen.");

                            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    // The switch is read at OK time. Because the switch is still
                                    // enabled while the dialog is open, the mode used is the one
                                    // showing when OK is tapped.
                                    if (switch_bubble_notif.isChecked()) {

                                        showNotification();
                                    } else {
                                        guide2.setVisibility(View.VISIBLE);
                                        showNotifModeNotification();

                                    }
                                }
                            });


                            alert.show();
                        }

                    }
                }
            }
        });


        ssdownloader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The downloader opens only once storage permission is already granted. When the
                // permission is requested instead, the user has to tap again after granting it.
                if(isStoragePermissionGranted()) {

                    isStatusResume = true;
                    // Clears the static text field on Status_Downloader before the screen is
                    // opened.
                    Status_Downloader.TextsWithStatus="";
                    Intent i = new Intent(Main_screen.this, Status_Downloader.class);
                    startActivity(i);
                }


            }
        });



    }

    /**
     * Below Android M, the install-time grant is assumed and true is returned. On M and later, a
     * missing WRITE_EXTERNAL_STORAGE grant triggers a request with code 100 and returns false
     * right away, without waiting for the answer.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("*","Permission is granted");
            return true;
        }
    }

    /**
     * Assigned from the system service each time it is needed, just before it is used to cancel
     * notification 23588.
     */
    NotificationManager notificationManager;

    /**
     * Dismiss the notification
     */
    protected void dismissNotification(){


        // The branch follows the stored "BUBBLE" flag, not the switch. Bubble mode stops
        // ChatHeadService and notification mode removes notification 23588, the id used in
        // showNotifModeNotification.
        if (PSharedPreference.getBoolean(this,"BUBBLE",false)) {
            stopService(new Intent(Main_screen.this, ChatHeadService.class));
        } else{

            notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(23588);
        }

    }

    /**
     * Starts the bubble service, asking for the overlay permission first where needed
     */
    protected void showNotification(){

        // On Android M and later, drawing bubbles needs overlay permission. Without it, the system
        // settings page for this package is opened with request code 555, and onActivityResult
        // finishes the start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(Main_screen.this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // The styler is not marked running here. If the user denies the permission,
                // onActivityResult does not call StartService and "WTS" stays false.
                startActivityForResult(intent, 555);

            }
            else
                StartService();
        } else {
            StartService();

        }
    }




    /**
     * Marks the styler as running in notification mode, locks the controls and tints the status
     * bar with the theme color. It then posts persistent notification 23588 built from a custom
     * layout that opens Text_Styler, and wires guideok to hide guide2 and pull down the
     * notification shade so the new notification is visible.
     */
    protected void showNotifModeNotification() {

        PStatusBar.changeColor(Main_screen.this.getWindow(),PSharedPreference.getInteger(this,"THEMECOLOR",-16359854));
        PSharedPreference.setBoolean(this,"WTS",true);
        onoff.setImageResource(R.drawable.on);
        chk_whatsapp.setEnabled(false);
        switch_bubble_notif.setEnabled(false);

        // The notification uses a custom RemoteViews layout whose image view shows the styler
        // icon.
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_layout);
        contentView.setImageViewResource(R.id.image, R.drawable.wts_notification_icon);

        Intent it=new Intent(this,Text_Styler.class);
         // Notification id 23588 must match the id cancelled by dismissNotification and by the
         // onoff stop branch, or the notification would stay after stopping.
         Notifier.createNotificationwithRemoteViewLayout(this,it,contentView, R.drawable.wts_notification_icon,
                true,"My_Channel","Title",
                 "Desc",23588);

        // The listener is replaced each time this method runs, so guideok does nothing until
        // notification mode has been started at least once in this instance.
        guideok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                guide2.setVisibility(View.GONE);

                isDialogOkClicked=true;
                isDialogOkClicked=false;

            // Opens the notification panel through the hidden StatusBarManager API
            try {
                // Any reflection failure is caught and ignored. guide2 is already hidden before
                // this block, so the guide closes either way.
                Object sbservice = getSystemService("statusbar");
                Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
                Method showsb;
                // API 17 and later expose expandNotificationsPanel, and earlier versions use
                // expand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    showsb = statusbarManager.getMethod("expandNotificationsPanel");
                } else {
                    showsb = statusbarManager.getMethod("expand");
                }
                showsb.invoke(sbservice);
            } catch (Exception ex) {
            }}
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 555 comes from showNotification. Permission is checked again because
        // the settings screen returns no useful result code, and without the permission nothing
        // starts.
        if (requestCode == 555 && Settings.canDrawOverlays(Main_screen.this)) {
            StartService();
        }
    }

    /**
     * Marks the styler as running with the theme-colored status bar and locked controls. Only when
     * smart style is off does it launch ChatHeadService itself. A failed start is shown as a
     * toast, while "WTS" is already true.
     */
    public void StartService(){

        PStatusBar.changeColor(Main_screen.this.getWindow(), PSharedPreference.getInteger(this,"THEMECOLOR",-16359854));
        PSharedPreference.setBoolean(this,"WTS",true);
        onoff.setImageResource(R.drawable.on);
        chk_whatsapp.setEnabled(false);
        switch_bubble_notif.setEnabled(false);

        // With smart style on, this method only sets the running state and does not launch the
        // service.
        if(!chk_whatsapp.isChecked()) {
            // dismissNotification runs first. In bubble mode it stops any running ChatHeadService,
            // so the startService call below begins from a stopped service; in notification mode
            // it cancels notification 23588.
            dismissNotification();
            try {
                startService(new Intent(Main_screen.this, ChatHeadService.class));
            }
            catch (Exception e){
                PToast.showT(Main_screen.this,"Exception "+e.getMessage());
            }

        }

    }

}
