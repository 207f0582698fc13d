/*
 * Edits the user's signature text. The field is prefilled from AppContext.CurrentUser, and
 * ChangeSignTextWatcher follows edits to the input. The save button posts the trimmed text to
 * homeUrl plus the user id, with SignUpdateHandler receiving the new value.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.loopj.android.http.RequestParams;

public class ChangeSignActivity extends BaseActivity implements OnClickListener {
	private ImageButton backButton;
	TextView signCounter ;
	EditText signEdit;
	private TextView saveButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_sign);
		findViews();
		setupViews();
	}

	protected void findViews() {
		backButton = (ImageButton)findViewById(R.id.sign_back);
		signEdit=(EditText)findViewById(R.id.sign_text_input);
		signCounter=(TextView)findViewById(R.id.sign_counter);
		saveButton=(TextView)findViewById(R.id.sign_save);
	}

	protected void setupViews() {
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		// The watcher is added before the setText below, so it also runs for the prefilled
		// signature.
		signEdit.addTextChangedListener(new ChangeSignTextWatcher(this));
		// A null or empty stored signature leaves the field as the layout defines it.
		if (!TextUtils.isEmpty(AppContext.CurrentUser.getU_idiograph())) {
			signEdit.setText(AppContext.CurrentUser.getU_idiograph().trim());
		}
	}
	
	public void saveSign(){
		// There is no emptiness check here, so an empty or space-only signature is sent as an
		// empty u_idiograph value.
		String newSignature=signEdit.getText().toString().trim();
		RequestParams params = new RequestParams();
		params.put("submit", "保存");
		params.put("u_idiograph", newSignature);
		System.out.println(UrlConstants.homeUrl + AppContext.CurrentUser.getU_id() + "?"
				+ params.toString());
		HttpHelper.post(
				this,
				UrlConstants.homeUrl + AppContext.CurrentUser.getU_id(),
				params, new SignUpdateHandler(this,newSignature));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sign_back:
			finish();
			break;
		case R.id.sign_save:
			saveSign();
			break;
		default:
			break;
		}
	}

}
