/*
 * Click handler on the ad image that starts an APK download of the game parsed from the cached ad,
 * but only when the cached JSON's "down" value is 1.
 */
package com.tellaren.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.fastjson.JSON;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.utils.DownloadManager;

class GameDownloadClickListener implements OnClickListener {

	final GameAdFragment fragment;

	GameDownloadClickListener(GameAdFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Replaces slashes and backslashes with underscores so a game name cannot add folder levels to
	 * the file name, for example "A/B" becomes "A_B". Null passes through, which gives "null.apk"
	 * after concatenation.
	 */
	private static String toFileName(String name) {
		if (name == null) {
			return null;
		}
		return name.replace('/', '_').replace('\\', '_');
	}

	@Override
	public void onClick(View v) {
		// game becomes non-null only after loadAd has parsed cachedAdJson, so a click before that
		// does nothing, and the cache is set whenever this branch runs.
		if (fragment.game != null) {
			//如果广告允许下载，开始下载
			if (JSON.parseObject(VideoActivity.cachedAdJson).getIntValue(
					"down") == 1) {
				// The entry holds the Android download URL, the sanitised file name with ".apk"
				// added, and the index image.
				DownloadEntry downloadEntry = new DownloadEntry(
						fragment.game
								.getG_url_android(), toFileName(fragment.game
								.getG_name())+".apk", fragment.game
								.getG_index_img());
				DownloadManager.getInstance().startDownload(fragment.getActivity(),
						downloadEntry);
			}
		}

	}

}
