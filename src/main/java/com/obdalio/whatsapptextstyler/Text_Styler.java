/*
 * Turns the text typed into edt_input into styled variants and keeps the result in the output
 * field, which the share button sends. There are two kinds of style. Marker styles wrap words in
 * *, _ or ~. Table styles swap each ASCII letter for an entry of a lookup table. Each style view
 * has two listeners: a tap converts once and sets id to 0, and a long tap converts and stores a
 * nonzero id. The TextWatcher on edt_input writes id to the "ID" preference and reconverts on each
 * edit, and onResume replays the saved id through performLongClick. onCreate must run first,
 * because it binds the views, builds ArrayOfWholeTextviews and creates the billing processor that
 * the other methods use.
 */
package com.obdalio.whatsapptextstyler;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import colorpicker.ColorPickerDialog;
import colorpicker.ColorPickerSwatch;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;

import obdalio.decoration.PSetTypeface;
import obdalio.default_package.PRateShareETC;
import obdalio.extra.PLog;
import obdalio.popup.PDialog;
import obdalio.preference.PSharedPreference;
import obdalio.screen.PIntent;

/*
 * Styling screen. A tap applies a style once to the input, and a long tap locks it so every edit
 * is restyled. The result can be shared to WhatsApp or passed on to the status screen.
 *
 * On resume it restores the last chosen style and theme colour, and marks paid styles with a lock
 * until they are unlocked or purchased. Its static state holds the text input, the layout and view
 * references, the ad handle, and the lookup tables of substitute strings used to transform text
 * into styled variants.
 */
public class Text_Styler extends FragmentActivity  implements DialogInterface.OnClickListener {
    /**
     * Text handed to this screen from outside before it starts. onCreate copies it into edt_input
     * only when it is non-empty and then resets it to "", so each value is used once. The copy
     * happens before the TextWatcher is attached, so it does not restyle anything by itself.
     */
    public static String INPUT = "";
    /**
     * Bound in onCreate and given white or black text in onResume depending on the DARK
     * preference. showDialogforUnlock sets a dialog title only when this is non-null.
     */
    public static TextView title;
    /**
     * On each onResume this gets the dark or the white frame drawable, chosen by the DARK
     * preference, plus a 10-pixel padding on every side.
     */
    public static RelativeLayout Rel2;
    /**
     * Set to true by the status-screen button just before that screen opens. While it is true,
     * onResume calls LoadAdClass1.showIAd. It is public and static, so code outside this class can
     * also read or change it.
     */
    public static boolean statusResume=false;

    /**
     * Displays the styled text. It is static and bound in onCreate. The touch listener hides it
     * only while id is 0, and the style handlers and afterTextChanged make it visible again.
     */
    static EditText edt_output;

    static InterstitialAd interstitialAd;

    // google play license key
    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";

    // google play product name
    private static final String PRODUCT_ID = "com.obdalio.whatsapptextstyler";

    /**
     * Table with 26 entries, one per letter, a at index 0 through z at 25. replace() looks letters
     * up without regard to case, so "F" and "f" both give index 5. Used by id 8 (tv_funky_8).
     */
    public static String[] myArray_Funky = {"\u0251", "\u0253", "\u010b", "\u0257", "\u03b5", "\u0284", "\u0260",
            "\u0267", "i", "j", "\u043a", "\u026d", "\u0271", "\u0273", "\u03c3", "\u03c1", "\u01eb", "\u027d",
            "\u0282", "\u0288", "\u028b", "\u03bd", "\u026f", "\u03c7", "\u0263", "\u0290"
    };

    /**
     * Read only through convertText, by the tap and long tap on txRounded_4 and by TextWatcher
     * case 4. An uppercase letter gets the same entry as its lowercase form, and digits, spaces
     * and punctuation are copied unchanged.
     */
    public static String[] myArray_Rounded = {"\u24d0", "\u24d1", "\u24d2", "\u24d3", "\u24d4", "\u24d5", "\u24d6",
            "\u24d7", "\u24d8", "\u24d9", "\u24da", "\u24db", "\u24dc", "\u24dd", "\u24de", "\u24df", "\u24e0",
            "\u24e1", "\u24e2", "\u24e3", "\u24e4", "\u24e5", "\u24e6", "\u24e7", "\u24e8", "\u24e9"
    };

    /**
     * Letter table for the flip style (id 5). After convertText maps the letters, changePos
     * reverses the whole string. Some entries are plain ASCII letters, such as "q" at index 1 for
     * b; these go through the reversal like the rest.
     */
    public static String[] myArray_Flip = {"\u0250", "q", "\u0254", "p", "\u01dd", "\u025f", "\u0183", "\u0265",
            "\u0131", "\u027e", "\u029e", "\u05df", "\u026f", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n",
            "\u028c", "\u028d", "x", "\u028e", "z"
    };

    /**
     * 52 entries: a-z, then A-Z.
     */
    public static String[] RefText_full = {"\u00e1", "b", "\u0107", "d", "\u00e9", "f", "\u01f5", "h", "\u00ed", "j",
            "\u1e31", "\u013a", "\u1e3f", "\u0144", "\u0151", "\u1e55", "q", "\u0155", "\u015b", "t", "\u00fa", "v",
            "\u1e83", "x", "\u04f3", "\u017a", "\u00c1", "B", "\u0106", "D", "\u00c9", "F", "\u01f4", "H", "\u00cd",
            "J", "\u1e30", "\u0139", "\u1e3e", "\u0143", "\u0150", "\u1e54", "Q", "\u0154", "\u015a", "T", "\u0170",
            "V", "\u1e82", "X", "\u04f2", "\u0179"
    };
    /**
     * Has 52 entries in the same layout as RefText_full, so it must go through convertAllText.
     * convertText would read only indices 0 to 25 and would give uppercase input its lowercase
     * form. Used by id 12.
     */
    public static String[] SlashText_full = {"\u023a", "\u0180", "\u023c", "\u0111", "\u0247", "f", "\u01e5", "\u0127",
            "\u0268", "\u0249", "\ua741", "\u0142", "m", "n", "\u00f8", "\u1d7d", "\ua757", "\u024d", "s", "\u0167",
            "\u1d7e", "v", "w", "x", "\u024f", "\u01b6", "\u023a", "\u0243", "\u023b", "\u0110", "\u0246", "F",
            "\u01e4", "\u0126", "\u0197", "\u0248", "\ua740", "\u0141", "M", "N", "\u00d8", "\u2c63", "\ua756",
            "\u024c", "S", "\u0166", "\u1d7e", "V", "W", "X", "\u024e", "\u01b5"
    };

    /**
     * Table with 26 entries for id 25 (tv_round_25), always looked up through convertText.
     */
    public static String[] myArray_round = {"\u0e04", "\u0e52", "\u03c2", "\u0e54", "\u0454", "\u0166", "\ufeee",
            "\u0452", "\u0e40", "\u05df", "\u043a", "\u026d", "\u0e53", "\u0e20", "\u0e4f", "\u05e7", "\u1ee3",
            "\u0433", "\u0e23", "\u0547", "\u0e22", "\u05e9", "\u0e2c", "\u05d0", "\u05e5", "\u0579"
    };

    /**
     * Each entry is a two-char surrogate pair, so every converted letter adds two chars to the
     * output. For example, the 5-letter "hello" becomes 10 chars. Used by id 9, where the typeface
     * call gets regular.ttf.
     */
    public static String[] myArray_square = {"\ud83c\udd70", "\ud83c\udd71", "\ud83c\udd72", "\ud83c\udd73",
            "\ud83c\udd74", "\ud83c\udd75", "\ud83c\udd76", "\ud83c\udd77", "\ud83c\udd78", "\ud83c\udd79",
            "\ud83c\udd7a", "\ud83c\udd7b", "\ud83c\udd7c", "\ud83c\udd7d", "\ud83c\udd7e", "\ud83c\udd7f",
            "\ud83c\udd80", "\ud83c\udd81", "\ud83c\udd82", "\ud83c\udd83", "\ud83c\udd84", "\ud83c\udd85",
            "\ud83c\udd86", "\ud83c\udd87", "\ud83c\udd88", "\ud83c\udd89"
    };

    /**
     * Each of the 52 entries is the matching ASCII letter followed by the same extra char, a to z
     * first and then A to Z. convertAllText therefore keeps the input's case: "aB" gives entry 0
     * followed by entry 27. Used by id 10.
     */
    public static String[] Array_lindu_full = {"a\u0359", "b\u0359", "c\u0359", "d\u0359", "e\u0359", "f\u0359",
            "g\u0359", "h\u0359", "i\u0359", "j\u0359", "k\u0359", "l\u0359", "m\u0359", "n\u0359", "o\u0359",
            "p\u0359", "q\u0359", "r\u0359", "s\u0359", "t\u0359", "u\u0359", "v\u0359", "w\u0359", "x\u0359",
            "y\u0359", "z\u0359", "A\u0359", "B\u0359", "C\u0359", "D\u0359", "E\u0359", "F\u0359", "G\u0359",
            "H\u0359", "I\u0359", "J\u0359", "K\u0359", "L\u0359", "M\u0359", "N\u0359", "O\u0359", "P\u0359",
            "Q\u0359", "R\u0359", "S\u0359", "T\u0359", "U\u0359", "V\u0359", "W\u0359", "X\u0359", "Y\u0359",
            "Z\u0359"
    };

    /**
     * Same a-z then A-Z layout as Array_lindu_full, with two extra chars after each letter. The
     * first entry also has one char before its letter. Used by id 11 through convertAllText.
     */
    public static String[] Array_lindA_full = {"\u0353a\u0353\u033d", "b\u0353\u033d", "c\u0353\u033d", "d\u0353\u033d",
            "e\u0353\u033d", "f\u0353\u033d", "g\u0353\u033d", "h\u0353\u033d", "i\u0353\u033d", "j\u0353\u033d",
            "k\u0353\u033d", "l\u0353\u033d", "m\u0353\u033d", "n\u0353\u033d", "o\u0353\u033d", "p\u0353\u033d",
            "q\u0353\u033d", "r\u0353\u033d", "s\u0353\u033d", "t\u0353\u033d", "u\u0353\u033d", "v\u0353\u033d",
            "w\u0353\u033d", "x\u0353\u033d", "y\u0353\u033d", "z\u0353\u033d", "A\u0353\u033d", "B\u0353\u033d",
            "C\u0353\u033d", "D\u0353\u033d", "E\u0353\u033d", "F\u0353\u033d", "G\u0353\u033d", "H\u0353\u033d",
            "I\u0353\u033d", "J\u0353\u033d", "K\u0353\u033d", "L\u0353\u033d", "M\u0353\u033d", "N\u0353\u033d",
            "O\u0353\u033d", "P\u0353\u033d", "Q\u0353\u033d", "R\u0353\u033d", "S\u0353\u033d", "T\u0353\u033d",
            "U\u0353\u033d", "V\u0353\u033d", "W\u0353\u033d", "X\u0353\u033d", "Y\u0353\u033d", "Z\u0353\u033d"
    };

