/*
 * Opens NewsActivity for a tapped row and passes the matching News as the serializable extra
 * "news". For example, tapping list position 3 sends items[2].
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class NewsListItemClickListener implements AdapterView.OnItemClickListener {
	final NewsListActivity activity;

	NewsListItemClickListener(NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// position 0 is the list header
		bundle.putSerializable("news", activity.items.get(position - 1));
		activity.openActivity(NewsActivity.class, bundle);
	}
}
