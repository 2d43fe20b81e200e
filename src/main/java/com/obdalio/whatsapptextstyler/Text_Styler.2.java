package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import colorpicker.ColorPickerDialog;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import obdalio.extra.PLog;
import obdalio.preference.PSharedPreference;

/**
 * Screen that shows the styled-text labels, restores the last chosen style and theme colour on
 * resume, and marks paid styles with a lock until they are unlocked or purchased.
 */
public class Text_Styler extends FragmentActivity implements DialogInterface.OnClickListener {

    TextView tx_bold_1, tx_italic_2, tx_strikeThrough_3, txRounded_4, tx_flip_5, tx_blue_6, tx_stylish_7, tv_funky_8, tv_square_9,
            tv_lindu_10, tv_lindA_11, tv_Slash_12, tv_Ref_13;
    TextView tv_fullyStylish_23,
            tv_round_25, tv_with_emoji_26;
    TextView n1_31, tv_n2_32, tv_n3_33, n4_34;
    TextView txt_Sparkletype52, txt_Chintype53, txt_Japtype54, txt_Valel57, txt_SmallCap58,
    txt_Arrow59, txt_Bloody60, txt_Symbolic61, txt_ChinNew64;

    TextView txt_sty1, txt_sty2, txt_sty3, txt_sty4, txt_sty5, txt_sty6, txt_sty7, txt_sty8, txt_sty9;
    TextView[] ArrayOfWholeTextviews;

    TextView close, txt_longTap;
    ImageView new_png, plus;
    LinearLayout img_whatsappL, img_keyboardL, img_whatsappstatus_downloaderL;
    static EditText edt_output;
    EditText edt_input;
    private ProgressDialog pdialog = null;



    public static String[] myArray_Style2 = {"\u120d", "\u130c", "\u122d", "\u12d5", "\u127f", "\u127b", "\u1297",
            "\u12d8", "\u130e", "\u130b", "\u1315", "\u1228", "\u1320", "\u12ad", "\u12d0", "\u12e8", "\u12d2",
            "\u12ea", "\u1290", "\u1355", "\u1201", "\u1200", "\u1220", "\u1238", "\u1203", "\u130a"};

    public static String[] myArray_Style3 = {"\ud835\udd52", "\ud835\udd53", "\ud835\udd54", "\ud835\udd55",
            "\ud835\udd56", "\ud835\udd57", "\ud835\udd58", "\ud835\udd59", "\ud835\udd5a", "\ud835\udd5b",
            "\ud835\udd5c", "\ud835\udd5d", "\ud835\udd5e", "\ud835\udd5f", "\ud835\udd60", "\ud835\udd61",
            "\ud835\udd62", "\ud835\udd63", "\ud835\udd64", "\ud835\udd65", "\ud835\udd66", "\ud835\udd67",
            "\ud835\udd68", "\ud835\udd69", "\ud835\udd6a", "\ud835\udd6b"};

    public static String[] myArray_Style4 = {"\u13d8", "\u13f0", "\u13e8", "\u13a0", "\u13cb", "F", "\u13b6", "H", "I",
            "\u13e0", "K", "L", "M", "\u13c1", "\u13a7", "\u13ae", "Q", "R", "\u13a6", "T", "U", "\u13e4", "\u13ca",
            "X", "\u13bd", "Z"};

    public static String[] myArray_Style5 = {"\u2206", "\u0e52", "\u03c2", "\u2202", "\u2211", "\uff93", "\u0431",
            "\uff7b", "\u2170", "\u1d0a", "\u043a", "\uff9a", "\u33a1", "\u0438", "\u25ca", "\u3115", "q", "\u042f",
            "\ud801\udca1", "\u026c", "\u3129", "\ud800\udc16", "\u1ff3", "\u03c7", "\u311a", "z"};

    public static String[] myArray_Style6 = {"4", "8", "(", "d", "3", "f", "9", "h", "!", "j", "k",
            "1", "m", "n", "0", "p", "q", "r", "5", "7", "u", "v", "w", "x", "y", "2"};