    /**
     * Paid style for id 21. Its tap, its long tap and the onResume replay apply it only after
     * MakeAvailableFont.isAvailable passes for txt_curl21.
     */
    public static String[] myArray_Curl = {"\u0105", "\u0253", "\u00e7", "d", "\u0119", "\u0192", "\u0260", "\u0452",
            "\u012f", "\u029d", "\u0137", "\u026d", "\u0271", "\u014b", "\u03c3", "\u03c1", "\u02a0", "\u0157",
            "\u015f", "\u0163", "\u0173", "v", "w", "\u04b3", "\u0443", "\u0290"
    };

    /**
     * Table for id 59. Indices 8, 11 and 12 hold plain "i", "l" and "m", so those three letters
     * come out lowercase whatever the case of the input.
     */
    public static String[] myArray_Arrow = {"\u13af", "\u13f0", "\u13e3", "\u13b4", "\u13cb", "\u13b0", "\u13b6",
            "\u13c2", "i", "\u13e0", "\u13e6", "l", "m", "\u13c1", "\u13eb", "\u13b5", "\u13c4", "\u1587", "\u13a6",
            "\u13bf", "\u13cc", "\u13c9", "\u13ef", "\uff92", "\u13a9", "\u13c3"
    };

    /**
     * Every entry starts with an uppercase ASCII letter followed by one more char. convertText
     * therefore gives uppercase-based output even for lowercase input: "ab" becomes entries 0 and
     * 1, four chars in all. Used by id 60.
     */
    public static String[] myArray_Bloody = {"A\u0f19", "B\u0f19", "C\u0f19", "D\u0f19", "E\u0f19", "F\u0f19",
            "G\u0f19", "H\u0f19", "I\u0f19", "J\u0f19", "K\u0f19", "L\u0f19", "M\u0f19", "N\u0f19", "O\u0f19",
            "P\u0f19", "Q\u0f19", "R\u0f19", "S\u0f19", "T\u0f19", "U\u0f19", "V\u0f19", "W\u0f19", "X\u0f19",
            "Y\u0f19", "Z\u0f19"
    };

    /**
     * Table for id 61. Some entries are plain ASCII, such as "@" at index 0 and "$" at index 18,
     * so "as" converts to "@$".
     */
    public static String[] myArray_Symbolic = {"@", "\u266d", "\u263e", "\u2202", "\u2630", "\u2231", "g", "\u2644",
            "\u03af", "j", "\u0199", "\u14aa", "\u0271", "n", "\u262f", "\u0539", "q", "\u2608", "$", "\u2628",
            "\u260b", "\u2714", "\u0561", "x", "\u00a5", "z"
    };

    /**
     * Paid style for id 56, guarded everywhere by MakeAvailableFont.txt_sty before
     * INAPP_PURCHASE_txt_Stylish56 may apply it.
     */
    public static String[] myArray_stylish = {"\u15c5", "\u212c", "\u2102", "\u2145", "\u2130", "\u2131", "\u210a",
            "\u210d", "\u2148", "\u2110", "\u212a", "\u2112", "\u2133", "\u2115", "\u176a", "\u2119", "\u211a",
            "\u211b", "\u054f", "\u1768", "\u10ae", "\u13c9", "\u15ef", "\u1763", "\u213d", "\u2124"
    };

    /**
     * Table for id 53 (txt_Chintype53), read through convertText with the regular.ttf typeface
     * call.
     */
    public static String[] myArray_ChinType = {"\u5342", "\u4e43", "\u531a", "\u15ea", "\u4e47", "\u5343", "\u13b6",
            "\u5344", "\u4e28", "\uff8c", "\u049c", "\u3125", "\u722a", "\u51e0", "\u3116", "\u5369", "\u024a",
            "\u5c3a", "\u4e02", "\u3112", "\u3129", "\u142f", "\u5c71", "\u4e42", "\u311a", "\u4e59"
    };

    /**
     * Table for id 54 (txt_Japtype54), read through convertText like the other 26-entry tables.
     */
    public static String[] myArray_JapType = {"\ua34f", "\ua303", "\ua253", "\ua038", "\ua35f", "\ua387", "\ua045",
            "\ua0c5", "\ua024", "\ua02d", "\ua018", "\ua492", "\ua3ad", "\ua224", "\ua0a6", "\u1598", "\ua1b0",
            "\ua2ea", "\ua317", "\ua4c4", "\ua00e", "\u142f", "\ua14f", "\ua2bc", "\ua329", "\ua074"
    };

    /**
     * Paid style for id 55. Several entries are the ASCII capitals themselves, such as "E" at
     * index 4 and "G" at index 6, so "eg" converts to "EG".
     */
    public static String[] myArray_BoxType = {"\u15e9", "\u15f7", "\u1455", "\u15ea", "E", "\u15b4", "G", "\u157c", "I",
            "\u148d", "K", "\u14aa", "\u15f0", "\u144e", "O", "\u146d", "\u146b", "\u1587", "\u1515", "T", "\u144c",
            "\u142f", "\u15ef", "\u166d", "Y", "\u1614"
    };

    /**
     * Table for id 23. Its tap and long tap do no availability check and make no typeface call, so
     * edt_output keeps whatever typeface the previous style set.
     */
    public static String[] myArray_fullyStylish = {"\u0e28", "\u0e56", "\u0ed2", "\u0e2d", "\u0454", "f", "g", "\u043d",
            "\u03b9", "\u05e0", "\u043a", "\u0286", "\u0e05", "\u0438", "\u0e51", "\u03c1", "q", "\u044f", "\u0eae",
            "\u20ae", "\u0ea1", "\u03bd", "\u03c9", "\u00d7", "\u03c8", "z"
    };

    /**
     * Paid style for id 22, guarded by MakeAvailableFont.txt_wide22. Every entry is a single char,
     * so the output has the same length as the input.
     */
    public static String[] myArray_WideSpace = {"\uff41", "\uff42", "\uff43", "\uff44", "\uff45", "\uff46", "\uff47",
            "\uff48", "\uff49", "\uff4a", "\uff4b", "\uff4c", "\uff4d", "\uff4e", "\uff4f", "\uff50", "\uff51",
            "\uff52", "\uff53", "\uff54", "\uff55", "\uff56", "\uff57", "\uff58", "\uff59", "\uff5a"
    };

    /**
     * Has 52 surrogate-pair entries, lowercase forms first. Only convertAllText, used by id 51,
     * reads indices 26 to 51, where the uppercase forms sit.
     */
    public static String[] myArray_RomanType_full = {"\ud835\udd86", "\ud835\udd87", "\ud835\udd88", "\ud835\udd89",
            "\ud835\udd8a", "\ud835\udd8b", "\ud835\udd8c", "\ud835\udd8d", "\ud835\udd8e", "\ud835\udd8f",
            "\ud835\udd90", "\ud835\udd91", "\ud835\udd92", "\ud835\udd93", "\ud835\udd94", "\ud835\udd95",
            "\ud835\udd96", "\ud835\udd97", "\ud835\udd98", "\ud835\udd99", "\ud835\udd9a", "\ud835\udd9b",
            "\ud835\udd9c", "\ud835\udd9d", "\ud835\udd9e", "\ud835\udd9f", "\ud835\udd6c", "\ud835\udd6d",
            "\ud835\udd6e", "\ud835\udd6f", "\ud835\udd70", "\ud835\udd71", "\ud835\udd72", "\ud835\udd73",
            "\ud835\udd74", "\ud835\udd75", "\ud835\udd76", "\ud835\udd77", "\ud835\udd78", "\ud835\udd79",
            "\ud835\udd7a", "\ud835\udd7b", "\ud835\udd7c", "\ud835\udd7d", "\ud835\udd7e", "\ud835\udd7f",
            "\ud835\udd80", "\ud835\udd81", "\ud835\udd82", "\ud835\udd83", "\ud835\udd84", "\ud835\udd85"
    };

    /**
     * Each entry is an uppercase ASCII letter followed by two more chars, so convertText (id 52)
     * outputs three chars per letter, and lowercase input comes out uppercase-based.
     */
    public static String[] myArray_Sparkle = {"A\u0489\u00a0", "B\u0489\u00a0", "C\u0489\u00a0", "D\u0489\u00a0",
            "E\u0489\u00a0", "F\u0489\u00a0", "G\u0489\u00a0", "H\u0489\u00a0", "I\u0489\u00a0", "J\u0489\u00a0",
            "K\u0489\u00a0", "L\u0489\u00a0", "M\u0489\u00a0", "N\u0489\u00a0", "O\u0489\u00a0", "P\u0489\u00a0",
            "Q\u0489\u00a0", "R\u0489\u00a0", "S\u0489\u00a0", "T\u0489\u00a0", "U\u0489\u00a0", "V\u0489\u00a0",
            "W\u0489\u00a0", "X\u0489\u00a0", "Y\u0489\u00a0", "Z\u0489\u00a0"
    };

    /**
     * Every entry is a surrogate pair plus a trailing space, 3 chars. The space keeps neighbouring
     * regional-indicator letters from joining into a flag.
     */
    public static String[] myArray_Blue = {"\ud83c\udde6 ", "\ud83c\udde7 ", "\ud83c\udde8 ", "\ud83c\udde9 ",
            "\ud83c\uddea ", "\ud83c\uddeb ", "\ud83c\uddec ", "\ud83c\udded ", "\ud83c\uddee ", "\ud83c\uddef ",
            "\ud83c\uddf0 ", "\ud83c\uddf1 ", "\ud83c\uddf2 ", "\ud83c\uddf3 ", "\ud83c\uddf4 ", "\ud83c\uddf5 ",
            "\ud83c\uddf6 ", "\ud83c\uddf7 ", "\ud83c\uddf8 ", "\ud83c\uddf9 ", "\ud83c\uddfa ", "\ud83c\uddfb ",
            "\ud83c\uddfc ", "\ud83c\uddfd ", "\ud83c\uddfe ", "\ud83c\uddff "
    };

    /**
     * Table for id 57 (txt_Valel57). Some indices hold plain ASCII, such as "c", "k", "l", "s",
     * "x" and "z", so those letters pass through as lowercase.
     */
    public static String[] myArray_valel = {"\u03b1", "\u0573", "c", "\u056a", "\u04bd", "\u0562", "\u0581", "\u0570",
            "\u00ed", "\u0575", "k", "l", "\u0e15", "\u0572", "\u0585", "\u0569", "\u0566", "\u027e", "s", "\u0535",
            "\u0574", "\u0475", "\u0561", "x", "\u057e", "z"
    };

