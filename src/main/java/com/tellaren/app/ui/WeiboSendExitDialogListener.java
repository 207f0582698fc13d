package com.tellaren.app.ui;

import android.content.DialogInterface;

class WeiboSendExitDialogListener implements DialogInterface.OnClickListener {
    /**
     * The parent activity holding this handler
     */
    final WeiboSendActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WeiboSendExitDialogListener(WeiboSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, then the activity finishes, and the text typed so far is
        // left behind.
        dialog.dismiss();
        activity.finish();
    }

}
