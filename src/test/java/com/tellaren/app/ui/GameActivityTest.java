/*
 * Checks the game detail screen in two phases. Right after create it shows the Game that a list
 * row passes as an intent extra; after start and resume that is replaced by the server's details.
 * Then the download button queues the game's apk with the manager and the picture opens the image
 * pager. The controller is stepped by hand so the checks after create see only the extra's data.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.RuntimeEnvironment;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.entity.Game;
import com.tellaren.fz.utils.DownloadManager;
import com.tellaren.fz.utils.UrlConstants;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Reads a TextView's text by id; the method is package-private.
	 */
	static String text(GameActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheGameAtOnceThenAsTheServerHasItDownloadsAndOpensThePicture() {
		TestSupport.startServer();
		Game listed = new Game(); // as a list row carries it, before the server's details
		listed.setG_id("7");
		listed.setG_name("列表里的名字");
		// The type "1" set here is what produces the type label checked right after create, so
		// that label is filled from the extra before any reply.
		listed.setG_type("1");
		listed.setG_state("1");
		listed.setG_bj_img("gbj7.jpg");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
		intent.putExtra("game", listed);
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).create();
		GameActivity detail = controller.get();
		assertEquals("列表里的名字", text(detail, R.id.activity_game_tvtitle));
		assertEquals("角色扮演", text(detail, R.id.activity_game_tvtype));
		controller.start().resume();
		// The title changing away from the listed name marks the arrival of the server's details,
		// which the following checks compare against detail.game.
		TestSupport.waitFor("game info", () -> !"列表里的名字".equals(text(detail, R.id.activity_game_tvtitle)));
		Game game = detail.game;
		assertEquals(game.getG_name(), text(detail, R.id.activity_game_tvtitle));
		assertEquals(game.getG_game_info(), text(detail, R.id.activity_game_tvintroduction));
		assertEquals("评分" + game.getG_grade(), text(detail, R.id.activity_game_tvgrade));

		// External storage has to be mounted or the download manager refuses to queue anything.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		detail.findViewById(R.id.activity_game_btdownload).performClick();
		// Queue entries are matched by name, which is the game name plus ".apk".
		boolean queued = false;
		for (Object o : DownloadManager.getInstance().getQueue())
			queued |= ((DownloadEntry) o).getName().equals(game.getG_name() + ".apk");
		assertTrue(queued);
		// Downloads are cleared right away because the queued download would otherwise keep
		// running after the test.
		TestSupport.clearDownloads(detail); // the download goes on past this test

		detail.findViewById(R.id.activity_game_ivpic).performClick();
		Intent pager = TestSupport.nextStarted(detail);
		assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
		// The pager gets a list whose first element is the background image name, and gets the
		// game image url under image_urls_title.
		assertEquals(game.getG_bj_img(), pager.getStringArrayListExtra("image_urls").get(0));
		assertEquals(UrlConstants.imgGameUrl, pager.getStringExtra("image_urls_title"));
	}
}
