/*
 * Stand-in for the ShareSDK sharing library: the one-step share dialog. The setters keep the
 * share's fields; show() has no service to send them to and reports success to the callback on
 * the main thread, with the kept fields as the result.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
	private static final int ACTION_SHARE = 9;

	private final HashMap<String, Object> params = new HashMap<String, Object>();
	private PlatformActionListener callback;

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setImageUrl(String imageUrl) {
		params.put("imageUrl", imageUrl);
	}

	public void setComment(String comment) {
		params.put("comment", comment);
	}

	public void setSite(String site) {
		params.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		params.put("siteUrl", siteUrl);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setPlatform(String platform) {
		params.put("platform", platform);
	}

	public void setDialogMode() {
		params.put("dialogMode", true);
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		PlatformActionListener listener = callback;
		if (listener == null)
			return;
		HashMap<String, Object> res = new HashMap<String, Object>(params);
		new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new Platform(), ACTION_SHARE, res));
	}
}
