/*
 * Screen that sets the upload check layout and keeps a public reference to its seek bar;
 * initListeners wires nothing.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.widget.SeekBar;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;

public class UploadCheckActivity  extends BaseActivity{
	public SeekBar seekBar;
	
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
