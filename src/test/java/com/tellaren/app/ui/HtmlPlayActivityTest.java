/*
 * Opens the game play screen with a serialized HtmlGame and checks the URL it loads. It checks
 * that the loading dialog hides once the page finishes, that back, forward and refresh reach the
 * WebView, that share success and failure show toasts, and that back closes the screen. The second
 * test shows that a full URL is loaded unchanged, while a bare id is turned into a game page
 * address.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.HtmlGame;
import com.tellaren.fz.utils.LoadingDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class HtmlPlayActivityTest {

	/**
	 * Builds the intent the way callers pass a game: the HtmlGame goes into a Bundle under
	 * "htmlGame", and only the game URL varies between tests.
	 */
	static HtmlPlayActivity open(String gameUrl) {
		HtmlGame game = new HtmlGame();
		game.setS_name("射击小游戏1");
		game.setS_img("s1.png");
		game.setS_game_url(gameUrl);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlPlayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("htmlGame", game);
		intent.putExtras(bundle);
		return TestSupport.open(intent);
	}

	@Test
	public void playsTheGamePageUntilLoadedWithNavigationShareAndClose() {
		HtmlPlayActivity play = open("101");
		WebView web = play.findViewById(R.id.webView1);
		ShadowWebView shadow = shadowOf(web);
		// The bare id "101" ends up as the gid query parameter of the game page address.
		assertEquals("http://www.gamehub.example/mgame/game.php?gid=101", shadow.getLastLoadedUrl());
		Dialog loading = LoadingDialogHelper.loadingDialog;
		assertTrue(loading.isShowing());
		// onPageFinished is called by hand because Robolectric's WebView loads nothing. That
		// callback is where the shared loading dialog must be dismissed.
		shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
		assertFalse(loading.isShowing());

		// Two history entries give the WebView somewhere to go back and forward to. The assertions
		// below only count calls on the shadow, one per button.
		shadow.pushEntryToHistory(shadow.getLastLoadedUrl()); // the page, then a link followed in it
		shadow.pushEntryToHistory("http://www.gamehub.example/js/attached/a.jpg");
		play.findViewById(R.id.post_back).performClick();
		assertEquals(1, shadow.getGoBackInvocations());
		play.findViewById(R.id.post_forward).performClick();
		assertEquals(1, shadow.getGoForwardInvocations());
		play.findViewById(R.id.post_refresh).performClick();
		assertEquals(1, shadow.getReloadInvocations());

		play.findViewById(R.id.share).performClick();
		// The share result is posted to the main looper, so the looper must be idled before the
		// latest toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// The failure path is driven by calling the callback's onError directly, with a
		// RuntimeException as the cause.
		new HtmlPlayShareCallback(play).onError(null, 9, new RuntimeException("offline"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

		play.findViewById(R.id.back).performClick();
		assertTrue(play.isFinishing());
	}

	@Test
	public void aLongGameUrlIsLoadedAsItIs() {
		// A URL that already carries its gid is loaded as given, unlike the bare id in the first
		// test.
		String url = "http://www.gamehub.example/mgame/game.php?gid=30";
		assertEquals(url, shadowOf((WebView) open(url).findViewById(R.id.webView1)).getLastLoadedUrl());
	}
}
