/*
 * Switches playback to a given video when its view is tapped and a network is available. It shows
 * the video's details in the ad fragment on the first page and points the video view at the user
 * video URL plus the video's path. Offline it only shows a no-connection toast.
 */
package com.tellaren.app.ui;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.utils.NetworkUtils;
import com.tellaren.fz.utils.UrlConstants;

class VideoItemClickListener implements View.OnClickListener {
   final UserVideoActivity activity;
   private final int position;
   private final UserVideo video;

   VideoItemClickListener(UserVideoActivity activity, int position, UserVideo video) {
      this.activity = activity;
      this.position = position;
      this.video = video;
   }

   public void onClick(View v) {
      if(NetworkUtils.isNetworkAvailable(this.activity)) {
         // PlayerControlCallback adds one to this index to find the next video, so it must match
         // the video's place in the list.
         this.activity.currentIndex = this.position;
         this.activity.retryButton.setVisibility(View.INVISIBLE);
         ((AdFragment)this.activity.pages.get(0)).showVideo(this.video);
         this.activity.videoView.setVideoURI(Uri.parse(UrlConstants.videoUserUrl + this.video.getUv_url_video()));
         this.activity.video = this.video;
         this.activity.isPrepared = true;
      } else {
         Toast.makeText(this.activity, "当前无网络连接", Toast.LENGTH_SHORT).show();
      }

   }
}
