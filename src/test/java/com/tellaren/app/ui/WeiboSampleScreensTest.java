/*
 * Walks the sample screens WeiboUserActivity, WeiboInfoActivity and WeiboCommentActivity without
 * starting the replacement server, following each started intent with nextStarted and open. Taps
 * on parts of one post row must start the right screen, and the detail must open scrolled to its
 * comments. The comment counter must show how many of 140 characters remain.
 */
package com.tellaren.app.ui;

import static com.tellaren.fz.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowInstrumentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.tellaren.fz.R;

@RunWith(RobolectricTestRunner.class)
public class WeiboSampleScreensTest {

	@Test
	public void postsOpenTheirDetailAtTheCommentsAndTheCommentBoxCounts() {
		WeiboUserActivity user = Robolectric.setupActivity(WeiboUserActivity.class);
		ListView posts = (ListView) user.findViewById(R.id.weibo_user_list);
		assertEquals(23, posts.getCount()); // 20 sample posts, the list's header and footer, the user header
		// Child 2 is the first post row, after the two header views.
		posts.getChildAt(2).findViewById(R.id.list_item_weibo_avatar).performClick();
		assertEquals(WeiboUserActivity.class.getName(), nextStarted(user).getComponent().getClassName());

		posts.getChildAt(2).findViewById(R.id.list_item_weibo_all).performClick();
		assertEquals(0, nextStarted(user).getIntExtra("type", -1));
		posts.getChildAt(2).findViewById(R.id.list_item_weibo_comment_layout).performClick();
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as after the tap
		WeiboInfoActivity info = open(nextStarted(user));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((ListView) info.findViewById(R.id.weibo_info_list)).getFirstVisiblePosition());

		info.findViewById(R.id.weibo_info_comment).performClick();
		WeiboCommentActivity comment = open(nextStarted(info));
		EditText box = (EditText) comment.findViewById(R.id.weibo_comment_content);
		TextView count = (TextView) comment.findViewById(R.id.weibo_comment_count);
		// The spaces are not counted, so only 好 is: 140 - 1 = 139.
		box.setText(" 好 ");
		assertEquals("139", count.getText().toString());
		// 141 characters are cut to 140 by the box, leaving 0.
		box.setText(new String(new char[141]).replace('\0', 'a'));
		assertEquals(140, box.length());
		assertEquals("0", count.getText().toString());
	}
}
