package com.gardafen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gardafen.util.Constants;

public final class GoodsItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
	final HomeFragment2 host;
	
	public GoodsItemClickListener2(HomeFragment2 homeFragment) {
		super();
		host = homeFragment;
	}
	
	public final void onItemClick(AdapterView<?> view, View argument, int i, long l) {
		String url;
		String s;
		// On the category-0 list a banner header occupies row 0, so item positions are shifted by
		// one against the data list.
		if ((new StringBuilder(String.valueOf(Constants.homeCategoryUrl))).append(0).toString().equals((new StringBuilder(String.valueOf(host.baseUrl))).append(host.pageIndex).toString())) {
			// Position 0 is the header itself and would index -1 here.
			url = (new StringBuilder(String.valueOf(Constants.detailUrlPrefix))).append(((com.gardafen.bean.ProductItem)host.items.get(i - 1)).getBrand()).toString();
			s = ((com.gardafen.bean.ProductItem)host.items.get(i -1)).getTitle();
		}
		else {
			url = (new StringBuilder(String.valueOf(Constants.detailUrlPrefix))).append(((com.gardafen.bean.ProductItem)host.items.get(i)).getBrand()).toString();
			s = ((com.gardafen.bean.ProductItem)host.items.get(i)).getTitle();
		}
		// The detail screen gets the title and a URL built from the item's brand field appended to
		// the detail prefix.
		Intent intent = new Intent(host.getActivity(), GoodsDetailActivity.class);
		intent.putExtra("title", s);
		intent.putExtra("url",url);
		host.startActivity(intent);
	}
}
