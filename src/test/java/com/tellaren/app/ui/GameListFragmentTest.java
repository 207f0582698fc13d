/*
 * Hosts the HTML game hall fragment in a bare FragmentActivity and walks through it. It checks the
 * first page of 20 games, the category radio buttons, the banner with its dots and title, the
 * top-hot gallery, rows of two games, loading the next page and refreshing, and opening a game to
 * play and the search screen. Every check reads the fragment's fields after the server's replies
 * have arrived.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.HtmlGame;

@RunWith(RobolectricTestRunner.class)
public class GameListFragmentTest {

	@Test
	public void hallShowsBannerCategoriesRowsPagesAndOpensGamesAndSearch() {
		TestSupport.startServer();
		// A plain host is enough because the fragment is added by hand to android.R.id.content.
		FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
		GameListFragment hall = new GameListFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commit();
		TestSupport.waitFor("first page", () -> hall.games.size() == 20);
		View root = hall.getView();
		assertEquals(17, ((RadioGroup) root.findViewById(R.id.h5_game_category_rg)).getChildCount());
		assertEquals(hall.banners.size(), hall.bannerIndicator.getChildCount());
		assertEquals(8, hall.topHotGallery.getCount());
		// Twenty games fill ten rows, two per row, so the right half of row 0 opens games.get(1)
		// below.
		assertEquals(10, hall.rowAdapter.getCount());

		// the banner moves on by itself every 5 s
		int page = hall.bannerPager.getCurrentItem();
		TestSupport.waitFor("auto-advance", () -> hall.bannerPager.getCurrentItem() != page);
		// The banner on show is the pager item minus one, modulo the banner count. With three
		// banners, item 4 would show banner (4-1)%3 = 0.
		int shown = (hall.bannerPager.getCurrentItem() - 1) % hall.banners.size();
		assertEquals(hall.banners.get(shown).getS_name(), hall.bannerTitle.getText().toString());

		// pull-up asks for the next 20 from offset 20; pull-down starts again at 0
		root.findViewById(R.id.xlistview_footer_content).performClick();
		// The second page adds 12, giving 32.
		TestSupport.waitFor("second page", () -> hall.games.size() == 32);
		hall.onRefresh();
		// A refresh replaces the list, bringing it back to 20.
		TestSupport.waitFor("refresh", () -> hall.games.size() == 20);

		hall.rowAdapter.getView(0, null, null).findViewById(R.id.ll_html_right).performClick();
		Intent play = TestSupport.nextStarted(host);
		assertEquals(HtmlPlayActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(hall.games.get(1).getS_id(), ((HtmlGame) play.getSerializableExtra("htmlGame")).getS_id());

		// the "new" tab posts order=1 (newest first); another tab drops it again (by id)
		root.findViewById(R.id.h5_game_category_new).performClick();
		// The first id is checked as well as the size because the size alone also matches the list
		// loaded before.
		TestSupport.waitFor("newest", () -> hall.games.size() == 20 && hall.games.get(0).getS_id().equals("27"));
		root.findViewById(R.id.h5_game_category_gunshoot).performClick();
		TestSupport.waitFor("shooting", () -> hall.games.size() == 3 && hall.games.get(0).getS_id().equals("1"));

		root.findViewById(R.id.h5_game_search_button).performClick();
		assertEquals(HtmlGameSearchActivity.class.getName(), TestSupport.nextStarted(host).getComponent().getClassName());
	}
}
