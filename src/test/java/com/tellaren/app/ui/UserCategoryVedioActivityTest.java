/*
 * Opens the user video category list with path and title extras and checks paging and opening.
 * Twenty videos fill 10 rows, the footer loads a second page and sets pageIndex to 2, and a
 * refresh returns to 20. Tapping the left half of the first row starts UserVideoActivity with that
 * video.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.utils.UrlConstants;

@RunWith(RobolectricTestRunner.class)
public class UserCategoryVedioActivityTest {

	@Test
	public void listsUserVideosTwoPerRowWithPagingAndOpensOne() {
		TestSupport.startServer();
		// as the player picks header of the video home sends it
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCategoryVedioActivity.class);
		intent.putExtra("path", UrlConstants.videoCenterRegionUrl);
		intent.putExtra("title", "玩家精选");
		UserCategoryVedioActivity a = TestSupport.open(intent);
		TestSupport.waitFor("first page", () -> a.videoList.size() == 20);
		// Each adapter row holds two videos, so 20 / 2 = 10 rows.
		assertEquals(10, a.videoAdapter.getCount());
		a.findViewById(R.id.xlistview_footer_content).performClick();
		TestSupport.waitFor("second page", () -> a.videoList.size() > 20);
		assertTrue(a.pageIndex == 2);
		a.onRefresh();
		TestSupport.waitFor("first page again", () -> a.videoList.size() == 20);

		// Row 0 is built from the adapter and its left container is tapped, which is expected to
		// open videoList entry 0.
		a.videoAdapter.getView(0, null, (ListView) a.findViewById(R.id.vedio_list)).findViewById(R.id.left_container).performClick();
		Intent video = TestSupport.nextStarted(a);
		assertEquals(UserVideoActivity.class.getName(), video.getComponent().getClassName());
		assertEquals(((UserVideo) a.videoList.get(0)).getUv_id(), ((UserVideo) video.getSerializableExtra("uservideo")).getUv_id());
	}
}
