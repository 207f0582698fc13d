/*
 * Switches the more-games list to the URL of the checked category and reloads it from the start.
 */
package com.tellaren.app.ui;

import android.widget.RadioGroup;

import com.tellaren.fz.R;
import com.tellaren.fz.utils.UrlConstants;

class GameMoreCategoryListener implements RadioGroup.OnCheckedChangeListener {
	final GameMoreActivity activity;

	GameMoreCategoryListener(GameMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int id) {
		switch (id) {
		case R.id.more_game_category_hot:
			activity.moreUrl = UrlConstants.moreGameHotUrl;
			break;
		case R.id.more_game_category_new:
			activity.moreUrl = UrlConstants.moreGameNewUrl;
			break;
		case R.id.more_game_category_top:
			activity.moreUrl = UrlConstants.moreGameTopUrl;
			break;
		case R.id.more_game_category_list:
			activity.moreUrl = UrlConstants.moreGameUrl;
			break;
		}
		activity.page = 1;
		activity.gameList.clear();
		activity.gameAdapter.notifyDataSetChanged();
		activity.listView.startRefresh();
		// Resetting to page 1 and clearing first shows an empty list with the refresh indicator
		// until offset 0 arrives.
		activity.loadData(activity.moreUrl + "0");
	}
};
