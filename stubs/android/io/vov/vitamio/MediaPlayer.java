/*
 * Stand-in for the Vitamio player library: its media player. Nothing is decoded or drawn; the
 * player acts out playback on the main looper.
 * - prepareAsync() posts one message that reports prepared, then the video size (320x240), then
 *   info BUFFERING_START and DOWNLOAD_RATE_CHANGED (256 kb/s). Buffering progress follows as
 *   25, 50, 75, 100 percent, one step every 100 ms, and 100 is followed by info BUFFERING_END.
 *   A local file (no scheme or file:) that does not exist reports error (1, 0) instead.
 * - Once started, the position runs with SystemClock.uptimeMillis() (times the playback speed)
 *   and completion is reported when it reaches the fixed 10 s duration. start() after that plays
 *   again from 0.
 */
package io.vov.vitamio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public class MediaPlayer {
	public static final int MEDIA_INFO_BUFFERING_START = 701;
	public static final int MEDIA_INFO_BUFFERING_END = 702;
	public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;

	private static final int MEDIA_ERROR_UNKNOWN = 1;
	private static final int VIDEO_WIDTH = 320, VIDEO_HEIGHT = 240;
	/**
	 * Every source lasts a fixed 10 s in this stub, whereas Vitamio reports the length of the
	 * media it opened.
	 */
	private static final long DURATION = 10000;
	private static final int DOWNLOAD_RATE = 256;
	private static final int BUFFER_STEP = 25, BUFFER_STEP_MS = 100;

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer mp, int percent);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}

	public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(MediaPlayer mp, int width, int height);
	}

	public interface OnCachingUpdateListener {
		void onCachingUpdate(MediaPlayer mp, long[] segments);

		void onCachingSpeed(MediaPlayer mp, int speed);

		void onCachingStart(MediaPlayer mp);

		void onCachingComplete(MediaPlayer mp);

		void onCachingNotAvailable(MediaPlayer mp, int info);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnPreparedListener onPreparedListener;
	private OnCompletionListener onCompletionListener;
	private OnBufferingUpdateListener onBufferingUpdateListener;
	private OnErrorListener onErrorListener;
	private OnInfoListener onInfoListener;
	private OnVideoSizeChangedListener onVideoSizeChangedListener;
	private Uri uri;
	private boolean prepared, playing;
	private long position, startedAt;
	private float speed = 1f;
	private int buffered;

	private final Runnable buffering = () -> {
		buffered += BUFFER_STEP;
		if (onBufferingUpdateListener != null)
			onBufferingUpdateListener.onBufferingUpdate(this, buffered);
		if (buffered < 100)
			this.handler.postDelayed(this.buffering, BUFFER_STEP_MS);
		else
			info(MEDIA_INFO_BUFFERING_END, 0);
	};

	private final Runnable completion = () -> {
		position = DURATION;
		playing = false;
		if (onCompletionListener != null)
			onCompletionListener.onCompletion(this);
	};

	public MediaPlayer(Context context) {
	}

	public void setDataSource(Context context, Uri uri) throws IOException {
		this.uri = uri;
	}

	public void setDisplay(SurfaceHolder holder) {
		// nothing is drawn
	}

	public void setBufferSize(long bufferSize) {
		// nothing is buffered
	}

	public void setVideoQuality(int quality) {
		// nothing is decoded
	}

	public void setPlaybackSpeed(float speed) {
		boolean wasPlaying = playing;
		pause();
		this.speed = speed;
		if (wasPlaying)
			start();
	}

	public void prepareAsync() {
		handler.post(this::prepare);
	}

	private void prepare() {
		// Only a missing uri or a missing local file fails here. A remote address always prepares
		// in this stub, even one that Vitamio could not reach.
		boolean local = uri != null && (uri.getScheme() == null || "file".equals(uri.getScheme()));
		if (uri == null || local && !new File(uri.getPath()).exists()) {
			if (onErrorListener != null)
				onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, 0);
			return;
		}
		prepared = true;
		if (onPreparedListener != null)
			onPreparedListener.onPrepared(this);
		if (onVideoSizeChangedListener != null)
			onVideoSizeChangedListener.onVideoSizeChanged(this, VIDEO_WIDTH, VIDEO_HEIGHT);
		info(MEDIA_INFO_BUFFERING_START, 0);
		info(MEDIA_INFO_DOWNLOAD_RATE_CHANGED, DOWNLOAD_RATE);
		buffered = 0;
		handler.postDelayed(buffering, BUFFER_STEP_MS);
	}

	private void info(int what, int extra) {
		if (onInfoListener != null)
			onInfoListener.onInfo(this, what, extra);
	}

	public void start() {
		if (!prepared || playing)
			return;
		if (position >= DURATION)
			position = 0;
		playing = true;
		startedAt = SystemClock.uptimeMillis();
		handler.postDelayed(completion, (long) ((DURATION - position) / speed));
	}

	public void pause() {
		if (!playing)
			return;
		position = getCurrentPosition();
		playing = false;
		handler.removeCallbacks(completion);
	}

	public void stop() {
		pause();
		prepared = false;
		handler.removeCallbacksAndMessages(null);
	}

	public void reset() {
		stop();
		uri = null;
		position = 0;
	}

	public void release() {
		reset();
	}

	public boolean isPlaying() {
		return playing;
	}

	public void seekTo(long msec) {
		boolean wasPlaying = playing;
		pause();
		position = Math.max(0, Math.min(msec, DURATION));
		if (wasPlaying)
			start();
	}

	public long getCurrentPosition() {
		if (!playing)
			return position;
		return Math.min(DURATION, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
	}

	public long getDuration() {
		return prepared ? DURATION : 0;
	}

	public int getVideoWidth() {
		return prepared ? VIDEO_WIDTH : 0;
	}

	public int getVideoHeight() {
		return prepared ? VIDEO_HEIGHT : 0;
	}

	public float getVideoAspectRatio() {
		// Always 320 / 240, about 1.33, in this stub; Vitamio gives the ratio of the decoded
		// video.
		return prepared ? (float) VIDEO_WIDTH / VIDEO_HEIGHT : 0f;
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		onBufferingUpdateListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		onErrorListener = listener;
	}

	public void setOnInfoListener(OnInfoListener listener) {
		onInfoListener = listener;
	}

	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		onVideoSizeChangedListener = listener;
	}

	public void setOnCachingUpdateListener(OnCachingUpdateListener listener) {
		// nothing is cached, so there is nothing to report
	}
}
