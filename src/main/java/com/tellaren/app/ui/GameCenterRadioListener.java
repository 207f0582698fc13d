/*
 * Switches the game list between its recent, hot, new and all feeds: the checked radio id selects
 * a URL from UrlConstants and stores it in the activity's requestUrl, then the list shows its
 * refresh indicator and reloads from that URL.
 */
package com.tellaren.app.ui;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.tellaren.fz.R;
import com.tellaren.fz.utils.UrlConstants;

class GameCenterRadioListener implements OnCheckedChangeListener {
	final GameCenterActivity activity;

	GameCenterRadioListener(GameCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.game_list_rdo_recent:
			activity.requestUrl = UrlConstants.gameRecentUrl;
			break;
		case R.id.game_list_rdo_hot:
			activity.requestUrl = UrlConstants.gameHotUrl;
			break;
		case R.id.game_list_rdo_new:
			activity.requestUrl = UrlConstants.gameNewUrl;
			break;
		case R.id.game_list_rdo_all:
			activity.requestUrl = UrlConstants.gameListUrl;
			break;
		}
		// An id outside the four cases leaves requestUrl unchanged, so the list still refreshes
		// and reloads the previous feed.
		activity.listView.startRefresh();
		activity.loadGameList();
	}
}
