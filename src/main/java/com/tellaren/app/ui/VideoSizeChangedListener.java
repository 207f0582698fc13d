/*
 * Lays out the player when the video size becomes known, based on the activity's current
 * orientation. It then marks the player prepared so touches reach the controller.
 */
package com.tellaren.app.ui;

import android.content.res.Configuration;

import io.vov.vitamio.MediaPlayer;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
   final VideoPreparedListener preparedListener;

   VideoSizeChangedListener(VideoPreparedListener preparedListener) {
      this.preparedListener = preparedListener;
   }

   public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
      if(this.preparedListener.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
         // In portrait the video spans the screen width, and its height is width squared over
         // screen height. On a 1080 by 1920 screen that is 1080 * 1080 / 1920 = 607.5, truncated
         // to 607. The reported video width and height are not used.
         this.preparedListener.activity.resizeVideo(this.preparedListener.activity.screenWidth, (int)(1.0D * this.preparedListener.activity.screenWidth * this.preparedListener.activity.screenWidth / this.preparedListener.activity.screenHeight));
         this.preparedListener.activity.mediaController.setPortraitLayout();
      }

      // In landscape the controller switches to its landscape layout and its screen toggle is
      // marked selected.
      if(this.preparedListener.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
         this.preparedListener.activity.mediaController.setLandscapeLayout();
         this.preparedListener.activity.mediaController.setScreenSelected(true);
      }

      this.preparedListener.activity.isPrepared = true;
   }
}
