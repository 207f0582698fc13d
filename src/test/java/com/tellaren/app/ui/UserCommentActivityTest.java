/*
 * Robolectric tests of the user comment list, run against the test server that each test starts
 * first. They check the filled list, the reload after a simulated pull and the empty state, plus
 * one check of the upload-check screen's seek bar. pull and hint are static so the upload list
 * tests can reuse them.
 */
package com.tellaren.app.ui;

import static com.tellaren.app.ui.UserInfoActivityTest.openAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.xListView.XListView;

@RunWith(RobolectricTestRunner.class)
public class UserCommentActivityTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/** Pulls the list down far enough to refresh, as a finger would. */
	static void pull(XListView list) {
		// Each pair is an action and a y value, all at x 10 and time 0: down at y 10, move to y
		// 300, up at y 300, a 290-pixel drag downward.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 300 }, { MotionEvent.ACTION_UP, 300 } }) {
			list.onTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
		}
	}

	/** The hint of the list's pull-down header. */
	static TextView hint(XListView list) {
		// Row 0 of the list's adapter is the header the list itself shows, so the returned
		// TextView follows the header as a refresh starts and ends.
		return (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.xlistview_header_hint_textview);
	}

	@Test
	public void listsTheCommentsAndReloadsOnPull() {
		UserCommentActivity comments = openAs("1", UserCommentActivity.class);
		TestSupport.waitFor("comments", () -> comments.commentAdapter.getCount() > 0);
		assertEquals(View.VISIBLE, comments.commentListView.getVisibility());
		assertEquals(View.INVISIBLE, comments.emptyLayout.getVisibility());
		View row = comments.commentAdapter.getView(0, null, comments.commentListView);
		assertEquals("xiaoming", ((TextView) row.findViewById(R.id.comment_item_name)).getText().toString());

		// Emptying the rows first means the later count > 0 can only come from the reload the pull
		// starts.
		comments.commentList.clear();
		comments.commentAdapter.notifyDataSetChanged();
		pull(comments.commentListView);
		TextView hint = hint(comments.commentListView);
		// Right after the pull the header reads as loading. The wait then needs both new rows and
		// the hint back at its resting text, so the refresh must also have stopped.
		assertEquals("正在加载...", hint.getText().toString());
		TestSupport.waitFor("reload", () -> comments.commentAdapter.getCount() > 0 && "下拉刷新".equals(hint.getText().toString()));
	}

	@Test
	public void showsTheEmptyStateForAUserWithoutComments() {
		// User "2" has no comments on the test server, so the empty layout should show and the
		// adapter stay at zero.
		UserCommentActivity comments = openAs("2", UserCommentActivity.class);
		TestSupport.waitFor("empty state", () -> comments.emptyLayout.getVisibility() == View.VISIBLE);
		assertEquals(0, comments.commentAdapter.getCount());
	}

	@Test
	public void uploadCheckShowsItsSeekBar() {
		UploadCheckActivity check = Robolectric.setupActivity(UploadCheckActivity.class);
		assertSame(check.findViewById(R.id.upload_check_seekbar), check.seekBar);
		assertEquals(View.VISIBLE, check.seekBar.getVisibility());
	}
}
