/*
 * Loads the goods list for the host's current category in the background and installs it in the
 * host's list view. doInBackground reads host.pageIndex and returns null without network.
 * Otherwise it serves the per-category list cached in Constants, fetching through host.parseItems
 * only when that cache is empty. onPostExecute then either shows the network toast or replaces
 * host.items and sets a fresh ProductListAdapter.
 */
package com.gardafen;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.gardafen.adapter.ProductListAdapter;
import com.gardafen.bean.ProductItem;
import com.gardafen.util.Constants;
import com.gardafen.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

final class GoodsListLoadTask extends AsyncTask {
	final HomeFragment2 host;
	
	GoodsListLoadTask(HomeFragment2 homeFragment2) {
		super();
		host = homeFragment2;
	}
	protected final Object doInBackground(Object... args) {
        String[] urls = (String[]) args;
		System.out.println("----------iii+" + host.pageIndex);
		if (!NetworkUtil.isNetworkAvailable(host.getActivity())) return null; 

		// Stays empty for any pageIndex outside 0 to 10, since no case matches.
		List<ProductItem> list = new ArrayList<ProductItem>();
		
		switch (host.pageIndex) {
		case 0:
			// Adds the banner header once per refresh on category 0, on the main thread, before the
			// result is shown.
			if (host.refreshing) {
				host.goodsListView.post(new Runnable() {
					@Override
					public void run() {
						host.goodsListView.addHeaderView(host.bannerView);
					}
				});
				// Clearing the flag here keeps later category-0 loads from adding the header again
				// until the flag is set once more.
				host.refreshing = false;
			}
			// Example: the first load of category 0 fetches urls[0] and stores the result; a later
			// load finds it nonempty and reuses it without a request. An empty parse result is
			// fetched again next time.
			if (Constants.goodsCategory0.size() == 0) Constants.goodsCategory0 = host.parseItems(urls[0]);
			list = Constants.goodsCategory0;
			break;
		case 1:
			if (Constants.goodsCategory1.size() == 0) Constants.goodsCategory1 = host.parseItems(urls[0]);
			list = Constants.goodsCategory1;
			break;
		case 2:
			if (Constants.goodsCategory2.size() == 0) Constants.goodsCategory2 = host.parseItems(urls[0]);
			list = Constants.goodsCategory2;
			break;
		case 3:
			if (Constants.goodsCategory3.size() == 0) Constants.goodsCategory3 = host.parseItems(urls[0]);
			list = Constants.goodsCategory3;
			break;
		case 4:
			if (Constants.goodsCategory4.size() == 0) Constants.goodsCategory4 = host.parseItems(urls[0]);
			list = Constants.goodsCategory4;
			break;
		case 5:
			if (Constants.goodsCategory5.size() == 0) Constants.goodsCategory5 = host.parseItems(urls[0]);
			list = Constants.goodsCategory5;
			break;
		case 6:
			if (Constants.goodsCategory6.size() == 0) Constants.goodsCategory6 = host.parseItems(urls[0]);
			list = Constants.goodsCategory6;
			break;
		case 7:
			if (Constants.goodsCategory7.size() == 0) Constants.goodsCategory7 = host.parseItems(urls[0]);
			list = Constants.goodsCategory7;
			break;
		case 8:
			if (Constants.goodsCategory8.size() == 0) Constants.goodsCategory8 = host.parseItems(urls[0]);
			list = Constants.goodsCategory8;
			break;
		case 9:
			if (Constants.goodsCategory9.size() == 0) Constants.goodsCategory9 = host.parseItems(urls[0]);
			list = Constants.goodsCategory9;
			break;
		case 10:
			if (Constants.goodsCategory10.size() == 0) Constants.goodsCategory10 = host.parseItems(urls[0]);
			list = Constants.goodsCategory10;
			break;
		}
		return list;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		List<ProductItem> list = (List<ProductItem>)obj;
		super.onPostExecute(list);
		
		if (list == null) Toast.makeText(host.getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
		else {
			host.loadingBar.setVisibility(View.GONE);
			host.items = list;
			// A new adapter is built on each load rather than updating the old one, so the list
			// shows exactly the returned data.
			host.listAdapter = new ProductListAdapter(host.getActivity(), host.items);
			host.goodsListView.setAdapter(host.listAdapter);
		}
	}
}
