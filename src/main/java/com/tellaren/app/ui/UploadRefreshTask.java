/*
 * Background refresh for the upload list. loadData runs on AsyncTask's worker thread, followed by
 * a one-second pause, and the result step tells the refresh view it is complete. The raw
 * doInBackground and onPostExecute overrides cast their arguments and call the typed helpers.
 */
package com.tellaren.app.ui;

import android.os.AsyncTask;

class UploadRefreshTask extends AsyncTask {
   final UserUploadActivity activity;

   UploadRefreshTask(UserUploadActivity activity) {
      this.activity = activity;
   }

   protected void finishRefresh(String[] result) {
      this.activity.refreshView.onRefreshComplete();
      super.onPostExecute(result);
   }

   protected String[] loadDataInBackground(Void... params) {
      this.activity.loadData();

      try {
         // An interrupted pause is ignored; the task still returns null and completes the refresh.
         Thread.sleep(1000L);
      } catch (InterruptedException e) {
         ;
      }

      return null;
   }

   protected Object doInBackground(Object... params) {
      return this.loadDataInBackground((Void[])params);
   }

   protected void onPostExecute(Object result) {
      this.finishRefresh((String[])result);
   }
}
