package com.tellaren.fz.utils;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;

/**
 * 关闭时的监听
 */
class LoadingDismissListener implements DialogInterface.OnDismissListener {

    private final AnimationDrawable animation;

    LoadingDismissListener(AnimationDrawable animation) {
        this.animation = animation;
    }

    /**
     * Runs on every close, whether cancelled by the back key or dismissed by dismissLoading. It
     * stops the frames and clears the shared reference while it still names this dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        animation.stop();
        System.out.println("i exit");
        if (LoadingDialogHelper.loadingDialog == dialog) {
            LoadingDialogHelper.loadingDialog = null;
        }
    }
}
