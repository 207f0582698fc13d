/*
 * Lists in a grid every image row the media store query returns, newest DATE_TAKEN first, and
 * returns the chosen file paths to the caller. loadImages runs before the views are bound because
 * it builds picPaths and the adapter that setupViews attaches. It also marks as checked the images
 * whose paths came in with the intent.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;

import java.util.ArrayList;

public class ChooseMutiPicActivity extends BaseActivity implements
		OnClickListener {

	ChooseMutiPicAdapter picAdapter;
	private TextView titleText;
	ArrayList picPaths;
	Button doneButton;
	private ArrayList selectedPaths;

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_muti_pic);
		loadImages();
		findViews();
		setupViews();

	}

	private void loadImages() {
		// The caller must pass a "pic" string list, which may be empty; it is used here and for
		// the count in setupViews.
		selectedPaths = getIntent().getStringArrayListExtra("pic");
		picPaths = new ArrayList();
		picAdapter = new ChooseMutiPicAdapter(this, this, picPaths);
		String projection[] = { MediaStore.Images.ImageColumns.DATA,
				MediaStore.Images.ImageColumns._ID,};
		Cursor cursor = getApplicationContext().getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
				null, MediaStore.Images.Media.DATE_TAKEN+" DESC");
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			int dataIndex = cursor
					.getColumnIndex(MediaStore.Images.Media.DATA);
			if(selectedPaths.contains(cursor.getString(dataIndex))){
				// Cursor row i and picPaths index i are the same image, so the checked state keyed
				// by i lines up with the path added next.
				picAdapter.checkedStates.put(i, true);
			}
			picPaths.add(cursor.getString(dataIndex));
			Log.i("imageUrl", (String) picPaths.get(i));
		}
		cursor.close();
	}

	protected void findViews() {
		titleText = (TextView) findViewById(R.id.title);
		doneButton = (Button) findViewById(R.id.done);

	}

	protected void setupViews() {
		titleText.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		doneButton.setText("完成("+selectedPaths.size()+")");
		((GridView) findViewById(R.id.picGrid)).setAdapter(picAdapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title:
			finish();
			break;
		case R.id.done:
			submitSelected();
			break;
		default:
			break;
		}
	}

	public void submitSelected() {
		ArrayList list = picAdapter.getSelectedPaths();
		Intent i = new Intent(this, WeiboSendActivity.class);
		i.putStringArrayListExtra("pic", list);
		// Result code 300, with the list under "pic", goes back to the activity that started this
		// one for a result; the class in the intent only names its component.
		setResult(300, i);
		finish();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
}
