/*
 * Opens the generic web page screen with url and title extras. It checks the title bar text and
 * the page loaded, and that the loading dialog hides when the page finishes. It also checks that
 * back, forward and refresh reach the WebView and that the title back button finishes the screen.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.utils.LoadingDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class HtmlShowActivityTest {

	@Test
	public void showsThePortalPageUnderItsTitle() {
		// as HomeFragment.openWebPage sends it
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlShowActivity.class);
		// url and title travel as plain string extras, not in a Bundle or a serialized entity.
		intent.putExtra("url", "http://www.portal.example/mobile/about/1");
		intent.putExtra("title", "公司简介");
		HtmlShowActivity show = TestSupport.open(intent);
		assertEquals("公司简介", ((TextView) show.findViewById(R.id.title_name)).getText().toString());
		WebView web = show.findViewById(R.id.show_web_view);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://www.portal.example/mobile/about/1", shadow.getLastLoadedUrl());
		Dialog loading = LoadingDialogHelper.loadingDialog;
		assertTrue(loading.isShowing());
		// Robolectric's WebView loads nothing, so onPageFinished is invoked by hand. The static
		// dialog held by LoadingDialogHelper must be hidden by it.
		shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
		assertFalse(loading.isShowing());

		// Each navigation button is checked by counting its call on the shadow, not by where the
		// page ends up.
		shadow.pushEntryToHistory(shadow.getLastLoadedUrl()); // the page, then a link followed in it
		shadow.pushEntryToHistory("http://www.gamehub.example/js/attached/a.jpg");
		show.findViewById(R.id.show_post_back).performClick();
		assertEquals(1, shadow.getGoBackInvocations());
		show.findViewById(R.id.show_post_forward).performClick();
		assertEquals(1, shadow.getGoForwardInvocations());
		show.findViewById(R.id.show_post_refresh).performClick();
		assertEquals(1, shadow.getReloadInvocations());
		show.findViewById(R.id.title_back).performClick();
		assertTrue(show.isFinishing());
	}
}
