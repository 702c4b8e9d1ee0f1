/*
 * Opens GoodsDetailActivity for a tapped goods row, passing the item's title and a detail URL
 * built from the prefix plus the item's brand value.
 */
package com.gardafen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gardafen.util.Constants;

public final class GoodsItemClickListener2 implements AdapterView.OnItemClickListener {
	final HomeFragment2 host;
	
	public GoodsItemClickListener2(HomeFragment2 homeFragment) {
		super();
		host = homeFragment;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String url;
		String title;
		// When the host's current URL is the category-0 URL, GoodsListLoadTask has added the
		// banner as a list header, so row positions are one ahead: tapping position 1 reads
		// items.get(0).
		if ((Constants.homeCategoryUrl + 0).equals(host.baseUrl + host.pageIndex)) {
			url = Constants.goodsDetailUrlPrefix + host.items.get(position - 1).getBrand();
			title = host.items.get(position - 1).getTitle();
		}
		else {
			url = Constants.goodsDetailUrlPrefix + host.items.get(position).getBrand();
			title = host.items.get(position).getTitle();
		}
		Intent intent = new Intent(host.getActivity(), GoodsDetailActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url",url);
		host.startActivity(intent);
	}
}
