/*
 * Handles a successful related-videos page by parsing the "likevideo" array. With entries, it
 * increments the fragment's page counter, appends them and refreshes the adapter; an empty array
 * only shows a toast. Either way finishLoading ends the list's loading state.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.entity.UserVideo;

import java.util.List;

class LikeVideosListener implements com.android.volley.Response.Listener {
   final VideoListFragment fragment;

   LikeVideosListener(VideoListFragment fragment) {
      this.fragment = fragment;
   }

   public void onResponse(Object response) {
      this.onLikeVideosLoaded((String)response);
   }

   public void onLikeVideosLoaded(String response) {
      JSONObject res = JSON.parseObject(response);
      List videos = JSONObject.parseArray(res.getString("likevideo"), UserVideo.class);
      if(videos.size() > 0) {
         // Page advances only on a non-empty result. After an empty page, the next request asks
         // for the same page number again.
         ++this.fragment.page;
         this.fragment.videos.addAll(videos);
         this.fragment.adapter.notifyDataSetChanged();
      } else {
         Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(2131230807), Toast.LENGTH_SHORT).show();
      }

      this.fragment.finishLoading();
   }
}
