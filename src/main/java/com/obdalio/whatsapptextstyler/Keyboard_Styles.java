/*
 * Shows a screen of 33 TextViews, each standing for one keyboard style, and turns a tap into a
 * style number from 0 to 32. Every tap handler does the same steps in the same order: it writes
 * the number under "KEY" with PSharedPreference, passes it to KeyBoard_Service.setKeyboardView,
 * finishes the activity, then calls ShowAd. ShowAd shows any interstitial that LoadAdClass1
 * already holds and, when the "TM" timestamp is old enough, asks for a new one, so an ad loaded on
 * one pick can only be shown on a later pick.
 */
package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import obdalio.preference.PSharedPreference;

/**
 * The activity keeps no fields of its own beyond the view references; the chosen style leaves it
 * only through the "KEY" preference and the KeyBoard_Service call.
 */
public class Keyboard_Styles extends Activity {
    /**
     * One reference per selectable style, 33 in all, filled by findViewById in onCreate and used
     * only there to attach click listeners.
     */
    TextView defaultThemeView,  roundedView, txtS8View, flipView, blueView, stylishView, funkyView, txtS7View, squareView, linduView, lindaView, slashView, refView, n3View, sparkleView, chintypeView, japtypeView, roundView, n2View, valelView, smallcapView, arrowView, bloodyView, symbolicView, fullyStylishView, chinnewView,txtS1View,txtS2View,txtS3View,txtS4View,txtS5View,txtS6View,txtS9View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called, and here it runs before the layout is
        // inflated.
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, otherwise every lookup returns null
        // and the first setOnClickListener throws NullPointerException.
        setContentView(R.layout.activity_keyboard__styles);

        // findViewById is generic, so each result is cast to TextView on assignment; a view of
        // another type under one of these ids throws ClassCastException here, and an id absent
        // from the layout leaves the field null, failing at its setOnClickListener below.
        defaultThemeView = findViewById(R.id.default_theme);
        roundedView = findViewById(R.id.rounded);
        txtS8View = findViewById(R.id.txt_s8);
        flipView = findViewById(R.id.flip);
        blueView = findViewById(R.id.blue);
        stylishView = findViewById(R.id.tv_stylish);
        funkyView = findViewById(R.id.tv_funky);
        txtS7View = findViewById(R.id.txt_s7);
        squareView = findViewById(R.id.tv_square);
        linduView = findViewById(R.id.tv_lindu);
        lindaView = findViewById(R.id.tv_linda);
        slashView = findViewById(R.id.slash);
        refView = findViewById(R.id.ref);
        n3View = findViewById(R.id.tv_n3);
        sparkleView = findViewById(R.id.txt_sparkle);
        chintypeView = findViewById(R.id.txt_chintype);
        japtypeView = findViewById(R.id.txt_japtype);
        roundView = findViewById(R.id.tv_round);
        n2View = findViewById(R.id.tv_n2);
        valelView = findViewById(R.id.txt_valel);
        smallcapView = findViewById(R.id.txt_smallcap);
        arrowView = findViewById(R.id.txt_arrow);
        bloodyView = findViewById(R.id.txt_bloody);
        symbolicView = findViewById(R.id.txt_symbolic);
        fullyStylishView = findViewById(R.id.tv_fullystylish);
        chinnewView = findViewById(R.id.txt_chinnew);
        txtS1View = findViewById(R.id.txt_s1);
        txtS2View = findViewById(R.id.txt_s2);
        txtS3View = findViewById(R.id.txt_s3);
        txtS4View = findViewById(R.id.txt_s4);
        txtS5View = findViewById(R.id.txt_s5);
        txtS6View = findViewById(R.id.txt_s6);
        txtS9View = findViewById(R.id.txt_s9);

        // Handlers are registered from 32 for txtS9View down to 0 for defaultThemeView;
        // registration order has no effect, only the number inside each handler matters, and each
        // number from 0 to 32 belongs to exactly one view.
        txtS9View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same number is written to the preference and passed to the service, so both
                // must change together if a style's number changes; for txt_s9 that number is 32
                // in both places.
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",32);
                // A static call, so the activity needs no reference to a service instance to hand
                // over the choice.
                KeyBoard_Service.setKeyboardView(32);
                // finish does not end the activity at once; the rest of this handler still runs,
                // and ShowAd gets this activity as the Activity that showIAd casts its context to.
                finish();

