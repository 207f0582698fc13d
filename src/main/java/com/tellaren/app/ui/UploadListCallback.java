/*
 * Handles the upload list response for UserUploadActivity. On success it clears the list, parses
 * the "upload" array and adds its entries. It then sends message 1 to the activity's handler, or 3
 * when the array is empty. On failure it sends 2 and leaves the list as it was. Both paths end the
 * pull-to-refresh and dismiss the loading dialog.
 */
package com.tellaren.app.ui;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.utils.LoadingDialogHelper;

import java.util.List;

class UploadListCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
   final UserUploadActivity activity;

   UploadListCallback(UserUploadActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String response) {
      JSONObject res = JSON.parseObject(response);
      // The list is cleared before parsing, so each successful response replaces the list rather
      // than adding to it.
      this.activity.dataList.clear();
      List videos = JSON.parseArray(res.getString("upload"), UserVideo.class);
      Message msg;
      if(videos.size() < 1) {
         msg = new Message();
         msg.what = 3;
         this.activity.handler.sendMessage(msg);
      } else {
         this.activity.dataList.addAll(videos);
         msg = new Message();
         msg.what = 1;
         this.activity.handler.sendMessage(msg);
      }

      this.activity.stopRefresh();
      LoadingDialogHelper.dismissLoading();
   }

   @Override
   public void onFailure(Throwable error, String response) {
      Message msg = new Message();
      msg.what = 2;
      this.activity.handler.sendMessage(msg);
      this.activity.stopRefresh();
      LoadingDialogHelper.dismissLoading();
   }
}