    /**
     * Entries mix surrogate pairs and single chars, so the length of the output depends on which
     * letters were typed. Paid style for id 63, guarded by txt_emoj63.
     */
    public static String[] myArray_EmojiNew = {"\ud83c\udd70", "\ud83c\udd71", "\ud83c\udf1c", "\ud83c\udf1b",
            "\ud83d\udce7", "\ud83c\udf8f", "\ud83c\udf00", "\u2653", "\ud83d\udeb9", "\ud83c\udfb7", "\ud83c\udf8b",
            "\ud83d\udcaa", "\u303d", "\ud83c\udfb5", "\u2b55", "\ud83c\udd7f", "\ud83c\udf73", "\u00ae",
            "\ud83d\udcb2", "\ud83c\udf44", "\ud83d\udc45", "\u270c", "\ud83d\udc50", "\u274e", "\ud83c\udf78",
            "\ud83d\udca4"
    };

    /**
     * Table for id 64 (txt_ChinNew64), with no availability check on its listeners.
     */
    public static String[] myArray_ChinNew = {"\u0466", "\u266d", "\u00a2", "\u2202", "\u212e", "\u1e1f", "\u210a",
            "\u210c", "\u029d", "\u0457", "\u043a", "\u2113", "\u043c", "\u03b7", "\u25ce", "\u2118", "\u24e0",
            "\u0491", "\ufe69", "\u2020", "\u028a", "\u1e7d", "\u1e98", "\u03f0", "\u00a5", "\u1e95"
    };

    /**
     * Used by id 31. The listeners of n1_31 check MakeAvailableFont.n131 before applying it, and
     * checkIfUnlock marks that view while the check fails.
     */
    public static String[] INAPP_N1 = {"\u03b1", "\u266d", "\u00a2", "\u2202", "\u03b5", "f", "\u0123", "\u0452",
            "\u0457", "j", "\u043a", "\u2113", "\u03bc", "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u044f", "\u20b4",
            "\u0442", "\u03c5", "\u221a", "\u03c9", "\u2716", "\u03b3", "\u017c"
    };

    /**
     * Used by id 32. The listeners of tv_n2_32 apply it without any availability check. Index 4
     * holds the ASCII "3", so "e" and "E" both become "3".
     */
    public static String[] INAPP_N2 = {"\u0414", "\u00fe", "\u00a2", "\u00d0", "3", "\u0192", "g", "\u0452", "\u00ee",
            "j", "k", "\u2113", "\u043c", "\u20aa", "\u00f8", "\u00de", "Q", "\u042f", "\u00a7", "\u2020", "\u00fb",
            "\u221a", "w", "\u00d7", "\u00a5", "\u017e"
    };

    /**
     * Used by id 33 through tv_n3_33, which also has no availability check and is not in
     * checkIfUnlock.
     */
    public static String[] INAPP_N3 = {"\u03b1", "\u266d", "\u00a2", "d", "\u03b5", "f", "\u2761", "h", "i", "\u029d",
            "\u043a", "\u2113", "\u043c", "\u03b7", "\u263a", "\u03c1", "\u24e0", "\u0491", "s", "\u22a5", "\u03c5",
            "v", "\u03c9", "\u2704", "\u03b3", "z"
    };

    /**
     * Used by id 34. n4_34 is guarded by MakeAvailableFont.n134 and appears in checkIfUnlock.
     */
    public static String[] INAPP_N4 = {"\u10db", "\u10e9", "\u10d4", "\u10eb", "\u10de", "f", "\u10ea", "h", "\u1f36",
            "\u10e5", "\u03ba", "l", "\u10dd", "\u1fc6", "\u00f5", "\u03c1", "\u10d2", "\u0393", "\u10f0", "\u0f53",
            "\u03c5", "\u1f57", "w", "\u10ef", "\u10e7", "\u0240"
    };