                // Called last so the ad step never comes before storing and passing the chosen
                // style; with no interstitial loaded it only does the timed reload check.
                ShowAd();
            }
        });
        txtS6View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",31);
                KeyBoard_Service.setKeyboardView(31);
                finish();

                ShowAd();
            }
        });
        txtS5View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",30);
                KeyBoard_Service.setKeyboardView(30);
                finish();

                ShowAd();
            }
        });
        txtS4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",29);
                KeyBoard_Service.setKeyboardView(29);
                finish();

                ShowAd();
            }
        });
        txtS3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",28);
                KeyBoard_Service.setKeyboardView(28);
                finish();

                ShowAd();
            }
        });
        txtS2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",27);
                KeyBoard_Service.setKeyboardView(27);
                finish();

                ShowAd();
            }
        });
        txtS1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",26);
                KeyBoard_Service.setKeyboardView(26);
                finish();

                ShowAd();
            }
        });
        // chinnewView picks 25; the number sits between fullyStylishView's 24 and txtS1View's 26,
        // following registration order rather than any grouping by name.
        chinnewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",25);
                KeyBoard_Service.setKeyboardView(25);
                finish();

                ShowAd();
            }
        });
        fullyStylishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",24);
                KeyBoard_Service.setKeyboardView(24);
                finish();

                ShowAd();
            }
        });
        symbolicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",23);
                KeyBoard_Service.setKeyboardView(23);
                finish();

                ShowAd();
            }
        });
        bloodyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",22);
                KeyBoard_Service.setKeyboardView(22);
                finish();

                ShowAd();
            }
        });
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",21);
                KeyBoard_Service.setKeyboardView(21);
                finish();

                ShowAd();
            }
        });
        smallcapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",20);
                KeyBoard_Service.setKeyboardView(20);
                finish();

                ShowAd();
            }
        });
        valelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",19);
                KeyBoard_Service.setKeyboardView(19);
                finish();

                ShowAd();
            }
        });
        n2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",18);
                KeyBoard_Service.setKeyboardView(18);
                finish();

                ShowAd();
            }
        });
        // roundView picks 17 while roundedView picks 1; despite the similar names they are
        // separate styles with separate handlers.
        roundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",17);
                KeyBoard_Service.setKeyboardView(17);
                finish();

                ShowAd();
            }
        });
        japtypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",16);
                KeyBoard_Service.setKeyboardView(16);
                finish();

                ShowAd();
            }
        });
        chintypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",15);
                KeyBoard_Service.setKeyboardView(15);
                finish();

                ShowAd();
            }
        });
        sparkleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",14);
                KeyBoard_Service.setKeyboardView(14);
                finish();

                ShowAd();
            }
        });
        n3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",13);
                KeyBoard_Service.setKeyboardView(13);
                finish();

                ShowAd();
            }
        });
        refView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",12);
                KeyBoard_Service.setKeyboardView(12);
                finish();

                ShowAd();
            }
        });
        slashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",11);
                KeyBoard_Service.setKeyboardView(11);
                finish();

                ShowAd();
            }
        });
        lindaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",10);
                KeyBoard_Service.setKeyboardView(10);
                finish();

                ShowAd();
            }
        });
        linduView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",9);
                KeyBoard_Service.setKeyboardView(9);
                finish();

                ShowAd();
            }
        });
        squareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",8);
                KeyBoard_Service.setKeyboardView(8);
                finish();

                ShowAd();
            }
        });
        txtS7View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",7);
                KeyBoard_Service.setKeyboardView(7);
                finish();

                ShowAd();
            }
        });
        funkyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",6);
                KeyBoard_Service.setKeyboardView(6);
                finish();

                ShowAd();
            }
        });

        // stylishView picks 5 and fullyStylishView picks 24, so the two are not adjacent styles.
        stylishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",5);
                KeyBoard_Service.setKeyboardView(5);
                finish();

                ShowAd();
            }
        });
        blueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",4);
                KeyBoard_Service.setKeyboardView(4);
                finish();

                ShowAd();
            }
        });
        flipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",3);
                KeyBoard_Service.setKeyboardView(3);
                finish();

                ShowAd();
            }
        });
        txtS8View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",2);
                KeyBoard_Service.setKeyboardView(2);
                finish();

                ShowAd();
            }
        });
        // roundedView picks 1, the lowest number after the default.
        roundedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",1);
                KeyBoard_Service.setKeyboardView(1);
                finish();

                ShowAd();
            }
        });
        // defaultThemeView writes 0 like any other style number, so choosing it overwrites the
        // "KEY" entry in the same way the other handlers do.
        defaultThemeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PSharedPreference.setInteger(Keyboard_Styles.this,"KEY",0);
                KeyBoard_Service.setKeyboardView(0);
                finish();

                ShowAd();
            }
        });

    }
    /**
     * Shows an ad loaded earlier and then maybe starts the next load; because LoadIAd completes
     * asynchronously, an ad requested here can only appear on a later call.
     */
    private void ShowAd()
    {
        // Shows only if LoadAdClass1 already holds an interstitial; the boolean result is ignored,
        // so when no ad is ready the method just moves on to the reload check.
        LoadAdClass1.showIAd(this);
        // Reload the interstitial at most once every five minutes
        if (System.currentTimeMillis() - PSharedPreference.getLong(this,"TM",0) > 300000)
        {

            // Worked example: on the first call getLong returns its default 0, so the difference
            // equals the whole current epoch time in milliseconds and a load starts; a call 200000
            // ms later gives 200000, not above 300000, and skips; exactly 300000 also skips
            // because the test is strict.
            LoadAdClass1.LoadIAd(this);

            // The timestamp is written when the load is requested, not when it succeeds, so a
            // failed load still holds off the next attempt for five minutes.
            PSharedPreference.setLong(this,"TM",System.currentTimeMillis());

        }
    }
}
