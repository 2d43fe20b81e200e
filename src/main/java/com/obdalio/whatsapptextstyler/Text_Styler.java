package com.obdalio.whatsapptextstyler;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/*
 * Static state of the styler screen: the text input, the layout and view references,
 * the ad handle, and the lookup tables of substitute strings used to transform text
 * into styled variants.
 */
public class Text_Styler extends FragmentActivity  implements DialogInterface.OnClickListener {
    /**
     * Static, so it is shared by every instance and kept until the process ends. Recreating the
     * activity does not reset it.
     */
    public static String INPUT = "";
    /**
     * Static, so it refers to whichever view was last assigned, which may belong to an earlier
     * activity instance.
     */
    public static TextView title;
    /**
     * Static, with the same lifetime as the field above.
     */
    public static RelativeLayout Rel2;
    /**
     * False only when the class loads; being static, the value carries over when the activity is
     * recreated.
     */
    public static boolean statusResume=false;

    /**
     * Package-private and static, so code in this package reaches it without an instance.
     */
    static EditText edt_output;

    /**
     * One static ad handle shared by all instances of this activity.
     */
    static InterstitialAd interstitialAd;

    // google play license key
    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";

    // google play product name
    private static final String PRODUCT_ID = "com.obdalio.whatsapptextstyler";

    /**
     * Position is the only link between an entry and the letter it stands for. Inserting or
     * dropping one entry shifts every later letter by one, so each 26-entry table must stay
     * exactly 26 long.
     */
    public static String[] myArray_Funky = {"\u0251", "\u0253", "\u010b", "\u0257", "\u03b5", "\u0284", "\u0260",
            "\u0267", "i", "j", "\u043a", "\u026d", "\u0271", "\u0273", "\u03c3", "\u03c1", "\u01eb", "\u027d",
            "\u0282", "\u0288", "\u028b", "\u03bd", "\u026f", "\u03c7", "\u0263", "\u0290"
    };

    public static String[] myArray_Rounded = {"\u24d0", "\u24d1", "\u24d2", "\u24d3", "\u24d4", "\u24d5", "\u24d6",
            "\u24d7", "\u24d8", "\u24d9", "\u24da", "\u24db", "\u24dc", "\u24dd", "\u24de", "\u24df", "\u24e0",
            "\u24e1", "\u24e2", "\u24e3", "\u24e4", "\u24e5", "\u24e6", "\u24e7", "\u24e8", "\u24e9"
    };

    public static String[] myArray_Flip = {"\u0250", "q", "\u0254", "p", "\u01dd", "\u025f", "\u0183", "\u0265",
            "\u0131", "\u027e", "\u029e", "\u05df", "\u026f", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n",
            "\u028c", "\u028d", "x", "\u028e", "z"
    };

    /**
     * 52 entries. Index 8 and 34 hold the same string, as do 18 and 44, so the styled output
     * cannot always be mapped back to its input.
     */
    public static String[] RefText_full = {"\u00e1", "b", "\u0107", "d", "\u00e9", "f", "\u01f5", "h", "\u00ed", "j",
            "\u1e31", "\u013a", "\u1e3f", "\u0144", "\u0151", "\u1e55", "q", "\u0155", "\u015b", "t", "\u00fa", "v",
            "\u1e83", "x", "\u04f3", "\u017a", "\u00c1", "B", "\u0106", "D", "\u00c9", "F", "\u01f4", "H", "\u00ed",
            "J", "\u1e30", "\u0139", "\u1e3e", "\u0143", "\u0150", "\u1e54", "Q", "\u0154", "\u015b", "T", "\u0170",
            "V", "\u1e82", "X", "\u04f2", "\u0179"
    };
    /**
     * 52 entries. Index 0 and 26 hold the same string, as do 20 and 46, so two different letters
     * can style the same way and the result cannot be mapped back.
     */
    public static String[] SlashText_full = {"\u023a", "\u0180", "\u023c", "\u0111", "\u0247", "f", "\u01e5", "\u0127",
            "\u0268", "\u0249", "\ua741", "\u0142", "m", "n", "\u00f8", "\u1d7d", "\ua757", "\u024d", "s", "\u0167",
            "\u1d7e", "v", "w", "x", "\u024f", "\u01b6", "\u023a", "\u0243", "\u023b", "\u0110", "\u0246", "F",
            "\u01e4", "\u0126", "\u0197", "\u0248", "\ua740", "\u0141", "M", "N", "\u00d8", "\u2c63", "\ua756",
            "\u024c", "S", "\u0166", "\u1d7e", "V", "W", "X", "\u024e", "\u01b5"
    };

