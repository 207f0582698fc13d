/*
 * Sets the empty-view text to a please-wait refresh message.
 */
package com.tellaren.app.ui;

class UploadLoadingHint implements Runnable {
   final UserUploadActivity activity;

   UploadLoadingHint(UserUploadActivity activity) {
      this.activity = activity;
   }

   public void run() {
      this.activity.emptyText.setText("正在刷新数据，请稍等...");
   }
}
