/*
 * Caps WeiboSendActivity's content field at 140 characters, counted after trimming, and shows how
 * many remain in countText after every edit.
 */
package com.tellaren.app.ui;

import android.text.Editable;
import android.text.TextWatcher;

class WeiboSendTextWatcher implements TextWatcher {
    /**
     * The parent activity holding this handler
     */
    final WeiboSendActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WeiboSendTextWatcher(WeiboSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed length decides the cut. For example, 145 trimmed characters become the first 140
        // with the cursor at 140. setText re-enters this watcher once, and that pass sees exactly
        // 140 and stops.
        if (activity.contentEdit.getText().toString().trim().length() > 140) {
            activity.contentEdit.setText(activity.contentEdit.getText().toString()
                    .trim().subSequence(0, 140));
            activity.contentEdit.setSelection(140);

        }

        // Example: 90 trimmed characters show "50", and a full field shows "0".
        activity.countText.setText(140 - activity.contentEdit.getText().toString().trim().length()
                + "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
