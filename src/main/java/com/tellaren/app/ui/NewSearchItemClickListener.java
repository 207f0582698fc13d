/*
 * Opens NewsActivity for a tapped search result, passing the News item under the "news" key in a
 * bundle.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class NewSearchItemClickListener implements AdapterView.OnItemClickListener {
	final NewSearchActivity activity;

	NewSearchItemClickListener(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// position 0 is the list header
		bundle.putSerializable("news", activity.results.get(position - 1));
		activity.openActivity(NewsActivity.class, bundle);
	}
}
