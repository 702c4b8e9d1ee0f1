/*
 * Decides where each link clicked in an AdDetailActivity page goes. It returns true every time, so
 * the WebView never follows a link on its own.
 */
package com.gardafen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AdDetailWebViewClient extends WebViewClient {

	/**
	 * WebView 所在Activity
	 */
	final AdDetailActivity activity;

	AdDetailWebViewClient(AdDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Non-http(s) schemes go to other apps through an ACTION_VIEW intent. An http(s) URL
	 * containing target=push or target=present opens in a new AdDetailActivity that keeps the
	 * current title. Any other http(s) link is loaded into the same view.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		if (!uri.getScheme().equals("http") && !uri.getScheme().equals("https")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No app takes this scheme: the page stays as it is.
				return true;
			}
			System.out.println("11++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			activity.overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			// For the taobao and itaobao schemes, once the other app has been started, this
			// screen's WebView is blanked and the activity is finished.
			if(uri.getScheme().equals("taobao")||uri.getScheme().equals("itaobao")){
				activity.webView.clearAnimation();
				activity.webView.clearView();
				System.out.println("22++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				activity.finish();
			}
		} else {
			if (url.contains("target=push")||url.contains("target=present")) {
				Intent intent = new Intent(activity, AdDetailActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("title", activity.title);
				intent.putExtra("type", 1);
				System.out.println("33++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.activity_slide_in_from_right,
						R.anim.activity_slide_out_to_left);
			} else {
				System.out.println("44++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				view.loadUrl(url);
			}
		}
		return true;
	}

}
