package com.welvovio.dnfhelper;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens links inside the page's own WebView instead of handing them to a browser.
 */
class HtmlWebViewClient extends WebViewClient {

	HtmlWebViewClient(HtmlActivity htmlActivity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the link here and returning true keeps every link, whatever its scheme, in this
		// WebView.
		view.loadUrl(url);
		return true;
	}
}
