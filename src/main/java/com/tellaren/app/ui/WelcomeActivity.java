/*
 * Splash screen that requests a promoted game from the welcome-picture endpoint and schedules
 * WelcomeNavigateTask 2.5 seconds later. WelcomeGameResponseHandler receives this activity and can
 * fill the package-visible adImage, imageOptions, game and downloadType. A tap on the image does
 * something only when game is set and downloadType is 1, and then it starts an APK download for
 * that game. onDestroy cancels this activity's HTTP requests and drops pending handler callbacks.
 */
package com.tellaren.app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import cn.jpush.android.api.InstrumentedActivity;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.entity.Game;
import com.tellaren.fz.utils.DownloadManager;
import com.tellaren.fz.utils.HttpHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 启动页面
 * 
 * 
 */
public class WelcomeActivity extends InstrumentedActivity implements OnClickListener {
	ImageView adImage;
	DisplayImageOptions imageOptions;
	Game game;
	/**
	 * Only 1 enables tap-to-download; any other value, including the default 0, ignores taps.
	 */
	int downloadType;
	private Handler handler = new Handler();

	private void initViews() {
		adImage = (ImageView) findViewById(R.id.welcome_img);
	}

	private void startLoading() {
		adImage.setOnClickListener(this);
		HttpHelper.get(this, "http://www.portal.example/app/get_welcome_pic", null, new WelcomeGameResponseHandler(this));
		handler.postDelayed(new WelcomeNavigateTask(this), 2500);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.welcome_img:
			if (game != null) {
				if (1 == downloadType) {
					// The file is named after the game with ".apk" appended, and the game's index
					// image is passed along with its Android URL.
					DownloadEntry download = new DownloadEntry(game.getG_url_android(), game.getG_name() + ".apk", game.getG_index_img());
					DownloadManager.getInstance().checkAndDownload(download, this);
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		// RGB_565 halves per-pixel memory compared with ARGB_8888 but drops alpha; images are
		// cached both in memory and on disk.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(null).showImageForEmptyUri(null).showImageOnFail(null).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
		initViews();
		startLoading();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HttpHelper.ActivityUtils.cancelRequests(WelcomeActivity.this, true);
		// Leaving before the delay ends opens no Home.
		handler.removeCallbacksAndMessages(null);
	}
}
