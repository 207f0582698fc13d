/*
 * Displays the user agreement, stored as the asset useragree.txt, in a text view, with a back
 * button that finishes the screen. onCreate inflates the layout and binds views. initListeners
 * then both wires the button and reads the whole asset into the text view.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UserProtocolActivity extends BaseActivity{
	private ImageButton backButton;
	private TextView agreementText;
	private InputStream is;
	private InputStreamReader isr;
	private BufferedReader br;
	
	protected void initViews() {
		agreementText=(TextView) findViewById(R.id.account_protocol_text);
		backButton=(ImageButton) findViewById(R.id.about_us_back_btn);
	}

	protected void initListeners(){
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		try {
			is=getAssets().open("useragree.txt");
			if(is!=null){
				 isr = new InputStreamReader(is);  
				 br = new BufferedReader(isr);  
				 StringBuffer buffer=new StringBuffer();
				 // Reads 1024 chars at a time until read returns -1. Only the len chars actually
				 // filled are appended, so a final short chunk of 300 chars adds 300, not 1024.
				 char[]strBuffer=new char[1024];
				 while (true) {
					int len=br.read(strBuffer);
					if(len==-1){
						break;
					}
					buffer.append(strBuffer, 0, len);
				}
				agreementText.setText(buffer.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// Each stream is closed in its own try, so a failure closing one still lets the others
			// close. The fields are cleared afterwards.
			if(is!=null){
				try {
					is.close();
					is=null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(isr!=null){
				try {
					isr.close();
					isr=null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(br!=null){
				try {
					br.close();
					br=null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
 		}
		
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_user_protocol);
		initViews();
		initListeners();
	}
	
}
