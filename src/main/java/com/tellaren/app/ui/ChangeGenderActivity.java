/*
 * Lets the signed-in user pick one of two gender values and saves the choice at once. onCreate
 * reads the current value from AppContext.CurrentUser before the views are set up, and setupViews
 * shows the matching check icon. Each row tap updates the field and the icons, then posts the
 * value through saveGender, and ChangeGenderResponseHandler handles the reply.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.loopj.android.http.RequestParams;

public class ChangeGenderActivity extends BaseActivity implements
		OnClickListener {
	private LinearLayout maleLayout;
	String gender;
	private LinearLayout femaleLayout;
	private ImageButton backButton;
	private ImageView maleIcon;
	private ImageView femaleIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_gender);
		gender = AppContext.CurrentUser.getU_sex();
		findViews();
		setupViews();
	}

	protected void findViews() {
		maleLayout = (LinearLayout) findViewById(R.id.male_layout);
		femaleLayout = (LinearLayout) findViewById(R.id.female_layout);
		backButton = (ImageButton) findViewById(R.id.gender_back_btn);
		maleIcon = (ImageView) findViewById(R.id.male_selected_icon);
		femaleIcon = (ImageView) findViewById(R.id.female_selected_icon);
	}

	protected void setupViews() {
		backButton.setOnClickListener(this);
		maleLayout.setClickable(true);
		femaleLayout.setClickable(true);
		maleLayout.setOnClickListener(this);
		femaleLayout.setOnClickListener(this);

		// Any value other than the male literal, including null, shows the female icon.
		if ("男".equals(gender)) {
			maleIcon.setVisibility(View.VISIBLE);
			femaleIcon.setVisibility(View.INVISIBLE);
		} else {
			femaleIcon.setVisibility(View.VISIBLE);
			maleIcon.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Posts a form with a fixed submit value and u_sex to homeUrl followed by the user id; the
	 * printed line shows that URL with the encoded parameters.
	 */
	public void saveGender() {

		RequestParams params = new RequestParams();
		params.put("submit", "保存");
		params.put("u_sex", gender);
		System.out.println(UrlConstants.homeUrl + AppContext.CurrentUser.getU_id() + "?"
				+ params.toString());
		HttpHelper.post(
				this,
				UrlConstants.homeUrl + AppContext.CurrentUser.getU_id(), params,
				new ChangeGenderResponseHandler(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gender_back_btn:
			finish();
			break;
		case R.id.male_layout:
			// The icons change before the request is sent, whatever its outcome, and tapping the
			// row that is already chosen sends the same value again.
			gender = "男";
			maleIcon.setVisibility(View.VISIBLE);
			femaleIcon.setVisibility(View.INVISIBLE);
			saveGender();
			break;
		case R.id.female_layout:
			gender = "女";
			femaleIcon.setVisibility(View.VISIBLE);
			maleIcon.setVisibility(View.INVISIBLE);
			saveGender();
			break;
		default:
			break;
		}
	}
}
