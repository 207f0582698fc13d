/*
 * Fragment that shows the current video's details with a game ad image below them. Creating the
 * view inflates the layout, wires the download click and calls loadAd. loadAd either renders the
 * static VideoActivity.cachedAdJson or requests the ad. AdResponseListener2 fills that cache and
 * calls loadAd again, so the second pass renders. The parsed game is kept in the game field for
 * GameDownloadClickListener. The details stay invisible until showVideo binds a video, and
 * onDestroy cancels the request and stops the queue.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tellaren.fz.MyApplication;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseFragment;
import com.tellaren.fz.entity.Game;
import com.tellaren.fz.entity.Video;
import com.tellaren.fz.utils.ImageLoaderHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 视频信息广告页面
 * 
 */
public class GameAdFragment extends BaseFragment {
	private StringRequest adRequest;
	private RequestQueue adRequestQueue;
	private View rootView;
	/**
	 * Formats video timestamps to the minute, in the China locale, for the date label.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm", Locale.CHINA);
	private TextView titleView;
	private TextView dateView;
	private TextView viewsView;
	private TextView scoreView;
	private TextView cutlineView;
	private ImageView imageView;
	private LayoutParams layoutParams;
	/**
	 * Package-visible so the download click listener can read the game parsed from the cached ad.
	 * It stays null until an ad has been rendered.
	 */
	Game game;

	private void initViews() {
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_video_ad, null);
		titleView = (TextView) rootView.findViewById(R.id.videoItemTitle);
		dateView = (TextView) rootView.findViewById(R.id.videoItemDate);
		viewsView = (TextView) rootView.findViewById(R.id.videoItemViews);
		scoreView = (TextView) rootView.findViewById(R.id.videoItemScore);
		cutlineView = (TextView) rootView.findViewById(R.id.videoCutline);
		// The root stays hidden until bindVideo has data, so empty labels are never shown.
		rootView.setVisibility(View.INVISIBLE);
		// The ad image height is width / 48 * 15, a 48:15 banner. For a screen 1080 pixels wide
		// that is 1080 / 48 * 15 = 337.5, truncated to 337.
		layoutParams = new LayoutParams(MyApplication.screenWidth,
				(int) ((float) MyApplication.screenWidth / 48 * 15));
		// Pins the image to the bottom of its RelativeLayout parent.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		imageView = (ImageView) rootView.findViewById(R.id.videoDownLoad);
		imageView.setOnClickListener(new GameDownloadClickListener(this));
		// Must run after imageView and layoutParams are assigned, because the cached path uses
		// both straight away.
		loadAd();
	}

	/**
	 * Package-private and final so AdResponseListener2 can call it once the cache is filled.
	 */
	final void loadAd() {
		// A null cache means no ad reply has arrived yet in this process. The field is static and
		// shared, so later fragment instances skip the network.
		if (VideoActivity.cachedAdJson == null) {
			requestAd();
		} else {
			JSONObject jsonObject = JSON
					.parseObject(VideoActivity.cachedAdJson);
			imageView.setLayoutParams(layoutParams);
			ImageLoaderHelper
					.displayCached(jsonObject.getString("pic"), imageView);
			game = JSON
					.parseObject(jsonObject.getString("ginfo"), Game.class);
		}
	}

	/**
	 * Creates the Volley queue once and reuses it. Each call adds a new request whose listener
	 * fills the cache and then calls loadAd again. The error listener is null, so nothing here
	 * reacts to a failed request and game stays null.
	 */
	private void requestAd() {
		if (adRequestQueue == null) {
			adRequestQueue = Volley.newRequestQueue(getActivity());
		}
		adRequest = new StringRequest(
				"http://www.videoapp.example/app/get_ad",
				new AdResponseListener2(this), null);
		adRequestQueue.add(adRequest);
		adRequestQueue.start();
	}

	private void bindVideo(Video video) {
		rootView.setVisibility(View.VISIBLE);
		titleView.setText(video.getV_name());
		if (video.getV_time() != null) {
			// v_time is read as seconds since the epoch and multiplied by 1000 for Date's
			// milliseconds, so "1400000000" becomes 1400000000000 ms. A null time leaves the date
			// label as it was, and non-numeric text throws NumberFormatException.
			Date date = new Date(Long.parseLong(video.getV_time()) * 1000);
			dateView.setText(String.format("日期:%s", dateFormat.format(date)));
		}
		viewsView.setText(String.format("浏览:%s", video.getV_number()));
		scoreView.setText(String.format("评分:%s", video.getV_grade()));
		// Two leading tabs indent the synopsis.
		cutlineView.setText("\t\t" + video.getV_cutline());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initViews inflates its own view and does not use the inflater or container passed in.
		// Each call builds a new view tree and runs loadAd again.
		initViews();
		return rootView;
	}

	/**
	 * 切换视频，更换视频简介
	 * 
	 * @param video
	 *            新视频
	 */
	public void showVideo(Video video) {
		// Public entry point used by VideoEpisodeClickListener when the episode changes. The first
		// call is also what makes the details visible.
		bindVideo(video);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The request is cancelled before the queue stops, so a pending reply is not delivered to
		// a destroyed fragment.
		if (adRequest != null) {
			adRequest.cancel();
		}
		if (adRequestQueue != null) {
			adRequestQueue.stop();
		}
	}
}
