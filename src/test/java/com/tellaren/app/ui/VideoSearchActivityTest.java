/*
 * Checks the video search screen against the replacement server. Each test goes through search()
 * to run a query. Results arrive from other threads, so every assertion on the list polls with
 * TestSupport.waitFor, which idles the main looper until the condition holds.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.entity.Video;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchActivityTest {

	/**
	 * Starts the server, opens the screen and types the keyword. Calling onEditorAction with
	 * IME_ACTION_SEARCH stands in for the soft keyboard's search key, so the screen's own
	 * editor-action handling starts the query. The screen is returned at once, before any answer.
	 */
	static VideoSearchActivity search(String keyword) {
		TestSupport.startServer();
		VideoSearchActivity a = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), VideoSearchActivity.class));
		EditText input = (EditText) a.findViewById(R.id.video_search_keyword);
		input.setText(keyword);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return a;
	}

	@Test
	public void emptyKeywordIsRefused() {
		VideoSearchActivity a = search("");
		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, a.listView.getVisibility());
		assertNull(a.keyword);
	}

	@Test
	public void pagesThroughResults() {
		VideoSearchActivity a = search("精彩");
		// A page is twenty results: the first search fills 20, and the footer tap below appends a
		// second page, giving 40.
		TestSupport.waitFor("page 1", () -> a.items.size() == 20);
		assertEquals(View.VISIBLE, a.listView.getVisibility());
		a.findViewById(R.id.xlistview_footer_content).performClick();
		TestSupport.waitFor("page 2", () -> a.items.size() == 40);
		a.onRefresh();
		// Refresh replaces the list instead of appending to it, so the 40 items drop back to 20
		// and the page counter returns to 1.
		TestSupport.waitFor("page 1 again", () -> a.items.size() == 20 && a.page == 1);
	}

	@Test
	public void resultOpensThePlayerOfItsType() throws Exception {
		VideoSearchActivity a = search("boss");
		TestSupport.waitFor("2 hits", () -> a.items.size() == 2);
		View row = a.adapter.getView(0, null, (ListView) a.listView);
		row.findViewById(R.id.left_container).performClick();
		// a second tap within 300 ms is dropped
		row.findViewById(R.id.right_container).performClick();
		Intent first = TestSupport.nextStarted(a);
		assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
		// 310 ms passes the 300 ms window that dropped the earlier second tap, so this tap starts
		// a second screen.
		Thread.sleep(310);
		row.findViewById(R.id.right_container).performClick();
		Intent second = TestSupport.nextStarted(a);
		// newest first: the video, then the user video
		assertEquals(VideoActivity.class.getName(), first.getComponent().getClassName());
		assertEquals("最终Boss挑战", ((Video) first.getSerializableExtra("video")).getV_name());
		assertEquals(UserVideoActivity.class.getName(), second.getComponent().getClassName());
		assertEquals("BOSS速通实录", ((UserVideo) second.getSerializableExtra("uservideo")).getUv_name());
	}
}