    public static String[] myArray_round = {"\u0e04", "\u0e52", "\u03c2", "\u0e54", "\u0454", "\u0166", "\ufeee",
            "\u0452", "\u0e40", "\u05df", "\u043a", "\u026d", "\u0e53", "\u0e20", "\u0e4f", "\u05e7", "\u1ee3",
            "\u0433", "\u0e23", "\u0547", "\u0e22", "\u05e9", "\u0e2c", "\u05d0", "\u05e5", "\u0579"
    };

    /**
     * Each entry is a surrogate pair: one code point but two Java chars. So length() and substring
     * offsets on styled text count two per letter, and a cut between the two chars leaves a broken
     * character.
     */
    public static String[] myArray_square = {"\ud83c\udd70", "\ud83c\udd71", "\ud83c\udd72", "\ud83c\udd73",
            "\ud83c\udd74", "\ud83c\udd75", "\ud83c\udd76", "\ud83c\udd77", "\ud83c\udd78", "\ud83c\udd79",
            "\ud83c\udd7a", "\ud83c\udd7b", "\ud83c\udd7c", "\ud83c\udd7d", "\ud83c\udd7e", "\ud83c\udd7f",
            "\ud83c\udd80", "\ud83c\udd81", "\ud83c\udd82", "\ud83c\udd83", "\ud83c\udd84", "\ud83c\udd85",
            "\ud83c\udd86", "\ud83c\udd87", "\ud83c\udd88", "\ud83c\udd89"
    };

    /**
     * 52 entries: the 26 lowercase letters, then the 26 uppercase, each followed by the same mark.
     * An index meant for a 26-entry table only ever reaches the lowercase half.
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
     * 52 entries in the same lowercase-then-uppercase order as Array_lindu_full.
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

    public static String[] myArray_Curl = {"\u0105", "\u0253", "\u00e7", "d", "\u0119", "\u0192", "\u0260", "\u0452",
            "\u012f", "\u029d", "\u0137", "\u026d", "\u0271", "\u014b", "\u03c3", "\u03c1", "\u02a0", "\u0157",
            "\u015f", "\u0163", "\u0173", "v", "w", "\u04b3", "\u0443", "\u0290"
    };

    public static String[] myArray_Arrow = {"\u13af", "\u13f0", "\u13e3", "\u13b4", "\u13cb", "\u13b0", "\u13b6",
            "\u13c2", "i", "\u13e0", "\u13e6", "l", "m", "\u13c1", "\u13eb", "\u13b5", "\u13c4", "\u1587", "\u13a6",
            "\u13bf", "\u13cc", "\u13c9", "\u13ef", "\uff92", "\u13a9", "\u13c3"
    };

    /**
     * 26 entries built on uppercase base letters only, each two chars long.
     */
    public static String[] myArray_Bloody = {"A\u0f19", "B\u0f19", "C\u0f19", "D\u0f19", "E\u0f19", "F\u0f19",
            "G\u0f19", "H\u0f19", "I\u0f19", "J\u0f19", "K\u0f19", "L\u0f19", "M\u0f19", "N\u0f19", "O\u0f19",
            "P\u0f19", "Q\u0f19", "R\u0f19", "S\u0f19", "T\u0f19", "U\u0f19", "V\u0f19", "W\u0f19", "X\u0f19",
            "Y\u0f19", "Z\u0f19"
    };

    public static String[] myArray_Symbolic = {"@", "\u266d", "\u263e", "\u2202", "\u2630", "\u2231", "g", "\u2644",
            "\u03af", "j", "\u0199", "\u14aa", "\u0271", "n", "\u262f", "\u0539", "q", "\u2608", "$", "\u2628",
            "\u260b", "\u2714", "\u0561", "x", "\u00a5", "z"
    };

    public static String[] myArray_stylish = {"\u15c5", "\u212c", "\u2102", "\u2145", "\u2130", "\u2131", "\u210a",
            "\u210d", "\u2148", "\u2110", "\u212a", "\u2112", "\u2133", "\u2115", "\u176a", "\u2119", "\u211a",
            "\u211b", "\u054f", "\u1768", "\u10ae", "\u13c9", "\u15ef", "\u1763", "\u213d", "\u2124"
    };

    public static String[] myArray_ChinType = {"\u5342", "\u4e43", "\u531a", "\u15ea", "\u4e47", "\u5343", "\u13b6",
            "\u5344", "\u4e28", "\uff8c", "\u049c", "\u3125", "\u722a", "\u51e0", "\u3116", "\u5369", "\u024a",
            "\u5c3a", "\u4e02", "\u3112", "\u3129", "\u142f", "\u5c71", "\u4e42", "\u311a", "\u4e59"
    };

    public static String[] myArray_JapType = {"\ua34f", "\ua303", "\ua253", "\ua038", "\ua35f", "\ua387", "\ua045",
            "\ua0c5", "\ua024", "\ua02d", "\ua018", "\ua492", "\ua3ad", "\ua224", "\ua0a6", "\u1598", "\ua1b0",
            "\ua2ea", "\ua317", "\ua4c4", "\ua00e", "\u142f", "\ua14f", "\ua2bc", "\ua329", "\ua074"
    };

