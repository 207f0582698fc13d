/*
 * Stand-in for the Vitamio player library: its control bar for the plain VideoView. Built in
 * code: a play/pause button and the file name in a strip. show() adds it to the bottom of the
 * activity's content view, tells the OnShownListener and hides it again after 3 s, telling the
 * OnHiddenListener.
 */
package io.vov.vitamio.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a strip with a play/pause button and the file name, hidden again three seconds after each
 * show() call. The library's controller also has a seek bar and time labels, and when it is not
 * inflated from XML it shows itself in a popup window.
 */
public class MediaController extends FrameLayout {
	private static final int TIMEOUT = 3000;

	public interface OnShownListener {
		void onShown();
	}

	public interface OnHiddenListener {
		void onHidden();
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable hideTask = this::hide;
	private final Button pauseButton;
	private final TextView fileName;
	private VideoView videoView;
	private OnShownListener onShownListener;
	private OnHiddenListener onHiddenListener;
	private boolean showing;

	public MediaController(Context context) {
		super(context);
		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(0x99000000);
		pauseButton = new Button(context);
		pauseButton.setOnClickListener(v -> {
			if (videoView.isPlaying())
				videoView.pause();
			else
				videoView.start();
			show();
		});
		bar.addView(pauseButton);
		fileName = new TextView(context);
		fileName.setTextColor(Color.WHITE);
		bar.addView(fileName);
		addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setVisibility(GONE);
	}

	void setVideoView(VideoView videoView) {
		this.videoView = videoView;
	}

	public void setFileName(String name) {
		fileName.setText(name);
	}

	public void setOnShownListener(OnShownListener listener) {
		onShownListener = listener;
	}

	public void setOnHiddenListener(OnHiddenListener listener) {
		onHiddenListener = listener;
	}

	public boolean isShowing() {
		return showing;
	}

	public void show() {
		if (getParent() == null && getContext() instanceof Activity) {
			ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
			content.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
		pauseButton.setText(videoView != null && videoView.isPlaying() ? "暂停" : "播放");
		setVisibility(VISIBLE);
		if (!showing) {
			showing = true;
			if (onShownListener != null)
				onShownListener.onShown();
		}
		handler.removeCallbacks(hideTask);
		handler.postDelayed(hideTask, TIMEOUT);
	}

	public void hide() {
		handler.removeCallbacks(hideTask);
		if (!showing)
			return;
		showing = false;
		setVisibility(GONE);
		if (onHiddenListener != null)
			onHiddenListener.onHidden();
	}
}
