package com.tellaren.app.ui;

import android.content.DialogInterface;

class WeiboSendCancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * The parent activity holding this handler
     */
    final WeiboSendActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WeiboSendCancelDialogListener(WeiboSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog. The activity and the text being edited stay as they are.
        dialog.dismiss();
    }

}
