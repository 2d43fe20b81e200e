// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// the banner view. This stand-in serves no ads, so the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner slot that layouts can hold. No ad is ever filled, so it draws nothing and, like an
 * unfilled banner, takes no space when its size is wrap_content.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Requests a banner. No ad is served, so the view stays empty. */
    public void loadAd(AdRequest request) {
        // No fill: nothing to draw and nothing to lay out.
        requestLayout();
    }

    /** An empty banner measures 0 unless its size is fixed by the layout. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
