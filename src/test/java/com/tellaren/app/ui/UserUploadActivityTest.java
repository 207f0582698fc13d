/*
 * Tests of the user upload list that reuse openAs, pull and hint from the other user screen tests.
 * They check the first row's name for user "1", a reload after a pull and the empty state for user
 * "2".
 */
package com.tellaren.app.ui;

import static com.tellaren.app.ui.UserCommentActivityTest.hint;
import static com.tellaren.app.ui.UserCommentActivityTest.pull;
import static com.tellaren.app.ui.UserInfoActivityTest.openAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.utils.LoadingDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class UserUploadActivityTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/** The name in the first row of the user's uploads, once they are loaded. */
	static String firstUpload(UserUploadActivity uploads) {
		// Waits for both rows and the loading dialog to be gone, so the row is read only after
		// loading has fully ended.
		TestSupport.waitFor("uploads", () -> uploads.adapter.getCount() > 0 && LoadingDialogHelper.loadingDialog == null);
		View row = uploads.adapter.getView(0, null, uploads.listView);
		return ((TextView) row.findViewById(R.id.upload_item_name)).getText().toString();
	}

	@Test
	public void listsTheUploadsAndReloadsOnPull() {
		UserUploadActivity uploads = openAs("1", UserUploadActivity.class);
		assertEquals("玩家日常3", firstUpload(uploads));
		assertEquals(View.VISIBLE, uploads.listView.getVisibility());
		assertEquals(View.INVISIBLE, uploads.emptyContainer.getVisibility());

		// With the rows cleared, the second firstUpload call can only pass once the pull's reload
		// has refilled the adapter.
		uploads.dataList.clear();
		uploads.adapter.notifyDataSetChanged();
		pull(uploads.listView);
		TextView hint = hint(uploads.listView);
		assertEquals("正在加载...", hint.getText().toString());
		assertEquals("玩家日常3", firstUpload(uploads));
		// The rows can arrive before the header stops, so the resting hint text is waited for on
		// its own.
		TestSupport.waitFor("refresh stops", () -> "下拉刷新".equals(hint.getText().toString()));
	}

	@Test
	public void showsTheEmptyStateForAUserWithoutUploads() {
		UserUploadActivity uploads = openAs("2", UserUploadActivity.class);
		TestSupport.waitFor("empty state", () -> uploads.emptyContainer.getVisibility() == View.VISIBLE);
		assertEquals(0, uploads.adapter.getCount());
		// Even with no uploads, the loading dialog must have been dismissed.
		assertNull(LoadingDialogHelper.loadingDialog);
	}
}
