/*
 * Shows a help page bundled in the app's assets in a web view, under a topbar whose left view
 * holds a title and a close button. Scripts, plugins and zoom are switched on and a fixed user
 * agent string is set before the page loads.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;

public class HowObtainNumberActivity extends BaseActivity {
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blue_txt);
		ZhimaTopbar topbar = getTopbar();
		View left_view = View.inflate(this, R.layout.icon_title_item, null);
		RelativeLayout rl_layout = (RelativeLayout) left_view.findViewById(R.id.rlCloseButton);
		TextView title = (TextView) left_view.findViewById(R.id.tvTitle);
		title.setText(R.string.zhima_obtain_number);
		rl_layout.setOnClickListener(new HowObtainNumberCloseListener(this));
		
		topbar.setLeftVisible(true);
		// The left view is made visible and then replaced with the inflated title-and-close view
		// set up above.
		topbar.setLeftView(left_view);

		webView = (WebView) findViewById(R.id.wvHowobtain);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginsEnabled(true);

		webSettings.setUserAgent(0);
		// Every request from this web view carries this fixed string instead of the default user
		// agent.
		webSettings.setUserAgentString("Mozilla/5.0(Linux;U;Android 2.2.1;en-us;sampleapp 1.5.0) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");

		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		// The page is loaded last, after all settings, so it opens with them already in effect.
		webView.loadUrl("file:///android_asset/how_obtain.html");
	}
}
