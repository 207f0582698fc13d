/*
 * When the video info request fails, it shows the bottom bar that RetryClickListener hides before
 * retrying, and closes the loading dialog.
 */
package com.tellaren.app.ui;

import android.view.View;

import com.android.volley.VolleyError;
import com.tellaren.fz.utils.LoadingDialogHelper;

class VideoInfoErrorListener implements com.android.volley.Response.ErrorListener {
   final UserVideoActivity activity;

   VideoInfoErrorListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void onErrorResponse(VolleyError error) {
      this.activity.bottomBar.setVisibility(View.VISIBLE);
      LoadingDialogHelper.dismissLoading();
   }
}
