/*
 * Shows any web page in a WebView under a title bar. The page address and the title come from the
 * "url" and "title" intent extras. setupWebView wires the back, forward, reload and close buttons,
 * applies the same settings as the game player (JavaScript, DOM storage and an 8 MB app cache),
 * shows a loading dialog and loads the page.
 */
package com.tellaren.app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.LoadingDialogHelper;

public class HtmlShowActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	WebView webView;
	private ImageView goBackButton;
	private ImageView goForwardButton;
	private ImageView reloadButton;
	private String url;
	private String title;
	private TextView titleView;

	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.title_back);
		webView = (WebView) findViewById(R.id.show_web_view);
		goBackButton = (ImageView) findViewById(R.id.show_post_back);
		goForwardButton = (ImageView) findViewById(R.id.show_post_forward);
		reloadButton = (ImageView) findViewById(R.id.show_post_refresh);
		titleView = (TextView) findViewById(R.id.title_name);
	}

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	protected void setupWebView() {
		goBackButton.setOnClickListener(this);
		goForwardButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// The title comes from onCreate, which must read the extras before this method runs.
		titleView.setText(title);
		webView.getSettings().setJavaScriptEnabled(true);// 启用支持javascript
		webView.getSettings().setDomStorageEnabled(true);
		// 8 × 1024 × 1024 = 8,388,608 bytes.
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());

		// The client gets this activity so that page events can act on the screen.
		webView.setWebViewClient(new HtmlShowWebViewClient(this));
		// Shown before the load starts so that it covers the first page load.
		LoadingDialogHelper.showLoading(this, "加载中...");
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.show_post_back:
			webView.goBack();
			break;
		case R.id.show_post_refresh:
			webView.reload();
			break;
		case R.id.show_post_forward:
			webView.goForward();
			break;
		case R.id.title_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_html_show);
		// Both values come from the intent's extras. If the intent has no extras bundle,
		// getExtras() returns null and this throws.
		url = getIntent().getExtras().getString("url");
		title = getIntent().getExtras().getString("title");
		initViews();
		setupWebView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Replaces the page with an empty one so it stops after the screen closes, then frees the
		// view.
		webView.loadData("", "text/html", "UTF-8");
		webView.destroy();
	}
}
