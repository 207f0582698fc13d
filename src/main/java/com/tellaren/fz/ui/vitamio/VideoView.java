/*
 * Wraps a Vitamio MediaPlayer in a SurfaceView and tracks two states: currentState, what the
 * player has reached, and targetState, what callers last asked for. setVideoURI replaces any
 * previous player and starts asynchronous preparation. start and pause called while preparing only
 * record the target, and the prepared callback starts playback if the target is playing.
 * setMediaController adds the controller to this view's parent and links it back, after which
 * touches on a ready view toggle it. Buffer size, quality and the caching listener are remembered
 * so that a player built later receives them.
 */
package com.tellaren.fz.ui.vitamio;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnBufferingUpdateListener;
import io.vov.vitamio.MediaPlayer.OnCachingUpdateListener;
import io.vov.vitamio.MediaPlayer.OnCompletionListener;
import io.vov.vitamio.MediaPlayer.OnErrorListener;
import io.vov.vitamio.MediaPlayer.OnInfoListener;
import io.vov.vitamio.MediaPlayer.OnPreparedListener;

import java.io.IOException;

/**
 * 播放视频的SurfaceView，父布局是CenterLayout。播放控制条加在同一个父布局里，触摸时显示或隐藏。
 */
public class VideoView extends SurfaceView {
	/**
	 * isInPlaybackState treats ERROR, IDLE and PREPARING as not ready, so only PREPARED through
	 * PLAYBACK_COMPLETED allow start, seek and position queries.
	 */
	static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2,
			STATE_PLAYING = 3, STATE_PAUSED = 4, STATE_PLAYBACK_COMPLETED = 5;

	Context context;
	MediaPlayer mediaPlayer;
	MediaController mediaController;
	int currentState = STATE_IDLE, targetState = STATE_IDLE;
	int bufferPercentage;
	OnBufferingUpdateListener onBufferingUpdateListener;
	OnErrorListener onErrorListener;
	OnCompletionListener onCompletionListener;
	private OnPreparedListener onPreparedListener;
	private OnInfoListener onInfoListener;
	private OnCachingUpdateListener onCachingUpdateListener;
	/**
	 * Kept so each player built in setVideoURI gets the last values, even when they were set
	 * before any player existed.
	 */
	private int bufferSize, videoQuality;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	// 立即打开，不等surface创建
	public void setVideoURI(Uri uri) {
		// Releasing first leaves one player per view and resets currentState to IDLE.
		release();
		mediaPlayer = new MediaPlayer(context);
		mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// PREPARED is set before the outside listener runs, so start or seekTo calls it
				// makes are accepted.
				currentState = STATE_PREPARED;
				if (onPreparedListener != null)
					onPreparedListener.onPrepared(mp);
				// Plays only if start was requested earlier; otherwise the player waits prepared
				// for a start call.
				if (targetState == STATE_PLAYING) {
					start();
					if (mediaController != null)
						mediaController.show();
				}
			}
		});
		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Both states become COMPLETED, so the target no longer asks for playing, and the
				// overlay is hidden.
				currentState = targetState = STATE_PLAYBACK_COMPLETED;
				if (mediaController != null)
					mediaController.hide();
				if (onCompletionListener != null)
					onCompletionListener.onCompletion(mp);
			}
		});
		mediaPlayer.setOnInfoListener(new OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				// Reports the event as handled only when an outside listener exists and returns
				// true.
				return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
			}
		});
		mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
		mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
		// Uses the caching listener set before this call; setOnCachingUpdateListener also updates
		// a live player.
		mediaPlayer.setOnCachingUpdateListener(onCachingUpdateListener);
		try {
			mediaPlayer.setDataSource(context, uri);
		} catch (IOException e) {
			// On a data-source failure the player is never prepared, and ERROR makes start, pause
			// and seekTo leave it untouched until the next setVideoURI releases it.
			currentState = targetState = STATE_ERROR;
			return;
		}
		// Renders into this view's holder; preparation is asynchronous and ends in the prepared
		// callback above.
		mediaPlayer.setDisplay(getHolder());
		mediaPlayer.setBufferSize(bufferSize);
		mediaPlayer.setVideoQuality(videoQuality);
		mediaPlayer.prepareAsync();
		currentState = STATE_PREPARING;
	}

	private void release() {
		// Resets only currentState, so a target set by an earlier start survives into the next
		// setVideoURI.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
			currentState = STATE_IDLE;
		}
	}

	public void stopPlayback() {
		release();
		// Clearing the target stops a later setVideoURI from starting on its own.
		targetState = STATE_IDLE;
	}

	public void setMediaController(MediaController controller) {
		// This view must already have a parent; the old controller is hidden and removed first so
		// only one overlay sits there.
		ViewGroup parent = (ViewGroup) getParent();
		if (mediaController != null) {
			mediaController.hide();
			parent.removeView(mediaController);
		}
		mediaController = controller;
		// Sets the back reference that the controller's buttons and progress updates use.
		controller.videoView = this;
		parent.addView(controller);
	}

	public void setBufferSize(int size) {
		// Stored for future players and applied to the current one if there is one;
		// setVideoQuality works the same way.
		bufferSize = size;
		if (mediaPlayer != null)
			mediaPlayer.setBufferSize(size);
	}

	public void setVideoQuality(int quality) {
		videoQuality = quality;
		if (mediaPlayer != null)
			mediaPlayer.setVideoQuality(quality);
	}

	public void setOnPreparedListener(OnPreparedListener l) {
		onPreparedListener = l;
	}

	public void setOnInfoListener(OnInfoListener l) {
		onInfoListener = l;
	}

	public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
		onBufferingUpdateListener = l;
	}

	public void setOnErrorListener(OnErrorListener l) {
		onErrorListener = l;
	}

	public void setOnCachingUpdateListener(OnCachingUpdateListener l) {
		onCachingUpdateListener = l;
		if (mediaPlayer != null)
			mediaPlayer.setOnCachingUpdateListener(l);
	}

	private boolean isInPlaybackState() {
		return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
				&& currentState != STATE_PREPARING;
	}

	public boolean isPlaying() {
		// Asks the player only when ready, so it is false while preparing or after an error.
		return isInPlaybackState() && mediaPlayer.isPlaying();
	}

	/**
	 * Always records the wish to play; the player itself starts only once ready.
	 */
	public void start() {
		if (isInPlaybackState()) {
			mediaPlayer.start();
			currentState = STATE_PLAYING;
		}
		targetState = STATE_PLAYING;
	}

	/**
	 * Pauses only a running player, but records PAUSED either way, which stops the prepared
	 * callback from starting playback.
	 */
	public void pause() {
		if (isInPlaybackState() && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			currentState = STATE_PAUSED;
		}
		targetState = STATE_PAUSED;
	}

	public void seekTo(long msec) {
		if (isInPlaybackState())
			mediaPlayer.seekTo(msec);
	}

	public long getCurrentPosition() {
		return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
	}

	long getDuration() {
		// -1 when not ready; the controller clamps it to 0.
		return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
	}

	public float getVideoAspectRatio() {
		return mediaPlayer == null ? 0 : mediaPlayer.getVideoAspectRatio();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isInPlaybackState() && mediaController != null) {
			if (mediaController.isShowing())
				mediaController.hide();
			else
				mediaController.show();
		}
		return false;
	}
}
