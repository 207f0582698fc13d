/*
 * Handles the response to a category video list request for CategoryVedioActivity. On success it
 * parses the "video" array, clears the list first when page is 1 and otherwise appends, then
 * refreshes the adapter. On failure it shows an error toast. Both paths hide the list's loading
 * footer and end the refresh.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.entity.Video;

import java.util.List;

class CategoryVideoCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
   final CategoryVedioActivity activity;

   CategoryVideoCallback(CategoryVedioActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String response) {
      // An answer that arrives after the screen is gone finds no list.
      if(this.activity.videos == null) {
         return;
      }
      JSONObject res = JSON.parseObject(response);
      // Page 1 is a fresh load, so old entries are dropped. An empty first page leaves the list
      // empty and shows the no-more-data toast.
      if(this.activity.page == 1) {
         this.activity.videos.clear();
      }

      List videos = JSON.parseArray(res.getString("video"), Video.class);
      if(videos.size() < 1) {
         Toast.makeText(this.activity, "没有更多数据了", Toast.LENGTH_SHORT).show();
      } else {
         this.activity.videos.addAll(videos);
      }

      this.activity.adapter.notifyDataSetChanged();
      this.activity.listView.hideLoading();
      this.activity.onRefreshDone();
   }

   @Override
   public void onFailure(Throwable error, String response) {
      Toast.makeText(this.activity, this.activity.getResources().getString(2131230805), Toast.LENGTH_SHORT).show();
      this.activity.listView.hideLoading();
      this.activity.onRefreshDone();
   }
}
