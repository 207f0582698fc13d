/*
 * Runnable that reloads the upload list through the activity's loadData.
 */
package com.tellaren.app.ui;

class UploadRefresher implements Runnable {
   final UserUploadActivity activity;

   UploadRefresher(UserUploadActivity activity) {
      this.activity = activity;
   }

   public void run() {
      this.activity.loadData();
   }
}
