/*
 * Pages through the more-games list: 20, then 26, then an end toast on the third footer click. It
 * then switches to the newest tab and opens search. The extra wait after the first page absorbs
 * the repeated first-page request, so a late reply cannot upset the counts that follow.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.Game;

@RunWith(RobolectricTestRunner.class)
public class GameMoreActivityTest {

	@Test
	public void pagesThroughACategorySwitchesCategoriesAndOpensSearch() {
		TestSupport.startServer();
		GameMoreActivity more = Robolectric.setupActivity(GameMoreActivity.class);
		TestSupport.waitFor("first page", () -> more.gameList.size() == 20);
		TestSupport.waitForRequests(); // check() on the category group asks for the first page twice
		View next = more.findViewById(R.id.xlistview_footer_content);
		next.performClick();
		// The second page adds only 6, so the next click finds nothing and shows the end toast.
		TestSupport.waitFor("second page", () -> more.gameList.size() == 26);
		next.performClick();
		TestSupport.waitFor("end", () -> "数据全部加载完成".equals(ShadowToast.getTextOfLatestToast()));

		more.findViewById(R.id.more_game_category_new).performClick();
		TestSupport.waitFor("newest", () -> more.gameList.size() == 20);
		// The newest-first order starts with game 23.
		assertEquals("23", ((Game) more.gameList.get(0)).getG_id());

		more.findViewById(R.id.activity_gamemore_ibsearch).performClick();
		assertEquals(GameSearchActivity.class.getName(), TestSupport.nextStarted(more).getComponent().getClassName());
	}
}
