/*
 * Post-compose screen that gathers text, pictures and a video. Pictures come from the
 * multi-picture picker (request 300), the camera (500) or a result for request 600, and every
 * change clears picContainer and rebuilds the grid through showPicThumbnails. Videos come from the
 * gallery (200) or the recorder (100), and each replaces the single view in videoContainer.
 * thumbSize, a quarter of the screen width, is computed in onCreate before any tile is laid out.
 * photoPath is saved across recreation so the camera result still finds its file.
 */
package com.tellaren.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.DensityUtils;
import com.tellaren.fz.utils.ImageLoaderHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * 发布微博页面
 * 
 * 
 */
public class WeiboSendActivity extends BaseActivity implements OnClickListener {
	private TextView backButton, publishButton;
	TextView countText;
	private ImageView picButton, videoButton, cameraButton;
	LinearLayout keyboardLayout;
	private LinearLayout picContainer, videoContainer;
	EditText contentEdit;
	private String photoPath;
	/**
	 * Created on the first grid build and reused by every picture tile.
	 */
	private WeiboSendImageClickListener picClickListener;
	/**
	 * Side of a square picture tile in pixels: the screen width divided by 4 and truncated, so a
	 * 1080-pixel screen gives 270.
	 */
	private int thumbSize;
	/**
	 * The one bitmap shown in videoContainer; it is recycled before being replaced and in
	 * onDestroy so its pixel memory is freed promptly.
	 */
	private Bitmap videoThumb;
	/**
	 * File paths of the chosen pictures in display order; sent to the picker as its "pic" extra
	 * and replaced by the list the picker returns.
	 */
	ArrayList picPaths = new ArrayList();

	/**
	 * 根据URI获取文件的真实路径
	 * 
	 * @param uri
	 */
	public String getPathFromUri(Uri uri) {
		// Reads the DATA column, which holds a file path for media-store URIs; a null cursor, a
		// missing column or an empty result throws before a path is returned.
		Cursor cursor = getContentResolver().query(uri, new String[] { Images.Media.DATA }, null, null, null);
		int columnIndex = cursor.getColumnIndexOrThrow(Images.Media.DATA);
		cursor.moveToFirst();
		String path = cursor.getString(columnIndex);
		cursor.close();
		return path;
	}

	protected void initViews() {
		backButton = (TextView) findViewById(R.id.weibo_send_back);
		publishButton = (TextView) findViewById(R.id.weibo_send_publish);
		countText = (TextView) findViewById(R.id.weibo_send_title);

		picButton = (ImageView) findViewById(R.id.weibo_send_pic);
		videoButton = (ImageView) findViewById(R.id.weibo_send_video);
		cameraButton = (ImageView) findViewById(R.id.weibo_send_camera);
		keyboardLayout = (LinearLayout) findViewById(R.id.weibo_send_keyboard);
		picContainer = (LinearLayout) findViewById(R.id.weibo_send_pic_container);
		videoContainer = (LinearLayout) findViewById(R.id.weibo_send_video_container);
		contentEdit = (EditText) findViewById(R.id.weibo_send_edit);
	}

	protected void initListeners() {
		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		keyboardLayout.setOnClickListener(this);
		picButton.setOnClickListener(this);
		videoButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		contentEdit.addTextChangedListener(new WeiboSendTextWatcher(this));
	}

	public void confirmExit() {
		// Finishes directly only when there are no picture rows, no video view and no text;
		// otherwise the two dialog listeners decide.
		if (picContainer.getChildCount() <= 0 && videoContainer.getChildCount() <= 0 && contentEdit.getText().length() <= 0) {
			finish();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示").setMessage("内容将被清空,是否取消?").setPositiveButton("确定", new WeiboSendExitDialogListener(this))
					.setNegativeButton("取消", new WeiboSendCancelDialogListener(this));
			builder.show();
		}
	}

