/*
 * Builds a title-less dialog from a layout and lets callers fill in the message and up to three
 * buttons. Each button setter shows its button, sets its label and ties its click to the given
 * Callback. Buttons never set keep whatever visibility the layout gives them.
 */
package com.tellaren.fz.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.callback.Callback;

/**
 * 一段提示文字和至多三个按钮的对话框，按钮点击执行对应的Callback
 */
public class ConfirmDialog extends Dialog {
	private TextView messageText;
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;

	public ConfirmDialog(Context context) {
		super(context);
		// The window feature has to be requested before setContentView, so the title is removed
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm);
		messageText = (TextView) findViewById(R.id.confirm_message);
		firstButton = (Button) findViewById(R.id.confirm_first_btn);
		secondButton = (Button) findViewById(R.id.confirm_second_btn);
		thirdButton = (Button) findViewById(R.id.confirm_third_btn);
	}

	public void setMessage(String message) {
		messageText.setText(message);
	}

	public void setFirstButton(Callback callback, String text) {
		setButton(firstButton, callback, text);
	}

	public void setSecondButton(Callback callback, String text) {
		setButton(secondButton, callback, text);
	}

	public void setThirdButton(Callback callback, String text) {
		setButton(thirdButton, callback, text);
	}

	/**
	 * A click only runs the callback and does not dismiss the dialog; the callback must do that if
	 * wanted.
	 */
	private void setButton(Button button, final Callback callback, String text) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.execute();
			}
		});
	}
}
