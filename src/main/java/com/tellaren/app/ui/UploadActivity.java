/*
 * Video upload screen where the user enters a title, a game and an intro, picks a type from a
 * fixed spinner list and chooses a video through the system picker. The picked content Uri is
 * resolved to a file path with a media query, and that makes visible a preview button that opens
 * VideoPlayerActivity. upload validates the text, attaches the file and posts a multipart form to
 * a URL built from the current user's id and name, with an UploadResponseHandler built on this
 * activity receiving the result. showProgressPopup builds a full-screen popup and keeps its bar
 * and texts in package-visible fields, alongside uploadHandler, uploadProgress and videoSize.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore.Video.Media;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class UploadActivity extends BaseActivity implements View.OnClickListener {
	private EditText titleEdit;
	private EditText gameEdit;
	private EditText introEdit;
	private Spinner typeSpinner;
	private Button selectVideoButton;
	private Button playVideoButton;
	private Button uploadButton;
	private ImageButton backButton;
	private ArrayAdapter typeAdapter;
	private Intent pickIntent;
	private String videoPath;
	private LinearLayout rootLayout;
	private ImageButton popupCloseButton;
	ProgressBar progressBar;
	TextView progressTitleText;
	TextView progressPercentText;
	PopupWindow progressPopup;
	int uploadProgress;
	long videoSize;
	private String videoFileName;
	private Cursor videoCursor;

	/**
	 * Spinner positions follow this order, and upload sends position plus one, so the first entry
	 * is sent as "1" and the last as "7".
	 */
	private String[] typeNames={"评测点评","游戏玩法","原创视频","预告视频","攻略视频","演示视频","游戏音乐"};
	/**
	 * Request code that onActivityResult matches to recognise the picker's result.
	 */
	private final int pickVideoRequest=0;
	Handler uploadHandler=new UploadHandler(this);
	/**
	 * Queries the DATA column for the Uri and reads it from the first row. The cursor is kept in
	 * videoCursor so onDestroy can close it, and a Uri without that column makes
	 * getColumnIndexOrThrow throw.
	 */
	public String getPathFromUri(Uri uri){
		videoCursor=managedQuery(uri, new String[]{Media.DATA}, null, null, null);
		int columnIndex= videoCursor.getColumnIndexOrThrow(Media.DATA);
		videoCursor.moveToFirst();
		return videoCursor.getString(columnIndex);
	}
	protected void initViews() {
		titleEdit=(EditText) findViewById(R.id.video_title_edit);
		gameEdit=(EditText) findViewById(R.id.game_title_edit);
		introEdit=(EditText) findViewById(R.id.video_intro_edit);
		typeSpinner=(Spinner) findViewById(R.id.video_category_spinner);
		selectVideoButton=(Button) findViewById(R.id.select_video_btn);
		playVideoButton=(Button) findViewById(R.id.play_video_btn);
		uploadButton=(Button) findViewById(R.id.upload_btn);
		backButton=(ImageButton) findViewById(R.id.upload_back_btn);
		rootLayout=(LinearLayout) findViewById(R.id.root_layout);
	}

	protected void initListeners() {
		backButton.setOnClickListener(this);
		selectVideoButton.setOnClickListener(this);
		playVideoButton.setOnClickListener(this);
		uploadButton.setOnClickListener(this);
		typeAdapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, typeNames);
		typeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);
	}
	public void upload(){
		String title=titleEdit.getText().toString().trim();
		String game=gameEdit.getText().toString().trim();
		String intro=introEdit.getText().toString().trim();
		// Only title and intro are required; the game field may be empty and is sent as it is.
		if(!TextUtils.isEmpty(title)&&!TextUtils.isEmpty(intro)){
			if(TextUtils.isEmpty(videoPath)){
				Toast.makeText(this, "请选择视频", Toast.LENGTH_SHORT).show();
			}
			else{
				RequestParams params=new RequestParams();
				params.put("uv_name", title);
				params.put("uv_type", String.valueOf(typeSpinner.getSelectedItemPosition()+1));
				params.put("uv_game", game);
				params.put("uv_cutline", intro);
				params.put("submit", "发布");
				// Size and name are stored before the file is attached. If the file is missing,
				// nothing is sent.
				try {
					File file=new File(videoPath);
					// Size and name are taken from the File before params.put checks that the file
					// exists.
					videoSize=file.length();
					videoFileName=file.getName();
					params.put("uv_url_video",file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show();
					return;
				}
				System.out.println(UrlConstants.uploadUrl+AppContext.CurrentUser.getU_id()+"/"+AppContext.CurrentUser.getU_user()+"?"+params.toString());
				// The URL is uploadUrl followed by the user id, a slash and the user name, so
				// AppContext.CurrentUser must be non-null here.
				HttpHelper.post(this, UrlConstants.uploadUrl+AppContext.CurrentUser.getU_id()+"/"+AppContext.CurrentUser.getU_user(), params, new UploadResponseHandler(this));
			}
		}else{
			Toast.makeText(this, "请完整填写名称和简介", Toast.LENGTH_SHORT).show();
		}
	}
	public void showProgressPopup(){
		View progressView=View.inflate(this, R.layout.popup_progress, null);
		popupCloseButton=(ImageButton) progressView.findViewById(R.id.popup_close_btn);
		progressBar=(ProgressBar) progressView.findViewById(R.id.upload_progress);
		progressTitleText=(TextView) progressView.findViewById(R.id.upload_progress_title);
		progressPercentText=(TextView) progressView.findViewById(R.id.upload_progress_percent);
		// FILL_PARENT in both directions together with focusable true makes the popup cover the
		// screen and take input until it is dismissed.
		progressPopup=new PopupWindow(progressView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		popupCloseButton.setOnClickListener(new UploadCancelListener(this));
		// rootLayout only supplies the window to attach to, and Gravity.CENTER with zero offsets
		// centres the popup.
		progressPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked; a result that carries no data leaves videoPath and the
		// preview button unchanged.
		if(null!=data&&requestCode==pickVideoRequest){
			videoPath=getPathFromUri(data.getData());
			playVideoButton.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.upload_back_btn:
			finish();
			break;
		case R.id.select_video_btn:
			pickIntent=new Intent(Intent.ACTION_PICK);
			pickIntent.setType("video/*");
			startActivityForResult(pickIntent, pickVideoRequest);
			break;
		case R.id.play_video_btn:
			Bundle bundle=new Bundle();
			bundle.putString("path", videoPath);
			// The title is the text after the last slash, so "/sdcard/a/clip.mp4" gives
			// "clip.mp4"; a path with no slash gives the whole string because lastIndexOf returns
			// -1.
			bundle.putString("title", videoPath.substring(videoPath.lastIndexOf("/")+1, videoPath.length()));
			openActivity(VideoPlayerActivity.class,bundle);
			break; 
		case R.id.upload_btn:
			upload();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload);
		initViews();
		initListeners();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the cursor from the most recent path lookup and clears the reference.
		if(videoCursor!=null){
			videoCursor.close();
			videoCursor=null;
		}
	}
}
