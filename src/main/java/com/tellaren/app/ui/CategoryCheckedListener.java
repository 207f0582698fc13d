/*
 * Maps each checked category tab to a tab position and a category code string, then passes both to
 * the activity's scrollTabTo and reloadCategory.
 */
package com.tellaren.app.ui;

import android.widget.RadioGroup;

import com.tellaren.fz.R;

class CategoryCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final CategoryVedioActivity activity;

	CategoryCheckedListener(CategoryVedioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int id) {
		// The tab position is always the code plus one: the default tab is position 1 with code
		// "0", and the last tab is position 9 with code "8". An unknown id does nothing.
		switch (id) {
		case R.id.category_tab_default:
			activity.scrollTabTo(1);
			activity.reloadCategory("0");
			break;
		case R.id.list_category_dongzuo:
			activity.scrollTabTo(2);
			activity.reloadCategory("1");
			break;
		case R.id.list_category_kehuan:
			activity.scrollTabTo(3);
			activity.reloadCategory("2");
			break;
		case R.id.list_category_aiqing:
			activity.scrollTabTo(4);
			activity.reloadCategory("3");
			break;
		case R.id.list_category_xiju:
			activity.scrollTabTo(5);
			activity.reloadCategory("4");
			break;
		case R.id.list_category_bugushi:
			activity.scrollTabTo(6);
			activity.reloadCategory("5");
			break;
		case R.id.list_category_juqing:
			activity.scrollTabTo(7);
			activity.reloadCategory("6");
			break;
		case R.id.list_category_xuanyi:
			activity.scrollTabTo(8);
			activity.reloadCategory("7");
			break;
		case R.id.list_category_hanguo:
			activity.scrollTabTo(9);
			activity.reloadCategory("8");
			break;
		default:
			break;
		}
	}
};
