package com.tellaren.app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tellaren.fz.utils.LoadingDialogHelper;

/**
 * Ends the loading dialog that HtmlPlayActivity shows before it loads the page.
 */
class HtmlPlayWebViewClient extends WebViewClient {
	final HtmlPlayActivity activity;

	HtmlPlayWebViewClient(HtmlPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LoadingDialogHelper.dismissLoading();
	}
}
