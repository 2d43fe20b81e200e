/*
 * Grid adapter for video files. The cell count follows the path list, and each cell shows the file
 * at that path, loaded by Glide into an image whose height is half the screen width.
 */
package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import obdalio.screen.PScreen;

public class VideoGridViewAdapter extends BaseAdapter 
{ 
    private Activity activity;
    private ArrayList<String> vfilepath;
    private ArrayList<String> vfilename;
    Glide glide;
    private static LayoutInflater inflater=null;
    
   /**
    * Keeps the given lists themselves, not copies, so changes the caller makes to them are what
    * the grid shows on its next redraw.
    */
   public VideoGridViewAdapter(Activity activity, ArrayList<String> vfilepath,ArrayList<String> vfilename) { 
        this.activity = activity;
        this.vfilepath = vfilepath;
        this.vfilename = vfilename;
        // inflater is static, so each new adapter replaces the one that every instance uses.
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() { 
        return vfilepath.size(); 
    } 

    /**
     * Returns the position, not the path; the activity looks paths up in its own list.
     */
    public Object getItem(int position) { 
        return position; 
    } 

    public long getItemId(int position) { 
        return position; 
    } 
   

    public View getView(int position, View convertView, ViewGroup parent) 
    { 
        View vi=convertView;
        // A recycled cell is reused as is; only a missing one is inflated.
        if(convertView==null)
        vi = inflater.inflate(R.layout.video_gridview_item, null);
        ImageView imageView = vi.findViewById(R.id.image);
        // Height is set on every bind; for example, a PScreen.getWidth result of 1080 gives images
        // 540 tall.
        imageView.getLayoutParams().height = PScreen.getWidth(activity)/2;
        imageView.requestLayout();
        // Glide shows a blue placeholder until the image is ready, then cross-fades it in.
        Glide.with(activity.getApplicationContext())
                .load(vfilepath.get(position))
                .fitCenter()
                .placeholder(new ColorDrawable(Color.BLUE))
                .crossFade()
                .into(imageView);
         return vi; 
        }
}
