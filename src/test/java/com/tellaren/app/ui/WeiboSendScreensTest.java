/*
 * Tests the post-composing screen and the two screens it hands pictures to, the multi-picture
 * chooser and the image pager. Results are passed back by hand through Robolectric's
 * receiveResult. Before each test, Gallery is registered under the media store authority and
 * answers every query with twelve picture rows, so the paths built by paths() match what the
 * screens read. The cases cover the character counter, the nine-picture limit, video picking and
 * recording, the leave confirmation, a camera result after recreation, and deleting in the pager.
 */
package com.tellaren.app.ui;

import static com.tellaren.fz.TestSupport.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.R;

@RunWith(RobolectricTestRunner.class)
public class WeiboSendScreensTest {

	/** The gallery: twelve pictures /sdcard/p0.jpg .. p11.jpg (a video query gets the same rows). */
	public static class Gallery extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * Ignores the uri, projection and filters: any query, including one for a single video id,
		 * gets all twelve rows in order from p0 to p11.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] { "_data", "_id" });
			for (int i = 0; i < 12; i++)
				c.addRow(new Object[] { "/sdcard/p" + i + ".jpg", i });
			return c;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void gallery() {
		// Registering under MediaStore.AUTHORITY routes the content resolver's media store queries
		// to Gallery for the rest of the test.
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Builds the Gallery path for each index, in the order given: paths(0, 2) gives /sdcard/p0.jpg
	 * then /sdcard/p2.jpg.
	 */
	static ArrayList<String> paths(int... n) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i : n)
			list.add("/sdcard/p" + i + ".jpg");
		return list;
	}

	/**
	 * Looks in the most recently shown popup window, so it finds the buttons of whichever popup
	 * the last tap opened.
	 */
	static View popupButton(int id) {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	/**
	 * Thumbnails sit in rows of three, so index i is child i % 3 of row i / 3. For example, thumb
	 * 4 is the middle child of the second row.
	 */
	static View thumb(WeiboSendActivity send, int i) {
		return ((ViewGroup) ((ViewGroup) send.findViewById(R.id.weibo_send_pic_container)).getChildAt(i / 3)).getChildAt(i % 3);
	}

	/** Picks pictures through the popup's album button, as ChooseMutiPicActivity answers. */
	static void pickFromAlbum(WeiboSendActivity send, ArrayList<String> picked) {
		// Opens the picture popup. There, the button with id btn_choose_from_camera is the one
		// that starts ChooseMutiPicActivity.
		send.findViewById(R.id.weibo_send_pic).performClick();
		popupButton(R.id.btn_choose_from_camera).performClick();
		IntentForResult album = shadowOf(send).getNextStartedActivityForResult();
		assertEquals(ChooseMutiPicActivity.class.getName(), album.intent.getComponent().getClassName());
		// Code 300 and the pic list are what the chooser itself returns, as
		// choosesUpToNinePicturesFromTheGallery checks.
		shadowOf(send).receiveResult(album.intent, 300, new Intent().putStringArrayListExtra("pic", picked));
	}

	@Test
	public void postCountsPicksPicturesAndVideoAndAsksBeforeLeaving() {
		WeiboSendActivity send = Robolectric.setupActivity(WeiboSendActivity.class);
		TextView left = (TextView) send.findViewById(R.id.weibo_send_title);
		// The spaces are not counted: two characters leave 140 - 2 = 138.
		send.contentEdit.setText(" 你好 ");
		assertEquals("138", left.getText().toString());
		// 150 characters are cut to 140, leaving 0.
		send.contentEdit.setText(new String(new char[150]).replace('\0', '字'));
		assertEquals(140, send.contentEdit.length());
		assertEquals("0", left.getText().toString());

		send.findViewById(R.id.weibo_send_pic).performClick();
		// The button with id btn_choose_from_gallery starts the camera, as the action check below
		// shows.
		popupButton(R.id.btn_choose_from_gallery).performClick();
		IntentForResult photo = shadowOf(send).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.getAction());
		// The result carries no data, yet one picture is added, so the screen takes the photo from
		// a path it holds itself.
		shadowOf(send).receiveResult(photo.intent, Activity.RESULT_OK, null);
		assertEquals(1, send.picPaths.size());
		thumb(send, 1).performClick(); // the add icon after the photo opens the popup again
		popupButton(R.id.btn_cancel).performClick();

		// The album answer stands for the whole selection. Nine paths leave nine pictures, not the
		// earlier photo plus nine.
		pickFromAlbum(send, paths(0, 1, 2, 3, 4, 5, 6, 7, 8));
		assertEquals(9, send.picPaths.size());
		// Nine thumbnails fill exactly three rows; a slot for the add icon would need a fourth.
		assertEquals(3, ((ViewGroup) send.findViewById(R.id.weibo_send_pic_container)).getChildCount()); // no add icon at nine
		send.findViewById(R.id.weibo_send_pic).performClick();
		// At nine pictures the camera is refused with a toast instead of started.
		popupButton(R.id.btn_choose_from_gallery).performClick();
		assertEquals("最多上传9张图片", ShadowToast.getTextOfLatestToast());

		// Tapping a thumbnail opens the pager in edit mode at that picture's index, here 4.
		thumb(send, 4).performClick();
		Intent pager = shadowOf(send).getNextStartedActivityForResult().intent;
		assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
		assertTrue(pager.getBooleanExtra("image_edit", false));
		assertEquals(4, pager.getIntExtra("image_index", -1));

		ViewGroup video = (ViewGroup) send.findViewById(R.id.weibo_send_video_container);
		send.findViewById(R.id.weibo_send_video).performClick();
		IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
		assertEquals("video/*", pick.intent.getType());
		// The answer is a media store video uri, which the screen resolves through Gallery.
		shadowOf(send).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1")));
		View picked = video.getChildAt(0);
		assertNotNull(picked);
		send.findViewById(R.id.weibo_send_camera).performClick();
		IntentForResult record = shadowOf(send).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
		shadowOf(send).receiveResult(record.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "2")));
		// Recording replaces the picked video: the container still holds one child, and it is a
		// new view.
		assertEquals(1, video.getChildCount());
		assertNotSame(picked, video.getChildAt(0));

		// With text and pictures in the post, back asks for confirmation instead of finishing.
		send.findViewById(R.id.weibo_send_back).performClick();
		assertFalse(send.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets any work posted by the dialog button run before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(send.isFinishing());
	}

	@Test
	public void aPhotoTakenWhileTheScreenWasRecreatedIsAdded() {
		// Built through a controller so that the screen can be recreated during the test.
		ActivityController<WeiboSendActivity> controller = Robolectric.buildActivity(WeiboSendActivity.class).setup();
		WeiboSendActivity send = controller.get();
		send.findViewById(R.id.weibo_send_pic).performClick();
		popupButton(R.id.btn_choose_from_gallery).performClick();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(send).getNextStartedActivityForResult().intent.getAction());
		controller.recreate(); // the camera app outlives the screen
		WeiboSendActivity again = controller.get();
		// Request code 500 is the camera's, and the result reaches only the new instance. The
		// photo path has to outlive the first instance for this to add a .jpg.
		shadowOf(again).callOnActivityResult(500, Activity.RESULT_OK, null);
		assertEquals(1, again.picPaths.size());
		assertTrue(((String) again.picPaths.get(0)).endsWith(".jpg"));
	}

	@Test
	public void emptyPostLeavesAtOnce() {
		WeiboSendActivity send = Robolectric.setupActivity(WeiboSendActivity.class);
		// With nothing typed or picked, back finishes without a dialog.
		send.findViewById(R.id.weibo_send_back).performClick();
		assertTrue(send.isFinishing());
	}

	@Test
	public void choosesUpToNinePicturesFromTheGallery() {
		ChooseMutiPicActivity choose = open(new Intent(RuntimeEnvironment.getApplication(), ChooseMutiPicActivity.class)
				.putStringArrayListExtra("pic", paths(1)));
		assertEquals("完成(1)", choose.doneButton.getText().toString());
		GridView grid = (GridView) choose.findViewById(R.id.picGrid);
		// Children 2 to 9 are eight more pictures, reaching nine.
		for (int i = 2; i < 10; i++)
			grid.getChildAt(i).findViewById(R.id.image_album).performClick();
		assertEquals("完成(9)", choose.doneButton.getText().toString());
		CheckBox tenth = (CheckBox) grid.getChildAt(10).findViewById(R.id.ckb_selected);
		// The tenth tap is refused with a toast and its box is left unchecked.
		tenth.performClick();
		assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
		assertFalse(tenth.isChecked());

		choose.doneButton.performClick();
		assertEquals(300, shadowOf(choose).getResultCode());
		// The result keeps the order: the preselected p1 first, then the tapped p2 to p9.
		assertEquals(paths(1, 2, 3, 4, 5, 6, 7, 8, 9), shadowOf(choose).getResultIntent().getStringArrayListExtra("pic"));
	}

	@Test
	public void pagerCountsDeletesInEditModeAndSendsTheRestBack() {
		WeiboSendActivity send = Robolectric.setupActivity(WeiboSendActivity.class);
		pickFromAlbum(send, paths(0, 1, 2));
		// Thumb 1 opens the pager on the second of three pictures, shown one-based as 2/3.
		thumb(send, 1).performClick();
		Intent intent = shadowOf(send).getNextStartedActivityForResult().intent;
		Parcel parcel = Parcel.obtain(); // as the system hands it over: a copy, not the sender's list
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		ImagePagerActivity pager = open(Intent.CREATOR.createFromParcel(parcel));
		TextView index = (TextView) pager.findViewById(R.id.images_text);
		assertEquals("2/3", index.getText().toString());

		// Deleting the shown picture leaves two, and the second position now holds p2, hence 2/2.
		pager.findViewById(R.id.images_delete).performClick();
		assertEquals("2/2", index.getText().toString());
		pager.findViewById(R.id.images_send).performClick();
		assertEquals(600, shadowOf(pager).getResultCode());
		// The pager's answer, code 600, is handed back to the sending screen by hand.
		shadowOf(send).receiveResult(intent, 600, shadowOf(pager).getResultIntent());
		assertEquals(paths(0, 2), send.picPaths);
		assertNotNull(thumb(send, 2)); // the add icon is back
	}
}
