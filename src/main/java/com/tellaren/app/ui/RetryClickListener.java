/*
 * On retry, hides the bottom bar and requests the video info again. VideoInfoErrorListener shows
 * the bar again if that request fails too.
 */
package com.tellaren.app.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
   final UserVideoActivity activity;

   RetryClickListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      this.activity.bottomBar.setVisibility(View.GONE);
      this.activity.loadVideoInfo();
   }
}