    public static String[] myArray_Style7 = {"\ud83c\udd30", "\ud83c\udd31", "\ud83c\udd32", "\ud83c\udd33",
            "\ud83c\udd34", "\ud83c\udd35", "\ud83c\udd36", "\ud83c\udd37", "\ud83c\udd38", "\ud83c\udd39",
            "\ud83c\udd3a", "\ud83c\udd3b", "\ud83c\udd3c", "\ud83c\udd3d", "\ud83c\udd3e", "\ud83c\udd3f",
            "\ud83c\udd40", "\ud83c\udd41", "\ud83c\udd42", "\ud83c\udd43", "\ud83c\udd44", "\ud83c\udd45",
            "\ud83c\udd46", "\ud83c\udd47", "\ud83c\udd48", "\ud83c\udd49"};

    public static String[] myArray_Style8 = {"\ud83c\udd50", "\ud83c\udd51", "\ud83c\udd52", "\ud83c\udd53",
            "\ud83c\udd54", "\ud83c\udd55", "\ud83c\udd56", "\ud83c\udd57", "\ud83c\udd58", "\ud83c\udd59",
            "\ud83c\udd5a", "\ud83c\udd5b", "\ud83c\udd5c", "\ud83c\udd5d", "\ud83c\udd5e", "\ud83c\udd5f",
            "\ud83c\udd60", "\ud83c\udd61", "\ud83c\udd62", "\ud83c\udd63", "\ud83c\udd64", "\ud83c\udd65",
            "\ud83c\udd66", "\ud83c\udd67", "\ud83c\udd68", "\ud83c\udd69"};

    public static String[] myArray_Style9 = {"\u266c", "\u15b2", "\u00a2", "\u15b1", "\u17e9", "\u2a0f", "\u2761",
            "\u03e6", "\u0268", "\u0249", "\u0199", "\u026d", "\u17e3", "\u2a4e", "\u17e0", "\u15b0", "\u15b3",
            "\u01a6", "\u1793", "\u01ac", "\u2a4f", "\u2a54", "\u019c", "\u2717", "\u01b4", "\u0224"};

    public static RelativeLayout Rel2;

    String output = "";
    public static boolean statusResume;

    ImageView colorImageview;
    ScrollView scrollViewBg;
    public static TextView title;
    RewardedAd videoAd;

    int id = 0;

    final ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
    long clickedtimeforcolor;

