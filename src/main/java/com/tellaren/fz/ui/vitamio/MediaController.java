/*
 * Builds the playback control overlay from a layout, hidden until shown, and drives the VideoView
 * that VideoView.setMediaController stores in the package-visible videoView field. show makes it
 * visible, restarts a once-a-second progress refresh and schedules a hide after three seconds.
 * Touches, seek drags and most button clicks call show again, so the timer restarts while the user
 * is active. The seek bar uses a 0–1000 scale that updateProgress, onProgressChanged and
 * setCacheProgress share. The full-screen button requests an orientation on the hosting Activity
 * and sets orientationFixed, which isOrientationFixed exposes.
 */
package com.tellaren.fz.ui.vitamio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tellaren.fz.R;

/**
 * 播放控制条：播放/暂停、进度、标题、音量、全屏、下一集和分享。由VideoView.setMediaController加到播放框里。
 */
public class MediaController extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * Milliseconds the overlay stays up after the last show call before hideTask hides it.
	 */
	private static final int TIMEOUT = 3000;

	/**
	 * Must be set through VideoView.setMediaController before the overlay is shown or clicked,
	 * since clicks and progress updates call through it.
	 */
	VideoView videoView;
	private MediaChangeListener mediaChangeListener;
	private View topBar;
	private TextView fileName, playButton, currentTime, totalTime, fullScreenButton;
	private SeekBar seekBar;
	private AudioManager audioManager;
	/**
	 * Read by VideoView's touch toggle; show and hide keep it in step with the visibility.
	 */
	private boolean showing;
	// 为true时方向传感器在手机放平后恢复按传感器旋转
	private boolean orientationFixed;

	private final Runnable hideTask = new Runnable() {
		@Override
		public void run() {
			hide();
		}
	};

	/**
	 * Reposts itself every second while shown; hide removes it, which ends the loop.
	 */
	private final Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			updateProgress();
			postDelayed(this, 1000);
		}
	};

	public MediaController(Context context) {
		super(context);
		// Inflates straight into this FrameLayout, so the layout's views become its children and
		// the lookups below find them.
		LayoutInflater.from(context).inflate(R.layout.media_controller, this);
		topBar = findViewById(R.id.mediacontroller_top);
		fileName = (TextView) findViewById(R.id.mediacontroller_file_name);
		playButton = (TextView) findViewById(R.id.mediacontroller_play_pause);
		currentTime = (TextView) findViewById(R.id.mediacontroller_time_current);
		totalTime = (TextView) findViewById(R.id.mediacontroller_time_total);
		fullScreenButton = (TextView) findViewById(R.id.mediacontroller_ibfullscreen);
		seekBar = (SeekBar) findViewById(R.id.mediacontroller_seekbar);
		seekBar.setOnSeekBarChangeListener(this);
		playButton.setOnClickListener(this);
		fullScreenButton.setOnClickListener(this);
		findViewById(R.id.media_controller_sound_down).setOnClickListener(this);
		findViewById(R.id.media_controller_sound_up).setOnClickListener(this);
		findViewById(R.id.media_controller_ibnext).setOnClickListener(this);
		findViewById(R.id.media_controller_ibshare).setOnClickListener(this);
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Starts hidden; only show makes it visible.
		setVisibility(GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mediacontroller_play_pause:
			if (videoView.isPlaying())
				videoView.pause();
			else
				videoView.start();
			break;
		case R.id.mediacontroller_ibfullscreen:
			// In landscape the button leaves full screen; otherwise it locks to sensor-landscape,
			// which needs the context to be an Activity.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				exitFullScreen();
			} else {
				((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				orientationFixed = true;
			}
			break;
		case R.id.media_controller_sound_down:
			decreaseVolume(1);
			break;
		case R.id.media_controller_sound_up:
			increaseVolume(1);
			break;
		// Next and share return before show, so these clicks neither redisplay the overlay nor
		// restart its hide timer.
		case R.id.media_controller_ibnext:
			if (mediaChangeListener != null)
				mediaChangeListener.onNext();
			return;
		case R.id.media_controller_ibshare:
			if (mediaChangeListener != null)
				mediaChangeListener.onShare();
			return;
		}
		// The other buttons reach here to keep the overlay up and restart the three-second timer.
		show();
	}

	public void show() {
		showing = true;
		setVisibility(VISIBLE);
		// Removing before posting leaves one progress loop and one pending hide, however often
		// show is called.
		removeCallbacks(progressTask);
		post(progressTask);
		removeCallbacks(hideTask);
		postDelayed(hideTask, TIMEOUT);
	}

	public void hide() {
		showing = false;
		setVisibility(GONE);
		removeCallbacks(progressTask);
		removeCallbacks(hideTask);
	}

	boolean isShowing() {
		return showing;
	}

	private void updateProgress() {
		// getDuration gives -1 when the player is not ready, so it is clamped to 0 and the bar is
		// left alone then; 30000 ms of 120000 ms gives progress 250.
		long position = videoView.getCurrentPosition(), duration = Math.max(0, videoView.getDuration());
		if (duration > 0)
			seekBar.setProgress((int) (1000 * position / duration));
		currentTime.setText(formatTime(position));
		totalTime.setText(formatTime(duration));
		playButton.setText(videoView.isPlaying() ? "暂停" : "播放");
	}

	/**
	 * Truncates milliseconds and never wraps minutes into hours, so 3725000 ms gives 62:05.
	 */
	private static String formatTime(long ms) {
		long s = ms / 1000;
		return String.format("%02d:%02d", s / 60, s % 60);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// Only user drags seek, since updateProgress also sets the progress; 500 of a 120000 ms
		// video seeks to 60000 ms.
		if (fromUser)
			videoView.seekTo(Math.max(0, videoView.getDuration()) * progress / 1000);
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		// Showing on both touch start and stop keeps the overlay up during a drag and restarts the
		// timer after it.
		show();
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		show();
	}

	public void setFileName(String name) {
		fileName.setText(name);
	}

	public void setOnMediaChangeListener(MediaChangeListener listener) {
		mediaChangeListener = listener;
	}

	public void setOrientationFixed(boolean orientationFixed) {
		this.orientationFixed = orientationFixed;
	}

	public boolean isOrientationFixed() {
		return orientationFixed;
	}

	/**
	 * Only changes the label; the orientation request itself is in onClick and exitFullScreen.
	 */
	public void setScreenSelected(boolean selected) {
		fullScreenButton.setText(selected ? "退出全屏" : "全屏");
	}

	public void setPortraitLayout() {
		topBar.setVisibility(GONE);
	}

	public void setLandscapeLayout() {
		topBar.setVisibility(VISIBLE);
	}

	public void setControllerSize(int width, int height) {
		// Edits the existing layout params, so the controller must already be attached to a
		// parent.
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = width;
		params.height = height;
		setLayoutParams(params);
	}

	public void increaseVolume(int step) {
		changeVolume(step);
	}

	public void decreaseVolume(int step) {
		changeVolume(-step);
	}

	private void changeVolume(int step) {
		// Adds the signed step and clamps to 0..max: with max 15 and current 14, a step of +3 sets
		// 15; flag 0 shows no system volume panel.
		int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + step;
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
	}

	public void exitFullScreen() {
		((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		orientationFixed = true;
	}

	public void setCacheProgress(float progress) {
		// A 0–1 fraction scaled by 1000 to match the progress scale, so 0.4 marks 400.
		seekBar.setSecondaryProgress((int) (progress * 1000));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns true so the overlay keeps the whole gesture, and each event restarts the hide
		// timer.
		show();
		return true;
	}
}
