/*
 * Handles a failed related-videos request. It shows an error toast from a string resource and
 * calls finishLoading, so the list stops its refresh and load-more indicators.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;

class LikeVideosErrorListener implements com.android.volley.Response.ErrorListener {
   final VideoListFragment fragment;

   LikeVideosErrorListener(VideoListFragment fragment) {
      this.fragment = fragment;
   }

   public void onErrorResponse(VolleyError error) {
      Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(2131230805), Toast.LENGTH_SHORT).show();
      this.fragment.finishLoading();
   }
}
