/*
 * Forwards every touch on the controller view to the activity's video view and returns whether
 * that view reports the event as consumed.
 */
package com.tellaren.app.ui;

import android.view.MotionEvent;
import android.view.View;

class ControllerTouchListener implements View.OnTouchListener {
   final UserVideoActivity activity;

   ControllerTouchListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View v, MotionEvent event) {
      return this.activity.videoView.onTouchEvent(event);
   }
}
