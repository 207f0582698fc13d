/*
 * Answers the media controller's next and share actions for UserVideoActivity. Next reads the
 * video list from the fragment on the second page and switches to the entry after currentIndex.
 * Share passes the current video to the activity's share method.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.ui.vitamio.MediaChangeListener;

import java.util.List;

class PlayerControlCallback implements MediaChangeListener {
   final UserVideoActivity activity;

   PlayerControlCallback(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void onNext() {
      List videos = ((VideoListFragment)this.activity.pages.get(1)).getVideos();
      // With 5 videos and currentIndex 4, the test is 5 <= 5, so no next entry exists and the
      // last-episode toast is shown.
      if(videos.size() <= this.activity.currentIndex + 1) {
         Toast.makeText(this.activity, "已经是最后一集咯", Toast.LENGTH_SHORT).show();
      } else {
         this.activity.switchVideo((UserVideo)((VideoListFragment)this.activity.pages.get(1)).getVideos().get(this.activity.currentIndex + 1), this.activity.currentIndex + 1);
      }

   }

   public void onShare() {
      this.activity.share(null, false, this.activity.video);
   }
}
