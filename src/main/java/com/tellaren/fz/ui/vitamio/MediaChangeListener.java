/*
 * Lets the playback control bar hand its next-episode and share clicks to whoever owns it.
 */
package com.tellaren.fz.ui.vitamio;

/**
 * 播放控制条上"下一集"和"分享"按钮的回调
 */
public interface MediaChangeListener {
	void onNext();

	void onShare();
}
