/*
 * Handles taps on the ad image. When the fragment holds parsed game info and the cached ad JSON
 * has "down" equal to 1, it builds a download entry and passes it to the download manager with the
 * fragment's activity.
 */
package com.tellaren.app.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.utils.DownloadManager;

class AdClickListener implements View.OnClickListener {
   final AdFragment adFragment;

   AdClickListener(AdFragment adFragment) {
      this.adFragment = adFragment;
   }

   public void onClick(View v) {
      if(this.adFragment.gameInfo != null && JSON.parseObject(VideoActivity.cachedAdJson).getIntValue("down") == 1) {
         // The saved file name is the game name plus ".apk", so a game named "Go" is saved as
         // "Go.apk".
         DownloadEntry entry = new DownloadEntry(this.adFragment.gameInfo.getG_url_android(), this.adFragment.gameInfo.getG_name() + ".apk", this.adFragment.gameInfo.getG_index_img());
         DownloadManager.getInstance().checkAndDownload(entry, this.adFragment.getActivity());
      }

   }
}
