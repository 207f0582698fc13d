/*
 * Opens an HTML game in a WebView. The game is passed in the "htmlGame" intent extra. setupWebView
 * turns the game's URL field into a full address, sets up JavaScript, DOM storage and an app
 * cache, shows a loading dialog and starts the load. The toolbar buttons move back and forward
 * through the WebView history, reload, close the screen or share the game's address through the
 * one-key share dialog.
 */
package com.tellaren.app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.entity.HtmlGame;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.tellaren.fz.utils.UrlConstants;

public class HtmlPlayActivity extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private ImageButton backButton;
	private ImageButton shareButton;
	private ImageView goBackButton;
	private ImageView goForwardButton;
	private ImageView reloadButton;
	private HtmlGame game;
	private String url;
	/**
	 * Built with this activity so that messages can reach it.
	 */
	Handler handler = new HtmlPlayHandler(this);

	/**
	 * Fills the share dialog with the game's name, address and image. A null platform leaves the
	 * platform choice to the dialog, and a non-null one preselects it.
	 */
	public void share(String platform, boolean silent) {
		cn.sharesdk.onekeyshare.OnekeyShare oks = new cn.sharesdk.onekeyshare.OnekeyShare();
		oks.setTitle("乐玩天地——"+game.getS_name());
		oks.setTitleUrl(url);
		oks.setText(game.getS_name() + url);
		// The image address is the shared image base URL plus the game's image path.
		oks.setImageUrl(UrlConstants.imgGameUrl + game.getS_img());
		oks.setComment("乐玩天地——"+game.getS_name());
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(url);
		oks.setUrl(url);
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setDialogMode();
		oks.setCallback(new HtmlPlayShareCallback(this));
		oks.show(this);
	}

	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back);
		shareButton = (ImageButton) findViewById(R.id.share);
		webView = (WebView) findViewById(R.id.webView1);
		goBackButton = (ImageView) findViewById(R.id.post_back);
		goForwardButton = (ImageView) findViewById(R.id.post_forward);
		reloadButton = (ImageView) findViewById(R.id.post_refresh);
	}

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	protected void setupWebView() {

		goBackButton.setOnClickListener(this);
		goForwardButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		// short values are game ids, longer ones are full addresses
		if (game.getS_game_url().length() > 10) {
			// Any value longer than ten characters is used as it is.
			url = game.getS_game_url();
		} else {
			// For example, a stored value "1234" has length 4, so the page opened is
			// game.php?gid=1234.
			url = "http://www.gamehub.example/mgame/game.php?gid="
					+ game.getS_game_url();
		}
		webView.getSettings().setJavaScriptEnabled(true);// 启用支持javascript
		webView.getSettings().setDomStorageEnabled(true);
		// Caps the app cache at 8 × 1024 × 1024 = 8,388,608 bytes.
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		// Stores the cache under the application's own cache directory.
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());

		// The client gets this activity so that page events can act on the screen.
		webView.setWebViewClient(new HtmlPlayWebViewClient(this));
		// The dialog is shown before loadUrl so that it covers the whole first load.
		LoadingDialogHelper.showLoading(this, "加载中...");
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.share:
			share(null, false);
			break;
		case R.id.post_back:
			webView.goBack();
			break;
		case R.id.post_refresh:
			webView.reload();
			break;
		case R.id.post_forward:
			webView.goForward();
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_html_play);
		// The extras must hold a serialized HtmlGame under "htmlGame". With no extras, getExtras()
		// returns null and this line throws. The game has to be set before setupWebView, which
		// reads its URL.
		game = (HtmlGame) getIntent().getExtras().getSerializable("htmlGame");
		initViews();
		setupWebView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Swaps in an empty page before destroy() so the game page stops running once the screen
		// is gone.
		webView.loadData("", "text/html", "UTF-8");
		webView.destroy();
	}
}