    /**
     * When nothing has focus, a new View stands in so that getWindowToken is not called on null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    AdView adview_google;
    TextView INAPP_PURCHASE_tv_curl_21, INAPP_PURCHASE_tv_widespace_22, INAPP_PURCHASE_tv_capsmall_24,
            INAPP_PURCHASE_txt_Boxtype55, INAPP_PURCHASE_txt_Stylish56, INAPP_PURCHASE_txt_Romantype51,
            INAPP_PURCHASE_txt_Cursew62, INAPP_PURCHASE_txt_EmojiNew63;

    /**
     * The keyboard is requested only after the view has taken focus. SHOW_IMPLICIT marks the
     * request as not explicitly made by the user.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    public void setVib() {
        // Vibration stays on until "VIB" is stored as false, and each tap gives a 30 ms pulse.
        boolean isVibON = PSharedPreference.getBoolean(Text_Styler.this, "VIB", true);
        if (isVibON) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(30);
        }
    }

    @Override
    public void onDestroy() {
        // bp may still be null here, so it is released only when it exists.
        if (bp != null) bp.release();
        super.onDestroy();
    }

    /**
     * Offers two ways to use a locked style: an ad-based unlock handled by MakeAvailableFont, or
     * the full purchase through bp.
     */
    public void showDialogforUnlock(final TextView textview, final String PrefNames) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 5);
        if (title != null)
            builder.setTitle("Choose option");
        builder.setMessage("Apply Style with...");
        builder.setPositiveButton("Show Ad &amp; Unlock for an Hour.",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new ProgressDialog is created on each tap and handed to
                        // MakeAvailableFont together with the label and preference name to unlock.
                        pdialog = new ProgressDialog(Text_Styler.this);
                        pdialog.setMessage("Please wait...");
                        MakeAvailableFont.GetThis(Text_Styler.this, textview, PrefNames, videoAd, pdialog);
                    }
                });
        builder.setNegativeButton("Purchase All", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This product ID must match the one checked in updateTextView, or a completed
                // purchase would not be recognised.
                bp.purchase(Text_Styler.this, "com.obdalio.whatsapptextstyler");
            }
        });
        builder.show();
    }


    private BillingProcessor bp;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results the billing processor does not handle are passed on to the superclass.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void updateTextView() {

        // On a purchase, the lock markers are refreshed before the PURCHASE flag is stored. The
        // flag is rewritten as false whenever the purchase is not found.
        if (bp.isPurchased("com.obdalio.whatsapptextstyler")) {
            PLog.print("Purchased");
            checkIfUnlock();
            PSharedPreference.setBoolean(this, "PURCHASE", true);
        } else {
            PLog.print("Not Purchased");
            PSharedPreference.setBoolean(this, "PURCHASE", false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The interstitial is shown only while the static statusResume flag is set.
        if (statusResume)
            LoadAdClass1.showIAd(this);

        // The default colour must stay equal to the first case in setAppTheme, so a theme that was
        // never stored maps to frame[0].
        int currentColor = PSharedPreference.getInteger(Text_Styler.this, "THEMECOLOR", -16359854);
        close.setTextColor(currentColor);

        boolean isDark = PSharedPreference.getBoolean(this, "DARK", false);
        if (isDark) {
            Rel2.setBackgroundResource(R.drawable.frame_dark);
            // Setting a background resource can replace the view's padding with the drawable's own
            // padding, so the padding is applied again after each background change.
            Rel2.setPadding(10, 10, 10, 10);
            title.setTextColor(Color.WHITE);
        } else {
            Rel2.setBackgroundResource(R.drawable.frame_white);
            Rel2.setPadding(10, 10, 10, 10);
            title.setTextColor(Color.BLACK);
        }
        setAppTheme(currentColor);

        // The stored style ID is replayed as a long-click on the matching label, so the last
        // chosen style is applied again when the screen returns. 0 means none is stored, and an ID
        // with no case here, such as 14, does nothing.
        id = PSharedPreference.getInteger(Text_Styler.this, "ID", 0);
        if (id != 0) {
            switch (id) {
                case 1:
                    tx_bold_1.performLongClick();
                    break;
                case 2:
                    tx_italic_2.performLongClick();
                    break;
                case 3:
                    tx_strikeThrough_3.performLongClick();
                    break;
                case 4:
                    txRounded_4.performLongClick();
                    break;
                case 5:
                    tx_flip_5.performLongClick();
                    break;
                case 6:
                    tx_blue_6.performLongClick();
                    break;
                case 7:
                    tx_stylish_7.performLongClick();
                    break;

                case 8:
                    tv_funky_8.performLongClick();
                    break;
                case 9:
                    tv_square_9.performLongClick();
                    break;
                case 10:
                    tv_lindu_10.performLongClick();
                    break;
                case 11:
                    tv_lindA_11.performLongClick();
                    break;
                case 12:
                    tv_Slash_12.performLongClick();
                    break;
                case 13:
                    tv_Ref_13.performLongClick();
                    break;

                case 21:
                    // Locked styles are replayed only while MakeAvailableFont reports them
                    // available, so an expired unlock does not reapply the style.
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_curl21))
                        INAPP_PURCHASE_tv_curl_21.performLongClick();
                    break;
                case 22:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_wide22))
                        INAPP_PURCHASE_tv_widespace_22.performLongClick();
                    break;
                case 23:
                    tv_fullyStylish_23.performLongClick();
                    break;
                case 24:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_caps24))
                        INAPP_PURCHASE_tv_capsmall_24.performLongClick();
                    break;
                case 25:
                    tv_round_25.performLongClick();
                    break;
                case 26:
                    tv_with_emoji_26.performLongClick();
                    break;

                case 31:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.n131))
                        n1_31.performLongClick();
                    break;
                case 32:
                    tv_n2_32.performLongClick();
                    break;
                case 33:
                    tv_n3_33.performLongClick();
                    break;
                case 34:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.n134))
                        n4_34.performLongClick();
                    break;


                case 51:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_roman))
                        INAPP_PURCHASE_txt_Romantype51.performLongClick();
                    break;
                case 52:
                    txt_Sparkletype52.performLongClick();
                    break;
                case 53:
                    txt_Chintype53.performLongClick();
                    break;
                case 54:
                    txt_Japtype54.performLongClick();
                    break;
                case 55:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_boxtyp))
                        INAPP_PURCHASE_txt_Boxtype55.performLongClick();
                    break;
                case 56:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_sty))
                        INAPP_PURCHASE_txt_Stylish56.performLongClick();
                    break;
                case 57:
                    txt_Valel57.performLongClick();
                    break;
                case 58:
                    txt_SmallCap58.performLongClick();
                    break;
                case 59:
                    txt_Arrow59.performLongClick();
                    break;
                case 60:
                    txt_Bloody60.performLongClick();
                    break;
                case 61:
                    txt_Symbolic61.performLongClick();
                    break;
                case 62:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_cur62))
                        INAPP_PURCHASE_txt_Cursew62.performLongClick();
                    break;
                case 63:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_emoj63))
                        INAPP_PURCHASE_txt_EmojiNew63.performLongClick();
                    break;
                case 64:
                    txt_ChinNew64.performLongClick();
                    break;

                case 71:
                    txt_sty1.performLongClick();
                    break;
                case 72:
                    txt_sty2.performLongClick();
                    break;
                case 73:
                    txt_sty3.performLongClick();
                    break;
                case 74:
                    txt_sty4.performLongClick();
                    break;
                case 75:
                    txt_sty5.performLongClick();
                    break;
                case 76:
                    txt_sty6.performLongClick();
                    break;
                case 77:
                    txt_sty7.performLongClick();
                    break;
                case 78:
                    txt_sty8.performLongClick();
                    break;
                case 79:
                    txt_sty9.performLongClick();
                    break;
            }
        }

        // Lock markers are refreshed on every resume, because an unlock granted elsewhere may have
        // started or ended while the screen was away.
        checkIfUnlock();
    }

    /**
     * Only the styles listed here get lock markers, and they are the same styles whose replay in
     * onResume is gated by isAvailable.
     */
    private void checkIfUnlock() {
        checkforLock(n1_31, MakeAvailableFont.n131);
        checkforLock(INAPP_PURCHASE_txt_Stylish56, MakeAvailableFont.txt_sty);
        checkforLock(INAPP_PURCHASE_txt_Romantype51, MakeAvailableFont.txt_roman);
        checkforLock(n4_34, MakeAvailableFont.n134);
        checkforLock(INAPP_PURCHASE_tv_curl_21, MakeAvailableFont.txt_curl21);
        checkforLock(INAPP_PURCHASE_tv_widespace_22, MakeAvailableFont.txt_wide22);
        checkforLock(INAPP_PURCHASE_txt_Cursew62, MakeAvailableFont.txt_cur62);
        checkforLock(INAPP_PURCHASE_tv_capsmall_24, MakeAvailableFont.txt_caps24);
        checkforLock(INAPP_PURCHASE_txt_Boxtype55, MakeAvailableFont.txt_boxtyp);
        checkforLock(INAPP_PURCHASE_txt_EmojiNew63, MakeAvailableFont.txt_emoj63);

    }

    /**
     * Adds the lock marker to a label when its style is unavailable and strips it once the style
     * becomes available.
     */
    private void checkforLock(TextView textview, String PrefNames) {
        if (!MakeAvailableFont.isAvailable(this, PrefNames)) {
            // The label is widened to 5 ems while it carries the lock marker and goes back to 4
            // ems once the marker is removed.
            textview.setEms(5);
            // The contains check keeps the marker from being appended again, since this runs on
            // every onResume and after a purchase check.
            if (!textview.getText().toString().contains("\uD83D\uDD12"))
                textview.setText(textview.getText() + "\uD83D\uDD12");
        } else {
            // The width is reset only when a marker is actually present, so a label that was never
            // locked keeps whatever ems it already had.
            if (textview.getText().toString().contains("\uD83D\uDD12")) {
                textview.setEms(4);
                textview.setText(textview.getText().toString().replace("\uD83D\uDD12", ""));
            }
        }
    }

    /**
     * setAppTheme picks entries from this array by index, and the colour cases do not follow array
     * order. Reordering or inserting entries changes which frame each colour gets.
     */
    int[] frame = {R.drawable.frame_default, R.drawable.frame_orange, R.drawable.frame_pink, R.drawable.frame_green, R.drawable.frame_cyan, R.drawable.frame_red, R.drawable.frame_purple, R.drawable.frame_blue};

    /**
     * Applies the same frame drawable to both text fields, the scroll view and the three shortcut
     * layouts, based on the stored theme colour.
     */
    private void setAppTheme(int colorTheme) {

        // A colour with no matching case leaves all backgrounds as they were.
        switch (colorTheme) {
            case -16359854:
                edt_input.setBackgroundResource(frame[0]);
                edt_output.setBackgroundResource(frame[0]);
                scrollViewBg.setBackgroundResource(frame[0]);
                img_whatsappL.setBackgroundResource(frame[0]);
                img_keyboardL.setBackgroundResource(frame[0]);
                img_whatsappstatus_downloaderL.setBackgroundResource(frame[0]);

                break;
            case -290547:
                edt_input.setBackgroundResource(frame[1]);
                edt_output.setBackgroundResource(frame[1]);
                scrollViewBg.setBackgroundResource(frame[1]);
                img_whatsappL.setBackgroundResource(frame[1]);
                img_keyboardL.setBackgroundResource(frame[1]);
                img_whatsappstatus_downloaderL.setBackgroundResource(frame[1]);

                break;
            case -579068:
                edt_input.setBackgroundResource(frame[5]);
                edt_output.setBackgroundResource(frame[5]);
                scrollViewBg.setBackgroundResource(frame[5]);
                img_whatsappL.setBackgroundResource(frame[5]);
                img_keyboardL.setBackgroundResource(frame[5]);
                img_whatsappstatus_downloaderL.setBackgroundResource(frame[5]);
                break;
            case -14635580:
                edt_input.setBackgroundResource(frame[4]);
                edt_output.setBackgroundResource(frame[4]);
                scrollViewBg.setBackgroundResource(frame[4]);
                img_whatsappL.setBackgroundResource(frame[4]);
                img_keyboardL.setBackgroundResource(frame[4]);
                img_whatsappstatus_downloaderL.setBackgroundResource(frame[4]);

                break;
            case -11161086:
                edt_input.setBackgroundResource(frame[3]);
                edt_output.setBackgroundResource(frame[3]);
                scrollViewBg.setBackgroundResource(frame[3]);
                img_whatsappL.setBackgroundResource(frame[3]);
                img_keyboardL.setBackgroundResource(frame[3]);
                img_whatsappstatus_downloaderL.setBackgroundResource(frame[3]);

                break;
            case -457842:
                edt_input.setBackgroundResource(frame[2]);
                edt_output.setBackgroundResource(frame[2]);
                scrollViewBg.setBackgroundResource(frame[2]);
                img_whatsappL.setBackgroundResource(frame[2]);
                img_keyboardL.setBackgroundResource(frame[2]);
                img_whatsappstatus_downloaderL.setBackgroundResource(frame[2]);

                break;
            case -5888574:
                edt_input.setBackgroundResource(frame[6]);
                edt_output.setBackgroundResource(frame[6]);
                scrollViewBg.setBackgroundResource(frame[6]);
                img_whatsappL.setBackgroundResource(frame[6]);
                img_keyboardL.setBackgroundResource(frame[6]);
                img_whatsappstatus_downloaderL.setBackgroundResource(frame[6]);

                break;
            case -13937211:
                edt_input.setBackgroundResource(frame[7]);
                edt_output.setBackgroundResource(frame[7]);
                scrollViewBg.setBackgroundResource(frame[7]);
                img_whatsappL.setBackgroundResource(frame[7]);
                img_keyboardL.setBackgroundResource(frame[7]);
                img_whatsappstatus_downloaderL.setBackgroundResource(frame[7]);

                break;
            default:
                break;
        }
    }


}
