/*
 * Edits the signed-in user's nickname. The input is prefilled from AppContext.CurrentUser, and the
 * save button posts the trimmed text to homeUrl plus the user id, handing the new value to
 * ChangeNicknameResponseHandler along with the activity.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.loopj.android.http.RequestParams;

public class ChangeNicknameActivity extends BaseActivity implements OnClickListener{
	private TextView backButton;
	private TextView saveButton;
	private EditText nicknameEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_nickname);
		findViews();
		setupViews();
	}

	protected void findViews() {
		backButton=(TextView)findViewById(R.id.change_nickname_back);
		saveButton=(TextView)findViewById(R.id.change_nickname_save);
		nicknameEdit=(EditText)findViewById(R.id.change_nickname_input);
	}

	protected void setupViews() {
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		nicknameEdit.setText(AppContext.CurrentUser.getU_user());
	}

	public void saveNickname(){
		String nickname=nicknameEdit.getText().toString().trim();
		// The text is trimmed first, so input of only spaces counts as empty: the toast is shown
		// and no request is made.
		if (TextUtils.isEmpty(nickname)) {
			Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
		}else {
			RequestParams params = new RequestParams();
			params.put("submit", "保存");
			// The form carries a fixed submit value and the nickname under u_user; the same
			// trimmed value goes to the handler, so what is sent and what the handler receives
			// match.
			params.put("u_user", nickname);
			System.out.println(UrlConstants.homeUrl + AppContext.CurrentUser.getU_id() + "?"
					+ params.toString());
			HttpHelper.post(
					this,
					UrlConstants.homeUrl + AppContext.CurrentUser.getU_id(),
					params, new ChangeNicknameResponseHandler(this,nickname));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_nickname_back:
			finish();
			break;
		case R.id.change_nickname_save:
			saveNickname();
			break;
		default:
			break;
		}
	}

}