    /**
     * Has 52 entries and is read by convertAllText for id 7. Several entries hold other ASCII
     * letters: index 0 holds "A", index 1 (b) holds "d" and index 3 (d) holds "b", so "bad"
     * becomes "dAb".
     */
    public static String[] AllArray_Simple_full = {"A", "d", "\u2184", "b", "\u0258", "\ua7fb", "g", "H", "i", "j", "k",
            "l", "m", "\u1d0e", "o", "q", "p", "\u1d19", "s", "T", "U", "v", "w", "x", "Y", "z", "A", "d", "\u2183",
            "b", "\u018e", "\ua7fb", "G", "H", "I", "J", "K", "\u2143", "M", "\u1d0e", "O", "\ua7fc", "p", "\u1d19",
            "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    /**
     * Table for id 58. Indices 18 and 23 hold plain "s" and "x", so those letters pass through in
     * lowercase.
     */
    public static String[] myArray_smallCap = {"\u1d00", "\u0299", "\u1d04", "\u1d05", "\u1d07", "\u0493", "\u0262",
            "\u029c", "\u026a", "\u1d0a", "\u1d0b", "\u029f", "\u1d0d", "\u0274", "\u1d0f", "\u1d18", "\u01eb",
            "\u0280", "s", "\u1d1b", "\u1d1c", "\u1d20", "\u1d21", "x", "\u028f", "\u1d22"
    };

    /**
     * Paid style for id 24, guarded by txt_caps24. Its tap and long tap pass bold.ttf to the
     * typeface call, unlike most other paid styles.
     */
    public static String[] myArray_capSmall = {"\u2090", "b", "c", "d", "\u2091", "f", "g", "\u2095", "\u1d62",
            "\u2c7c", "\u2096", "\u2097", "\u2098", "\u2099", "\u2092", "\u209a", "q", "\u1d63", "\u209b", "\u209c",
            "\u1d64", "\u1d65", "w", "\u2093", "y", "z"
    };

    /**
     * Has 52 surrogate-pair entries, lowercase forms first and then uppercase. Paid style for id
     * 62, always read through convertAllText so that case is kept.
     */
    public static String[] myArray_Cursew_full = {"\ud835\udcea", "\ud835\udceb", "\ud835\udcec", "\ud835\udced",
            "\ud835\udcee", "\ud835\udcef", "\ud835\udcf0", "\ud835\udcf1", "\ud835\udcf2", "\ud835\udcf3",
            "\ud835\udcf4", "\ud835\udcf5", "\ud835\udcf6", "\ud835\udcf7", "\ud835\udcf8", "\ud835\udcf9",
            "\ud835\udcfa", "\ud835\udcfb", "\ud835\udcfc", "\ud835\udcfd", "\ud835\udcfe", "\ud835\udcff",
            "\ud835\udd00", "\ud835\udd01", "\ud835\udd02", "\ud835\udd03", "\ud835\udcd0", "\ud835\udcd1",
            "\ud835\udcd2", "\ud835\udcd3", "\ud835\udcd4", "\ud835\udcd5", "\ud835\udcd6", "\ud835\udcd7",
            "\ud835\udcd8", "\ud835\udcd9", "\ud835\udcda", "\ud835\udcdb", "\ud835\udcdc", "\ud835\udcdd",
            "\ud835\udcde", "\ud835\udcdf", "\ud835\udce0", "\ud835\udce1", "\ud835\udce2", "\ud835\udce3",
            "\ud835\udce4", "\ud835\udce5", "\ud835\udce6", "\ud835\udce7", "\ud835\udce8", "\ud835\udce9"
    };

    /**
     * Table for id 71. The tap on txt_sty1 is the only handler that can convert just the selected
     * part of the input with it.
     */
    public static String[] myArray_Style1 = {"\ud800\udf00", "\u10aa", "\u13e3", "\u10db", "\u13cb", "f", "\u13f3",
            "\u040b", "i", "\u10e5", "k", "l", "\u10dd", "\u10b6", "\u10e2", "\u10b2", "\u10ad", "R", "\u10bd",
            "\ud800\udf15", "\u10ae", "V", "w", "\u10ef", "\u10c4", "\u0240"
    };


    /**
     * Style views. The trailing number of each name is the id its long tap stores and the one
     * onResume and onTextChanged switch on. txt_sty1 to txt_sty9 further down use 71 to 79
     * instead.
     */
    TextView tx_bold_1, tx_italic_2, tx_strikeThrough_3, txRounded_4, tx_flip_5, tx_blue_6, tx_stylish_7, tv_funky_8, tv_square_9,
            tv_lindu_10, tv_lindA_11, tv_Slash_12, tv_Ref_13;
    TextView tv_fullyStylish_23,
            tv_round_25, tv_with_emoji_26;
    /**
     * n1_31 and n4_34 are paid (MakeAvailableFont.n131 and n134). tv_n2_32 and tv_n3_33 apply
     * their tables freely.
     */
    TextView n1_31, tv_n2_32, tv_n3_33, n4_34;
    TextView txt_Sparkletype52, txt_Chintype53, txt_Japtype54, txt_Valel57, txt_SmallCap58,
    txt_Arrow59, txt_Bloody60, txt_Symbolic61, txt_ChinNew64;

    /**
     * The long taps of these nine views store ids 71 to 79, and each uses the myArray_Style table
     * with the same digit.
     */
    TextView txt_sty1, txt_sty2, txt_sty3, txt_sty4, txt_sty5, txt_sty6, txt_sty7, txt_sty8, txt_sty9;
    /**
     * Filled once, after all style views are bound in onCreate. Both selection helpers walk it to
     * grey out and un-highlight every style before highlighting one. A style view left out of it
     * would keep its old highlight when another style is picked.
     */
    TextView[] ArrayOfWholeTextviews;

    /**
     * close opens Main_screen on tap and gets the theme colour in onResume. txt_longTap shows the
     * hint, which setTextSelected and setTextSelectedLocked rewrite with different text and
     * colour.
     */
    TextView close, txt_longTap;
    /**
     * Both are passed to PAds.loadAds together with edt_input. new_png is hidden in onCreate
     * before that call, and a tap on it shows the PAds dialog or loads it again.
     */
    ImageView new_png, plus;
    /**
     * The share, keyboard-setup and status-screen buttons. setAppTheme gives all three the same
     * frame as the input and output fields.
     */
    LinearLayout img_whatsappL, img_keyboardL, img_whatsappstatus_downloaderL;
    EditText edt_input;
    /**
     * Null until the ad-unlock option is picked. A new ProgressDialog is stored here each time and
     * handed to MakeAvailableFont.GetThis.
     */
    private ProgressDialog pdialog = null;



    /**
     * Table for id 72, applied to the whole trimmed input by both the tap and the long tap on
     * txt_sty2.
     */
    public static String[] myArray_Style2 = {"\u120d", "\u130c", "\u122d", "\u12d5", "\u127f", "\u127b", "\u1297",
            "\u12d8", "\u130e", "\u130b", "\u1315", "\u1228", "\u1320", "\u12ad", "\u12d0", "\u12e8", "\u12d2",
            "\u12ea", "\u1290", "\u1355", "\u1201", "\u1200", "\u1220", "\u1238", "\u1203", "\u130a"};

    /**
     * Each entry is a two-char surrogate pair, so the output is twice as long as the number of
     * letters typed. Used by id 73.
     */
    public static String[] myArray_Style3 = {"\ud835\udd52", "\ud835\udd53", "\ud835\udd54", "\ud835\udd55",
            "\ud835\udd56", "\ud835\udd57", "\ud835\udd58", "\ud835\udd59", "\ud835\udd5a", "\ud835\udd5b",
            "\ud835\udd5c", "\ud835\udd5d", "\ud835\udd5e", "\ud835\udd5f", "\ud835\udd60", "\ud835\udd61",
            "\ud835\udd62", "\ud835\udd63", "\ud835\udd64", "\ud835\udd65", "\ud835\udd66", "\ud835\udd67",
            "\ud835\udd68", "\ud835\udd69", "\ud835\udd6a", "\ud835\udd6b"};

    /**
     * Table for id 74. Many entries are plain ASCII capitals, such as "F" at 5 and "H" at 7, so
     * those letters come out uppercase.
     */
    public static String[] myArray_Style4 = {"\u13d8", "\u13f0", "\u13e8", "\u13a0", "\u13cb", "F", "\u13b6", "H", "I",
            "\u13e0", "K", "L", "M", "\u13c1", "\u13a7", "\u13ae", "Q", "R", "\u13a6", "T", "U", "\u13e4", "\u13ca",
            "X", "\u13bd", "Z"};

    /**
     * Entries mix single chars and surrogate pairs, at indices 18 and 21, so the output length
     * varies with the letters typed. Used by id 75.
     */
    public static String[] myArray_Style5 = {"\u2206", "\u0e52", "\u03c2", "\u2202", "\u2211", "\uff93", "\u0431",
            "\uff7b", "\u2170", "\u1d0a", "\u043a", "\uff9a", "\u33a1", "\u0438", "\u25ca", "\u3115", "q", "\u042f",
            "\ud801\udca1", "\u026c", "\u3129", "\ud800\udc16", "\u1ff3", "\u03c7", "\u311a", "z"};

    /**
     * Table for id 76, made only of ASCII digits, punctuation and letters. For example, "Sea!"
     * maps S to "5", e to "3" and a to "4", and keeps "!", giving "534!".
     */
    public static String[] myArray_Style6 = {"4", "8", "(", "d", "3", "f", "9", "h", "!", "j", "k",
            "1", "m", "n", "0", "p", "q", "r", "5", "7", "u", "v", "w", "x", "y", "2"};

    /**
     * Surrogate-pair entries for id 77. Every letter becomes two chars in output, and case is lost
     * because convertText is used.
     */
    public static String[] myArray_Style7 = {"\ud83c\udd30", "\ud83c\udd31", "\ud83c\udd32", "\ud83c\udd33",
            "\ud83c\udd34", "\ud83c\udd35", "\ud83c\udd36", "\ud83c\udd37", "\ud83c\udd38", "\ud83c\udd39",
            "\ud83c\udd3a", "\ud83c\udd3b", "\ud83c\udd3c", "\ud83c\udd3d", "\ud83c\udd3e", "\ud83c\udd3f",
            "\ud83c\udd40", "\ud83c\udd41", "\ud83c\udd42", "\ud83c\udd43", "\ud83c\udd44", "\ud83c\udd45",
            "\ud83c\udd46", "\ud83c\udd47", "\ud83c\udd48", "\ud83c\udd49"};

    /**
     * Surrogate-pair entries for id 78, read through convertText like Style7, so upper and
     * lowercase input give the same result.
     */
    public static String[] myArray_Style8 = {"\ud83c\udd50", "\ud83c\udd51", "\ud83c\udd52", "\ud83c\udd53",
            "\ud83c\udd54", "\ud83c\udd55", "\ud83c\udd56", "\ud83c\udd57", "\ud83c\udd58", "\ud83c\udd59",
            "\ud83c\udd5a", "\ud83c\udd5b", "\ud83c\udd5c", "\ud83c\udd5d", "\ud83c\udd5e", "\ud83c\udd5f",
            "\ud83c\udd60", "\ud83c\udd61", "\ud83c\udd62", "\ud83c\udd63", "\ud83c\udd64", "\ud83c\udd65",
            "\ud83c\udd66", "\ud83c\udd67", "\ud83c\udd68", "\ud83c\udd69"};

    /**
     * Table for id 79. Index 2 holds the same char as index 2 of INAPP_N1 and INAPP_N3, so c maps
     * alike in those styles.
     */
    public static String[] myArray_Style9 = {"\u266c", "\u15b2", "\u00a2", "\u15b1", "\u17e9", "\u2a0f", "\u2761",
            "\u03e6", "\u0268", "\u0249", "\u0199", "\u026d", "\u17e3", "\u2a4e", "\u17e0", "\u15b0", "\u15b3",
            "\u01a6", "\u1793", "\u01ac", "\u2a4f", "\u2a54", "\u019c", "\u2717", "\u01b4", "\u0224"};


    /**
     * The last styled string. For table and emoji styles it equals what edt_output shows. For ids
     * 1 to 3 it holds the text wrapped in markers while edt_output shows the trimmed input. The
     * share button puts this field into the intent.
     */
    String output = "";

    /**
     * A tap opens the colour picker, limited to one opening per second by clickedtimeforcolor.
     */
    ImageView colorImageview;
    /**
     * Gets the theme frame in setAppTheme. The share button shakes it when no style has produced
     * output yet.
     */
    ScrollView scrollViewBg;
    /**
     * Passed as-is to MakeAvailableFont.GetThis when the ad-unlock option is chosen.
     */
    RewardedAd videoAd;

    /**
     * The current lock. 0 means no lock: a tap styles once and later edits leave the output alone.
     * Any other value names the locked style, using the same numbers as the switches in onResume
     * and onTextChanged. It is written to the "ID" preference on every input change and read back
     * in onResume.
     */
    int id = 0;

    /**
     * Created along with the activity and set up once in onCreate, with the saved THEMECOLOR as
     * its current choice.
     */
    final ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
    /**
     * Time of the last tap on colorImageview that opened the picker. It starts at 0, so the first
     * tap always passes the 1000 ms check.
     */
    long clickedtimeforcolor;

    /**
     * Hides the soft keyboard using the window token of the focused view. When nothing has focus,
     * it makes the same call with a newly created View instead of skipping it.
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
     * Shows the keyboard only if requestFocus succeeds. SHOW_IMPLICIT marks the request as one the
     * user did not make directly.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    /**
     * Vibrates for 30 ms on each style pick, share and status-screen tap, unless VIB is stored as
     * false. A missing VIB counts as on.
     */
    public void setVib() {
        boolean isVibON = PSharedPreference.getBoolean(Text_Styler.this, "VIB", true);
        if (isVibON) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(30);
        }
    }

    /**
     * Releases the billing processor before teardown. The null check covers a destroy that comes
     * before onCreate has created bp.
     */
    @Override
    public void onDestroy() {
        if (bp != null) bp.release();
        super.onDestroy();
    }

