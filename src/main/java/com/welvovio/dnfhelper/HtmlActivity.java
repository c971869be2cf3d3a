/*
 * Web screen that loads the static pageUrl, which callers set before starting it, with JavaScript
 * and zoom enabled. Back moves through the WebView history first. Once no history is left, it asks
 * for confirmation through showAlert.
 */
package com.welvovio.dnfhelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.yljt.dnfhelper.R;

@SuppressLint("SetJavaScriptEnabled")
public class HtmlActivity extends BaseActivity {
	public static String pageUrl = "";
	private WebView webView;
	private ImageView backButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HtmlActivity.this.setContentView(R.layout.html_info_view);
		webView = (WebView) findViewById(R.id.html_page_webview);
		backButton = (ImageView) findViewById(R.id.main_left_view);
		backButton.setOnClickListener(backClickListener);
		webView.loadUrl(pageUrl);
		// 使能javascript
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		// 支持缩放
		webView.getSettings().setSupportZoom(true);
		// 显示放大缩小
		webView.getSettings().setBuiltInZoomControls(true);
		// 滚动条样式
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new HtmlWebViewClient(this));

	}
	
	/**
	 * Field initializers run before onCreate, so this listener already exists when onCreate
	 * attaches it, even though it is declared later.
	 */
	View.OnClickListener backClickListener=new HtmlBackListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true whenever back is handled here, so the default back behavior does not close
		// the activity.
		if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			showAlert("提示", "确定返回主界面？");
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
