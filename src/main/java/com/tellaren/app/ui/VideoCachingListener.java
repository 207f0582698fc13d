/*
 * Reports cache progress to the media controller during playback. Only the update callback acts;
 * the start, speed, complete and not-available callbacks are empty.
 */
package com.tellaren.app.ui;

import android.os.Environment;

import io.vov.vitamio.MediaPlayer;

import java.io.File;

class VideoCachingListener implements MediaPlayer.OnCachingUpdateListener {
   final UserVideoActivity activity;

   VideoCachingListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void onCachingComplete(MediaPlayer mp) {
   }

   public void onCachingNotAvailable(MediaPlayer mp, int connectionStatus) {
   }

   public void onCachingSpeed(MediaPlayer mp, int downloadSpeed) {
   }

   public void onCachingStart(MediaPlayer mp) {
   }

   public void onCachingUpdate(MediaPlayer mp, long[] percents) {
      // The first update only reads the cache file's size; later updates report progress against it.
      if(this.activity.cacheSizeKnown) {
         // Progress is the last array value divided by the file size: 2,500,000 over a
         // 10,000,000-byte file gives 0.25.
         this.activity.mediaController.setCacheProgress(1.0F * percents[percents.length - 1] / this.activity.cacheFileSize);
      } else {
         // The size comes from download.mp4 in the fzvideo folder on external storage. File.length
         // returns 0 if that file does not exist.
         this.activity.cacheFileSize = new File(Environment.getExternalStorageDirectory() + "/fzvideo/download.mp4").length();
         this.activity.cacheSizeKnown = true;
      }

   }
}
