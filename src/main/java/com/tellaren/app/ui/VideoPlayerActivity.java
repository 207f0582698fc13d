/*
 * Local video player built on Vitamio. onCreate checks the native libraries, wires the back and
 * delete buttons, the gesture detector and the media controller, and then starts playing the
 * intent's "path" extra. onRightSlide and onLeftSlide change the music-stream volume or the window
 * brightness, measured from a baseline taken at the first call of each gesture. Lifting the finger
 * clears both baselines and queues a delayed message to hideHandler.
 */
package com.tellaren.app.ui;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

/**
 * 本地视频预览：右边上下滑动调音量，左边调亮度，双击切换画面比例
 */
public class VideoPlayerActivity extends BaseActivity {
	VideoView videoView;
	View topBar;
	View hintView;
	/**
	 * Current picture layout mode of the video view, starting at VIDEO_LAYOUT_SCALE, and visible
	 * to the rest of the package.
	 */
	int videoLayout = VideoView.VIDEO_LAYOUT_SCALE;
	private GestureDetector gestureDetector;
	private VideoPlayerHideHandler hideHandler;
	private AudioManager audioManager;
	/**
	 * Top index of the music stream, read once in onCreate and used both for clamping and for the
	 * percentage shown.
	 */
	private int maxVolume;
	// 本次滑动开始时的音量和亮度，-1表示还没有读取
	private int volume = -1;
	private float brightness = -1f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the library check fails, onCreate returns with no layout, views or listeners set
		// up.
		if (!LibsChecker.checkVitamioLibs(this))
			return;
		setContentView(R.layout.activity_video_player);
		videoView = (VideoView) findViewById(R.id.videoview);
		topBar = findViewById(R.id.videoview_lltop);
		hintView = findViewById(R.id.operation_volume_brightness);
		findViewById(R.id.videoview_ibback).setOnClickListener(new VideoPlayerStopClickListener(this));
		findViewById(R.id.videoview_ibdelete).setOnClickListener(new VideoPlayerExitClickListener(this));
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		hideHandler = new VideoPlayerHideHandler(this);
		gestureDetector = new GestureDetector(this, new VideoPlayerGestureListener(this));

		videoView.setVideoPath(getIntent().getStringExtra("path"));
		MediaController controller = new MediaController(this);
		controller.setFileName(getIntent().getStringExtra("title"));
		controller.setOnShownListener(new VideoPlayerShownListener(this));
		controller.setOnHiddenListener(new VideoPlayerHiddenListener(this));
		videoView.setMediaController(controller);
		videoView.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A gesture the detector consumes ends here, so the lift handling below runs only for
		// events the detector did not claim.
		if (gestureDetector.onTouchEvent(event))
			return true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// 手指抬起，半秒后隐藏提示
			volume = -1;
			brightness = -1f;
			// Removing any earlier pending message 0 first leaves a single delayed message per
			// lift.
			hideHandler.removeMessages(0);
			hideHandler.sendEmptyMessageDelayed(0, 500);
		}
		return super.onTouchEvent(event);
	}

	/** percent: 从按下处向上滑过的距离占屏幕高度的比例 */
	void onRightSlide(float percent) {
		if (volume == -1)
			volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Clamped to the range 0..maxVolume. With maxVolume 15, a baseline of 5 and percent 0.3,
		// the index is 5 + 4 = 9.
		int index = Math.max(0, Math.min(maxVolume, volume + (int) (percent * maxVolume)));
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
		// Integer percentage of the maximum: index 9 of 15 shows 60%.
		showHint("音量:" + index * 100 / maxVolume + "%");
	}

	void onLeftSlide(float percent) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		if (brightness < 0)
			brightness = params.screenBrightness <= 0 ? 0.5f : params.screenBrightness;
		// Clamped to 0.01..1. A baseline of 0.5 and percent 0.25 gives 0.75, which is shown as
		// 75%.
		params.screenBrightness = Math.max(0.01f, Math.min(1f, brightness + percent));
		getWindow().setAttributes(params);
		showHint("亮度:" + (int) (params.screenBrightness * 100) + "%");
	}

	private void showHint(String text) {
		((TextView) hintView).setText(text);
		hintView.setVisibility(View.VISIBLE);
	}
}
