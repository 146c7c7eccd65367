/*
 * Shows a web page in a dialog built in code, with a close button above a WebView that takes the
 * remaining space. The page client and the download listener are both given this dialog. refresh
 * overrides the base dialog's hook: it hides the empty view and reloads the same url. onCreate
 * ends with refresh, so the first load starts only once the views exist.
 */
package com.Talterel.other;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 网页对话框：加载中显示进度，出错显示空白页，点击重试
 */
public class WebDialog extends LoadingDialog {

	/** 对话框关闭回调 */
	public interface Callback {
		void onDismiss();
	}

	final Context context;
	final Callback callback;
	final String url;
	WebView webView;

	public WebDialog(Context context, String url, Callback callback) {
		super(context);
		this.context = context;
		this.url = url;
		this.callback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button close = new Button(context);
		close.setText("关闭");
		close.setOnClickListener(new CloseClickListener(this));
		layout.addView(close);
		webView = new WebView(context);
		webView.setWebViewClient(new PageLoadClient(this));
		webView.setDownloadListener(new DownloadStartListener(this));
		layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		setContentView(layout);
		// refresh uses webView, so it must come after webView is created above.
		refresh();
	}

	@Override
	public void refresh() {
		hideEmpty();
		webView.loadUrl(url);
	}
}
