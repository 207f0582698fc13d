/*
 * Drives the HTML game search screen against the test server that TestSupport starts. An empty
 * keyword is refused with a toast and the list stays hidden. A keyword search fills 20 results,
 * two taps on the load-more footer grow the list to 24 and then report the end, and a refresh
 * returns to the first 20. Tapping a row starts the play screen with that game, and the back
 * button finishes the screen.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.HtmlGame;

@RunWith(RobolectricTestRunner.class)
public class HtmlGameSearchActivityTest {

	@Test
	public void searchesByKeywordPagesByOffsetAndOpensAResult() {
		TestSupport.startServer();
		HtmlGameSearchActivity search = Robolectric.setupActivity(HtmlGameSearchActivity.class);
		EditText input = search.findViewById(R.id.input);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, search.listView.getVisibility());

		input.setText("小游戏");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Results arrive asynchronously, so each step waits on the list size instead of asserting
		// at once. 20 is the first page, and 24 means the next offset returned only 4 more.
		TestSupport.waitFor("first results", () -> search.results.size() == 20);
		View more = search.findViewById(R.id.xlistview_footer_content);
		more.performClick();
		TestSupport.waitFor("offset 20", () -> search.results.size() == 24);
		more.performClick();
		TestSupport.waitFor("end", () -> "我只能找到这么多了".equals(ShadowToast.getTextOfLatestToast()));
		// The end toast alone is not enough: the third tap must also leave the list at 24.
		assertEquals(24, search.results.size());
		search.onRefresh();
		TestSupport.waitFor("refresh", () -> search.results.size() == 20);

		// Position 2 is checked against results entry 2, so no position offset is assumed for this
		// list.
		search.listView.performItemClick(null, 2, 0);
		Intent play = TestSupport.nextStarted(search);
		assertEquals(HtmlPlayActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(search.results.get(2).getS_id(), ((HtmlGame) play.getSerializableExtra("htmlGame")).getS_id());

		search.findViewById(R.id.search_back).performClick();
		assertTrue(search.isFinishing());
	}
}
