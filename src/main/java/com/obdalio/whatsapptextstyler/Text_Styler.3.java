package com.obdalio.whatsapptextstyler;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import colorpicker.ColorPickerDialog;
import colorpicker.ColorPickerSwatch;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdView;

import obdalio.decoration.PSetTypeface;
import obdalio.default_package.PRateShareETC;
import obdalio.extra.PLog;
import obdalio.popup.PDialog;
import obdalio.preference.PSharedPreference;
import obdalio.screen.PIntent;

/**
 * Styling screen. A tap applies a style once to the input, and a long tap locks it so every edit
 * is restyled. The result can be shared to WhatsApp or passed on to the status screen.
 */
public class Text_Styler extends FragmentActivity 
implements DialogInterface.OnClickListener {
    static EditText edt_output;
    private com.anjlab.android.iab.v3.BillingProcessor bp;
    EditText edt_input;

    public static boolean statusResume;
    public static TextView title;
    /**
     * 26 entries. Entries are positional, so inserting or removing one shifts every later mapping.
     */
    public static String[] myArray_Flip = {"\u0250", "q", "\u0254", "p", "\u01dd", "\u025f", "\u0183", "\u0265",
            "\u0131", "\u027e", "\u029e", "\u05df", "\u026f", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n",
            "\u028c", "\u028d", "x", "\u028e", "z"};
    /**
     * Also 26 positional entries. Entry 0 is "4" and entry 2 is "(", so keep the order when
     * editing.
     */
    public static String[] myArray_Style6 = {"4", "8", "(", "d", "3", "f", "9", "h", "!", "j", "k", "1", "m", "n", "0",
            "p", "q", "r", "5", "7", "u", "v", "w", "x", "y", "2"};

    ImageView new_png;
    ScrollView scrollViewBg;
    ImageView plus;
    /**
     * Static hand-off that onCreate copies into edt_input once and then resets to "".
     */
    public static String INPUT = "";
    TextView[] ArrayOfWholeTextviews;
    TextView tx_bold_1, tx_italic_2, tx_strikeThrough_3;
    TextView txRounded_4, tx_flip_5, tx_blue_6, tx_stylish_7, tv_funky_8, tv_square_9, tv_lindu_10, tv_lindA_11,
            n1_31, tv_n2_32, tv_n3_33, n4_34, tv_Slash_12, tv_Ref_13, INAPP_PURCHASE_tv_curl_21, INAPP_PURCHASE_tv_widespace_22,
            tv_fullyStylish_23, tv_round_25, tv_with_emoji_26, INAPP_PURCHASE_tv_capsmall_24;
    TextView INAPP_PURCHASE_txt_Romantype51, txt_Sparkletype52, txt_Chintype53, txt_Japtype54,
            INAPP_PURCHASE_txt_Boxtype55, INAPP_PURCHASE_txt_Stylish56, txt_Valel57, txt_SmallCap58, txt_Arrow59,
            txt_Bloody60, txt_Symbolic61, INAPP_PURCHASE_txt_Cursew62, INAPP_PURCHASE_txt_EmojiNew63, txt_ChinNew64;
    TextView txt_sty1, txt_sty2, txt_sty3, txt_sty4, txt_sty5, txt_sty6, txt_sty7, txt_sty8, txt_sty9;

    TextView txt_longTap;

    ImageView colorImageview;
    final ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
    /**
     * Time of the last accepted colour-icon tap, in milliseconds.
     */
    long clickedtimeforcolor;
    AdView adview_google;

    public static RelativeLayout Rel2;

    LinearLayout img_keyboardL, img_whatsappL, img_whatsappstatus_downloaderL;
    TextView close;

    /**
     * Last styled result. The WhatsApp share sends this, not edt_output's text.
     */
    String output = "";
    // 0: a style is applied once; any other value is the long-tap locked style re-applied on every edit
    int id = 0;

    /**
     * Order matters in two places here. INPUT is copied before the TextWatcher is attached, and
     * ArrayOfWholeTextviews is built after every view has been found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_styler_crystal);

        // Explicit intent, so only MyBroadcastReceiver receives it, once per onCreate.
        sendBroadcast(new Intent(Text_Styler.this, MyBroadcastReceiver.class));
        edt_input = (EditText) findViewById(R.id.input);
        edt_output = (EditText) findViewById(R.id.output);

        txt_longTap = (TextView) findViewById(R.id.txt_longtap);
        close = (TextView) findViewById(R.id.setttings_btn);
        PSetTypeface.setTextView(Text_Styler.this, close, "icomoon.ttf");

        // LoadAdClass1 is initialised before the banner is loaded below and before showIAd in the
        // share handler.
        LoadAdClass1.init(Text_Styler.this);
        Rel2 = (RelativeLayout) findViewById(R.id.RelativeLayout2);
        colorImageview = (ImageView) findViewById(R.id.color);

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                PIntent.goNewScreen(Text_Styler.this, Main_screen.class);
            }
        });
        // Eight swatches. The fallback -16359854 is 0xFF065E52, the opaque form of the fifth
        // swatch "#065e52", so a first run preselects an entry from this palette. "THEMECOLOR"
        // must match the key written in onColorSelected.
        colorPickerDialog.initialize(R.string.color_picker_default_title, new int[]{

                        Color.parseColor("#fb910d"),
                        Color.parseColor("#f9038e"),
                        Color.parseColor("#55b202"),
                        Color.parseColor("#20adc4"),
                        Color.parseColor("#065e52"),
                        Color.parseColor("#a625c2"),
                        Color.parseColor("#f72a04"),
                        Color.parseColor("#2b55c5"),



                }, PSharedPreference.getInteger(this, "THEMECOLOR", -16359854)

                , 4, 2);

        colorPickerDialog.setOnColorSelectedListener(new ColorPickerSwatch.OnColorSelectedListener() {

            @Override
            public void onColorSelected(int color) {
                // The colour is saved before it is applied, so the next initialize call above
                // preselects it.
                PSharedPreference.setInteger(Text_Styler.this, "THEMECOLOR", color);
                setAppTheme(color);
            }

        });
        colorImageview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A tap within 1000 ms of the last accepted one is ignored, so a double tap cannot
                // show the picker fragment twice under the same tag. clickedtimeforcolor starts at
                // 0, so the first tap always passes.
                if (System.currentTimeMillis() - clickedtimeforcolor > 1000) {

                    clickedtimeforcolor = System.currentTimeMillis();
                    colorPickerDialog.show(getSupportFragmentManager(), "colorpicker");

                }

            }
        });

        adview_google = (com.google.android.gms.ads.AdView) findViewById(R.id.adview);
        LoadAdClass1.LoadBanner(adview_google);
        BillingProcessor.isIabServiceAvailable(this);
        // Purchase, history restore and initialisation all refresh the style buttons through
        // updateTextView. A billing error leaves them as they are.
        bp = new com.anjlab.android.iab.v3.BillingProcessor(this, "YOUR_LICENSE_KEY", null, new com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler() {

            @Override
            public void onProductPurchased(String s, com.anjlab.android.iab.v3.TransactionDetails transactionDetails) {
                updateTextView();
            }

            @Override
            public void onPurchaseHistoryRestored() {
                for (String sku : bp.listOwnedProducts())
                    Log.d("", "Owned Managed Product: " + sku);
                updateTextView();
            }

            @Override
            public void onBillingError(int i, Throwable throwable) {
            }

            @Override
            public void onBillingInitialized() {
                updateTextView();
            }
        });

        // INPUT is a static one-shot hand-off. It is copied into edt_input and reset to "", so a
        // recreated activity does not refill it. This runs before the TextWatcher is attached, so
        // the copy does not trigger any restyling.
        if (INPUT.length() != 0) {

            edt_input.setText(INPUT);
            INPUT = "";
        }

        tx_bold_1 = (TextView) findViewById(R.id.bold);
        tx_italic_2 = (TextView) findViewById(R.id.italic);
        tx_strikeThrough_3 = (TextView) findViewById(R.id.strickThrough);
        txRounded_4 = (TextView) findViewById(R.id.rounded);
        tx_flip_5 = (TextView) findViewById(R.id.flip);
        tx_blue_6 = (TextView) findViewById(R.id.blue);
        tx_stylish_7 = (TextView) findViewById(R.id.tv_stylish);
        tv_Slash_12 = (TextView) findViewById(R.id.slash);
        tv_Ref_13 = (TextView) findViewById(R.id.ref);

        tv_funky_8 = (TextView) findViewById(R.id.tv_funky);
        tv_lindu_10 = (TextView) findViewById(R.id.tv_lindu);
        tv_lindA_11 = (TextView) findViewById(R.id.tv_linda);

        INAPP_PURCHASE_txt_Romantype51 = (TextView) findViewById(R.id.INAPP_PURCHASE_txt_romantype);
        txt_Sparkletype52 = (TextView) findViewById(R.id.txt_sparkle);
        txt_Chintype53 = (TextView) findViewById(R.id.txt_chintype);
        txt_Japtype54 = (TextView) findViewById(R.id.txt_japtype);
        txt_Valel57 = (TextView) findViewById(R.id.txt_valel);
        txt_SmallCap58 = (TextView) findViewById(R.id.txt_smallcap);
        txt_Arrow59 = (TextView) findViewById(R.id.txt_arrow);
        txt_Bloody60 = (TextView) findViewById(R.id.txt_bloody);
        txt_Symbolic61 = (TextView) findViewById(R.id.txt_symbolic);

        INAPP_PURCHASE_txt_EmojiNew63 = (TextView) findViewById(R.id.INAPP_PURCHASE_txt_emojinew);
        txt_ChinNew64 = (TextView) findViewById(R.id.txt_chinnew);

        tv_fullyStylish_23 = (TextView) findViewById(R.id.tv_fullystylish);


        n1_31 = (TextView) findViewById(R.id.n1);
        tv_n2_32 = (TextView) findViewById(R.id.tv_n2);
        tv_n3_33 = (TextView) findViewById(R.id.tv_n3);
        n4_34 = (TextView) findViewById(R.id.n4);


        txt_sty1 = (TextView) findViewById(R.id.txt_s1);
        txt_sty2 = (TextView) findViewById(R.id.txt_s2);
        txt_sty3 = (TextView) findViewById(R.id.txt_s3);
        txt_sty4 = (TextView) findViewById(R.id.txt_s4);
        txt_sty5 = (TextView) findViewById(R.id.txt_s5);
        txt_sty6 = (TextView) findViewById(R.id.txt_s6);
        txt_sty7 = (TextView) findViewById(R.id.txt_s7);
        txt_sty8 = (TextView) findViewById(R.id.txt_s8);
        txt_sty9 = (TextView) findViewById(R.id.txt_s9);

        INAPP_PURCHASE_txt_Cursew62 = (TextView) findViewById(R.id.INAPP_PURCHASE_txt_cursew);

        INAPP_PURCHASE_txt_Stylish56 = (TextView) findViewById(R.id.INAPP_PURCHASE_txt_stylish);
        INAPP_PURCHASE_txt_Boxtype55 = (TextView) findViewById(R.id.INAPP_PURCHASE_txt_boxtype);

        INAPP_PURCHASE_tv_curl_21 = (TextView) findViewById(R.id.INAPP_PURCHASE_tv_curl);
        INAPP_PURCHASE_tv_widespace_22 = (TextView) findViewById(R.id.INAPP_PURCHASE_tv_wideSpace);
        INAPP_PURCHASE_tv_capsmall_24 = (TextView) findViewById(R.id.INAPP_PURCHASE_tv_capsmall);

        tv_round_25 = (TextView) findViewById(R.id.tv_round);
        tv_with_emoji_26 = (TextView) findViewById(R.id.tv_with_emoji);
        tv_square_9 = (TextView) findViewById(R.id.tv_square);
        img_whatsappL = (LinearLayout) findViewById(R.id.whatsappL);
        img_keyboardL = (LinearLayout) findViewById(R.id.img_keboardL);
        title = (TextView) findViewById(R.id.title);
        scrollViewBg = (ScrollView) findViewById(R.id.scrollViewbg);
        new_png = (ImageView) findViewById(R.id.newImage);
        // Starts GONE. It is handed to PAds.loadAds below together with plus and edt_input.
        new_png.setVisibility(View.GONE);
        new Suggest(Text_Styler.this, (ImageView) findViewById(R.id.suggest));
        plus = (ImageView) findViewById(R.id.plusimg);

        PAds.loadAds(Text_Styler.this, false, new_png, plus, edt_input);
        new_png.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the ad dialog is ready it is shown. Otherwise loading is started again,
                // passing true where the startup call passed false.
                if (PAds.isDialogReady) {
                    PAds.showAppDialog();
                } else {
                    PAds.loadAds(Text_Styler.this, true, new_png, plus, edt_input);
                }
            }
        });

        // The strike button itself uses strike.ttf, so it previews the style it applies.
        PSetTypeface.setTextView(Text_Styler.this, tx_strikeThrough_3, "strike.ttf");

        img_whatsappstatus_downloaderL = (LinearLayout) findViewById(R.id.whatsapp_status_downloaderL);
        img_whatsappstatus_downloaderL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Proceeds only when storage permission is granted. The status screen receives the
                // trimmed text of edt_output through a static field that is set before navigation.
                if (isStoragePermissionGranted()) {
                    statusResume = true;
                    setVib();
                    Status_Downloader.TextsWithStatus = edt_output.getText().toString().trim();
                    PIntent.goNewScreen(Text_Styler.this, Status_Downloader.class);
                }
            }
        });

        // Intro dialog shown when askforRate answers true for the counts 1, 2 and 10. It is not
        // cancelable, so back and outside taps leave it open and only ok closes it. The
        // transparent window background leaves only the layout's own drawing visible.
        if (askforRate(Text_Styler.this, new int[]{1, 2, 10})) {
            final Dialog dialogs = new Dialog(this);
            dialogs.setContentView(R.layout.introduce_wsdownloader);
            dialogs.setTitle("");
            dialogs.setCancelable(false);
            dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final Button ok = (Button) dialogs.findViewById(R.id.ok);

            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialogs.dismiss();
                }
            });

            dialogs.show();

        }

        // Built only after every findViewById above, so no slot holds a null left over from
        // construction. The highlight helpers receive only this array, so any style button left
        // out here is not reached by them.
        ArrayOfWholeTextviews = new TextView[]{

                INAPP_PURCHASE_txt_Romantype51, txt_Sparkletype52, txt_Chintype53, txt_Japtype54, INAPP_PURCHASE_txt_Boxtype55, INAPP_PURCHASE_txt_Stylish56,
                txt_Valel57, txt_SmallCap58, txt_Arrow59, txt_Bloody60, txt_Symbolic61, INAPP_PURCHASE_txt_Cursew62,
                INAPP_PURCHASE_txt_EmojiNew63, txt_ChinNew64,

                tx_bold_1, tx_italic_2, tx_strikeThrough_3,
                tv_lindu_10, tv_lindA_11, tv_with_emoji_26, n1_31, tv_n2_32, tv_n3_33,
                n4_34, txRounded_4, tx_flip_5,
                tx_blue_6, tx_stylish_7, tv_Slash_12,
                tv_Ref_13, tv_funky_8,
                INAPP_PURCHASE_tv_curl_21, tv_fullyStylish_23, INAPP_PURCHASE_tv_widespace_22,
                INAPP_PURCHASE_tv_capsmall_24, tv_round_25, tv_square_9, txt_sty1, txt_sty2,
                txt_sty3, txt_sty4, txt_sty5, txt_sty6, txt_sty7, txt_sty8, txt_sty9
        };

        // The activity itself is passed as the dialog's click listener, which works because it
        // implements DialogInterface.OnClickListener.
        if (PRateShareETC.askforRate(Text_Styler.this, "RATE", new int[]{3, 20, 25, 60, 100, 150, 200, 500})) {

            PDialog.showSimple(Text_Styler.this, this, "Rate", "Like this App \nRate 5 star on Google Play.", "Sure", "Later");
        }

        edt_output.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Touching the output with no lock hides it and passes false to setTextSelected,
                // where the tap handlers pass true. A locked output stays visible. Returning true
                // consumes the touch, so edt_output never takes focus or a cursor, and focus and
                // the keyboard go to edt_input instead.
                if (id == 0) {
                    edt_output.setVisibility(View.INVISIBLE);
                    setTextSelected(ArrayOfWholeTextviews, tx_bold_1, false);

                }
                edt_input.requestFocus();
                showSoftKeyboard(edt_input);

                return true;
            }
        });
        // long-tap ids: 1 bold, 2 italic, 3 strike, 4 rounded, 5 flip, 6 blue, 7 stylish

        tx_bold_1.setOnClickListener(new View.OnClickListener() {

            // A plain tap first clears any long-tap lock by setting id to 0. The style is then
            // applied once, and later typing does not recompute it.
            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                setTextSelected(ArrayOfWholeTextviews, tx_bold_1, true);

                final String newfont = "*";
                String input = edt_input.getText().toString().trim();
                if (input.contains("\n")) {
                    Log.e("Enter", "Exist");
                    input = input.replace("\n", "*\n*");
                }

                // Worked example for "hi  there\nyou". The newline step gives "hi  there*\n*you"
                // and wrapping gives "*hi  there*\n*you*". Each space then becomes "* *", giving
                // "*hi* ** *there*\n*you*". Finally the "**" left by the double space collapses to
                // one space, giving "*hi*   *there*\n*you*". Empty input yields "**", which
                // collapses to a single " ".
                output = newfont + input + newfont;
                output = output.replace(" ", "* *");
                output = output.replace("**", " ");
                // edt_output gets the trimmed plain input shown in bold.ttf, while the marker form
                // is kept only in the output field. The WhatsApp share sends output, so the shared
                // text carries the asterisks and the displayed text does not.
                edt_output.setText(edt_input.getText().toString().trim());
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
            }
        });

        tx_bold_1.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // A long tap locks the style. id 1 makes the TextWatcher's case 1 rerun the same
                // markup on every edit, and the Locked highlight helper is used instead of the
                // plain one.
                id = 1;
                edt_output.setVisibility(View.VISIBLE);
                setTextSelectedLocked(ArrayOfWholeTextviews, tx_bold_1, true);

                final String newfont = "*";
                String input = edt_input.getText().toString().trim();
                if (input.contains("\n")) {
                    Log.e("Enter", "Exist");
                    input = input.replace("\n", "*\n*");
                }

                output = newfont + input + newfont;
                output = output.replace(" ", "* *");
                output = output.replace("**", " ");
                // Same split as the tap: the field gets plain text in bold.ttf, and the markers
                // stay in output.
                edt_output.setText(edt_input.getText().toString().trim());
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");


                return true;
            }
        });

        tx_italic_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                setTextSelected(ArrayOfWholeTextviews, tx_italic_2, true);

                final String newfont = "_";
                String input = edt_input.getText().toString().trim();
                if (input.contains("\n")) {
                    Log.e("Enter", "Exist");
                    input = input.replace("\n", newfont + "\n" + newfont);
                }
                // Same scheme as bold, with "_": "a b" becomes "_a b_" and then "_a_ _b_". Two
                // markers left next to each other by a double space collapse to one space.
                output = newfont + input + newfont;
                output = output.replace(" ", newfont + " " + newfont);
                output = output.replace(newfont + newfont, " ");

                edt_output.setText(edt_input.getText().toString().trim());

                PSetTypeface.setTextView(Text_Styler.this, edt_output, "italic.ttf");
            }


        });

        tx_italic_2.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 2 must match case 2 in the TextWatcher, which repeats this "_" markup on
                // every edit.
                id = 2;
                edt_output.setVisibility(View.VISIBLE);
                setTextSelectedLocked(ArrayOfWholeTextviews, tx_italic_2, true);

                final String newfont = "_";
                String input = edt_input.getText().toString().trim();
                if (input.contains("\n")) {
                    Log.e("Enter", "Exist");
                    input = input.replace("\n", newfont + "\n" + newfont);
                }
                output = newfont + input + newfont;
                output = output.replace(" ", newfont + " " + newfont);
                output = output.replace(newfont + newfont, " ");

                edt_output.setText(edt_input.getText().toString().trim());

                PSetTypeface.setTextView(Text_Styler.this, edt_output, "italic.ttf");

                return true;
            }


        });


        tx_strikeThrough_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                setTextSelected(ArrayOfWholeTextviews, tx_strikeThrough_3, true);


                final String newfont = "~";
                String input = edt_input.getText().toString().trim();
                if (input.contains("\n")) {
                    Log.e("Enter", "Exist");
                    input = input.replace("\n", newfont + "\n" + newfont);
                }
                // Same scheme with "~": "a\nb" becomes "~a~\n~b~". As with the other marker
                // styles, edt_output shows plain text in strike.ttf.
                output = newfont + input + newfont;
                output = output.replace(" ", newfont + " " + newfont);
                output = output.replace(newfont + newfont, " ");

                edt_output.setText(edt_input.getText().toString().trim());
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "strike.ttf");
            }
        });
        tx_strikeThrough_3.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 3 must match case 3 in the TextWatcher, which repeats this "~" markup on
                // every edit.
                id = 3;
                edt_output.setVisibility(View.VISIBLE);
                setTextSelectedLocked(ArrayOfWholeTextviews, tx_strikeThrough_3, true);


                final String newfont = "~";
                String input = edt_input.getText().toString().trim();
                if (input.contains("\n")) {
                    Log.e("Enter", "Exist");
                    input = input.replace("\n", newfont + "\n" + newfont);
                }
                output = newfont + input + newfont;
                output = output.replace(" ", newfont + " " + newfont);
                output = output.replace(newfont + newfont, " ");

                edt_output.setText(edt_input.getText().toString().trim());
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "strike.ttf");

                return true;
            }
        });
        txRounded_4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelected(ArrayOfWholeTextviews, txRounded_4, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Rounded);
                edt_output.setText(output);
            }
        });
        txRounded_4.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 4 pairs with case 4 in the watcher, which uses the same myArray_Rounded
                // table.
                id = 4;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txRounded_4, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Rounded);
                edt_output.setText(output);
                return true;
            }
        });

        tx_blue_6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelected(ArrayOfWholeTextviews, tx_blue_6, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Blue);
                edt_output.setText(output);

            }
        });

        tx_blue_6.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 6 pairs with case 6 in the watcher and the same myArray_Blue table.
                id = 6;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tx_blue_6, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Blue);
                edt_output.setText(output);
                return true;
            }
        });

        edt_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String input = edt_input.getText().toString().trim();

                // Runs on every keystroke and stores the current id under "ID" each time,
                // including 0. Writing to edt_output here never re-enters this watcher, because
                // the watcher is attached to edt_input only.
                PSharedPreference.setInteger(Text_Styler.this, "ID", id);
                String newfont = "";
                // id 0 leaves edt_output untouched. A one-shot style keeps showing its last result
                // while the user types and is not recomputed. Any id without a case here, such as
                // 14 to 20 or 35 to 50, behaves the same way.
                switch (id) {
                    case 0:
                        break;
                    case 1:
                        newfont = "*";
                        input = edt_input.getText().toString().trim();
                        if (input.contains("\n")) {
                            Log.e("Enter", "Exist");
                            input = input.replace("\n", "*\n*");
                        }

                        output = newfont + input + newfont;
                        output = output.replace(" ", "* *");
                        output = output.replace("**", " ");
                        // Marker styles put plain text in the field. The typeface chosen when the
                        // style was locked stays in place, because the watcher never sets one.
                        edt_output.setText(edt_input.getText().toString().trim());
                        break;
                    case 2:
                        newfont = "_";
                        input = edt_input.getText().toString().trim();
                        if (input.contains("\n")) {
                            Log.e("Enter", "Exist");
                            input = input.replace("\n", newfont + "\n" + newfont);
                        }
                        output = newfont + input + newfont;
                        output = output.replace(" ", newfont + " " + newfont);
                        output = output.replace(newfont + newfont, " ");
                        edt_output.setText(edt_input.getText().toString().trim());
                        break;
                    case 3:
                        newfont = "~";
                        input = edt_input.getText().toString().trim();
                        if (input.contains("\n")) {
                            Log.e("Enter", "Exist");
                            input = input.replace("\n", newfont + "\n" + newfont);
                        }
                        output = newfont + input + newfont;
                        output = output.replace(" ", newfont + " " + newfont);
                        output = output.replace(newfont + newfont, " ");
                        edt_output.setText(edt_input.getText().toString().trim());
                        break;
                    case 4:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Rounded);
                        edt_output.setText(output);
                        break;
                    case 5:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Flip);
                        // changePos runs on the already converted text, after the table lookup.
                        // This is the same order as in both flip handlers.
                        output = changePos(output);
                        edt_output.setText(output);
                        break;
                    case 6:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Blue);
                        edt_output.setText(output);
                        break;
                    case 7:
                        input = edt_input.getText().toString().trim();
                        output = convertAllText(input, AllArray_Simple_full);
                        edt_output.setText(output);
                        break;
                    case 8:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Funky);
                        edt_output.setText(output);
                        break;
                    case 9:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_square);
                        edt_output.setText(output);
                        break;
                    case 10:
                        input = edt_input.getText().toString().trim();
                        output = convertAllText(input, Array_lindu_full);
                        edt_output.setText(output);
                        break;
                    case 11:
                        input = edt_input.getText().toString().trim();
                        output = convertAllText(input, Array_lindA_full);
                        edt_output.setText(output);
                        break;
                    case 12:
                        input = edt_input.getText().toString().trim();
                        output = convertAllText(input, SlashText_full);
                        edt_output.setText(output);
                        break;
                    case 13:
                        input = edt_input.getText().toString().trim();
                        output = convertAllText(input, RefText_full);
                        edt_output.setText(output);
                        break;

                    case 21:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Curl);
                        edt_output.setText(output);
                        break;

                    case 22:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_WideSpace);
                        edt_output.setText(output);
                        break;

                    case 23:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_fullyStylish);
                        edt_output.setText(output);
                        break;
                    case 24:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_capSmall);
                        edt_output.setText(output);
                        break;

                    case 25:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_round);
                        edt_output.setText(output);
                        break;

                    case 26:
                        // split(" ") on an empty string yields one empty token, so empty input
                        // still makes one getthis("") call. Consecutive spaces also produce empty
                        // tokens. Every token is prefixed with a space, so output always starts
                        // with " ".
                        final String str = edt_input.getText().toString().trim();
                        String splited[] = str.split(" ");
                        output = "";
                        // The new instance is not kept; only the static getthis is used
                        // afterwards.
                        new Emoji();
                        for (int i = 0; i < splited.length; i++) {
                            splited[i] = splited[i].trim();
                            output = output + " " + Emoji.getthis(splited[i]);
                        }
                        edt_output.setText(output);
                        break;

                    case 31:
                        //n1_31
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, INAPP_N1);
                        edt_output.setText(output);
                        break;

                    case 32:
                        //n2_32
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, INAPP_N2);
                        edt_output.setText(output);
                        break;

                    case 33:
                        //n3_33
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, INAPP_N3);
                        edt_output.setText(output);
                        break;

                    case 34:
                        //n4_34
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, INAPP_N4);
                        edt_output.setText(output);
                        break;
                    case 51:
                        input = edt_input.getText().toString().trim();
                        output = convertAllText(input, myArray_RomanType_full);
                        edt_output.setText(output);


                        break;
                    case 52:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Sparkle);
                        edt_output.setText(output);

                        break;
                    case 53:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_ChinType);
                        edt_output.setText(output);

                        break;
                    case 54:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_JapType);
                        edt_output.setText(output);

                        break;
                    case 55:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_BoxType);
                        edt_output.setText(output);

                        break;
                    case 56:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_stylish);
                        edt_output.setText(output);

                        break;
                    case 57:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_valel);
                        edt_output.setText(output);

                        break;
                    case 58:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_smallCap);
                        edt_output.setText(output);

                        break;
                    case 59:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Arrow);
                        edt_output.setText(output);

                        break;
                    case 60:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Bloody);
                        edt_output.setText(output);

                        break;
                    case 61:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Symbolic);
                        edt_output.setText(output);

                        break;
                    case 62:
                        input = edt_input.getText().toString().trim();
                        output = convertAllText(input, myArray_Cursew_full);
                        edt_output.setText(output);

                        break;
                    case 63:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_EmojiNew);
                        edt_output.setText(output);

                        break;
                    case 64:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_ChinNew);
                        edt_output.setText(output);

                        break;
                    case 71:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Style1);
                        edt_output.setText(output);
                        break;
                    case 72:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Style2);
                        edt_output.setText(output);
                        break;
                    case 73:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Style3);
                        edt_output.setText(output);
                        break;
                    case 74:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Style4);
                        edt_output.setText(output);
                        break;
                    case 75:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Style5);
                        edt_output.setText(output);
                        break;
                    case 76:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Style6);
                        edt_output.setText(output);
                        break;
                    case 77:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Style7);
                        edt_output.setText(output);
                        break;
                    case 78:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Style8);
                        edt_output.setText(output);
                        break;
                    case 79:
                        input = edt_input.getText().toString().trim();
                        output = convertText(input, myArray_Style9);
                        edt_output.setText(output);
                        break;

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only a locked style makes the output visible again while typing. With id 0 the
                // output stays hidden after a touch on it until a style button is tapped.
                if (id != 0) {
                    edt_output.setVisibility(View.VISIBLE);
                }
            }
        });

        tx_flip_5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelected(ArrayOfWholeTextviews, tx_flip_5, true);

                String input = edt_input.getText().toString().trim();
                // Conversion with myArray_Flip comes first and changePos second. The watcher's
                // case 5 repeats this order.
                output = convertText(input, myArray_Flip);
                output = changePos(output);
                edt_output.setText(output);
            }
        });
        tx_flip_5.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 5 pairs with case 5 in the watcher, which runs the same conversion and
                // changePos.
                id = 5;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tx_flip_5, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Flip);
                output = changePos(output);
                edt_output.setText(output);

                return true;
            }
        });

        tv_funky_8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelected(ArrayOfWholeTextviews, tv_funky_8, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Funky);
                edt_output.setText(output);
            }
        });
        tv_funky_8.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 8 pairs with case 8 in the watcher and myArray_Funky.
                id = 8;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_funky_8, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Funky);
                edt_output.setText(output);

                return true;
            }
        });

        // This handler sets no typeface, so edt_output keeps whichever font the previous style
        // set.
        INAPP_PURCHASE_tv_curl_21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Gated style. When MakeAvailableFont.isAvailable is false, only the unlock dialog
                // appears and id is left unchanged, so an earlier lock keeps restyling edits.
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_curl21)) {
                    id = 0;
                    edt_output.setVisibility(View.VISIBLE);
                    setTextSelected(ArrayOfWholeTextviews, INAPP_PURCHASE_tv_curl_21, true);

                    String input = edt_input.getText().toString().trim();
                    output = convertText(input, myArray_Curl);
                    edt_output.setText(output);
                } else {
                    showDialogforUnlock(INAPP_PURCHASE_tv_curl_21, MakeAvailableFont.txt_curl21);
                }
            }
        });
        INAPP_PURCHASE_tv_curl_21.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Same gate on the long tap. id becomes 21 only once the style is available, and a
                // refused long tap still returns true so the plain tap does not fire.
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_curl21)) {
                    id = 21;
                    edt_output.setVisibility(View.VISIBLE);
                    setTextSelectedLocked(ArrayOfWholeTextviews, INAPP_PURCHASE_tv_curl_21, true);

                    String input = edt_input.getText().toString().trim();
                    output = convertText(input, myArray_Curl);
                    edt_output.setText(output);
                } else {
                    showDialogforUnlock(INAPP_PURCHASE_tv_curl_21, MakeAvailableFont.txt_curl21);
                }

                return true;
            }
        });

        // Gated like curl. It sets no typeface, so the font from the previous style stays.
        INAPP_PURCHASE_tv_widespace_22.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_wide22)) {
                    id = 0;
                    edt_output.setVisibility(View.VISIBLE);
                    setTextSelected(ArrayOfWholeTextviews, INAPP_PURCHASE_tv_widespace_22, true);

                    String input = edt_input.getText().toString().trim();
                    output = convertText(input, myArray_WideSpace);
                    edt_output.setText(output);

                } else {
                    showDialogforUnlock(INAPP_PURCHASE_tv_widespace_22, MakeAvailableFont.txt_wide22);
                }
            }
        });
        INAPP_PURCHASE_tv_widespace_22.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_wide22)) {
                    // id 22 is set only after the availability check passes. A refused long tap
                    // leaves the earlier lock running.
                    id = 22;
                    edt_output.setVisibility(View.VISIBLE);
                    setTextSelectedLocked(ArrayOfWholeTextviews, INAPP_PURCHASE_tv_widespace_22, true);

                    String input = edt_input.getText().toString().trim();
                    output = convertText(input, myArray_WideSpace);
                    edt_output.setText(output);

                } else {
                    showDialogforUnlock(INAPP_PURCHASE_tv_widespace_22, MakeAvailableFont.txt_wide22);
                }

                return true;
            }
        });

        // No typeface call, so edt_output keeps the previous style's font. The same holds in the
        // watcher's case 23.
        tv_fullyStylish_23.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                setTextSelected(ArrayOfWholeTextviews, tv_fullyStylish_23, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_fullyStylish);
                edt_output.setText(output);
            }
        });
        tv_fullyStylish_23.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 23 pairs with case 23 in the watcher and myArray_fullyStylish.
                id = 23;
                edt_output.setVisibility(View.VISIBLE);
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_fullyStylish_23, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_fullyStylish);
                edt_output.setText(output);

                return true;
            }
        });

        INAPP_PURCHASE_tv_capsmall_24.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Gated. When available, this style sets bold.ttf before converting with
                // myArray_capSmall.
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_caps24)) {
                    id = 0;
                    PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");

                    edt_output.setVisibility(View.VISIBLE);
                    setTextSelected(ArrayOfWholeTextviews, INAPP_PURCHASE_tv_capsmall_24, true);

                    String input = edt_input.getText().toString().trim();

                    output = convertText(input, myArray_capSmall);
                    edt_output.setText(output);
                } else {
                    showDialogforUnlock(INAPP_PURCHASE_tv_capsmall_24, MakeAvailableFont.txt_caps24);
                }
            }
        });
        INAPP_PURCHASE_tv_capsmall_24.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_caps24)) {
                    // id 24 pairs with case 24 in the watcher. It stays unchanged when the style
                    // is unavailable.
                    id = 24;
                    PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                    edt_output.setVisibility(View.VISIBLE);
                    setTextSelectedLocked(ArrayOfWholeTextviews, INAPP_PURCHASE_tv_capsmall_24, true);

                    String input = edt_input.getText().toString().trim();
                    output = convertText(input, myArray_capSmall);
                    edt_output.setText(output);

                } else {
                    showDialogforUnlock(INAPP_PURCHASE_tv_capsmall_24, MakeAvailableFont.txt_caps24);
                }

                return true;
            }
        });


        tv_round_25.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");

                edt_output.setVisibility(View.VISIBLE);
                setTextSelected(ArrayOfWholeTextviews, tv_round_25, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_round);
                edt_output.setText(output);

            }
        });

        tv_round_25.setOnLongClickListener(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View v) {
                // id 25 pairs with case 25 in the watcher and myArray_round.
                id = 25;
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                edt_output.setVisibility(View.VISIBLE);
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_round_25, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_round);
                edt_output.setText(output);
                return true;
            }
        });


        tv_square_9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                // The square style uses regular.ttf, unlike the neighbouring styles that use
                // bold.ttf.
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                edt_output.setVisibility(View.VISIBLE);
                setTextSelected(ArrayOfWholeTextviews, tv_square_9, true);

                String input = edt_input.getText().toString().trim();


                output = convertText(input, myArray_square);
                edt_output.setText(output);

            }
        });

        tv_square_9.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 9 pairs with case 9 in the watcher and myArray_square.
                id = 9;
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                edt_output.setVisibility(View.VISIBLE);
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_square_9, true);

                String input = edt_input.getText().toString().trim();


                output = convertText(input, myArray_square);
                edt_output.setText(output);


                return true;
            }
        });

        tx_stylish_7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelected(ArrayOfWholeTextviews, tx_stylish_7, true);

                String input = edt_input.getText().toString().trim();
                // Uses convertAllText with a _full table, not convertText. The watcher's case 7
                // must use the same pair.
                output = convertAllText(input, AllArray_Simple_full);
                edt_output.setText(output);
            }
        });
        tx_stylish_7.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 7 pairs with case 7 in the watcher and AllArray_Simple_full.
                id = 7;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tx_stylish_7, true);

                String input = edt_input.getText().toString().trim();
                output = convertAllText(input, AllArray_Simple_full);
                edt_output.setText(output);
                return true;
            }
        });
        tv_Slash_12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelected(ArrayOfWholeTextviews, tv_Slash_12, true);

                String input = edt_input.getText().toString().trim();
                output = convertAllText(input, SlashText_full);
                edt_output.setText(output);
            }
        });
        tv_Slash_12.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 12 pairs with case 12 in the watcher and SlashText_full.
                id = 12;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_Slash_12, true);

                String input = edt_input.getText().toString().trim();
                output = convertAllText(input, SlashText_full);
                edt_output.setText(output);
                return true;
            }
        });
        tv_Ref_13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelected(ArrayOfWholeTextviews, tv_Ref_13, true);

                String input = edt_input.getText().toString().trim();
                output = convertAllText(input, RefText_full);
                edt_output.setText(output);
            }
        });
        tv_Ref_13.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 13 pairs with case 13 in the watcher and RefText_full.
                id = 13;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_Ref_13, true);

                String input = edt_input.getText().toString().trim();
                output = convertAllText(input, RefText_full);
                edt_output.setText(output);
                return true;
            }
        });
        tv_lindu_10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, tv_lindu_10, true);

                String input = edt_input.getText().toString().trim();
                output = convertAllText(input, Array_lindu_full);
                edt_output.setText(output);
            }
        });
        tv_lindu_10.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 10 pairs with case 10 in the watcher and Array_lindu_full.
                id = 10;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_lindu_10, true);

                String input = edt_input.getText().toString().trim();
                output = convertAllText(input, Array_lindu_full);
                edt_output.setText(output);


                return true;
            }
        });
        tv_lindA_11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, tv_lindA_11, true);

                String input = edt_input.getText().toString().trim();
                output = convertAllText(input, Array_lindA_full);
                edt_output.setText(output);


            }
        });
        tv_lindA_11.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 11 pairs with case 11 in the watcher and Array_lindA_full.
                id = 11;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_lindA_11, true);

                String input = edt_input.getText().toString().trim();
                output = convertAllText(input, Array_lindA_full);
                edt_output.setText(output);


                return true;
            }
        });
        INAPP_PURCHASE_txt_Romantype51.

                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Gated. When the style is unavailable, only the unlock dialog is shown
                        // and id keeps its previous value.
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_roman)) {

                            id = 0;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelected(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_Romantype51, true);

                            String input = edt_input.getText().toString().trim();
                            output = convertAllText(input, myArray_RomanType_full);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(INAPP_PURCHASE_txt_Romantype51, MakeAvailableFont.txt_roman);
                        }
                    }
                });


        INAPP_PURCHASE_txt_Romantype51.

                setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_roman)) {
                            // id 51 pairs with case 51 in the watcher, which also uses
                            // convertAllText with myArray_RomanType_full.
                            id = 51;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelectedLocked(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_Romantype51, true);

                            String input = edt_input.getText().toString().trim();
                            output = convertAllText(input, myArray_RomanType_full);
                            edt_output.setText(output);

                        } else {
                            showDialogforUnlock(INAPP_PURCHASE_txt_Romantype51, MakeAvailableFont.txt_roman);
                        }

                        return true;
                    }
                });
        txt_Sparkletype52.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_Sparkletype52, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Sparkle);
                edt_output.setText(output);
            }
        });
        txt_Sparkletype52.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 52 pairs with case 52 in the watcher and myArray_Sparkle.
                id = 52;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_Sparkletype52, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Sparkle);
                edt_output.setText(output);

                return true;
            }
        });
        txt_Chintype53.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_Chintype53, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_ChinType);
                edt_output.setText(output);
            }
        });
        txt_Chintype53.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 53 pairs with case 53 in the watcher and myArray_ChinType.
                id = 53;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_Chintype53, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_ChinType);
                edt_output.setText(output);

                return true;
            }
        });
        txt_Japtype54.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_Japtype54, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_JapType);
                edt_output.setText(output);
            }
        });
        txt_Japtype54.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 54 pairs with case 54 in the watcher and myArray_JapType.
                id = 54;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_Japtype54, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_JapType);
                edt_output.setText(output);
                return true;
            }
        });
        INAPP_PURCHASE_txt_Boxtype55.

                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Gated by MakeAvailableFont.txt_boxtyp. The long tap uses the same key.
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_boxtyp)) {


                            id = 0;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelected(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_Boxtype55, true);

                            String input = edt_input.getText().toString().trim();
                            output = convertText(input, myArray_BoxType);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(INAPP_PURCHASE_txt_Boxtype55, MakeAvailableFont.txt_boxtyp);
                        }
                    }
                });

        INAPP_PURCHASE_txt_Boxtype55.

                setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_boxtyp)) {

                            // id 55 pairs with case 55 in the watcher and myArray_BoxType.
                            id = 55;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelectedLocked(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_Boxtype55, true);

                            String input = edt_input.getText().toString().trim();
                            output = convertText(input, myArray_BoxType);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(INAPP_PURCHASE_txt_Boxtype55, MakeAvailableFont.txt_boxtyp);
                        }

                        return true;
                    }
                });

        INAPP_PURCHASE_txt_Stylish56.

                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Gated by MakeAvailableFont.txt_sty. The long tap checks the same key.
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_sty)) {
                            id = 0;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelected(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_Stylish56, true);

                            String input = edt_input.getText().toString().trim();


                            output = convertText(input, myArray_stylish);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(INAPP_PURCHASE_txt_Stylish56, MakeAvailableFont.txt_sty);

                        }
                    }
                });

        INAPP_PURCHASE_txt_Stylish56.

                setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_sty)) {
                            // id 56 pairs with case 56 in the watcher and myArray_stylish.
                            id = 56;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelectedLocked(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_Stylish56, true);

                            String input = edt_input.getText().toString().trim();

                            output = convertText(input, myArray_stylish);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(tv_fullyStylish_23, MakeAvailableFont.txt_sty);
                        }


                        return true;
                    }
                });

        txt_Valel57.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_Valel57, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_valel);
                edt_output.setText(output);

            }
        });
        txt_Valel57.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 57 pairs with case 57 in the watcher and myArray_valel.
                id = 57;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_Valel57, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_valel);
                edt_output.setText(output);

                return true;
            }
        });
        txt_SmallCap58.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_SmallCap58, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_smallCap);
                edt_output.setText(output);

            }
        });
        txt_SmallCap58.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 58 pairs with case 58 in the watcher and myArray_smallCap.
                id = 58;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_SmallCap58, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_smallCap);
                edt_output.setText(output);

                return true;
            }
        });
        txt_Arrow59.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_Arrow59, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Arrow);
                edt_output.setText(output);

            }
        });
        txt_Arrow59.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 59 pairs with case 59 in the watcher and myArray_Arrow.
                id = 59;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_Arrow59, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Arrow);
                edt_output.setText(output);
                return true;
            }
        });
        txt_Bloody60.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_Bloody60, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Bloody);
                edt_output.setText(output);
            }
        });
        txt_Bloody60.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 60 pairs with case 60 in the watcher and myArray_Bloody.
                id = 60;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_Bloody60, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Bloody);
                edt_output.setText(output);
                return true;
            }
        });
        txt_Symbolic61.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_Symbolic61, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Symbolic);
                edt_output.setText(output);
            }
        });
        txt_Symbolic61.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 61 pairs with case 61 in the watcher and myArray_Symbolic.
                id = 61;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_Symbolic61, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Symbolic);
                edt_output.setText(output);
                return true;
            }
        });

        INAPP_PURCHASE_txt_Cursew62.

                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Gated by MakeAvailableFont.txt_cur62, and converted with convertAllText
                        // over a _full table.
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_cur62)) {
                            id = 0;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelected(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_Cursew62, true);

                            String input = edt_input.getText().toString().trim();
                            output = convertAllText(input, myArray_Cursew_full);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(INAPP_PURCHASE_txt_Cursew62, MakeAvailableFont.txt_cur62);
                        }
                    }
                });

        INAPP_PURCHASE_txt_Cursew62.

                setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_cur62)) {
                            // id 62 pairs with case 62 in the watcher, which uses the same
                            // convertAllText call.
                            id = 62;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelectedLocked(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_Cursew62, true);

                            String input = edt_input.getText().toString().trim();
                            output = convertAllText(input, myArray_Cursew_full);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(INAPP_PURCHASE_txt_Cursew62, MakeAvailableFont.txt_cur62);
                        }

                        return true;
                    }
                });

        INAPP_PURCHASE_txt_EmojiNew63.

                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Gated by MakeAvailableFont.txt_emoj63. The long tap checks the same key.
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_emoj63)) {
                            id = 0;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelected(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_EmojiNew63, true);

                            String input = edt_input.getText().toString().trim();
                            output = convertText(input, myArray_EmojiNew);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(tv_fullyStylish_23, MakeAvailableFont.txt_emoj63);
                        }
                    }
                });

        INAPP_PURCHASE_txt_EmojiNew63.

                setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_emoj63)) {
                            // id 63 pairs with case 63 in the watcher and myArray_EmojiNew.
                            id = 63;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelectedLocked(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_EmojiNew63, true);

                            String input = edt_input.getText().toString().trim();
                            output = convertText(input, myArray_EmojiNew);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(tv_fullyStylish_23, MakeAvailableFont.txt_emoj63);
                        }


                        return true;
                    }
                });
        txt_ChinNew64.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_ChinNew64, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_ChinNew);
                edt_output.setText(output);
            }
        });
        txt_ChinNew64.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // id 64 pairs with case 64 in the watcher and myArray_ChinNew.
                id = 64;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_ChinNew64, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_ChinNew);
                edt_output.setText(output);
                return true;
            }
        });
        txt_sty1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_sty1, true);

                String input = edt_input.getText().toString().trim();
                // With no selection, the whole trimmed input is converted.
                if (!edt_input.hasSelection()) {
                    output = convertText(input, myArray_Style1);
                    edt_output.setText(output);
                } else {
                    // only the selected part is styled; selection indices refer to the untrimmed text and may be reversed
                    String fullText = edt_input.getText().toString();
                    // hasSelection guarantees a non-empty range, and min/max put the ends in
                    // order, so substring always gets start below end.
                    int selStart = Math.min(edt_input.getSelectionStart(), edt_input.getSelectionEnd());
                    int selEnd = Math.max(edt_input.getSelectionStart(), edt_input.getSelectionEnd());
                    String selectedText = fullText.substring(selStart, selEnd);
                    output = convertText(selectedText, myArray_Style1);
                    // replace changes every occurrence of the selected text in the trimmed input,
                    // not just the selected one. Selecting the first "ab" in "ab ab" converts
                    // both. The output field holds only the converted selection while edt_output
                    // shows the whole string, and the share sends output.
                    String replacedStr = input.replace(selectedText, output);
                    edt_output.setText(replacedStr);
                }
            }
        });
        txt_sty1.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                id = 71;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_sty1, true);

                String input = edt_input.getText().toString().trim();

                // The locked form ignores any selection and converts the whole input. The
                // watcher's case 71 does the same.
                output = convertText(input, myArray_Style1);
                edt_output.setText(output);
                return true;
            }
        });
        txt_sty2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_sty2, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Style2);
                edt_output.setText(output);


            }
        });
        txt_sty2.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // ids 72 to 79 pair with cases 72 to 79 in the watcher, each using the matching
                // myArray_StyleN table.
                id = 72;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_sty2, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_Style2);
                edt_output.setText(output);
                return true;
            }
        });
        txt_sty3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_sty3, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Style3);
                edt_output.setText(output);

            }
        });
        txt_sty3.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                id = 73;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_sty3, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_Style3);
                edt_output.setText(output);
                return true;
            }
        });
        txt_sty4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_sty4, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Style4);

                edt_output.setText(output);
            }
        });
        txt_sty4.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                id = 74;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_sty4, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_Style4);
                edt_output.setText(output);
                return true;
            }
        });
        txt_sty5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_sty5, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Style5);

                edt_output.setText(output);
            }
        });
        txt_sty5.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                id = 75;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_sty5, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_Style5);
                edt_output.setText(output);
                return true;
            }
        });
        txt_sty6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_sty6, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Style6);

                edt_output.setText(output);
            }
        });
        txt_sty6.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                id = 76;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_sty6, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_Style6);
                edt_output.setText(output);
                return true;
            }
        });
        txt_sty7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_sty7, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Style7);

                edt_output.setText(output);
            }
        });
        txt_sty7.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                id = 77;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_sty7, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_Style7);
                edt_output.setText(output);
                return true;
            }
        });
        txt_sty8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_sty8, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Style8);

                edt_output.setText(output);
            }
        });
        txt_sty8.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                id = 78;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_sty8, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_Style8);
                edt_output.setText(output);
                return true;
            }
        });
        // Same pattern as the other Style buttons: the tap clears the lock, converts once with
        // myArray_Style9, and sets regular.ttf.
        txt_sty9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_sty9, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, myArray_Style9);

                edt_output.setText(output);
            }
        });
        txt_sty9.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                id = 79;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_sty9, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_Style9);
                edt_output.setText(output);
                return true;
            }
        });

        tv_with_emoji_26.setOnClickListener(new View.OnClickListener() {

            // The tap only resets the lock and calls INAPP_PURCHASE_tv_with_emoji_(). This handler
            // itself sets neither visibility, typeface nor highlight.
            @Override
            public void onClick(View view) {
                id = 0;


                INAPP_PURCHASE_tv_with_emoji_();

            }
        });


        tv_with_emoji_26.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {

                // id 26 pairs with case 26 in the watcher, which repeats this word-by-word getthis
                // loop.
                id = 26;

                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_with_emoji_26, true);
                final String str = edt_input.getText().toString().trim();
                String splited[] = str.split(" ");
                output = "";
                // Same construction as in the watcher's case 26; only the static getthis is used
                // after it.
                new Emoji();
                // For "hi you" the result is " " + getthis("hi") + " " + getthis("you"). The
                // leading space stays in output.
                for (int i = 0; i < splited.length; i++) {
                    splited[i] = splited[i].trim();
                    output = output + " " + Emoji.getthis(splited[i]);
                }

                edt_output.setText(output);
                return true;
            }
        });

        n1_31.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Gated by MakeAvailableFont.n131. The long tap uses the same key.
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.n131)) {

                    id = 0;
                    edt_output.setVisibility(View.VISIBLE);
                    PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                    setTextSelected(ArrayOfWholeTextviews, n1_31, true);

                    String input = edt_input.getText().toString().trim();
                    PLog.print("input text " + input);
                    output = convertText(input, INAPP_N1);
                    edt_output.setText(output);


                } else {
                    showDialogforUnlock(n1_31, MakeAvailableFont.n131);

                }
            }
        });

        n1_31.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.n131)) {
                    // id 31 pairs with case 31 in the watcher and INAPP_N1.
                    id = 31;
                    edt_output.setVisibility(View.VISIBLE);
                    PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                    setTextSelectedLocked(ArrayOfWholeTextviews, n1_31, true);

                    String input = edt_input.getText().toString().trim();
                    output = convertText(input, INAPP_N1);
                    edt_output.setText(output);
                } else {
                    showDialogforUnlock(n1_31, MakeAvailableFont.n131);
                }

                return true;
            }
        });
        // Unlike n1_31 and n4_34, these handlers make no MakeAvailableFont check before converting
        // with INAPP_N2.
        tv_n2_32.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, tv_n2_32, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, INAPP_N2);
                edt_output.setText(output);


            }
        });

        tv_n2_32.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                id = 32;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_n2_32, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, INAPP_N2);
                edt_output.setText(output);
                return true;
            }
        });
        // No MakeAvailableFont check here either. Converts with INAPP_N3 on both tap and long tap.
        tv_n3_33.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, tv_n3_33, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, INAPP_N3);
                edt_output.setText(output);


            }
        });

        tv_n3_33.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                id = 33;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_n3_33, true);

                String input = edt_input.getText().toString().trim();
                output = convertText(input, INAPP_N3);
                edt_output.setText(output);
                return true;
            }
        });
        n4_34.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Gated by MakeAvailableFont.n134 on both tap and long tap.
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.n134)) {

                    id = 0;
                    edt_output.setVisibility(View.VISIBLE);
                    PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                    setTextSelected(ArrayOfWholeTextviews, n4_34, true);

                    String input = edt_input.getText().toString().trim();
                    output = convertText(input, INAPP_N4);
                    edt_output.setText(output);
                } else {
                    showDialogforUnlock(n4_34, MakeAvailableFont.n134);
                }
            }
        });


        n4_34.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.n134)) {

                    // id 34 pairs with case 34 in the watcher and INAPP_N4.
                    id = 34;
                    edt_output.setVisibility(View.VISIBLE);
                    PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                    setTextSelectedLocked(ArrayOfWholeTextviews, n4_34, true);

                    String input = edt_input.getText().toString().trim();
                    output = convertText(input, INAPP_N4);
                    edt_output.setText(output);
                } else {
                    showDialogforUnlock(n4_34, MakeAvailableFont.n134);
                }

                return true;
            }
        });

        img_keyboardL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PIntent.goNewScreen(Text_Styler.this, EnableKeyboard.class);
            }
        });
        img_whatsappL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String str = edt_input.getText().toString().trim();
                // Both checks trim first, so whitespace-only text counts as empty. Empty input
                // shakes the input field, and an empty result shakes the scroll view.
                if (str.length() == 0) {

                    edt_input.startAnimation(AnimationUtils.loadAnimation(
                            Text_Styler.this, R.anim.wrong_pin));
                    Toast.makeText(Text_Styler.this, "Please Enter Text...",
                            Toast.LENGTH_SHORT).show();
                } else {
                    String str1 = edt_output.getText().toString().trim();
                    // This checks the text shown in edt_output, but the share below sends the
                    // output field. The two differ for the marker styles and for a selection-based
                    // Style1 tap.
                    if (str1.length() == 0) {

                        scrollViewBg.startAnimation(AnimationUtils
                                .loadAnimation(Text_Styler.this, R.anim.wrong_pin));
                        Toast.makeText(Text_Styler.this,
                                "Please Select Style...", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        try {
                            // The ad call and the vibration run before the package check, so they
                            // happen even when neither package is installed.
                            LoadAdClass1.showIAd(Text_Styler.this);
                            setVib();
                            PackageManager packageManager = getPackageManager();
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("text/plain");
                            // getPackageInfo throws NameNotFoundException when the package is
                            // absent, and that switches to the second package below. Only that
                            // exception triggers the fallback.
                            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                            // setPackage limits the chooser to that one app.
                            i.setPackage("com.whatsapp");
                            i.setAction(Intent.ACTION_SEND);

                            // Sends the output field, not edt_output's text. For bold, italic and
                            // strike, only output carries the markers.
                            i.putExtra(Intent.EXTRA_TEXT, output);

                            startActivity(Intent.createChooser(i, "Share with"));
                        } catch (PackageManager.NameNotFoundException e) {
                            // The fallback repeats the same steps for the second package. Any
                            // exception here, including that package being absent, ends in the
                            // toast.
                            try {
                                PackageManager packageManager = getPackageManager();
                                Intent i = new Intent(Intent.ACTION_SEND);
                                i.setType("text/plain");
                                packageManager.getPackageInfo("com.gbwhatsapp", PackageManager.GET_META_DATA);
                                i.setPackage("com.gbwhatsapp");
                                i.setAction(Intent.ACTION_SEND);
                                i.putExtra(Intent.EXTRA_TEXT, output);
                                startActivity(Intent.createChooser(i, "Share with"));
                            } catch (Exception ex) {
                                Toast.makeText(Text_Styler.this,
                                        "WhatsApp not Installed", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    }
                }
            }
        });
    }
}
