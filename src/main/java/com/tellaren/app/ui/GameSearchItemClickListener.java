/*
 * Opens the game screen for a tapped search result, passing the game under the key game.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class GameSearchItemClickListener implements AdapterView.OnItemClickListener {
	final GameSearchActivity activity;

	GameSearchItemClickListener(GameSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// position 0 is the list header
		bundle.putSerializable("game", (Serializable) activity.resultList.get(position - 1));
		activity.openActivity(GameActivity.class, bundle);
	}
};
