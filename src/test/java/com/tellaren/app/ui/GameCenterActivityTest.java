/*
 * Covers the game centre screen. One reply fills both the game list and the banner list. The
 * banner turns its own pages, with one dot per banner and a title that follows the page. Radio
 * tabs change the order, a pull reloads, and buttons and rows open other screens. The second test
 * hands a reply with fewer banners straight to the response handler and checks that the dots and
 * the index are rebuilt.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.Game;

@RunWith(RobolectricTestRunner.class)
public class GameCenterActivityTest {

	/**
	 * Takes a raw List because the activity's lists are untyped. It returns null for an empty
	 * list, so waits can run before any data arrives.
	 */
	static String first(java.util.List list) {
		return list.isEmpty() ? null : ((Game) list.get(0)).getG_id();
	}

	@Test
	public void listsGamesUnderTheBannerReloadsAndOpensMoreSearchAndDetail() {
		TestSupport.startServer();
		GameCenterActivity centre = Robolectric.setupActivity(GameCenterActivity.class);
		TestSupport.waitFor("all games", () -> centre.gameList.size() == 20);
		assertEquals("26", first(centre.gameList));
		// Three banners give three dots, and the title starts on banner 0.
		assertEquals(3, centre.indicatorLayout.getChildCount());
		assertEquals(((Game) centre.bannerList.get(0)).getG_name(), centre.headerTitle.getText().toString());
		// the banner moves on by itself every 5 s; title and lit dot follow it
		TestSupport.waitFor("auto-advance", () -> centre.bannerPager.getCurrentItem() == 2);
		assertEquals(((Game) centre.bannerList.get(1)).getG_name(), centre.headerTitle.getText().toString());
		// The pager item is always bannerIndex plus one: item 2 is banner 1, and in the next test
		// item 3 is banner 2.
		assertEquals(1, centre.bannerIndex);

		centre.findViewById(R.id.game_list_rdo_new).performClick();
		TestSupport.waitFor("newest first", () -> "23".equals(first(centre.gameList)));
		// The list is cleared first so that the wait can only pass once the refresh has refilled
		// it.
		centre.gameList.clear();
		centre.onRefresh();
		TestSupport.waitFor("reload", () -> "23".equals(first(centre.gameList)));

		centre.findViewById(R.id.item_gamecenter_more).performClick();
		assertEquals(GameMoreActivity.class.getName(), TestSupport.nextStarted(centre).getComponent().getClassName());
		centre.findViewById(R.id.activity_gamecenter_ibsearch).performClick();
		assertEquals(GameSearchActivity.class.getName(), TestSupport.nextStarted(centre).getComponent().getClassName());
		// Row 0 opens game 23, the first game in the newest-first order that is still selected.
		centre.gameListAdapter.getView(0, null, null).findViewById(R.id.ll_game_item).performClick();
		Intent detail = TestSupport.nextStarted(centre);
		assertEquals(GameActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("23", ((Game) detail.getSerializableExtra("game")).getG_id());
	}

	@Test
	public void aReplyWithFewerBannersLightsTheFirstDotAgain() {
		TestSupport.startServer();
		ActivityController<GameCenterActivity> controller = Robolectric.buildActivity(GameCenterActivity.class).setup();
		GameCenterActivity centre = controller.get();
		// Waiting here means no real reply can land after the handcrafted one.
		TestSupport.waitForRequests();
		centre.bannerPager.setCurrentItem(3);
		assertEquals(2, centre.bannerIndex);

		JSONObject reply = new JSONObject();
		reply.put("android", centre.gameList);
		// The reply has the same games but only the first banner.
		reply.put("recommend", centre.bannerList.subList(0, 1));
		new GameCenterResponseHandler(centre).onSuccess(reply.toJSONString());
		shadowOf(Looper.getMainLooper()).idle();
		// One dot, index 0 and the pager back on item 1 show that the index is reset when the
		// banners shrink, instead of pointing past the end.
		assertEquals(1, centre.indicatorLayout.getChildCount());
		assertEquals(0, centre.bannerIndex);
		assertEquals(1, centre.bannerPager.getCurrentItem());
		controller.pause(); // its banner timer stops
	}
}