    public static String[] myArray_BoxType = {"\u15e9", "\u15f7", "\u1455", "\u15ea", "E", "\u15b4", "G", "\u157c", "I",
            "\u148d", "K", "\u14aa", "\u15f0", "\u144e", "O", "\u146d", "\u146b", "\u1587", "\u1515", "T", "\u144c",
            "\u142f", "\u15ef", "\u166d", "Y", "\u1614"
    };

    public static String[] myArray_fullyStylish = {"\u0e28", "\u0e56", "\u0ed2", "\u0e2d", "\u0454", "f", "g", "\u043d",
            "\u03b9", "\u05e0", "\u043a", "\u0286", "\u0e05", "\u0438", "\u0e51", "\u03c1", "q", "\u044f", "\u0eae",
            "\u20ae", "\u0ea1", "\u03bd", "\u03c9", "\u00d7", "\u03c8", "z"
    };

    public static String[] myArray_WideSpace = {"\uff41", "\uff42", "\uff43", "\uff44", "\uff45", "\uff46", "\uff47",
            "\uff48", "\uff49", "\uff4a", "\uff4b", "\uff4c", "\uff4d", "\uff4e", "\uff4f", "\uff50", "\uff51",
            "\uff52", "\uff53", "\uff54", "\uff55", "\uff56", "\uff57", "\uff58", "\uff59", "\uff5a"
    };

    /**
     * 52 entries in two runs of consecutive code points. The last 26 sit directly below the first
     * 26 in code point order, so one base offset plus the index cannot rebuild the table.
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
     * 26 entries, each an uppercase letter plus two more chars, so five styled letters take 15
     * chars.
     */
    public static String[] myArray_Sparkle = {"A\u0489\u00a0", "B\u0489\u00a0", "C\u0489\u00a0", "D\u0489\u00a0",
            "E\u0489\u00a0", "F\u0489\u00a0", "G\u0489\u00a0", "H\u0489\u00a0", "I\u0489\u00a0", "J\u0489\u00a0",
            "K\u0489\u00a0", "L\u0489\u00a0", "M\u0489\u00a0", "N\u0489\u00a0", "O\u0489\u00a0", "P\u0489\u00a0",
            "Q\u0489\u00a0", "R\u0489\u00a0", "S\u0489\u00a0", "T\u0489\u00a0", "U\u0489\u00a0", "V\u0489\u00a0",
            "W\u0489\u00a0", "X\u0489\u00a0", "Y\u0489\u00a0", "Z\u0489\u00a0"
    };

    /**
     * Every entry is a surrogate pair plus a trailing space, 3 chars, except the last, which has
     * no space and is 2 chars. Text built from it therefore has no fixed width per letter.
     */
    public static String[] myArray_Blue = {"\ud83c\udde6 ", "\ud83c\udde7 ", "\ud83c\udde8 ", "\ud83c\udde9 ",
            "\ud83c\uddea ", "\ud83c\uddeb ", "\ud83c\uddec ", "\ud83c\udded ", "\ud83c\uddee ", "\ud83c\uddef ",
            "\ud83c\uddf0 ", "\ud83c\uddf1 ", "\ud83c\uddf2 ", "\ud83c\uddf3 ", "\ud83c\uddf4 ", "\ud83c\uddf5 ",
            "\ud83c\uddf6 ", "\ud83c\uddf7 ", "\ud83c\uddf8 ", "\ud83c\uddf9 ", "\ud83c\uddfa ", "\ud83c\uddfb ",
            "\ud83c\uddfc ", "\ud83c\uddfd ", "\ud83c\uddfe ", "\ud83c\uddff"
    };

    public static String[] myArray_valel = {"\u03b1", "\u0573", "c", "\u056a", "\u04bd", "\u0562", "\u0581", "\u0570",
            "\u00ed", "\u0575", "k", "l", "\u0e15", "\u0572", "\u0585", "\u0569", "\u0566", "\u027e", "s", "\u0535",
            "\u0574", "\u0475", "\u0561", "x", "\u057e", "z"
    };

    /**
     * Entries mix single chars and surrogate pairs, so styled text has no fixed chars-per-letter
     * ratio and cannot be cut back into letters by fixed width.
     */
    public static String[] myArray_EmojiNew = {"\ud83c\udd70", "\ud83c\udd71", "\ud83c\udf1c", "\ud83c\udf1b",
            "\ud83d\udce7", "\ud83c\udf8f", "\ud83c\udf00", "\u2653", "\ud83d\udeb9", "\ud83c\udfb7", "\ud83c\udf8b",
            "\ud83d\udcaa", "\u303d", "\ud83c\udfb5", "\u2b55", "\ud83c\udd7f", "\ud83c\udf73", "\u00ae",
            "\ud83d\udcb2", "\ud83c\udf44", "\ud83d\udc45", "\u270c", "\ud83d\udc50", "\u274e", "\ud83c\udf78",
            "\ud83d\udca4"
    };

