/*
 * Feeds a grid view one image cell per entry of the path list. Each time the grid asks for a
 * position, the file at that path is decoded from disk into the cell's ImageView. The cell height
 * is reset from the screen width on every bind, so cells follow the device width rather than the
 * image size.
 */
package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import obdalio.screen.PScreen;

public class GridViewAdapter extends BaseAdapter {

	private Activity activity;
	ArrayList<String> filepath;
	ArrayList<String> filename;
	boolean isset = false;
	private static LayoutInflater inflater = null;

	public GridViewAdapter(Activity a, ArrayList<String> p, ArrayList<String> n) {

		activity = a;
		filepath = p;
		filename = n;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The cell count comes from the path list alone; the name list plays no part in it.
		return filepath.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Recycled views are reused as they are and only fresh cells are inflated; the bitmap and
		// height are reapplied either way.
		if (convertView == null)
			vi = inflater.inflate(R.layout.gridview_item, null);
		ImageView image = vi.findViewById(R.id.image);
		Bitmap myBitmap = BitmapFactory.decodeFile(filepath.get(position));

		// Each cell is half the screen width tall
		ViewGroup.LayoutParams params = image.getLayoutParams();
		params.height = PScreen.getWidth(activity) / 2;

		image.requestLayout();
		isset = true;
		image.setImageBitmap(myBitmap);
		return vi;
	}

}
