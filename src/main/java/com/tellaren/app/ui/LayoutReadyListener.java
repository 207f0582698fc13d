/*
 * Sets the fragment's layoutReady flag on every global layout of the list, which lets progress
 * updates start looking up rows.
 */
package com.tellaren.app.ui;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DownloadingFragment fragment;

    LayoutReadyListener(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.layoutReady = true;
    }
}
