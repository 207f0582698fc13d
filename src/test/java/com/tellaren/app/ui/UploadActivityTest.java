/*
 * Walks the video upload screen as the user with id "3". It refuses an upload without a title and
 * intro, then without a video. Picking a video through a stubbed content resolver shows the play
 * button, which opens the player on that file. Choosing a category and uploading ends in a success
 * toast, with the progress popup hidden and at 100, and the new title heading the user's uploads
 * list.
 */
package com.tellaren.app.ui;

import static com.tellaren.app.ui.LoginActivityTest.type;
import static com.tellaren.app.ui.UserInfoActivityTest.openAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {

	@Test
	public void uploadsAPickedVideoThatThenShowsInMyUploads() throws Exception {
		TestSupport.startServer();
		UploadActivity upload = openAs("3", UploadActivity.class);
		upload.findViewById(R.id.upload_btn).performClick();
		assertEquals("请完整填写名称和简介", ShadowToast.getTextOfLatestToast());
		// nanoTime keeps the title unique, so the final check finds this run's upload.
		String title = "新上传" + System.nanoTime();
		type(upload, R.id.video_title_edit, title);
		type(upload, R.id.video_intro_edit, "简介");
		upload.findViewById(R.id.upload_btn).performClick();
		assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

		upload.findViewById(R.id.select_video_btn).performClick();
		Intent pick = TestSupport.nextStarted(upload);
		assertEquals("video/*", pick.getType());
		File video = new File(upload.getCacheDir(), "clip.mp4");
		// A 20000-byte file in the cache dir gives the upload real content to send.
		Files.write(video.toPath(), new byte[20000]);
		Uri uri = Uri.parse("content://gallery/video/7");
		// The cursor reports a first row and returns the file path for any column. From these the
		// screen turns the picked content URI into a file path.
		shadowOf(upload.getContentResolver()).setCursor(uri, new BaseCursor() {
			@Override
			public int getColumnIndexOrThrow(String column) {
				return 0;
			}

			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public String getString(int column) {
				return video.getPath();
			}
		});
		// Delivers RESULT_OK with the URI as the answer to the picker intent started above.
		shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		View play = upload.findViewById(R.id.play_video_btn);
		assertEquals(View.VISIBLE, play.getVisibility());
		play.performClick();
		Intent preview = TestSupport.nextStarted(upload);
		assertEquals(VideoPlayerActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(video.getPath(), preview.getStringExtra("path"));
		// The title extra is the file name taken from the path.
		assertEquals("clip.mp4", preview.getStringExtra("title"));

		((Spinner) upload.findViewById(R.id.video_category_spinner)).setSelection(2);
		upload.findViewById(R.id.upload_btn).performClick();
		TestSupport.waitFor("upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(upload.progressPopup.isShowing());
		assertEquals(100, upload.progressBar.getProgress());
		// Opens a fresh UserUploadActivity as the same user to confirm the server lists the upload
		// first.
		assertEquals(title, UserUploadActivityTest.firstUpload(openAs("3", UserUploadActivity.class)));
	}
}
