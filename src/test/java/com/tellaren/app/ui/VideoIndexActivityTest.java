/*
 * One test walks the video index screen after the test server has answered. It checks the row and
 * banner counts, the first banner title, banner auto-advance and wrap, and which screen each tap
 * starts: a section header, the picks header, a video cell and search. It ends by clearing the
 * lists and calling onRefresh, then waits for both to refill.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.Video;
import com.tellaren.fz.utils.UrlConstants;

@RunWith(RobolectricTestRunner.class)
public class VideoIndexActivityTest {

	@Test
	public void showsBannersAndSectionsAndOpensWhatIsTapped() {
		TestSupport.startServer();
		VideoIndexActivity index = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), VideoIndexActivity.class));
		TestSupport.waitFor("index", () -> index.indexAdapter.getCount() > 0);
		// four sections of 4 videos: a header and two rows each; 3 banners with 3 dots, title of the first
		assertEquals(12, index.indexAdapter.getCount());
		// Each banner has one dot, and the dots' parent must be visible.
		assertEquals(3, index.dotsLayout.getChildCount());
		assertEquals(View.VISIBLE, ((View) index.dotsLayout.getParent()).getVisibility());
		assertEquals("动作精彩片段15", index.bannerTitle.getText().toString());
		// the timer moves the banner on; past the last copy it wraps to the first banner
		TestSupport.waitFor("auto-advance", () -> index.bannerPager.getCurrentItem() == 2);
		index.bannerPager.setCurrentItem(4);
		// The pager reads 1 right after setCurrentItem(4), with no waiting, so the wrap happens
		// during that call.
		assertEquals(1, index.bannerPager.getCurrentItem());

		ListView list = (ListView) index.findViewById(R.id.list_index);
		// Row 0 is the first section's header, and its tap starts CategoryVedioActivity with
		// videoCenterUrl as "path" and 最新视频 as "title".
		index.indexAdapter.getView(0, null, list).performClick();
		Intent category = TestSupport.nextStarted(index);
		assertEquals(CategoryVedioActivity.class.getName(), category.getComponent().getClassName());
		assertEquals(UrlConstants.videoCenterUrl, category.getStringExtra("path"));
		assertEquals("最新视频", category.getStringExtra("title"));
		// With three rows per section, the headers sit at 0, 3, 6 and 9, and the fourth header
		// opens the user picks.
		index.indexAdapter.getView(9, null, list).performClick();
		Intent picks = TestSupport.nextStarted(index);
		assertEquals(UserCategoryVedioActivity.class.getName(), picks.getComponent().getClassName());
		assertEquals("玩家精选", picks.getStringExtra("title"));

		// Row 1 is the first section's first row of videos, and its right cell opens that video
		// with the Video in the "video" extra.
		index.indexAdapter.getView(1, null, list).findViewById(R.id.home_right_layout).performClick();
		Intent video = TestSupport.nextStarted(index);
		assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
		assertEquals("悬疑精彩片段34", ((Video) video.getSerializableExtra("video")).getV_name());

		index.findViewById(R.id.btn_header_search).performClick();
		assertEquals(VideoSearchActivity.class.getName(), TestSupport.nextStarted(index).getComponent().getClassName());

		// a pull reloads the page
		index.bannerVideos.clear();
		// Both lists are emptied first, so sizes of 4 and 3 in the wait prove the refresh refilled
		// them.
		index.latestVideos.clear();
		index.onRefresh();
		TestSupport.waitFor("reload", () -> index.latestVideos.size() == 4 && index.bannerVideos.size() == 3);
	}
}
