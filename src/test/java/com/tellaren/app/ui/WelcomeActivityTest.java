/*
 * Checks the splash screen against the replacement server. It shows a game's picture fetched from
 * the server and hands over to HomeActivity after a delay. Tapping the picture starts that game's
 * apk download, announced by a toast.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void showsThePictureHandsOverToHomeAndDownloadsOnTap() {
		TestSupport.startServer();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		// Nothing is started right away; the handover waits for the delay.
		assertNull(shadowOf(welcome).getNextStartedActivity());
		TestSupport.waitFor("welcome picture", () -> welcome.adImage.getDrawable() != null);
		assertEquals("2", welcome.game.getG_id());

		// Advancing the main looper's clock by 2.5 s runs the delayed handover.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertTrue(welcome.isFinishing());
		assertEquals(HomeActivity.class.getName(), TestSupport.nextStarted(welcome).getComponent().getClassName());

		// Downloads are app-wide state, so earlier ones are cleared and the tap starts a fresh
		// one.
		TestSupport.clearDownloads(welcome);
		welcome.adImage.performClick();
		assertEquals(welcome.game.getG_name() + ".apk开始下载", ShadowToast.getTextOfLatestToast());
		TestSupport.clearDownloads(welcome); // the download goes on past this test
	}

	@Test
	public void leavingBeforeTheDelayOpensNoHome() {
		TestSupport.startServer();
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
		// The screen is destroyed before the delay runs out, so it must start nothing when the
		// clock passes the delay.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
