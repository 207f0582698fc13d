/*
 * Holds the left and right cell views of one two-item search row, so SearchAdapter can rebind a
 * recycled row without looking up its views again.
 */
package com.tellaren.fz.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SearchViewHolder {
	
    LinearLayout leftContainer;
    LinearLayout rightContainer;
    
    ImageView leftImage;
    ImageView rightImage;
    
    TextView leftTitle;
    TextView rightTitle;
    TextView leftCount;
    TextView rightCount;
}
