package com.tellaren.app.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;

class LikeVideosErrorListener implements com.android.volley.o {
   final VideoListFragment fragment;

   LikeVideosErrorListener(VideoListFragment fragment) {
      this.fragment = fragment;
   }

   public void a(VolleyError error) {
      Toast.makeText(this.fragment.c(), this.fragment.d().getString(2131230805), 0).show();
      this.fragment.finishLoading();
   }
}
