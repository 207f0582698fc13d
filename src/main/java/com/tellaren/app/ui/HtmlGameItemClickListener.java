/*
 * Opens HtmlPlayActivity for a tapped search row and passes the chosen HtmlGame as the "htmlGame"
 * extra.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class HtmlGameItemClickListener implements AdapterView.OnItemClickListener {
	final HtmlGameSearchActivity activity;

	HtmlGameItemClickListener(HtmlGameSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0 is the list header; each row holds two games
		Intent intent = new Intent(activity, HtmlPlayActivity.class);
		Bundle bundle = new Bundle();
		// Row 1 maps to results index 0 and row 3 to index (3 - 1) * 2 = 4, the first game of that
		// row.
		bundle.putSerializable("htmlGame", (Serializable) activity.results.get((position - 1) * 2));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
