/*
 * Receives the ad request's string response and caches it in VideoActivity's static field, so
 * later fragments skip the request. It then asks the fragment to display it.
 */
package com.tellaren.app.ui;

class AdResponseListener implements com.android.volley.Response.Listener {
   final AdFragment adFragment;

   AdResponseListener(AdFragment adFragment) {
      this.adFragment = adFragment;
   }

   public void onResponse(Object response) {
      this.onAdLoaded((String)response);
   }

   public void onAdLoaded(String response) {
      VideoActivity.cachedAdJson = response;
      this.adFragment.showAd();
   }
}
