/*
 * Receives ShareSDK share results and forwards them to the activity's handler, which shows the
 * matching toast. Completion sends message 1 after logging the result map, and an error sends 2
 * after printing the stack trace. Cancelling sends nothing.
 */
package com.tellaren.app.ui;

import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class ShareCallback implements PlatformActionListener {
   final UserVideoActivity activity;

   public ShareCallback(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void onCancel(Platform arg0, int arg1) {
   }

   public void onComplete(Platform arg0, int arg1, HashMap<String, Object> res) {
      Log.d(this.getClass().getSimpleName(), res.toString());
      Message msg = new Message();
      msg.what = 1;
      this.activity.handler.sendMessage(msg);
   }

   public void onError(Platform arg0, int arg1, Throwable t) {
      t.printStackTrace();
      Message msg = new Message();
      msg.what = 2;
      this.activity.handler.sendMessage(msg);
   }
}
