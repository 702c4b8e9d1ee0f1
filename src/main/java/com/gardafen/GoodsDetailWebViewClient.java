/*
 * Routes links clicked in a GoodsDetailActivity page and always returns true, so every load the
 * page asks for is handled here. Other schemes go to an app, target=push or target=present links
 * open a new GoodsDetailActivity, and other web links load in place.
 */
package com.gardafen;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class GoodsDetailWebViewClient extends WebViewClient {

	/**
	 * WebView 所在Activity
	 */
	final GoodsDetailActivity activity;

	GoodsDetailWebViewClient(final GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		System.out.println("URL="+url);
		Uri uri = Uri.parse(url);
		if (!uri.getScheme().equals("http") && !uri.getScheme().equals("https")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// Any exception is caught and ignored. Because the transition and the taobao/itaobao
			// finish are inside the try, a failed launch skips them as well.
			try {
				activity.startActivity(intent);
				activity.overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				if (uri.getScheme().equals("taobao")
						|| uri.getScheme().equals("itaobao")) {
					activity.webView.clearAnimation();
					activity.webView.clearView();
					activity.finish();
				}
			} catch (Exception e) {
			}
		} else {
			if (url.contains("target=push") || url.contains("target=present")) {
				Intent intent = new Intent(activity, GoodsDetailActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("title", activity.title);
				intent.putExtra("type", 1);
				activity.startActivity(intent);
				activity.overridePendingTransition(
						R.anim.activity_slide_in_from_right,
						R.anim.activity_slide_out_to_left);
			} else {
				view.loadUrl(url);
			}
		}
		return true;
	}
}