    public static String[] myArray_ChinNew = {"\u0466", "\u266d", "\u00a2", "\u2202", "\u212e", "\u1e1f", "\u210a",
            "\u210c", "\u029d", "\u0457", "\u043a", "\u2113", "\u043c", "\u03b7", "\u25ce", "\u2118", "\u24e0",
            "\u0491", "\ufe69", "\u2020", "\u028a", "\u1e7d", "\u1e98", "\u03f0", "\u00a5", "\u1e95"
    };

    public static String[] INAPP_N1 = {"\u03b1", "\u266d", "\u00a2", "\u2202", "\u03b5", "f", "\u0123", "\u0452",
            "\u0457", "j", "\u043a", "\u2113", "\u03bc", "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u044f", "\u20b4",
            "\u0442", "\u03c5", "\u221a", "\u03c9", "\u2716", "\u03b3", "\u017c"
    };

    public static String[] INAPP_N2 = {"\u0414", "\u00fe", "\u00a2", "\u00d0", "3", "\u0192", "g", "\u0452", "\u00ee",
            "j", "k", "\u2113", "\u043c", "\u20aa", "\u00f8", "\u00de", "Q", "\u042f", "\u00a7", "\u2020", "\u00fb",
            "\u221a", "w", "\u00d7", "\u00a5", "\u017e"
    };

    public static String[] INAPP_N3 = {"\u03b1", "\u266d", "\u00a2", "d", "\u03b5", "f", "\u2761", "h", "i", "\u029d",
            "\u043a", "\u2113", "\u043c", "\u03b7", "\u263a", "\u03c1", "\u24e0", "\u0491", "s", "\u22a5", "\u03c5",
            "v", "\u03c9", "\u2704", "\u03b3", "z"
    };

    public static String[] INAPP_N4 = {"\u10db", "\u10e9", "\u10d4", "\u10eb", "\u10de", "f", "\u10ea", "h", "\u1f36",
            "\u10e5", "\u03ba", "l", "\u10dd", "\u1fc6", "\u00f5", "\u03c1", "\u10d2", "\u0393", "\u10f0", "\u0f53",
            "\u03c5", "\u1f57", "w", "\u10ef", "\u10e7", "\u0240"
    };

    /**
     * 52 entries. Many strings repeat across the two halves, for example index 0 and 26, so upper
     * and lower case often give the same output.
     */
    public static String[] AllArray_Simple_full = {"A", "d", "\u2184", "b", "\u0258", "\ua7fb", "g", "H", "i", "j", "k",
            "l", "m", "\u1d0e", "o", "q", "p", "\u1d19", "s", "T", "U", "v", "w", "x", "Y", "z", "A", "d", "\u2183",
            "b", "\u018e", "\ua7fb", "G", "H", "I", "J", "K", "\u2143", "M", "\u1d0e", "O", "\ua7fc", "p", "\u1d19",
            "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    public static String[] myArray_smallCap = {"\u1d00", "\u0299", "\u1d04", "\u1d05", "\u1d07", "\u0493", "\u0262",
            "\u029c", "\u026a", "\u1d0a", "\u1d0b", "\u029f", "\u1d0d", "\u0274", "\u1d0f", "\u1d18", "\u01eb",
            "\u0280", "s", "\u1d1b", "\u1d1c", "\u1d20", "\u1d21", "x", "\u028f", "\u1d22"
    };

    public static String[] myArray_capSmall = {"\u2090", "b", "c", "d", "\u2091", "f", "g", "\u2095", "\u1d62",
            "\u2c7c", "\u2096", "\u2097", "\u2098", "\u2099", "\u2092", "\u209a", "q", "\u1d63", "\u209b", "\u209c",
            "\u1d64", "\u1d65", "w", "\u2093", "y", "z"
    };

    /**
     * Same layout as the table above: the second run of 26 ends one code point before the first
     * run of 26 begins.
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
     * Entries 0 and 19 are surrogate pairs and the rest are single chars, so entry length is 1 or
     * 2.
     */
    public static String[] myArray_Style1 = {"\ud800\udf00", "\u10aa", "\u13e3", "\u10db", "\u13cb", "f", "\u13f3",
            "\u040b", "i", "\u10e5", "k", "l", "\u10dd", "\u10b6", "\u10e2", "\u10b2", "\u10ad", "R", "\u10bd",
            "\ud800\udf15", "\u10ae", "V", "w", "\u10ef", "\u10c4", "\u0240"
    };

}
