/*
 * Shows one news article passed in the "news" intent extra. initListeners sets up the WebView with
 * JavaScript and zoom turned off. fillData then shows the title, the publish time, the header
 * image and the article's HTML right away, and loadDetail sends a Volley GET for the article's
 * detail to NewsDetailResponseListener. The share button sends the article's link through the
 * one-key share dialog. onDestroy cancels the request and stops the queue.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.entity.News;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewsActivity extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private ImageView imageView;
	private TextView timeView;
	private TextView titleView;
	private ImageButton shareButton;
	private ImageButton backButton;
	/**
	 * Formats the publish time as full date and time.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	News news;
	/**
	 * Kept so onDestroy can cancel it.
	 */
	private StringRequest request;
	private RequestQueue queue;

	/**
	 * Built with this activity so that messages can reach it.
	 */
	Handler handler = new NewsHandler(this);

	public void share(String platform, boolean silent) {
		cn.sharesdk.onekeyshare.OnekeyShare oks = new cn.sharesdk.onekeyshare.OnekeyShare();
		oks.setTitle(news.getN_title());
		// The shared link is the news base address followed by the article id.
		oks.setTitleUrl("http://www.gamehub.example/user/news/"+news.getN_id());
		oks.setText(news.getN_title()
				+ "http://www.gamehub.example/user/news/"+news.getN_id());
		oks.setImageUrl(UrlConstants.imgGameUrl + news.getN_img());
		oks.setComment("乐玩天地");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://www.gamehub-cn.example");
		oks.setUrl("http://www.gamehub.example/user/news/"+news.getN_id());
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setDialogMode();
		oks.setCallback(new NewsShareCallback(this));
		oks.show(this);
	}

	protected void initViews() {
		webView = (WebView) findViewById(R.id.news_web_view);
		backButton = (ImageButton) findViewById(R.id.news_back);
		titleView = (TextView) findViewById(R.id.item_title);
		timeView = (TextView) findViewById(R.id.item_time);
		imageView = (ImageView) findViewById(R.id.item_image);
		shareButton = (ImageButton) findViewById(R.id.news_share);
	}

	protected void initListeners() {
		shareButton.setOnClickListener(this);
		// The article HTML is shown with scripts turned off.
		webView.getSettings().setJavaScriptEnabled(false);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		backButton.setOnClickListener(this);
		// The article must be set here, before fillData and loadDetail, which both read it.
		news = (News) getIntent().getExtras().getSerializable("news");
		fillData();
		loadDetail();
	}

	public void fillData() {
		titleView.setText(news.getN_title());
		// the stored time is in seconds
		timeView.setText(String.format("发布时间:%s",
				dateFormat.format(new Date(Long.parseLong(news.getN_time())
						* 1000L))));
		ImageLoaderHelper.displayImage(UrlConstants.imgGameUrl
				+ news.getN_img(), imageView);
		// turn relative image paths in the content into absolute ones
		webView.loadDataWithBaseURL("", news.getN_content().replace(
				"src=\"/js/php/../attached/",
				"src=\"http://www.gamehub.example/js/attached/"), "text/html",
				"utf-8", "");
	}

	public void loadDetail() {
		// The detail address is newsUrl followed directly by the article id.
		String url = UrlConstants.newsUrl + news.getN_id();

		// The queue is made on the first call and stopped in onDestroy. The request is kept so
		// onDestroy can cancel it.
		if (queue == null) {
			queue = Volley.newRequestQueue(this);
		}

		request = new StringRequest(Request.Method.GET, url,
				new NewsDetailResponseListener(this),
				new NewsDetailErrorListener(this));
		// Volley.newRequestQueue already starts the queue. start() is still called after every
		// add.
		queue.add(request);
		queue.start();

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.news_back:
			finish();
			break;

		case R.id.news_share:
			share(null, false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_news);
		initViews();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A cancelled request does not deliver to its listeners, so the activity gets no reply
		// after it is destroyed.
		if (request != null) {
			request.cancel();
		}
		if (queue != null) {
			queue.stop();
		}
	}
}
