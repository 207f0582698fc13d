package com.tellaren.fz.ui.vitamio;

import android.app.AlertDialog;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final VideoView videoView;

	VideoErrorListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
		Log.d("Error: %d, %d", framework_err, impl_err);
		videoView.currentState = VideoView.STATE_ERROR;
		videoView.targetState = VideoView.STATE_ERROR;
		if (videoView.mediaController != null) {
			videoView.mediaController.hide();
		}

		/* If an error handler has been supplied, use it and finish. */
		if (videoView.onErrorListener != null) {
			if (videoView.onErrorListener.onError(videoView.mediaPlayer,
					framework_err, impl_err)) {
				return true;
			}
		}

		/*
		 * Otherwise, pop up an error dialog so the user knows that something
		 * bad has happened. Only try and pop up the dialog if we're attached to
		 * a window.
		 */
		if (videoView.getWindowToken() != null) {
			int messageId;

			// 200: not valid for progressive playback
			if (framework_err == 200) {
				String VideoView_error_text_invalid_progressive_playback = "VideoView_error_text_invalid_progressive_playback";
				messageId = videoView
						.getResources()
						.getIdentifier(
								VideoView_error_text_invalid_progressive_playback,
								"string", videoView.context.getPackageName());
			} else {
				String VideoView_error_text_unknown = "VideoView_error_text_unknown";
				messageId = videoView
						.getResources()
						.getIdentifier(VideoView_error_text_unknown, "string",
								videoView.context.getPackageName());
			}

			new AlertDialog.Builder(videoView.context)
					.setTitle(
							videoView
									.getResources()
									.getIdentifier("VideoView_error_title",
											"string",
											videoView.context
													.getPackageName()))
					.setMessage(messageId)
					.setPositiveButton(
							videoView
									.getResources()
									.getIdentifier("VideoView_error_button",
											"string",
											videoView.context
													.getPackageName()),
							new ErrorDialogListener(this))
					.setCancelable(false).show();
		}
		return true;
	}
}
