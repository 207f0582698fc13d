/*
 * Tests of the profile screen, plus the openAs helper the other screen tests use. openAs puts a
 * User that has only an id into the static AppContext.CurrentUser before setting up the screen,
 * and profile then waits until the server's answer has filled that user. The avatar tests open the
 * photo popup and pick album or camera, then answer started intents through receiveResult. They
 * follow the clip screen's result back and compare the uploaded image with what the server
 * returns.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.User;
import com.tellaren.fz.utils.UrlConstants;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/** Opens the profile of user {@code id} as the current user and waits for the server's answer. */
	static UserInfoActivity profile(String id) {
		UserInfoActivity info = openAs(id, UserInfoActivity.class);
		// The wait ends once the screen has given the shared current user a u_user value, which
		// openAs never sets.
		TestSupport.waitFor("profile", () -> AppContext.CurrentUser.getU_user() != null);
		return info;
	}

	/** Opens a screen with user {@code id} as the current user, known by id only. */
	static <T extends Activity> T openAs(String id, Class<T> screen) {
		User user = new User();
		user.setU_id(id);
		// A static shared by every test in the run, so each openAs replaces whatever user an
		// earlier test left there.
		AppContext.CurrentUser = user;
		return Robolectric.setupActivity(screen);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheProfileLoadedFromTheServer() {
		UserInfoActivity info = profile("1");
		TestSupport.waitFor("fields", () -> "xiaoming".equals(text(info, R.id.account_edit_nickname_text)));
		assertEquals("爱玩游戏", text(info, R.id.account_edit_sign_text));
		assertEquals("男", text(info, R.id.account_edit_gender_text));
		assertEquals("default.png", AppContext.CurrentUser.getU_logo());
	}

	private static PopupWindow photoDialog(UserInfoActivity info) {
		info.findViewById(R.id.account_edit_avatar_layout).performClick();
		// Clicking the avatar row shows a popup, and the application's latest popup window is
		// taken to be that one.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** A document provider: its rows name a file but give no path to it. */
	public static class Documents extends WeiboSendScreensTest.Gallery {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] { "_display_name" });
			c.addRow(new Object[] { "photo.jpg" });
			return c;
		}
	}

	@Test
	public void aPictureWithoutAPathOpensTheClipScreenEmpty() {
		Robolectric.setupContentProvider(Documents.class, "documents");
		UserInfoActivity info = openAs("1", UserInfoActivity.class);
		photoDialog(info).getContentView().findViewById(R.id.photo_album_btn).performClick();
		// The first started intent is the album pick, and answering it with a Documents uri sends
		// the screen on to the clip screen.
		shadowOf(info).receiveResult(TestSupport.nextStarted(info), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://documents/1")));
		Intent clip = TestSupport.nextStarted(info);
		assertEquals(ClipActivity.class.getName(), clip.getComponent().getClassName());
		// No path can be found for the picked row, so the clip screen is started without a "path"
		// extra.
		assertNull(clip.getStringExtra("path"));
	}

	@Test
	public void clipsAndUploadsANewAvatar() throws Exception {
		UserInfoActivity info = profile("3");
		// Kept so the upload wait can tell when the server has given the user a new logo name.
		String oldLogo = AppContext.CurrentUser.getU_logo();
		photoDialog(info).getContentView().findViewById(R.id.photo_album_btn).performClick();
		Intent album = TestSupport.nextStarted(info);
		assertEquals(Intent.ACTION_PICK, album.getAction());
		assertEquals("image/*", album.getType());

		// The popup is opened again for the camera choice after the album check above.
		PopupWindow dialog = photoDialog(info);
		dialog.getContentView().findViewById(R.id.photo_camera_btn).performClick();
		Intent camera = TestSupport.nextStarted(info);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
		Intent clipIntent = TestSupport.nextStarted(info);
		// Pressing OK on the clip screen sets its result, and the result intent carries the
		// clipped image's bytes under "bitmap".
		ClipActivity clip = TestSupport.open(clipIntent);
		clip.findViewById(R.id.clip_ok_btn).performClick();
		Intent result = shadowOf(clip).getResultIntent();
		byte[] png = result.getByteArrayExtra("bitmap");

		// Handing the clip screen's own result code and intent back to the profile screen starts
		// the upload.
		shadowOf(info).receiveResult(clipIntent, shadowOf(clip).getResultCode(), result);
		TestSupport.waitFor("upload", () -> !oldLogo.equals(AppContext.CurrentUser.getU_logo()));
		assertNotEquals(oldLogo, AppContext.CurrentUser.getU_logo());
		// The new image is fetched from imgPosterUrl plus the new logo name. It must match the
		// bytes the clip screen returned, byte for byte.
		try (InputStream in = new URL(UrlConstants.imgPosterUrl + AppContext.CurrentUser.getU_logo()).openStream()) {
			assertArrayEquals(png, in.readAllBytes());
		}
	}
}
