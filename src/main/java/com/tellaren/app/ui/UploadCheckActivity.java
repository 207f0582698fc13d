package com.tellaren.app.ui;

import android.os.Bundle;
import android.widget.SeekBar;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;

public class UploadCheckActivity  extends BaseActivity{
	/**
	 * Static, so it holds the view of the most recently created instance even after that activity
	 * is gone.
	 */
	public static SeekBar seekBar;
	
	protected void initViews() {
		seekBar=(SeekBar) findViewById(R.id.upload_check_seekbar);
	}

	protected void initListeners() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uploadcheck);
		initViews();
		initListeners();
	}
}
