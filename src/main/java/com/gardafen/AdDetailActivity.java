/*
 * Shows a web page in a full-screen WebView under a title bar. The page address and title come
 * from the launching Intent's "url" and "title" extras. AdDetailWebViewClient decides where links
 * clicked in the page go, and it reads this activity's title and webView fields, so those two are
 * package-visible. The back button only finishes the activity.
 */
package com.gardafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gardafen.application.MyApplication_exit;

public class AdDetailActivity extends Activity implements
		android.view.View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;

	private String url;
	String title;
	WebView webView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goods_detail_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView; Android throws if the order is
		// reversed.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		MyApplication_exit.getInstance().addActivity(this);
		setContentView(R.layout.activity_goods_detail_web);

		com.umeng.message.i.a(this).g();
		webView = (WebView) findViewById(R.id.goods_detail_webview);
		backButton = (ImageButton) findViewById(R.id.goods_detail_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.goods_detail_title);
		Intent intent = super.getIntent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		webView.getSettings().setJavaScriptEnabled(true);
		// The app starts this first load itself, so it never goes through the client set next. The
		// client is consulted only for navigations the page starts later.
		webView.loadUrl(url);
		webView.setWebViewClient(new AdDetailWebViewClient(this));
		titleView.setText(title);
	}
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.f.a(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.f.b(this);
	}

}
