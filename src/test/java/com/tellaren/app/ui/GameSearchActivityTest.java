/*
 * Searches games by keyword through the keyboard's search action, pages the results to 20 and then
 * 22, reaches the end toast, and opens one result's detail screen.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.Game;

@RunWith(RobolectricTestRunner.class)
public class GameSearchActivityTest {

	@Test
	public void searchesByKeywordPagesAndOpensTheDetail() {
		TestSupport.startServer();
		GameSearchActivity search = Robolectric.setupActivity(GameSearchActivity.class);
		EditText input = search.findViewById(R.id.input);
		input.setText("传奇");
		// The search starts from the IME search action on the input field rather than from a
		// button.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestSupport.waitFor("page 1", () -> search.resultList.size() == 20);
		search.findViewById(R.id.xlistview_footer_content).performClick();
		TestSupport.waitFor("page 2", () -> search.resultList.size() == 22);
		search.findViewById(R.id.xlistview_footer_content).performClick();
		TestSupport.waitFor("end", () -> "我只能找到这么多了".equals(ShadowToast.getTextOfLatestToast()));

		// List position 1 opens resultList index 0, so list positions are offset by one from the
		// results.
		search.listView.performItemClick(null, 1, 0);
		Intent detail = TestSupport.nextStarted(search);
		assertEquals(GameActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(((Game) search.resultList.get(0)).getG_id(), ((Game) detail.getSerializableExtra("game")).getG_id());
	}
}
