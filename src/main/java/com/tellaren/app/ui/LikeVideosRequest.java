/*
 * Volley string request for related videos that sends the next page number as a form parameter.
 */
package com.tellaren.app.ui;

import java.util.HashMap;
import java.util.Map;

class LikeVideosRequest extends com.android.volley.toolbox.StringRequest {
   final VideoListFragment fragment;

   LikeVideosRequest(VideoListFragment fragment, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
      super(method, url, listener, errorListener);
      this.fragment = fragment;
   }

   protected Map getParams() {
      HashMap map = new HashMap();
      // Asks for one past the last loaded page. With page 0 it sends "1", and only a non-empty
      // response moves the counter.
      map.put("page", String.valueOf(this.fragment.page + 1));
      return map;
   }
}
