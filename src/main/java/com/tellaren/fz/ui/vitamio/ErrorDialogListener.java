/*
 * Handles the button on the playback error dialog by telling the VideoView's completion listener,
 * if any, that playback has ended, passing the view's media player.
 */
package com.tellaren.fz.ui.vitamio;

import android.content.DialogInterface;

class ErrorDialogListener implements DialogInterface.OnClickListener {
	final VideoErrorListener errorListener;

	ErrorDialogListener(VideoErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		/* Inform the completion listener that the video is over. */
		if (errorListener.videoView.onCompletionListener != null) {
			errorListener.videoView.onCompletionListener
					.onCompletion(errorListener.videoView.mediaPlayer);
		}
	}
}
