/*
 * Tests of the video comment screen. Its first answer is only printed, so standard output is
 * captured until the marker text appears and restored in finally. Footer paging and a refresh then
 * check the row count and hint texts. A second test checks how focus on the input swaps the avatar
 * and keeps the typed text.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class VedioCommentActivityTest {

	@Test
	public void loadsSampleCommentsAndStopsAfterEachPull() {
		TestSupport.startServer();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes each println show in printed at once, so the wait sees it without a
		// flush.
		System.setOut(new PrintStream(printed, true));
		VedioCommentActivity a;
		try {
			a = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), VedioCommentActivity.class));
			// the answer of app/test is only printed
			TestSupport.waitFor("comments answer", () -> printed.toString().contains("我成功了"));
		} finally {
			// Restored in finally so a timed-out wait does not leave standard output captured for
			// later tests.
			System.setOut(out);
		}
		// The printed answer must hold a JSON "comment" array.
		assertEquals(true, printed.toString().contains("\"comment\":["));

		TextView footerHint = (TextView) a.findViewById(R.id.xlistview_footer_hint_textview);
		// A footer click shows the loading hint until the appended rows bring the count to 3, and
		// then the hint switches to 查看更多.
		a.findViewById(R.id.xlistview_footer_content).performClick();
		assertEquals("正在加载...", footerHint.getText().toString());
		TestSupport.waitFor("appended", () -> a.commentAdapter.getCount() == 3);
		assertEquals("查看更多", footerHint.getText().toString());
		// startRefresh puts the header into its refreshing state, and onRefresh is called directly
		// in place of a drag. The count stays at 3 after the reload.
		a.commentList.startRefresh();
		a.onRefresh();
		TestSupport.waitFor("reloaded", () -> "下拉刷新".equals(((TextView) a.findViewById(R.id.xlistview_header_hint_textview)).getText().toString()));
		assertEquals(3, a.commentAdapter.getCount());
	}

	@Test
	public void inputHidesTheAvatarAndKeepsTheTextForLater() {
		TestSupport.startServer();
		VedioCommentActivity a = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), VedioCommentActivity.class));
		a.commentInput.requestFocus();
		assertEquals(View.INVISIBLE, a.headerImage.getVisibility());
		a.commentInput.setText(" 好看 ");
		// touching the list (below its rows) takes the focus from the input
		long now = SystemClock.uptimeMillis();
		// Touching 10 pixels above the list's bottom lands below its rows, which takes focus from
		// the input.
		a.commentList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, a.commentList.getHeight() - 10, 0));
		assertEquals(View.VISIBLE, a.headerImage.getVisibility());
		// Losing focus empties the input, yet focusing it again brings back the text trimmed to
		// "好看".
		assertEquals("", a.commentInput.getText().toString());
		a.commentInput.requestFocus();
		assertEquals("好看", a.commentInput.getText().toString());
	}
}
