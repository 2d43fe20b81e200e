package com.obdalio.whatsapptextstyler;
import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import obdalio.decoration.PSetTypeface;
import obdalio.default_package.PRateShareETC;
import obdalio.preference.PSharedPreference;

public class Text_Styler extends FragmentActivity implements DialogInterface.OnClickListener {

	String output ="";
	TextView[] ArrayOfWholeTextviews;
	TextView txt_longTap, tx_blue_6;

	TextView tv_with_emoji_26;
	EditText edt_input;
	static EditText edt_output;
	int id = 0;


	// Counts launches and reports whether the current count is one of the given rate points
	private boolean askforRate(Text_Styler styler, int[] ratePoints) {
		// The count is read before it is incremented, so the first call sees 0 and a rate point of
		// 3 matches on the fourth call.
		int count = PSharedPreference.getInteger(this, "PSTATUSDOWNLOADER", 0);
		boolean match = false;

		for (int i = 0; i < ratePoints.length; i++) {

			if (count == ratePoints[i]) {
				match = true;
			}
		}

		// Ads load only once the stored count exceeds 2, so from the fourth call on; the check
		// uses the value before this call's increment.
		if (count > 2) {
			LoadAdClass1.LoadIAd(this);
		}

		// The increment is saved even when no rate point matches, so each rate point matches at
		// most once unless the preference is reset.
		PSharedPreference.setInteger(this, "PSTATUSDOWNLOADER", count + 1);
		return match;
	}


	private void INAPP_PURCHASE_tv_with_emoji_() {
		boolean firstTime = PSharedPreference.getBoolean(this, "EMOJIFIRST", true);

		// The flag is cleared only by the OK button, so closing the dialog any other way shows it
		// again on the next call.
		if (firstTime) {

			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.emoji_list);
			dialog.setTitle("Emoji List");

			Button btn_ok = (Button) dialog.findViewById(R.id.ok);
			ListView listview_emoji = (ListView) dialog.findViewById(R.id.listview_emoji);

			new Emoji();
			ArrayList<String> emojiList = new ArrayList<>();

			// Emoji.emoji is read with the same index as Emoji.name, so it must hold at least as
			// many entries.
			for (int i = 0; i < Emoji.name.size(); i++) {

				emojiList.add(Emoji.emoji.get(i) + "  ( " + Emoji.name.get(i) + " )");
			}

			listview_emoji.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, emojiList));
			dialog.show();

			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					PSharedPreference.setBoolean(Text_Styler.this, "EMOJIFIRST", false);
				}
			});
		}

		edt_output.setVisibility(View.VISIBLE);
		PSetTypeface.setTextView(this, edt_output, "regular.ttf");
		setTextSelected(ArrayOfWholeTextviews, tv_with_emoji_26, true);

		// Splitting on single spaces leaves empty words wherever spaces repeat, and each of those
		// still gets a leading space below.
		String[] words = edt_input.getText().toString().trim().split(" ");
		output = "";

		new Emoji();
		for (int i = 0; i < words.length; i++) {

			words[i] = words[i].trim();
			// Every word, the first included, is preceded by a space, so "hi there" becomes " " +
			// getthis("hi") + " " + getthis("there").
			output = output + " " + Emoji.getthis(words[i]);
		}

		edt_output.setText(output);
	}


    /**
     * Reverses the character order, so "abc" gives "cba".
     */
    protected String changePos(String str) {
        StringBuffer sb = new StringBuffer(str);
        sb.reverse();
        String str_output = sb.toString();
        return str_output;
    }

    /**
     * Maps each char through replace(), so case is ignored and chars other than A-Z and a-z pass
     * through unchanged; an empty string gives "".
     */
    protected String convertText(String str, String[] gall) {
        String str_output = "";
        char[] ch_input;

        ch_input = str.toCharArray();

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
     * Same as convertText but keeps case apart through replaceAll(), so gall needs 52 entries.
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
	 * ys needs at least 26 entries, one per letter, shared by both cases: "b" and "B" both give
	 * ys[1].
	 */
	public static String replace(String sources, String[]ys) {

		String output_sources = sources;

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
		;

		return output_sources;

	}

    /**
     * ys needs at least 52 entries: a to z map to 0 to 25 and A to Z to 26 to 51, so "B" gives
     * ys[27].
     */
    private String replaceAll(String sources, String[] ys) {

		String output_sources = sources;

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
		;

		return output_sources;

	}



	/**
	 * Every style is reset to grey on a transparent background first, so only mtext ends up
	 * highlighted; with an empty array the label is left unchanged.
	 */
	protected void setTextSelected(TextView[] arrayText, TextView mtext,
			boolean val) {

		for (int i = 0; i < arrayText.length; i++) {

			txt_longTap.setTextColor(Color.WHITE);
			txt_longTap.setText("Long tap on Style to Lock it while typing...");

			arrayText[i].setTextColor(Color.parseColor("#cccccc"));

			arrayText[i].setBackgroundResource(R.drawable.edt_transparent);

			// This runs after the grey reset, so tx_blue_6 stays blue even when it is in the
			// array.
			tx_blue_6.setTextColor(Color.parseColor("#00b4ff"));

		}

		if (val) {

			mtext.setTextColor(Color.BLACK);
			mtext.setBackgroundResource(R.drawable.frame_white);

			hideKeyboard(this);
		}
		setVib();
	}



	protected void setTextSelectedLocked(TextView[] arrayText, TextView mtext,
			boolean val) {

		for (int i = 0; i < arrayText.length; i++) {

			txt_longTap.setTextColor(ContextCompat.getColor(this,R.color.locked_color));

			txt_longTap.setText("Style Locked !!!Click other to unlock");
			arrayText[i].setTextColor(Color.parseColor("#cccccc"));

			arrayText[i].setBackgroundResource(R.drawable.edt_transparent);
			tx_blue_6.setTextColor(Color.parseColor("#00b4ff"));

		}

		// Unlike setTextSelected, this leaves the keyboard open so the user can keep typing in the
		// locked style.
		if (val) {

			mtext.setTextColor(Color.BLACK);
			mtext.setBackgroundResource(R.drawable.edt_locked);
		}
		setVib();
	}


	public boolean isStoragePermissionGranted() {
		// Below API 23, permissions are granted at install time, so no runtime check is made.
		if (Build.VERSION.SDK_INT >= 23) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {

				return true;
			} else {

				// Returns false while the request is pending; the user's answer arrives in the
				// permission-result callback under request code 100.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
				return false;
			}
		}
		else {

			Log.v("*","Permission is granted");
			return true;
		}
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button opens rating; other buttons do nothing.
		if(which== DialogInterface.BUTTON_POSITIVE){
			PRateShareETC.rate(this);
		}
	}
}
