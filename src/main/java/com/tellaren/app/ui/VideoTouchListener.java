/*
 * Passes touches on the video to the media controller once playback is prepared. Before that it
 * returns true, consuming the touch.
 */
package com.tellaren.app.ui;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
   final UserVideoActivity activity;

   VideoTouchListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View v, MotionEvent event) {
      return this.activity.isPrepared?this.activity.mediaController.onTouchEvent(event):true;
   }
}
