/*
 * Turns each checked category button into a fresh game list request on the fragment, choosing a
 * category id and an order value.
 */
package com.tellaren.app.ui;

import android.widget.RadioGroup;

import com.tellaren.fz.R;

class CategoryRadioListener implements RadioGroup.OnCheckedChangeListener {
	final GameListFragment fragment;

	CategoryRadioListener(GameListFragment h5GameListFragment) { this.fragment = h5GameListFragment; }

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Default and hot both use category 0, with order 0 and order 1. New also uses 0 and 0,
		// but goes through loadOrdered, which adds the order=1 parameter. Every other button sends
		// its own id from 2 to 15 with order 0. Checking the default button in initViews lands
		// here and starts the first load.
		switch (checkedId) {
		case R.id.h5_game_category_default:
			fragment.loadSorted(0, 0);
			break;
		case R.id.h5_game_category_hot:
			fragment.loadSorted(0, 1);
			break;
		case R.id.h5_game_category_new:
			fragment.loadOrdered(0, 0);
			break;
		case R.id.h5_game_category_gunshoot:
			fragment.loadSorted(2, 0);
			break;
		case R.id.h5_game_category_ranking:
			fragment.loadSorted(3, 0);
			break;
		case R.id.h5_game_category_fight:
			fragment.loadSorted(4, 0);
			break;
		case R.id.h5_game_category_puzzle:
			fragment.loadSorted(5, 0);
			break;
		case R.id.h5_game_category_eliminate:
			fragment.loadSorted(6, 0);
			break;
		case R.id.h5_game_category_fupan:
			fragment.loadSorted(7, 0);
			break;
		case R.id.h5_game_category_motor:
			fragment.loadSorted(8, 0);
			break;
		case R.id.h5_game_category_puzzle2:
			fragment.loadSorted(9, 0);
			break;
		case R.id.h5_game_category_sport:
			fragment.loadSorted(10, 0);
			break;
		case R.id.h5_game_category_theater:
			fragment.loadSorted(11, 0);
			break;
		case R.id.h5_game_category_weixin:
			fragment.loadSorted(12, 0);
			break;
		case R.id.h5_game_category_mocamao:
			fragment.loadSorted(13, 0);
			break;
		case R.id.h5_game_category_biaoqing:
			fragment.loadSorted(14, 0);
			break;
		case R.id.h5_game_category_lucky:
			fragment.loadSorted(15, 0);
			break;
		default:
			break;
		}
	}
}
