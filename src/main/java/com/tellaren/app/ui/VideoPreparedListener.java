/*
 * Once the player is prepared, sets normal speed, installs the size listener that lays out the
 * video, and shows the current video's name in the controller.
 */
package com.tellaren.app.ui;

import io.vov.vitamio.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
   final UserVideoActivity activity;

   VideoPreparedListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void onPrepared(MediaPlayer mp) {
      mp.setPlaybackSpeed(1.0F);
      mp.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
      this.activity.mediaController.setFileName(this.activity.video.getUv_name());
   }
}
