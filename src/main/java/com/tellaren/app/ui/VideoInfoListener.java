/*
 * Handles the video info response. It takes the first entry of the "video" array as the current
 * video and calls checkNetworkAndPlay. It then fills the list fragment on the second page with the
 * "likevideo" array, passing the video's id as its category. An empty array changes nothing, but
 * the loading dialog is always dismissed.
 */
package com.tellaren.app.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.utils.LoadingDialogHelper;

import java.util.List;

class VideoInfoListener implements com.android.volley.Response.Listener {
   final UserVideoActivity activity;

   VideoInfoListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void onResponse(Object response) {
      this.onVideoLoaded((String)response);
   }

   public void onVideoLoaded(String response) {
      JSONObject res = JSON.parseObject(response);
      List video = JSONObject.parseArray(res.getString("video"), UserVideo.class);
      if(video.size() > 0) {
         // The current video must be set first, because its id is read when the list fragment is
         // filled.
         this.activity.video = (UserVideo)video.get(0);
         this.activity.checkNetworkAndPlay();
         ((VideoListFragment)this.activity.pages.get(1)).setVideos(JSONObject.parseArray(res.getString("likevideo"), UserVideo.class), this.activity.video.getUv_id());
      }

      LoadingDialogHelper.dismissLoading();
   }
}
