/*
 * Caps the signature field of ChangeSignActivity at 30 characters, counted after trimming, and
 * shows the remaining count in signCounter after every edit.
 */
package com.tellaren.app.ui;

import android.text.Editable;
import android.text.TextWatcher;

class ChangeSignTextWatcher implements TextWatcher {
    /**
     * The parent activity holding this handler
     */
    final ChangeSignActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    ChangeSignTextWatcher(ChangeSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Leading and trailing spaces are not counted. For example, 32 trimmed characters are cut
        // to the first 30 with the cursor placed at 30. setText fires this watcher again, and that
        // second pass sees 30, which is not over the limit, so it stops.
        if (activity.signEdit.getText().toString().trim().length() > 30) {
            activity.signEdit.setText(activity.signEdit.getText().toString().trim()
                    .subSequence(0, 30));
            activity.signEdit.setSelection(30);

        }

        // Example: 12 trimmed characters show "18", and 30 show "0".
        activity.signCounter.setText(30 - activity.signEdit.getText().toString().trim().length() + ""
                );

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
