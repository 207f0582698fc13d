/*
 * Starts playback when the play button is tapped and a network is available. It hides the retry
 * button, marks the player prepared so touches reach the controller, and calls playVideo. Offline
 * it only shows a no-connection toast.
 */
package com.tellaren.app.ui;

import android.view.View;
import android.widget.Toast;

import com.tellaren.fz.utils.NetworkUtils;

class PlayButtonListener implements View.OnClickListener {
   final UserVideoActivity activity;

   PlayButtonListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      if(NetworkUtils.isNetworkAvailable(this.activity)) {
         this.activity.retryButton.setVisibility(View.INVISIBLE);
         this.activity.isPrepared = true;
         this.activity.playVideo();
      } else {
         Toast.makeText(this.activity, "当前无网络连接", Toast.LENGTH_SHORT).show();
      }

   }
}
