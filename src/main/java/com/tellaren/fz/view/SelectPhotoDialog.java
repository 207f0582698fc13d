/*
 * Shows a full-screen popup at the bottom of the given view as soon as it is constructed, then
 * turns a button press into an activity-for-result request on the given Activity. The camera
 * capture uses request code 1 and the gallery pick request code 2, which arrive with the result on
 * that Activity. Every press dismisses the popup.
 */
package com.tellaren.fz.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.tellaren.fz.R;

/**
 * 选择头像来源：拍照（请求码1）、相册（请求码2）、取消。构造时即在view底部弹出
 */
public class SelectPhotoDialog extends PopupWindow implements View.OnClickListener {
	private final Activity activity;

	public SelectPhotoDialog(Activity activity, View view) {
		this.activity = activity;
		View popView = View.inflate(activity, R.layout.popup_select_photo, null);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// A background drawable together with focusable and outside-touchable lets a tap outside
		// or Back dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(popView);
		showAtLocation(view, Gravity.BOTTOM, 0, 0);
		popView.findViewById(R.id.photo_camera_btn).setOnClickListener(this);
		popView.findViewById(R.id.photo_album_btn).setOnClickListener(this);
		popView.findViewById(R.id.photo_cancel_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissed first for every button, so cancel needs no case of its own.
		dismiss();
		switch (v.getId()) {
		case R.id.photo_camera_btn:
			activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
			break;
		case R.id.photo_album_btn:
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			activity.startActivityForResult(intent, 2);
			break;
		}
	}
}
