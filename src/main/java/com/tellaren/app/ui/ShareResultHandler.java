/*
 * Shows the share outcome as a toast: message 1 means success and 2 means failure, matching what
 * ShareCallback sends. Any other code is ignored.
 */
package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShareResultHandler extends Handler {
   final UserVideoActivity activity;

   ShareResultHandler(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 1:
         Toast.makeText(this.activity, "分享成功", Toast.LENGTH_SHORT).show();
         break;
      case 2:
         Toast.makeText(this.activity, "分享失败", Toast.LENGTH_SHORT).show();
      }

   }
}
