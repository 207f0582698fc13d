/*
 * Runs the settings screen under Robolectric and clicks through to the about screen, then to the
 * user agreement, following each click to the activity it starts with the TestSupport helpers. It
 * checks the exact version label, that the agreement shown equals the bundled useragree.txt asset,
 * and that the back button finishes the agreement screen.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

	@Test
	public void showsVersionAndOpensTheAgreementFromTheAsset() throws Exception {
		SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
		setting.findViewById(R.id.about_us_layout).performClick();
		AboutUsActivity about = TestSupport.open(TestSupport.nextStarted(setting));
		assertEquals("当前版本:1.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());

		about.findViewById(R.id.user_protocol).performClick();
		UserProtocolActivity protocol = TestSupport.open(TestSupport.nextStarted(about));

		InputStream in = protocol.getAssets().open("useragree.txt");
		// Decodes the asset as UTF-8, the text the screen must show in full.
		String expected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		String shown = ((TextView) protocol.findViewById(R.id.account_protocol_text)).getText().toString();
		assertEquals(expected, shown);
		// The prefix adds a check on the content itself, beyond matching the asset.
		assertTrue(shown.startsWith("用户协议"));

		protocol.findViewById(R.id.about_us_back_btn).performClick();
		// The back button must finish the screen, not merely hide it.
		assertTrue(protocol.isFinishing());
	}
}
