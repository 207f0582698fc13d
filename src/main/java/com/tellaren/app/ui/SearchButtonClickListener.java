/*
 * Opens the HTML game search screen from the list header's search button. The in_down and out_up
 * animations are set right after startActivity so that they apply to this transition.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.view.View;

import com.tellaren.fz.R;

class SearchButtonClickListener implements View.OnClickListener {
	final GameListFragment fragment;

	SearchButtonClickListener(GameListFragment h5GameListFragment) {
		fragment = h5GameListFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), HtmlGameSearchActivity.class);
		fragment.getActivity().startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.in_down, R.anim.out_up);
	}
}