	public void pickVideo() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("video/*");
		// Request code 200 routes the pick to the gallery-video branch of onActivityResult.
		startActivityForResult(intent, 200);
	}

	public void choosePictures() {
		Intent intent = new Intent(this, ChooseMutiPicActivity.class);
		// The current selection is passed in; the picker answers with result code 300 and a new
		// "pic" list.
		intent.putStringArrayListExtra("pic", picPaths);
		startActivityForResult(intent, 300);
	}

	public void recordVideo() {
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
		// EXTRA_DURATION_LIMIT is in seconds, so recording stops after one minute.
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
		startActivityForResult(intent, 100);
	}

	/**
	 * Appends rows to picContainer without clearing it, so callers remove its views first; an
	 * empty list draws nothing, not even the add tile. One extra slot is counted for the add tile:
	 * 4 paths give picCount 5, rows start at slots 0 and 3, photos fill slots 0 to 3 and the add
	 * tile takes slot 4. With 9 paths the last slot is 9, so no add tile is drawn.
	 */
	public void showPicThumbnails() {
		int picCount = picPaths.size();
		LinearLayout layout = null;
		if (picCount > 0) {
			if (picClickListener == null) {
				picClickListener = new WeiboSendImageClickListener(this);
			}
			picCount++;
			LayoutParams thumbParams = new LayoutParams(thumbSize, thumbSize);
			thumbParams.setMargins(0, 0, 5, 5);
			for (int i = 0; i < picCount; i++) {
				// New rows start only at slots 0, 3 and 6; any slot after 8 goes into the last row
				// created.
				if (i % 3 == 0 && i < 9) {
					layout = new LinearLayout(this);
					layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					picContainer.addView(layout);
				}
				if (i == picCount - 1) {
					if (i < 9) {
						ImageView iv = new ImageView(this);
						iv.setLayoutParams(thumbParams);
						iv.setImageDrawable(getResources().getDrawable(R.drawable.weibo_note_add_pic_icon));
						iv.setScaleType(ScaleType.CENTER_CROP);
						iv.setClickable(true);
						iv.setOnClickListener(new WeiboSendPhotoClickListener(this));
						layout.addView(iv);
					}
				} else {
					ImageView iv = new ImageView(this);
					iv.setLayoutParams(thumbParams);
					ImageLoaderHelper.getImageLoader().displayImage("file://" + ((String) picPaths.get(i)).trim(), iv,
							ImageLoaderHelper.centerCropOptions, new WeiboSendImageLoadingListener(this, iv));
					iv.setScaleType(ScaleType.CENTER_CROP);
					// The tag holds the index into picPaths, the only per-tile data the shared
					// listener gets.
					iv.setTag(i);
					iv.setOnClickListener(picClickListener);
					layout.addView(iv);
				}
			}
		}
	}

	public void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The millisecond timestamp gives each capture its own file; the folder is created first
		// because the camera app writes straight to this path.
		photoPath = Environment.getExternalStorageDirectory() + "/sampleapp/" + System.currentTimeMillis() + ".jpg";
		String folderPath = Environment.getExternalStorageDirectory() + "/sampleapp";
		File folder = new File(folderPath);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// The result intent may carry no data when EXTRA_OUTPUT is set, so photoPath is the only
		// record of where the photo lands.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
		startActivityForResult(intent, 500);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The picker signals success with its own result code 300, not RESULT_OK.
		if (requestCode == 300 && resultCode == 300) {
			picPaths.clear();
			picPaths.addAll(data.getStringArrayListExtra("pic"));
			picContainer.removeAllViews();
			showPicThumbnails();
		} else if (requestCode == 200 && resultCode == RESULT_OK) {
			Uri selectedVideo = data.getData();
			String path = getPathFromUri(selectedVideo);
			videoContainer.removeAllViews();
			// The video tile is 4/3 of a picture tile high and 16:9 wide, with integer division at
			// each step: thumbSize 270 gives 360 high and 360 * 16 / 9 = 640 wide.
			LayoutParams params = new LayoutParams(thumbSize * 4 / 3 * 16 / 9, thumbSize * 4 / 3);
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(params);
			// The old view was removed just above, so the bitmap is no longer drawn when it is
			// recycled.
			if (videoThumb != null) {
				videoThumb.recycle();
				videoThumb = null;
			}
			videoThumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND);
			iv.setImageBitmap(videoThumb);
			iv.setScaleType(ScaleType.CENTER_CROP);
			iv.setOnClickListener(new WeiboSendNoopClickListener(this));
			videoContainer.addView(iv);
		} else if (requestCode == 100 && resultCode == RESULT_OK) {
			Uri uriVideo = data.getData();
			Cursor cursor = getContentResolver().query(uriVideo, null, null, null, null);
			// On a fresh cursor moveToNext moves to the first row; if the recorder's URI has no
			// row, the cursor is closed and no video tile is shown.
			if (cursor != null && cursor.moveToNext()) {
				int videoID = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
				String videoFile = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
				cursor.close();
				if (videoThumb != null) {
					videoThumb.recycle();
					videoThumb = null;
				}
				// Loads the media store's MICRO_KIND thumbnail for the recorded video's row id.
				videoThumb = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), videoID, MediaStore.Video.Thumbnails.MICRO_KIND, null);
				videoContainer.removeAllViews();
				LayoutParams params = new LayoutParams(thumbSize * 4 / 3 * 16 / 9, thumbSize * 4 / 3);
				ImageView iv = new ImageView(this);
				iv.setLayoutParams(params);
				iv.setImageBitmap(videoThumb);
				iv.setScaleType(ScaleType.CENTER_CROP);
				iv.setOnClickListener(new WeiboSendPlaceholderClickListener(this));
				videoContainer.addView(iv);
			} else if (cursor != null) {
				cursor.close();
			}
		} else if (requestCode == 500 && resultCode == RESULT_OK) {
			// Tells the media scanner about the new file so it appears in the media store.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri.fromFile(new File(photoPath));
			intent.setData(uri);
			sendBroadcast(intent);
			picContainer.removeAllViews();
			// Camera photos are appended to the earlier picks, whereas picker results replace the
			// whole list.
			picPaths.add(photoPath);
			showPicThumbnails();
		} else if (requestCode == 600 && resultCode == 600) {
			picPaths.clear();
			picPaths.addAll(data.getStringArrayListExtra("pic"));
			picContainer.removeAllViews();
			showPicThumbnails();
		} else if (requestCode == 700 && resultCode == 700) {
			videoContainer.removeAllViews();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weibo_send_back:
			confirmExit();
			break;
		case R.id.weibo_send_keyboard:
			// toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		case R.id.weibo_send_pic:
			// Picture sources are offered only when an SD card is present, since camera photos are
			// written to external storage.
			if (DensityUtils.hasSdCard()) {
				// 隐藏软键盘
				InputMethodManager imm = (InputMethodManager) contentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);// 强制隐藏键盘
				new WeiboSendPhotoPopup(this, this, keyboardLayout);
			} else {
				Toast.makeText(this, "SD卡不存在，请插入SD卡", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.weibo_send_video:
			pickVideo();
			break;
		case R.id.weibo_send_camera:
			recordVideo();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo_send);
		// Set before initViews and before any thumbnail is built, because every tile size derives
		// from it.
		thumbSize = (int) (((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 4d);
		initViews();
		initListeners();
		// The camera may outlive this screen; the photo's path comes back with the saved state.
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photoPath");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoPath", photoPath);
	}

	@Override
	protected void onDestroy() {
		// Frees the thumbnail's pixel memory when the screen is destroyed.
		if (videoThumb != null) {
			videoThumb.recycle();
			videoThumb = null;
		}
		super.onDestroy();
	}
}