    /**
     * Offers two ways to open a locked style. The positive button creates a ProgressDialog and
     * passes it, with the style view, the rewarded-ad handle and the style's preference name, to
     * MakeAvailableFont.GetThis. The negative button starts the purchase through bp. Its result
     * comes back through onActivityResult and then onProductPurchased.
     */
    public void showDialogforUnlock(final TextView textview, final String PrefNames) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        if (title != null)
            builder.setTitle("Choose option");
        builder.setMessage("Apply Style with...");
        builder.setPositiveButton("Show Ad & Unlock for an Hour.",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new dialog is created on each pick and replaces the field, so a second
                        // unlock attempt does not reuse an earlier one.
                        pdialog = new ProgressDialog(Text_Styler.this);
                        pdialog.setMessage("Please wait...");
                        MakeAvailableFont.GetThis(Text_Styler.this, textview, PrefNames, videoAd, pdialog);
                    }
                });
        // The product id passed here is the same literal that updateTextView asks bp about, so the
        // two must be changed together.
        builder.setNegativeButton("Purchase All", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                bp.purchase(Text_Styler.this, "com.obdalio.whatsapptextstyler");
            }
        });
        builder.show();
    }


    /**
     * Created in onCreate. onActivityResult, the purchase button and updateTextView call it
     * without a null check, so they depend on onCreate having run.
     */
    private BillingProcessor bp;

    /**
     * Lets the billing library handle the result of its purchase flow first. Only results it does
     * not claim reach the default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Called from every billing callback except onBillingError. It copies the purchase state into
     * the PURCHASE preference and, when the product is owned, first refreshes the lock marks
     * through checkIfUnlock.
     */
    private void updateTextView() {

        if (bp.isPurchased("com.obdalio.whatsapptextstyler")) {
            PLog.print("Purchased");
            checkIfUnlock();
            PSharedPreference.setBoolean(this, "PURCHASE", true);
        } else {
            PLog.print("Not Purchased");
            PSharedPreference.setBoolean(this, "PURCHASE", false);
        }
    }


    /**
     * Runs after onCreate and on every return to this screen. It restores the theme, replays the
     * saved lock and then refreshes the lock marks, in that order.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // statusResume is only set by the status-screen button, so this extra call happens on
        // returns after that button was used.
        if (statusResume)
            LoadAdClass1.showIAd(this);

        // -16359854 is the fallback when no theme colour has been stored. The same value is the
        // first case in setAppTheme and the picker's default selection in onCreate.
        int currentColor = PSharedPreference.getInteger(Text_Styler.this, "THEMECOLOR", -16359854);
        close.setTextColor(currentColor);

        // Both branches apply the same padding, because swapping the background resource can
        // replace the padding the layout had.
        boolean isDark = PSharedPreference.getBoolean(this, "DARK", false);
        if (isDark) {
            Rel2.setBackgroundResource(R.drawable.frame_dark);
            Rel2.setPadding(10, 10, 10, 10);
            title.setTextColor(Color.WHITE);
        } else {
            Rel2.setBackgroundResource(R.drawable.frame_white);
            Rel2.setPadding(10, 10, 10, 10);
            title.setTextColor(Color.BLACK);
        }
        // Reframes the fields and buttons for the stored colour. An unknown value leaves their
        // backgrounds as they were.
        setAppTheme(currentColor);

        // Restores the lock that onTextChanged saved. The replay runs the same long-tap listener a
        // user press would, which sets id again, highlights the view and converts whatever is in
        // the input.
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
                    // available; an expired unlock drops the lock (id 0, as a tap leaves it).
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_curl21))
                        INAPP_PURCHASE_tv_curl_21.performLongClick();
                    else id = 0;
                    break;
                case 22:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_wide22))
                        INAPP_PURCHASE_tv_widespace_22.performLongClick();
                    else id = 0;
                    break;
                case 23:
                    tv_fullyStylish_23.performLongClick();
                    break;
                case 24:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_caps24))
                        INAPP_PURCHASE_tv_capsmall_24.performLongClick();
                    else id = 0;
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
                    else id = 0;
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
                    else id = 0;
                    break;


                case 51:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_roman))
                        INAPP_PURCHASE_txt_Romantype51.performLongClick();
                    else id = 0;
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
                    else id = 0;
                    break;
                case 56:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_sty))
                        INAPP_PURCHASE_txt_Stylish56.performLongClick();
                    else id = 0;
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
                    else id = 0;
                    break;
                case 63:
                    if (MakeAvailableFont.isAvailable(this, MakeAvailableFont.txt_emoj63))
                        INAPP_PURCHASE_txt_EmojiNew63.performLongClick();
                    else id = 0;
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

        // Runs after the replay so the lock marks match current availability, including an unlock
        // that expired while the screen was away.
        checkIfUnlock();
    }

    /**
     * Refreshes the lock mark on the ten paid style views through checkforLock. Called from
     * onResume and from updateTextView when a purchase is detected.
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
     * Adds or removes the lock mark on a style label according to MakeAvailableFont.isAvailable.
     * Widths change only together with the mark: 5 ems with it, 4 ems after removing it. An
     * available label without a mark is left as laid out.
     */
    private void checkforLock(TextView textview, String PrefNames) {
        if (!MakeAvailableFont.isAvailable(this, PrefNames)) {
            textview.setEms(5);
            // The contains test stops repeated resumes from adding the mark again. For example, a
            // label "Curl" gets one mark on the first call and stays the same afterwards.
            if (!textview.getText().toString().contains("\uD83D\uDD12"))
                textview.setText(textview.getText() + "\uD83D\uDD12");
        } else {
            // The mark is taken out with replace, so a label that showed it goes back to its plain
            // text as soon as the style becomes available.
            if (textview.getText().toString().contains("\uD83D\uDD12")) {
                textview.setEms(4);
                textview.setText(textview.getText().toString().replace("\uD83D\uDD12", ""));
            }
        }
    }

    /**
     * Eight frame drawables. setAppTheme picks one index per known colour value and gives it to
     * all six themed views.
     */
    int[] frame = {R.drawable.frame_default, R.drawable.frame_orange, R.drawable.frame_pink, R.drawable.frame_green, R.drawable.frame_cyan, R.drawable.frame_red, R.drawable.frame_purple, R.drawable.frame_blue};

    /**
     * Matches the colour int by exact value and applies one frame to the input, the output, the
     * style list and the three button layouts. The text colour of close is not set here; onResume
     * sets it.
     */
    private void setAppTheme(int colorTheme) {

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
            // A colour with no case leaves every background unchanged rather than falling back to
            // frame 0.
            default:
                break;
        }
    }



    /**
     * Binds every view, sets up ads, billing, the colour picker and the first-run dialogs, and
     * attaches all listeners. The TextWatcher and ArrayOfWholeTextviews are set only after the
     * style views are bound, so the replay in onResume finds them ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_styler_crystal);

        // Sends an explicit broadcast addressed to MyBroadcastReceiver each time the screen is
        // created.
        sendBroadcast(new Intent(Text_Styler.this, MyBroadcastReceiver.class));
        edt_input = findViewById(R.id.input);
        edt_output = findViewById(R.id.output);

        txt_longTap = findViewById(R.id.txt_longtap);
        close = findViewById(R.id.setttings_btn);
        PSetTypeface.setTextView(Text_Styler.this, close, "icomoon.ttf");

        // Initialised before the banner load further down and before askforRate, which may call
        // LoadAdClass1.LoadIAd.
        LoadAdClass1.init(Text_Styler.this);
        Rel2 = findViewById(R.id.RelativeLayout2);
        colorImageview = findViewById(R.id.color);

        // close leaves for Main_screen through PIntent. No result comes back to this screen.
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                PIntent.goNewScreen(Text_Styler.this, Main_screen.class);
            }
        });
        // Eight swatch colours, with the stored THEMECOLOR as the marked one. A choice reaches the
        // listener set just below.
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
                // The colour is stored first, so onResume and the next start pick it up.
                // setAppTheme reframes the views at once, while close gets its new text colour
                // only at the next onResume.
                PSharedPreference.setInteger(Text_Styler.this, "THEMECOLOR", color);
                setAppTheme(color);
            }

        });
        colorImageview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Ignores taps within 1000 ms of the last accepted one, so a quick double tap
                // cannot show the picker fragment twice.
                if (System.currentTimeMillis() - clickedtimeforcolor > 1000) {

                    clickedtimeforcolor = System.currentTimeMillis();
                    colorPickerDialog.show(getSupportFragmentManager(), "colorpicker");

                }

            }
        });

        // The banner view is handed to LoadAdClass1 right after binding, so it starts loading
        // while the rest of onCreate runs.
        adview_google = findViewById(R.id.adview);
        LoadAdClass1.LoadBanner(adview_google);
        BillingProcessor.isIabServiceAvailable(this);
        // Billing callbacks: a purchase, a restored history and finished initialisation all end in
        // updateTextView. onBillingError does nothing.
        bp = new com.anjlab.android.iab.v3.BillingProcessor(this, "YOUR_LICENSE_KEY", null, new com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler() {

            @Override
            public void onProductPurchased(String s, com.anjlab.android.iab.v3.TransactionDetails transactionDetails) {
                updateTextView();
            }

            @Override
            public void onPurchaseHistoryRestored() {
                // Each owned product id is logged before the purchase state is refreshed.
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

        // Runs before the TextWatcher exists, so filling the input here does not restyle or write
        // the "ID" preference.
        if (INPUT.length() != 0) {

            edt_input.setText(INPUT);
            INPUT = "";
        }

        // Style views are bound here, before ArrayOfWholeTextviews is built from them further
        // down.
        tx_bold_1 = findViewById(R.id.bold);
        tx_italic_2 = findViewById(R.id.italic);
        tx_strikeThrough_3 = findViewById(R.id.strickThrough);
        txRounded_4 = findViewById(R.id.rounded);
        tx_flip_5 = findViewById(R.id.flip);
        tx_blue_6 = findViewById(R.id.blue);
        tx_stylish_7 = findViewById(R.id.tv_stylish);
        tv_Slash_12 = findViewById(R.id.slash);
        tv_Ref_13 = findViewById(R.id.ref);

        tv_funky_8 = findViewById(R.id.tv_funky);
        tv_lindu_10 = findViewById(R.id.tv_lindu);
        tv_lindA_11 = findViewById(R.id.tv_linda);

        INAPP_PURCHASE_txt_Romantype51 = findViewById(R.id.INAPP_PURCHASE_txt_romantype);
        txt_Sparkletype52 = findViewById(R.id.txt_sparkle);
        txt_Chintype53 = findViewById(R.id.txt_chintype);
        txt_Japtype54 = findViewById(R.id.txt_japtype);
        txt_Valel57 = findViewById(R.id.txt_valel);
        txt_SmallCap58 = findViewById(R.id.txt_smallcap);
        txt_Arrow59 = findViewById(R.id.txt_arrow);
        txt_Bloody60 = findViewById(R.id.txt_bloody);
        txt_Symbolic61 = findViewById(R.id.txt_symbolic);

        INAPP_PURCHASE_txt_EmojiNew63 = findViewById(R.id.INAPP_PURCHASE_txt_emojinew);
        txt_ChinNew64 = findViewById(R.id.txt_chinnew);

        tv_fullyStylish_23 = findViewById(R.id.tv_fullystylish);


        n1_31 = findViewById(R.id.n1);
        tv_n2_32 = findViewById(R.id.tv_n2);
        tv_n3_33 = findViewById(R.id.tv_n3);
        n4_34 = findViewById(R.id.n4);


        txt_sty1 = findViewById(R.id.txt_s1);
        txt_sty2 = findViewById(R.id.txt_s2);
        txt_sty3 = findViewById(R.id.txt_s3);
        txt_sty4 = findViewById(R.id.txt_s4);
        txt_sty5 = findViewById(R.id.txt_s5);
        txt_sty6 = findViewById(R.id.txt_s6);
        txt_sty7 = findViewById(R.id.txt_s7);
        txt_sty8 = findViewById(R.id.txt_s8);
        txt_sty9 = findViewById(R.id.txt_s9);

        INAPP_PURCHASE_txt_Cursew62 = findViewById(R.id.INAPP_PURCHASE_txt_cursew);

        INAPP_PURCHASE_txt_Stylish56 = findViewById(R.id.INAPP_PURCHASE_txt_stylish);
        INAPP_PURCHASE_txt_Boxtype55 = findViewById(R.id.INAPP_PURCHASE_txt_boxtype);

        INAPP_PURCHASE_tv_curl_21 = findViewById(R.id.INAPP_PURCHASE_tv_curl);
        INAPP_PURCHASE_tv_widespace_22 = findViewById(R.id.INAPP_PURCHASE_tv_wideSpace);
        INAPP_PURCHASE_tv_capsmall_24 = findViewById(R.id.INAPP_PURCHASE_tv_capsmall);

        tv_round_25 = findViewById(R.id.tv_round);
        tv_with_emoji_26 = findViewById(R.id.tv_with_emoji);
        tv_square_9 = findViewById(R.id.tv_square);
        img_whatsappL = findViewById(R.id.whatsappL);
        img_keyboardL = findViewById(R.id.img_keboardL);
        title = findViewById(R.id.title);
        scrollViewBg = findViewById(R.id.scrollViewbg);
        new_png = findViewById(R.id.newImage);
        // Hidden before PAds.loadAds gets it. Its click listener below either shows the prepared
        // dialog or starts another load.
        new_png.setVisibility(View.GONE);
        new Suggest(Text_Styler.this, findViewById(R.id.suggest));
        plus = findViewById(R.id.plusimg);

        // The false here differs from the true passed when new_png is tapped before PAds has a
        // dialog ready.
        PAds.loadAds(Text_Styler.this, false, new_png, plus, edt_input);
        new_png.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap shows the dialog when PAds.isDialogReady is set. Otherwise it loads again,
                // passing true instead of the false used at startup.
                if (PAds.isDialogReady) {
                    PAds.showAppDialog();
                } else {
                    PAds.loadAds(Text_Styler.this, true, new_png, plus, edt_input);
                }
            }
        });

        // The label of the strike style gets the same strike.ttf passed for edt_output when that
        // style is applied.
        PSetTypeface.setTextView(Text_Styler.this, tx_strikeThrough_3, "strike.ttf");

        img_whatsappstatus_downloaderL = findViewById(R.id.whatsapp_status_downloaderL);
        img_whatsappstatus_downloaderL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the status screen only when storage permission is already granted. On API
                // 23 and up without it, the request starts and this tap stops there, so the user
                // has to tap again after granting.
                if (isStoragePermissionGranted()) {
                    statusResume = true;
                    setVib();
                    // The trimmed text of edt_output, not the output field, is handed over through
                    // a static of Status_Downloader. statusResume is set above so the return to
                    // this screen shows an interstitial.
                    Status_Downloader.TextsWithStatus = edt_output.getText().toString().trim();
                    PIntent.goNewScreen(Text_Styler.this, Status_Downloader.class);
                }
            }
        });

        // askforRate counts launches under PSTATUSDOWNLOADER and matches on counts 1, 2 and 10, so
        // this intro dialog shows on the second, third and eleventh creation.
        if (askforRate(Text_Styler.this, new int[]{1, 2, 10})) {
            final Dialog dialogs = new Dialog(this);
            dialogs.setContentView(R.layout.introduce_wsdownloader);
            dialogs.setTitle("");
            // Not cancelable, so the ok button below is the only way to close it.
            dialogs.setCancelable(false);
            dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final Button ok = dialogs.findViewById(R.id.ok);

            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialogs.dismiss();
                }
            });

            dialogs.show();

        }

        // Built after every style view is bound. The replay in onResume and every style listener
        // pass this array to the selection helpers.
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

        // PRateShareETC.askforRate keeps its own count under "RATE". When it reports a match, the
        // rate dialog uses this activity as its button listener, so its buttons reach onClick at
        // the end of this class.
        if (PRateShareETC.askforRate(Text_Styler.this, "RATE", new int[]{3, 20, 25, 60, 100, 150, 200, 500})) {

            PDialog.showSimple(Text_Styler.this, this, "Rate", "Like this App \nRate 5 star on Google Play.", "Sure", "Later");
        }

        // Returning true keeps touches from reaching the output field itself. Without a lock, a
        // touch hides the output and clears every highlight. In every case focus and the keyboard
        // move to the input.
        edt_output.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // val false resets all highlights without marking any view and without hiding the
                // keyboard, which is shown again just below.
                if (id == 0) {
                    edt_output.setVisibility(View.INVISIBLE);
                    setTextSelected(ArrayOfWholeTextviews, tx_bold_1, false);

                }
                // Focus is requested inside showSoftKeyboard as well; the keyboard opens only if
                // the input accepts focus.
                edt_input.requestFocus();
                showSoftKeyboard(edt_input);

                return true;
            }
        });
        // long-tap ids: 1 bold, 2 italic, 3 strike, 4 rounded, 5 flip, 6 blue, 7 stylish

        tx_bold_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marker style tap. output gets the input wrapped in asterisks per word and per
                // line, while edt_output shows the trimmed input and bold.ttf is passed for it.
                // For example, "hi there" sets output to "*hi* *there*".
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                setTextSelected(ArrayOfWholeTextviews, tx_bold_1, true);

                final String newfont = "*";
                String input = edt_input.getText().toString().trim();
                // Each line break becomes "*\n*" so every line is wrapped on its own: "a\nb" ends
                // as "*a*\n*b*".
                if (input.contains("\n")) {
                    Log.e("Enter", "Exist");
                    input = input.replace("\n", "*\n*");
                }

                output = newfont + input + newfont;
                // Spaces become "* *", and any "**" left by adjacent spaces then collapses to one
                // space. "a  b" gives "*a* ** *b*" and then "*a*   *b*". Empty input gives "**"
                // and then a single space.
                output = output.replace(" ", "* *");
                output = output.replace("**", " ");
                // edt_output gets the plain trimmed input, not output, so the styling shown comes
                // from the typeface call on the next line.
                edt_output.setText(edt_input.getText().toString().trim());
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
            }
        });

        tx_bold_1.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // Same conversion as the tap, but id 1 makes the TextWatcher redo it on every
                // edit, and the locked highlight is used. The lock reaches the "ID" preference
                // only with the next change to the input.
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
                edt_output.setText(edt_input.getText().toString().trim());
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");


                // Returning true consumes the long press, so the tap listener does not also run
                // and reset id to 0.
                return true;
            }
        });

        tx_italic_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                setTextSelected(ArrayOfWholeTextviews, tx_italic_2, true);

                // Same wrapping as bold with "_" as the marker. All three replacements are built
                // from newfont, so "a b" gives "_a_ _b_", and "__" from double spaces collapses to
                // a space.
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
            }


        });

        tx_italic_2.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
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


                // The marker is "~": "a b" sets output to "~a~ ~b~", while edt_output shows "a b"
                // and strike.ttf is passed for it.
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
            }
        });
        tx_strikeThrough_3.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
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
                // The typeface call comes before the highlight and the conversion. convertText
                // copies anything that is not a-z or A-Z, such as digits and spaces, unchanged.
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

        // Each myArray_Blue entry ends in a space, so "hi" outputs two letter forms each followed
        // by a space. The result ends in a space even though the input was trimmed.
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

        // All restyling while typing happens here. Each change first writes the current id to
        // "ID", so a lock survives a restart, and a tap's id 0 clears a saved lock at the next
        // edit. The whole trimmed input is then reconverted for that id. Id 0 leaves output and
        // edt_output as they were.
        edt_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String input = edt_input.getText().toString().trim();

                // This runs on every keystroke, before the switch. A long tap followed by no
                // typing is therefore never written to the preference.
                PSharedPreference.setInteger(Text_Styler.this, "ID", id);
                String newfont = "";
                // The cases mirror the long-tap handlers one for one, so adding a style means
                // adding a case here, a case in onResume and listeners.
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
                        // As in the flip tap handler, the letters are mapped first and the whole
                        // string is reversed afterwards.
                        output = convertText(input, myArray_Flip);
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
                        // Splits on single spaces, so "a  b" gives an empty word between the two.
                        // Each word is looked up through Emoji.getthis.
                        final String str = edt_input.getText().toString().trim();
                        String splited[] = str.split(" ");
                        output = "";
                        new Emoji();
                        for (int i = 0; i < splited.length; i++) {
                            splited[i] = splited[i].trim();
                            // Every word is prefixed with a space, so the output always starts
                            // with a space: "hi you" gives " " + getthis("hi") + " " +
                            // getthis("you").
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

            // While a lock is active, every edit makes edt_output visible again. With id 0,
            // visibility is left to the tap handlers and the output's touch listener.
            @Override
            public void afterTextChanged(Editable s) {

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
                // Example: "ab" maps to myArray_Flip[0] then [1], and changePos swaps them so [1]
                // comes first. A longer word is reversed end to end the same way.
                output = convertText(input, myArray_Flip);
                output = changePos(output);
                edt_output.setText(output);
            }
        });
        tx_flip_5.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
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

        INAPP_PURCHASE_tv_curl_21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Paid style. Only when it is available does the tap style once. Otherwise the
                // unlock dialog opens and id, output and the highlights are left untouched.
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_curl21)) {
                    id = 0;
                    edt_output.setVisibility(View.VISIBLE);
                    setTextSelected(ArrayOfWholeTextviews, INAPP_PURCHASE_tv_curl_21, true);

                    String input = edt_input.getText().toString().trim();
                    output = convertText(input, myArray_Curl);
                    edt_output.setText(output);
                } else {
                    // The view and its preference name are passed along, so the unlock dialog acts
                    // on the style that was tapped.
                    showDialogforUnlock(INAPP_PURCHASE_tv_curl_21, MakeAvailableFont.txt_curl21);
                }
            }
        });
        INAPP_PURCHASE_tv_curl_21.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Same availability check as the tap. No typeface call is made here, so edt_output
                // keeps the previous style's typeface.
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

                // The long press is consumed even when it opened the unlock dialog, so a locked
                // style never falls through to its tap listener.
                return true;
            }
        });

        INAPP_PURCHASE_tv_widespace_22.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same guard as the curl style, with txt_wide22. Like curl, it makes no typeface
                // call.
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

        // Free style: no availability check and no typeface call, so edt_output keeps whatever the
        // previous style set.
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
                // Unlike most paid styles, bold.ttf is passed for edt_output before the highlight
                // and conversion.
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


        // bold.ttf is passed before visibility and highlight change. The conversion itself reads
        // myArray_round with case ignored.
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


        // regular.ttf is used here, while the marker styles and several table styles pass
        // bold.ttf.
        tv_square_9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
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

        // Uses convertAllText, so uppercase input reads indices 26 to 51 of AllArray_Simple_full.
        // For example, "B" reads index 27 and "b" reads index 1.
        tx_stylish_7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "bold.ttf");
                setTextSelected(ArrayOfWholeTextviews, tx_stylish_7, true);

                String input = edt_input.getText().toString().trim();
                output = convertAllText(input, AllArray_Simple_full);
                edt_output.setText(output);
            }
        });
        tx_stylish_7.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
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
        // Case is kept: "a" reads index 0 and "A" reads index 26 of SlashText_full.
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
        // Reads RefText_full through convertAllText, so mixed-case input such as "Ab" maps to
        // index 26 then index 1.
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
        // Array_lindu_full keeps the input's letters and adds a char after each, so "Hi" becomes
        // four chars.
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
        // Two extra chars follow every letter from Array_lindA_full, so each letter becomes three
        // chars; "A" at index 26 follows this too.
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
                        // Paid style, guarded by txt_roman. When available, the whole input goes
                        // through convertAllText with the 52-entry table.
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
        // Every letter becomes three chars here, so a 10-letter input gives 30 chars in output.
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
        // Paid style, guarded by txt_boxtyp. The tap and long tap differ only in the id stored and
        // in which highlight helper runs.
        INAPP_PURCHASE_txt_Boxtype55.

                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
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
                        // Paid style, guarded by txt_sty. Without it, the unlock dialog opens with
                        // this view and that name.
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
                            id = 56;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelectedLocked(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_Stylish56, true);

                            String input = edt_input.getText().toString().trim();

                            output = convertText(input, myArray_stylish);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(INAPP_PURCHASE_txt_Stylish56, MakeAvailableFont.txt_sty);
                        }


                        return true;
                    }
                });

        // Free style applied with regular.ttf. Letters that map to plain ASCII in myArray_valel
        // keep lowercase form.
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
        // Converts through myArray_smallCap, so upper and lowercase letters give the same entry.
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
        // Free style. Indices 8, 11 and 12 of myArray_Arrow pass "i", "l" and "m" through as
        // lowercase.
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
        // Output letters are uppercase-based whatever the input case, since every myArray_Bloody
        // entry starts with a capital.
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
        // "@" and "$" appear in the output for a and s, so the shared text can contain ASCII
        // symbols.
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

        // Paid style guarded by txt_cur62. It reads the 52-entry table through convertAllText and
        // keeps case.
        INAPP_PURCHASE_txt_Cursew62.

                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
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

        // Paid style guarded by txt_emoj63. Output length varies per letter because the table
        // mixes single chars and surrogate pairs.
        INAPP_PURCHASE_txt_EmojiNew63.

                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_emoj63)) {
                            id = 0;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelected(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_EmojiNew63, true);

                            String input = edt_input.getText().toString().trim();
                            output = convertText(input, myArray_EmojiNew);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(INAPP_PURCHASE_txt_EmojiNew63, MakeAvailableFont.txt_emoj63);
                        }
                    }
                });

        INAPP_PURCHASE_txt_EmojiNew63.

                setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.txt_emoj63)) {
                            id = 63;
                            edt_output.setVisibility(View.VISIBLE);
                            PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                            setTextSelectedLocked(ArrayOfWholeTextviews, INAPP_PURCHASE_txt_EmojiNew63, true);

                            String input = edt_input.getText().toString().trim();
                            output = convertText(input, myArray_EmojiNew);
                            edt_output.setText(output);
                        } else {
                            showDialogforUnlock(INAPP_PURCHASE_txt_EmojiNew63, MakeAvailableFont.txt_emoj63);
                        }


                        return true;
                    }
                });
        // Free style for id 64 with regular.ttf, and no availability check on either listener.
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
        // The only tap handler that can convert just a selection. Its long tap and TextWatcher
        // case 71 always convert the whole input.
        txt_sty1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = 0;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelected(ArrayOfWholeTextviews, txt_sty1, true);

                String input = edt_input.getText().toString().trim();
                // With no selection, the whole trimmed input is converted, as every other tap
                // does.
                if (!edt_input.hasSelection()) {
                    output = convertText(input, myArray_Style1);
                    edt_output.setText(output);
                } else {
                    // only the selected part is styled; selection indices refer to the untrimmed text and may be reversed
                    String fullText = edt_input.getText().toString();
                    int selStart = Math.min(edt_input.getSelectionStart(), edt_input.getSelectionEnd());
                    int selEnd = Math.max(edt_input.getSelectionStart(), edt_input.getSelectionEnd());
                    String selectedText = fullText.substring(selStart, selEnd);
                    output = convertText(selectedText, myArray_Style1);
                    // Only the selected range is replaced, so selecting the first "ab" in "ab ab"
                    // converts that one alone. The output field holds the whole string that
                    // edt_output shows, which is what the share sends.
                    String replacedStr = (fullText.substring(0, selStart) + output + fullText.substring(selEnd)).trim();
                    output = replacedStr;
                    edt_output.setText(replacedStr);
                }
            }
        });
        txt_sty1.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The long tap ignores any selection and converts the whole input, matching what
                // TextWatcher case 71 does on later edits.
                id = 71;
                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, txt_sty1, true);

                String input = edt_input.getText().toString().trim();

                output = convertText(input, myArray_Style1);
                edt_output.setText(output);
                return true;
            }
        });
        // Same pattern for myArray_Style2: id 0, regular.ttf, highlight, then convert the whole
        // trimmed input.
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
        // Many letters map to ASCII capitals in myArray_Style4, so the output may read partly as
        // plain uppercase.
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
        // Example: "Sea!" becomes "534!", because S, e and a map to indices 18, 4 and 0 and "!" is
        // copied.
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
        // Each letter becomes a two-char surrogate pair here, so the output has twice as many
        // chars as letters typed.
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
        // Same as Style7 with myArray_Style8; digits and punctuation are copied unchanged between
        // the pairs.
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
        // Last of the nine style views. Its long tap stores id 79.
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

            // The tap only resets the lock and calls applyEmojiStyle(). This handler
            // itself sets neither visibility, typeface nor highlight.
            @Override
            public void onClick(View view) {
                id = 0;


                // applyEmojiStyle may show the emoji list dialog first, but it styles the input
                // without waiting for that dialog to close.
                applyEmojiStyle();

            }
        });


        tv_with_emoji_26.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {

                // The long tap skips the first-time list and converts directly, doing the same as
                // TextWatcher case 26.
                id = 26;

                edt_output.setVisibility(View.VISIBLE);
                PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                setTextSelectedLocked(ArrayOfWholeTextviews, tv_with_emoji_26, true);
                final String str = edt_input.getText().toString().trim();
                String splited[] = str.split(" ");
                output = "";
                new Emoji();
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
                // Paid style, guarded by n131. When unavailable, the unlock dialog receives n1_31
                // and that preference name.
                if (MakeAvailableFont.isAvailable(Text_Styler.this, MakeAvailableFont.n131)) {

                    id = 0;
                    edt_output.setVisibility(View.VISIBLE);
                    PSetTypeface.setTextView(Text_Styler.this, edt_output, "regular.ttf");
                    setTextSelected(ArrayOfWholeTextviews, n1_31, true);

                    String input = edt_input.getText().toString().trim();
                    // The trimmed input goes to PLog before conversion; no other style handler
                    // logs it.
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
        // tv_n2_32 has no availability check and is not in checkIfUnlock, so it is always usable
        // and never shows a lock mark.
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
        // Like tv_n2_32, this style is free and never marked by checkforLock.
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
        // Paid style guarded by n134, the second of the two INAPP_N tables that checkIfUnlock
        // marks.
        n4_34.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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

        // Opens the EnableKeyboard screen through PIntent. Nothing from that screen comes back
        // here.
        img_keyboardL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PIntent.goNewScreen(Text_Styler.this, EnableKeyboard.class);
            }
        });
        // Validates in two steps before sharing. An empty trimmed input shakes the input with one
        // toast. An empty styled field shakes the style list with another.
        img_whatsappL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String str = edt_input.getText().toString().trim();
                // Checks the input, not output, so clearing the input after styling blocks the
                // share even though output still holds text.
                if (str.length() == 0) {

                    edt_input.startAnimation(AnimationUtils.loadAnimation(
                            Text_Styler.this, R.anim.wrong_pin));
                    Toast.makeText(Text_Styler.this, "Please Enter Text...",
                            Toast.LENGTH_SHORT).show();
                } else {
                    String outputText = edt_output.getText().toString().trim();
                    // This checks the text shown in edt_output, but the share below sends the
                    // output field. The two differ for the marker styles.
                    if (outputText.length() == 0) {

                        scrollViewBg.startAnimation(AnimationUtils
                                .loadAnimation(Text_Styler.this, R.anim.wrong_pin));
                        Toast.makeText(Text_Styler.this,
                                "Please Select Style...", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // getPackageInfo throws NameNotFoundException when com.whatsapp is absent,
                        // which moves to the fallback. Before that, an interstitial is requested
                        // and the phone vibrates.
                        try {
                            LoadAdClass1.showIAd(Text_Styler.this);
                            setVib();
                            PackageManager packageManager = getPackageManager();
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("text/plain");
                            // setPackage limits the send to that one package, and the chooser
                            // wraps it, so the user still sees the chooser step.
                            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                            i.setPackage("com.whatsapp");
                            i.setAction(Intent.ACTION_SEND);

                            i.putExtra(Intent.EXTRA_TEXT, output);

                            startActivity(Intent.createChooser(i, "Share with"));
                        } catch (PackageManager.NameNotFoundException e) {
                            // The fallback builds the same intent for a second package name. A
                            // failure there, including that package being absent, ends in the
                            // not-installed toast.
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
                                // Reached only when both package lookups fail, so no share intent
                                // is sent at all.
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


	// Counts launches and reports whether the current count is one of the given rate points
	private boolean askforRate(Text_Styler styler, int[] ratePoints) {
		// Reads the count before increasing it, so the first call sees 0. With points {1, 2, 10},
		// a match happens on the second, third and eleventh call.
		int count = PSharedPreference.getInteger(this, "PSTATUSDOWNLOADER", 0);
		boolean match = false;

		for (int i = 0; i < ratePoints.length; i++) {

			if (count == ratePoints[i]) {
				match = true;
			}
		}

		// From the fourth call on (count above 2), an interstitial is also preloaded, whether or
		// not a point matched.
		if (count > 2) {
			LoadAdClass1.LoadIAd(this);
		}

		// The count is stored whether or not a point matched, so every creation of the screen
		// moves it on by one.
		PSharedPreference.setInteger(this, "PSTATUSDOWNLOADER", count + 1);
		return match;
	}


	/**
	 * Shows the emoji list once and then styles the input. The list pairs Emoji.emoji.get(i) with
	 * Emoji.name.get(i) for every i below name.size(), so the two lists must line up in order.
	 */
	private void applyEmojiStyle() {
		// EMOJIFIRST defaults to true and becomes false only when ok is pressed, so closing the
		// dialog any other way shows it again next time.
		boolean firstTime = PSharedPreference.getBoolean(this, "EMOJIFIRST", true);

		if (firstTime) {

			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.emoji_list);
			dialog.setTitle("Emoji List");

			Button btn_ok = dialog.findViewById(R.id.ok);
			ListView listview_emoji = dialog.findViewById(R.id.listview_emoji);

			new Emoji();
			ArrayList<String> emojiList = new ArrayList<>();

			for (int i = 0; i < Emoji.name.size(); i++) {

				emojiList.add(Emoji.emoji.get(i) + "  ( " + Emoji.name.get(i) + " )");
			}

			listview_emoji.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, emojiList));
			dialog.show();

			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// The flag is written only here, so pressing ok is what stops the list from
					// coming back.
					PSharedPreference.setBoolean(Text_Styler.this, "EMOJIFIRST", false);
				}
			});
		}

		// Styling runs right after show(), which does not wait for the dialog, so the output is
		// filled in behind it.
		edt_output.setVisibility(View.VISIBLE);
		PSetTypeface.setTextView(this, edt_output, "regular.ttf");
		setTextSelected(ArrayOfWholeTextviews, tv_with_emoji_26, true);

		// Split on single spaces, with a space added before each word below, so the output starts
		// with a space. "a b" gives " " + getthis("a") + " " + getthis("b").
		String[] words = edt_input.getText().toString().trim().split(" ");
		output = "";

		new Emoji();
		for (int i = 0; i < words.length; i++) {

			words[i] = words[i].trim();
			output = output + " " + Emoji.getthis(words[i]);
		}

		edt_output.setText(output);
	}


    /**
     * Reverses the string. StringBuffer.reverse keeps surrogate pairs together, so two-char
     * entries are not split. Used only by the flip style after convertText.
     */
    protected String changePos(String str) {
        StringBuffer sb = new StringBuffer(str);
        sb.reverse();
        return sb.toString();
    }

    /**
     * Maps the string one char at a time through replace() and joins the pieces in order. Chars
     * that are halves of a surrogate pair are not letters, so replace() returns them unchanged and
     * they join back intact. Empty input returns "".
     */
    protected String convertText(String str, String[] gall) {
        String str_output = "";
        char[] ch_input;

        ch_input = str.toCharArray();

        // The first loop stores one piece per input char and the second joins them, so output
        // order equals input order. For example, "Sea!" with myArray_Style6 gives "5", "3", "4",
        // "!", joined as "534!".
        String[] str_Array = new String[ch_input.length];

		for (int i = 0; i < ch_input.length; i++) {

			str_Array[i] = replace("" + ch_input[i], gall);
		}

		for (int j = 0; j < str_Array.length; j++) {

			str_output += str_Array[j];


		}

		return str_output;
	}


    /**
     * Same two passes, but through replaceAll(), which keeps case and so needs 52 entries. For
     * example, "aB" gives ys[0] followed by ys[27]. A 26-entry table throws
     * ArrayIndexOutOfBoundsException at the first uppercase letter.
     */
    protected String convertAllText(String str, String[] gall) {
		String str_output = "";
		char[] ch_input;

		ch_input = str.toCharArray();

		String[] str_Array = new String[ch_input.length];

		for (int i = 0; i < ch_input.length; i++) {

			str_Array[i] = replaceAll("" + ch_input[i], gall);
		}

		for (int j = 0; j < str_Array.length; j++) {

			str_output += str_Array[j];
		}
		return str_output;
	}

	/**
	 * Returns ys[k] for the kth letter of the alphabet in either case, and the input itself for
	 * anything else, such as digits, punctuation, spaces or non-ASCII letters. Only indices 0 to
	 * 25 are read, so ys needs at least 26 entries.
	 */
	public static String replace(String sources, String[]ys) {

		String output_sources = sources;

		// Each case pairs the capital with its lowercase, so "C" and "c" both give ys[2]. Case is
		// lost in all 26-entry styles.
		switch (sources) {

			case "A":
			case "a":
				output_sources = ys[0];
				break;

			case "B":
			case "b":
				output_sources = ys[1];
				break;

			case "C":
			case "c":
				output_sources = ys[2];
				break;

			case "D":
			case "d":
				output_sources = ys[3];
				break;

			case "E":
			case "e":
				output_sources = ys[4];
				break;

			case "F":
			case "f":
				output_sources = ys[5];
				break;

			case "G":
			case "g":
				output_sources = ys[6];
				break;

			case "H":
			case "h":
				output_sources = ys[7];
				break;

			case "I":
			case "i":
				output_sources = ys[8];
				break;

			case "J":
			case "j":
				output_sources = ys[9];
				break;

			case "K":
			case "k":
				output_sources = ys[10];
				break;

			case "L":
			case "l":
				output_sources = ys[11];
				break;

			case "M":
			case "m":
				output_sources = ys[12];
				break;

			case "N":
			case "n":
				output_sources = ys[13];
				break;

			case "O":
			case "o":
				output_sources = ys[14];
				break;

			case "P":
			case "p":
				output_sources = ys[15];
				break;

			case "Q":
			case "q":
				output_sources = ys[16];
				break;

			case "R":
			case "r":
				output_sources = ys[17];
				break;

			case "S":
			case "s":
				output_sources = ys[18];
				break;

			case "T":
			case "t":
				output_sources = ys[19];
				break;

			case "U":
			case "u":
				output_sources = ys[20];
				break;

			case "V":
			case "v":
				output_sources = ys[21];
				break;

			case "W":
			case "w":
				output_sources = ys[22];
				break;

			case "X":
			case "x":
				output_sources = ys[23];
				break;

			case "Y":
			case "y":
				output_sources = ys[24];
				break;

			case "Z":
			case "z":
				output_sources = ys[25];
				break;

		}

		return output_sources;

	}

    /**
     * Lowercase a-z read indices 0 to 25 and uppercase A-Z read 26 to 51. Anything else is
     * returned as given. For example, "z" gives ys[25] and "Z" gives ys[51].
     */
    private String replaceAll(String sources, String[] ys) {

		String output_sources = sources;

		// Uppercase cases come first in the switch, but order does not affect the result because
		// each string matches exactly one case.
		switch (sources) {

			case "A":
				output_sources = ys[26];
				break;

			case "B":
				output_sources = ys[27];
				break;

			case "C":
				output_sources = ys[28];
				break;

			case "D":
				output_sources = ys[29];
				break;

			case "E":
				output_sources = ys[30];
				break;

			case "F":
				output_sources = ys[31];
				break;

			case "G":
				output_sources = ys[32];
				break;

			case "H":
				output_sources = ys[33];
				break;

			case "I":
				output_sources = ys[34];
				break;

			case "J":
				output_sources = ys[35];
				break;

			case "K":
				output_sources = ys[36];
				break;

			case "L":
				output_sources = ys[37];
				break;

			case "M":
				output_sources = ys[38];
				break;

			case "N":
				output_sources = ys[39];
				break;

			case "O":
				output_sources = ys[40];
				break;

			case "P":
				output_sources = ys[41];
				break;

			case "Q":
				output_sources = ys[42];
				break;

			case "R":
				output_sources = ys[43];
				break;

			case "S":
				output_sources = ys[44];
				break;

			case "T":
				output_sources = ys[45];
				break;

			case "U":
				output_sources = ys[46];
				break;

			case "V":
				output_sources = ys[47];
				break;

			case "W":
				output_sources = ys[48];
				break;

			case "X":
				output_sources = ys[49];
				break;

			case "Y":
				output_sources = ys[50];
				break;

			case "Z":
				output_sources = ys[51];
				break;


			case "a":
				output_sources = ys[0];
				break;

			case "b":
				output_sources = ys[1];
				break;

			case "c":
				output_sources = ys[2];
				break;

			case "d":
				output_sources = ys[3];
				break;

			case "e":
				output_sources = ys[4];
				break;

			case "f":
				output_sources = ys[5];
				break;

			case "g":
				output_sources = ys[6];
				break;

			case "h":
				output_sources = ys[7];
				break;

			case "i":
				output_sources = ys[8];
				break;

			case "j":
				output_sources = ys[9];
				break;

			case "k":
				output_sources = ys[10];
				break;

			case "l":
				output_sources = ys[11];
				break;

			case "m":
				output_sources = ys[12];
				break;

			case "n":
				output_sources = ys[13];
				break;

			case "o":
				output_sources = ys[14];
				break;

			case "p":
				output_sources = ys[15];
				break;

			case "q":
				output_sources = ys[16];
				break;

			case "r":
				output_sources = ys[17];
				break;

			case "s":
				output_sources = ys[18];
				break;

			case "t":
				output_sources = ys[19];
				break;

			case "u":
				output_sources = ys[20];
				break;

			case "v":
				output_sources = ys[21];
				break;

			case "w":
				output_sources = ys[22];
				break;

			case "x":
				output_sources = ys[23];
				break;

			case "y":
				output_sources = ys[24];
				break;

			case "z":
				output_sources = ys[25];
				break;

		}

		return output_sources;

	}



	/**
	 * Resets every view in arrayText to grey text on a transparent background and puts the unlock
	 * hint in txt_longTap. With val true, the chosen view is then drawn black on the white frame
	 * and the keyboard is hidden. With val false nothing is highlighted. It vibrates in both
	 * cases.
	 */
	protected void setTextSelected(TextView[] arrayText, TextView mtext,
			boolean val) {

		for (int i = 0; i < arrayText.length; i++) {

			txt_longTap.setTextColor(Color.WHITE);
			txt_longTap.setText("Long tap on Style to Lock it while typing...");

			arrayText[i].setTextColor(Color.parseColor("#cccccc"));

			arrayText[i].setBackgroundResource(R.drawable.edt_transparent);

			// Set after the grey on each pass, so tx_blue_6 always keeps its own colour instead of
			// grey. When it is mtext, the highlight below still turns it black.
			tx_blue_6.setTextColor(Color.parseColor("#00b4ff"));

		}

		// Only the tap path hides the keyboard. The output touch listener passes false and then
		// opens the keyboard itself.
		if (val) {

			mtext.setTextColor(Color.BLACK);
			mtext.setBackgroundResource(R.drawable.frame_white);

			hideKeyboard(this);
		}
		setVib();
	}



	/**
	 * Same reset as setTextSelected, but the hint becomes the lock message in locked_color and the
	 * chosen view gets the edt_locked background. It never hides the keyboard, so typing can go on
	 * under the lock.
	 */
	protected void setTextSelectedLocked(TextView[] arrayText, TextView mtext,
			boolean val) {

		for (int i = 0; i < arrayText.length; i++) {

			txt_longTap.setTextColor(ContextCompat.getColor(this,R.color.locked_color));

			txt_longTap.setText("Style Locked !!!Click other to unlock");
			arrayText[i].setTextColor(Color.parseColor("#cccccc"));

			arrayText[i].setBackgroundResource(R.drawable.edt_transparent);
			tx_blue_6.setTextColor(Color.parseColor("#00b4ff"));

		}

		// The val parameter is checked as in setTextSelected, and every caller in this class
		// passes true.
		if (val) {

			mtext.setTextColor(Color.BLACK);
			mtext.setBackgroundResource(R.drawable.edt_locked);
		}
		setVib();
	}


	/**
	 * From API 23 the storage permission is requested at runtime. If it is granted, this returns
	 * true. Otherwise it starts the request with code 100 and returns false at once, before the
	 * user answers. Below API 23 it returns true, since the permission is granted at install.
	 */
	public boolean isStoragePermissionGranted() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {

				return true;
			} else {

				// Request code 100 identifies this request in the permission result callback. The
				// status-screen tap has to be repeated after the user grants it.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
				return false;
			}
		}
		else {

			Log.v("*","Permission is granted");
			return true;
		}
	}


	/**
	 * Button listener for the rate dialog built in onCreate. Only the positive button acts,
	 * opening the rating flow through PRateShareETC.rate; other buttons just close the dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which== DialogInterface.BUTTON_POSITIVE){
			PRateShareETC.rate(this);
		}
	}
}
