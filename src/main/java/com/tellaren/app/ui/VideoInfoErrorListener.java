package com.tellaren.app.ui;

import com.android.volley.VolleyError;
import com.tellaren.fz.utils.LoadingDialogHelper;

class VideoInfoErrorListener implements com.android.volley.o {
   final UserVideoActivity activity;

   VideoInfoErrorListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void a(VolleyError error) {
      this.activity.bottomBar.setVisibility(0);
      LoadingDialogHelper.dismissLoading();
   }
}
