/*
 * Flips a picture cell's check box each time its thumbnail is clicked. The change then reaches the
 * check box's own listener, which records the new state or rejects it.
 */
package com.tellaren.app.ui;

import android.view.View;

class CheckToggleListener implements View.OnClickListener {
    final ChooseMutiPicAdapter adapter;

    private final ViewHolder holder;

    CheckToggleListener(ChooseMutiPicAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }
    }
}
