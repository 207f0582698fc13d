/*
 * Holds one picture cell's thumbnail and check box; the grid stores it as the row's tag so reused
 * rows skip findViewById.
 */
package com.tellaren.app.ui;

import android.widget.CheckBox;
import android.widget.ImageView;

class ViewHolder {
    ImageView imageView;

    CheckBox checkBox;

}
