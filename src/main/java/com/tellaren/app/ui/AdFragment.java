/*
 * Shows a banner ad and the details of the chosen video in one fragment. Creating the view
 * inflates the layout, hides it and calls showAd. If VideoActivity has no ad JSON cached yet,
 * showAd fetches one through Volley; the response listener stores it in that static field and
 * calls showAd again. That second call displays the picture and parses the game info the click
 * listener reads. The details stay invisible until showVideo binds a video, and destroying the
 * fragment cancels the ad request and stops the queue.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.MyApplication;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseFragment;
import com.tellaren.fz.entity.Game;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.utils.ImageLoaderHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdFragment extends BaseFragment {
   private TextView titleText;
   private TextView dateText;
   private TextView viewsText;
   private TextView ratingText;
   private TextView cutlineText;
   private ImageView adImage;
   private View rootView;
   /**
    * Filled from the ad's "ginfo" object in showAd. Until an ad is shown it is null, and taps on
    * the ad do nothing.
    */
   Game gameInfo;
   private RelativeLayout.LayoutParams adLayoutParams;
   private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
   private com.android.volley.toolbox.StringRequest adRequest;
   private com.android.volley.RequestQueue queue;

   private void initViews() {
      rootView = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_ad, null);
      titleText = (TextView)rootView.findViewById(R.id.video_name);
      dateText = (TextView)rootView.findViewById(R.id.video_day);
      viewsText = (TextView)rootView.findViewById(R.id.video_read);
      ratingText = (TextView)rootView.findViewById(R.id.video_rating);
      cutlineText = (TextView)rootView.findViewById(R.id.video_cutline);
      rootView.setVisibility(View.INVISIBLE);
      // The ad spans the full screen width and keeps a 48:15 ratio. On a 1080-pixel-wide screen
      // the height is 1080 / 48 * 15 = 337.5, truncated to 337.
      adLayoutParams = new RelativeLayout.LayoutParams(MyApplication.screenWidth, (int)((float)MyApplication.screenWidth / 48.0F * 15.0F));
      adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      adImage = (ImageView)rootView.findViewById(R.id.ad_image);
      adImage.setOnClickListener(new AdClickListener(this));
      this.showAd();
   }

   /**
    * Package-private so AdResponseListener can call it again once the JSON is cached. That call
    * takes the display branch, so a successful response triggers at most one request.
    */
   final void showAd() {
      if(VideoActivity.cachedAdJson == null) {
         this.requestAd();
      } else {
         JSONObject res = JSON.parseObject(VideoActivity.cachedAdJson);
         adImage.setLayoutParams(adLayoutParams);
         ImageLoaderHelper.displayCached(res.getString("pic"), adImage);
         gameInfo = JSON.parseObject(res.getString("ginfo"), Game.class);
      }

   }

   private void requestAd() {
      // The queue is built on first use and reused for later ad requests.
      if(this.queue == null) {
         this.queue = com.android.volley.toolbox.Volley.newRequestQueue(this.getActivity());
      }
      adRequest = new com.android.volley.toolbox.StringRequest("http://www.video-host.example/app/get_ad", new AdResponseListener(this), null);
      queue.add(this.adRequest);
      queue.start();
   }

   /**
    * Makes the details block visible, so nothing shows until a video is bound.
    */
   private void bindVideoInfo(UserVideo video) {
      rootView.setVisibility(View.VISIBLE);
      titleText.setText(video.getUv_name());
      if(video.getUv_time() != null) {
         // The upload time is seconds since the epoch and is scaled to milliseconds before
         // formatting, so "1400000000" becomes 1400000000000 ms. A null time leaves the date label
         // unchanged.
         dateText.setText(String.format("日期:%s", this.dateFormat.format(new Date(Long.parseLong(video.getUv_time()) * 1000L))));
      }

      viewsText.setText(String.format("浏览:%s", video.getUv_number()));
      // The rating label always shows fixed text and takes no value from the video.
      ratingText.setText("评分:6.0");
      cutlineText.setText("\t\t" + video.getUv_cutline());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.initViews();
      return rootView;
   }

   public void showVideo(UserVideo video) {
      this.bindVideoInfo(video);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Cancelling stops Volley from delivering a late ad response to this fragment's listener.
      if(this.adRequest != null) {
         this.adRequest.cancel();
      }
      if(this.queue != null) {
         this.queue.stop();
      }

   }
}
