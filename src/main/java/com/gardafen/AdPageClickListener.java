/*
 * Opens the tapped banner in an AdDetailActivity, using the banner item at the fragment's index in
 * the shared Constants.bannerItems list. The item's brand becomes the page title and its status
 * field is passed as the page address. The list is read at click time, so the click uses whatever
 * the list holds at that index then.
 */
package com.gardafen;

import android.content.Intent;
import android.view.View;

import com.gardafen.bean.OrderDetail;
import com.gardafen.util.Constants;

final class AdPageClickListener implements View.OnClickListener {

	final AdPageFragment fragment;

	AdPageClickListener(final AdPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		String brand = ((OrderDetail)Constants.bannerItems.get(fragment.index)).getBrand();
		String url = ((OrderDetail)Constants.bannerItems.get(fragment.index)).getStatus();
		Intent intent = new Intent(fragment.getActivity(),AdDetailActivity.class);
		intent.putExtra("title", brand);
		intent.putExtra("url", url);
		fragment.startActivity(intent);
	}
}
