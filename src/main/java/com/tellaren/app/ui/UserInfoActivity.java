/*
 * Shows the signed-in user's profile from AppContext.CurrentUser and lets each row open an editing
 * screen or replace the avatar. onCreate binds views, attaches click handling, then posts to the
 * user's home URL with UserInfoResponseHandler. onResume redraws the labels and avatar from
 * CurrentUser each time the screen comes back. Avatar changes run through onActivityResult: a
 * picture arriving under request code 1 or 2 goes to ClipActivity under request code 3, and the
 * clipped bytes that come back are posted as a multipart upload.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.view.SelectPhotoDialog;
import com.tellaren.fz.view.SmartCircleImageView;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;

public class UserInfoActivity extends BaseActivity implements OnClickListener{
	private ImageButton backButton;
	private LinearLayout nicknameRow,genderRow,signRow,passwordRow,avatarRow,popupContainer;
	SmartCircleImageView avatarImage;
	private TextView nicknameText,genderText,signText;
	private Bitmap avatarBitmap=null;
	private Cursor cursor;
	Handler handler=new UserInfoHandler(this);

	//获取图片路径
	private String  getImagePath(Uri uri) {
		
		// The projection asks only for the file-path column, the single value this lookup needs.
		String []proj={Media.DATA};
		// managedQuery ties the cursor to this activity; it is kept in a field so onDestroy can
		// close it. Only the first row's path is read; a provider without a path gives null.
		cursor=managedQuery(uri, proj, null, null, null); 
		// Returns null instead of throwing when the query fails, the provider has no path column
		// (getColumnIndex gives -1) or the result has no rows. The caller puts that null straight
		// into the ClipActivity extra.
		if(cursor==null||cursor.getColumnIndex(Media.DATA)<0||!cursor.moveToFirst()){
			return null;
		}
		int index=cursor.getColumnIndexOrThrow(Media.DATA); 
		String path=cursor.getString(index);
		
		return path;
	}
	
	//上传用户头像
	public void uploadAvatar(byte[] imageByte){
		// A missing or empty clip result shows a prompt and returns before the loading dialog is
		// shown or any request is sent.
		if(imageByte==null||imageByte.length==0){
			Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestParams params=new RequestParams();
		params.put("submit", "保存");
		ByteArrayInputStream isBm = new ByteArrayInputStream(imageByte);
		// The bytes go as a multipart file part named u_logo, labelled image/png whatever
		// ClipActivity produced.
		params.put("u_logo", isBm,"u_logo","image/png");
		System.out.println(UrlConstants.homeUrl+AppContext.CurrentUser.getU_id()+"?"+params.toString());
		LoadingDialogHelper.showLoading(this,"请稍等");
		// This is the same endpoint loadUserInfo posts to, but here it carries the form fields.
		// The reply goes to AvatarUploadResponseHandler.
		HttpHelper.post(UserInfoActivity.this,UrlConstants.homeUrl+AppContext.CurrentUser.getU_id(), params,new AvatarUploadResponseHandler(this));
		
	}
	
	/**
	 * Must run after setContentView, since every lookup resolves against the inflated layout. The
	 * other methods use these fields without null checks.
	 */
	protected void initViews() {
		nicknameRow=(LinearLayout) findViewById(R.id.account_edit_nickname_layout);
		genderRow=(LinearLayout) findViewById(R.id.account_edit_gender_layout);
		signRow=(LinearLayout) findViewById(R.id.account_sign_layout);
		backButton=(ImageButton) findViewById(R.id.account_edit_back_btn);
		passwordRow=(LinearLayout) findViewById(R.id.account_edit_password_layout);
		avatarRow=(LinearLayout) findViewById(R.id.account_edit_avatar_layout);
		avatarImage=(SmartCircleImageView) findViewById(R.id.account_edit_avatar_img);
		nicknameText=(TextView) findViewById(R.id.account_edit_nickname_text);
		genderText=(TextView) findViewById(R.id.account_edit_gender_text);
		signText=(TextView) findViewById(R.id.account_edit_sign_text);
		popupContainer=(LinearLayout) findViewById(R.id.account_play_popup_window_container1);
	}

	protected void initListeners() {
		nicknameRow.setOnClickListener(this);
		genderRow.setOnClickListener(this);
		signRow.setOnClickListener(this);
		avatarRow.setOnClickListener(this);
		passwordRow.setOnClickListener(this);
		backButton.setOnClickListener(this);
		avatarImage.setBorderColor(getResources().getColor(R.color.text_red));
		avatarImage.setBorderWidth(3);
	}
	
	//显示当前用户信息
	public void refreshUserInfo(){
		
		// Reads only the in-memory CurrentUser, not a server reply. Because onResume calls this,
		// anything changed in CurrentUser by the edit screens shows up on returning here.
		nicknameText.setText(AppContext.CurrentUser.getU_user());
		signText.setText(AppContext.CurrentUser.getU_idiograph());
		genderText.setText(AppContext.CurrentUser.getU_sex());
		//显示用户头像
		ImageLoaderHelper.displayImage(UrlConstants.imgPosterUrl+AppContext.CurrentUser.getU_logo(), avatarImage);
	}
	
	//从服务器读取用户数据
	public void loadUserInfo(){
		HttpHelper.post(this, UrlConstants.homeUrl+AppContext.CurrentUser.getU_id(), null, new UserInfoResponseHandler(this));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_info);
		// Views are bound first, then the listeners that use them, then the network load. onResume
		// runs afterwards and can fill the labels from CurrentUser before the reply arrives.
		initViews();
		initListeners();
		loadUserInfo();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(cursor!=null){
			cursor.close();
			cursor=null;
		}
		if(avatarBitmap!=null){
			avatarBitmap.recycle();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		refreshUserInfo();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked; only a missing Intent stops processing. Unknown request codes
		// fall through with no action.
		if(data==null){
			return;
		}
		
		// Request 2 is treated as a picked Uri: its file path goes to ClipActivity with type 0.
		if(requestCode==2){
			Uri uri=data.getData();
			Intent intent=new Intent(UserInfoActivity.this,ClipActivity.class);
			intent.putExtra("path",getImagePath(uri));
			intent.putExtra("type", 0);
			startActivityForResult(intent, 3);
		}else if(requestCode==1){
			Uri uri=data.getData();
			//如果为空表示启动系统相机，否则启动图片库
			if(uri==null){
				// A camera result with no Uri carries a small Bitmap under the "data" extra, which
				// is passed on to ClipActivity as type 1.
				Bundle extras = data.getExtras();
				if(extras!=null){
					Bitmap bm = (Bitmap) extras.get("data");
					Intent intent=new Intent(UserInfoActivity.this,ClipActivity.class);
					intent.putExtra("bitmap", bm);
					intent.putExtra("type", 1);
					startActivityForResult(intent, 3);
				}else{
					Toast.makeText(getApplicationContext(), "拍照失败", Toast.LENGTH_LONG).show();
				}
			}else{
				//从相簿中读取的图片
				Intent intent=new Intent(UserInfoActivity.this,ClipActivity.class);
				intent.putExtra("path",getImagePath(uri));
				intent.putExtra("type", 0);
				startActivityForResult(intent, 3);
			}
			//剪切图片
		}else if(requestCode==3){
			// ClipActivity returns the clipped image as bytes under the "bitmap" key; uploadAvatar
			// handles a null or empty array.
			byte []imageByte=data.getByteArrayExtra("bitmap");
			uploadAvatar(imageByte);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.account_edit_back_btn:
			this.finish();
			break;
		case R.id.account_edit_avatar_layout:
			// The photo-source dialog is attached to popupContainer; what happens next is handled
			// inside SelectPhotoDialog.
			new SelectPhotoDialog(this, popupContainer);
			break;
		case R.id.account_edit_nickname_layout:
			// Edit screens are opened without a result; any change they make to CurrentUser shows
			// through refreshUserInfo in onResume.
			openActivity(ChangeNicknameActivity.class);
			
			break;
		case R.id.account_edit_gender_layout:
			openActivity(ChangeGenderActivity.class);
			break;
		case R.id.account_sign_layout:
			openActivity(ChangeSignActivity.class);
			break;
		case R.id.account_edit_password_layout:
			openActivity(ChangePwdActivity.class);
			break;
		default:
			break;
		}
	}

}
