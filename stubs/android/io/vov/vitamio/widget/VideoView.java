/*
 * Stand-in for the Vitamio player library: its plain video view. A SurfaceView that plays one
 * path through the stand-in MediaPlayer (opened at once, not on surface creation, since nothing
 * is drawn). Playback begins when start() has been called, before or after the player is
 * prepared. When prepared it shows the bound MediaController; a touch toggles the controller.
 * setVideoLayout sizes the view against the screen: original size, scaled to fit, stretched,
 * or zoomed to fill; an aspect ratio of 0 means the video's own.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;

import io.vov.vitamio.MediaPlayer;

import java.io.IOException;

public class VideoView extends SurfaceView {
	public static final int VIDEO_LAYOUT_ORIGIN = 0;
	public static final int VIDEO_LAYOUT_SCALE = 1;
	public static final int VIDEO_LAYOUT_STRETCH = 2;
	public static final int VIDEO_LAYOUT_ZOOM = 3;

	private MediaPlayer mediaPlayer;
	private MediaController mediaController;
	private boolean prepared, startWhenPrepared;
	private int videoLayout = VIDEO_LAYOUT_SCALE;
	private float aspectRatio;

	public VideoView(Context context) {
		super(context);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVideoPath(String path) {
		stopPlayback();
		mediaPlayer = new MediaPlayer(getContext());
		mediaPlayer.setOnPreparedListener(mp -> {
			prepared = true;
			if (startWhenPrepared)
				mp.start();
			if (mediaController != null)
				mediaController.show();
		});
		mediaPlayer.setOnVideoSizeChangedListener((mp, w, h) -> setVideoLayout(videoLayout, aspectRatio));
		mediaPlayer.setOnCompletionListener(mp -> {
			if (mediaController != null)
				mediaController.show();
		});
		mediaPlayer.setOnErrorListener((mp, what, extra) -> {
			prepared = false;
			if (mediaController != null)
				mediaController.hide();
			return true;
		});
		try {
			mediaPlayer.setDataSource(getContext(), Uri.parse(path));
		} catch (IOException e) {
			return;
		}
		mediaPlayer.setDisplay(getHolder());
		mediaPlayer.prepareAsync();
	}

	public void setMediaController(MediaController controller) {
		if (mediaController != null)
			mediaController.hide();
		mediaController = controller;
		controller.setVideoView(this);
	}

	public void setVideoLayout(int layout, float aspectRatio) {
		videoLayout = layout;
		this.aspectRatio = aspectRatio;
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (mediaPlayer == null || lp == null || mediaPlayer.getVideoHeight() == 0)
			return;
		int videoWidth = mediaPlayer.getVideoWidth(), videoHeight = mediaPlayer.getVideoHeight();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int windowWidth = dm.widthPixels, windowHeight = dm.heightPixels;
		float windowRatio = windowWidth / (float) windowHeight;
		float videoRatio = aspectRatio <= 0.01f ? mediaPlayer.getVideoAspectRatio() : aspectRatio;
		if (layout == VIDEO_LAYOUT_ORIGIN && videoWidth < windowWidth && videoHeight < windowHeight) {
			lp.width = (int) (videoHeight * videoRatio);
			lp.height = videoHeight;
		} else if (layout == VIDEO_LAYOUT_STRETCH) {
			lp.width = windowWidth;
			lp.height = windowHeight;
		} else {
			// zoom fills the screen and crops; scale (and a video too big for its original size) fits inside
			boolean fillWidth = layout == VIDEO_LAYOUT_ZOOM ? windowRatio > videoRatio : windowRatio < videoRatio;
			lp.width = fillWidth ? windowWidth : (int) (videoRatio * windowHeight);
			lp.height = fillWidth ? (int) (windowWidth / videoRatio) : windowHeight;
		}
		setLayoutParams(lp);
		getHolder().setFixedSize(videoWidth, videoHeight);
	}

	public void start() {
		startWhenPrepared = true;
		if (prepared)
			mediaPlayer.start();
	}

	public void pause() {
		startWhenPrepared = false;
		if (prepared)
			mediaPlayer.pause();
	}

	public boolean isPlaying() {
		return prepared && mediaPlayer.isPlaying();
	}

	public void stopPlayback() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		prepared = false;
		startWhenPrepared = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (prepared && mediaController != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (mediaController.isShowing())
				mediaController.hide();
			else
				mediaController.show();
		}
		return false;
	}
}
