/*
 * Opens the play screen for a tapped game in the top hot gallery, and passes the chosen game in
 * the intent extras under the key htmlGame.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class BannerItemClickListener implements AdapterView.OnItemClickListener {
	final GameListFragment fragment;

	BannerItemClickListener(GameListFragment h5GameListFragment) {
		fragment = h5GameListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		Intent intent = new Intent(fragment.getActivity(), HtmlPlayActivity.class);
		Bundle bundle = new Bundle();
		// The gallery has no header, so the click index maps straight into topHotGames; the cast
		// requires HtmlGame to be Serializable.
		bundle.putSerializable("htmlGame", (Serializable) fragment.topHotGames.get(index));
		intent.putExtras(bundle);
		fragment.getActivity().startActivity(intent);
	}
};
