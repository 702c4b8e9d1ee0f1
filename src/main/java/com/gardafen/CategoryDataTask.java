/*
 * Loads the goods list for the owning HomeFragment3's current tab in the background and shows it
 * in the owner's list view. Each tab from 0 to 10 has its own static list in Constants. That list
 * is parsed from the URL only while it is empty, so later loads of the same tab, from any fragment
 * instance, reuse it without fetching again. When there is no network, onPostExecute receives
 * null; the progress bar then stays up and a toast is shown.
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

final class CategoryDataTask extends AsyncTask {
	final HomeFragment3 owner;

	CategoryDataTask(final HomeFragment3 owner) {
		this.owner = owner;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	protected final Object doInBackground(final Object... params) {
		// This cast works only because callers pass a String[] as the whole varargs array, as in
		// execute(new String[]{...}). Passing separate strings would make params an Object[] and
		// throw ClassCastException.
		String[] urls = (String[])params;
		System.out.println("----------iii+"+owner.tabIndex);
		List goodsList = null;
		if (!NetworkUtil.isNetworkAvailable(owner.getActivity())) {
			return goodsList;
		} else {
			// From here on the result is never null. A tabIndex outside 0 to 10 falls to default
			// and returns this empty list, so the list view shows no items.
			goodsList = new ArrayList<ProductItem>();

			switch (owner.tabIndex) {
				case 0:
					// A cached list is reused only when it is non-empty, so if parsing gives zero
					// items, the next load of this tab parses again. The cached list is also the
					// object handed to the owner, so the cache and the screen share one list.
					if (Constants.tabGoods0.size() == 0) {
						Constants.tabGoods0 = HomeFragment3.parseGoodsList(urls[0]);
						goodsList = Constants.tabGoods0;
					} else {
						goodsList = Constants.tabGoods0;
					}
					break;
				case 1:
					if (Constants.tabGoods1.size() == 0) {
						Constants.tabGoods1 = HomeFragment3.parseGoodsList(urls[0]);
						goodsList = Constants.tabGoods1;
					} else {
						goodsList = Constants.tabGoods1;
					}
					break;
				case 2:
					if (Constants.tabGoods2.size() == 0) {
						Constants.tabGoods2 = HomeFragment3.parseGoodsList(urls[0]);
						goodsList = Constants.tabGoods2;
					} else {
						goodsList = Constants.tabGoods2;
					}
					break;
				case 3:
					if (Constants.tabGoods3.size() == 0) {
						Constants.tabGoods3 = HomeFragment3.parseGoodsList(urls[0]);
						goodsList = Constants.tabGoods3;
					} else {
						goodsList = Constants.tabGoods3;
					}
					break;
				case 4:
					if (Constants.tabGoods4.size() == 0) {
						Constants.tabGoods4 = HomeFragment3.parseGoodsList(urls[0]);
						goodsList = Constants.tabGoods4;
					} else {
						goodsList = Constants.tabGoods4;
					}
					break;
				case 5:
					if (Constants.tabGoods5.size() == 0) {
						Constants.tabGoods5 = HomeFragment3.parseGoodsList(urls[0]);
						goodsList = Constants.tabGoods5;
					} else {
						goodsList = Constants.tabGoods5;
					}
					break;
				case 6:
					if (Constants.tabGoods6.size() == 0) {
						Constants.tabGoods6 = HomeFragment3.parseGoodsList(urls[0]);
						goodsList = Constants.tabGoods6;
					} else {
						goodsList = Constants.tabGoods6;
					}
					break;
				case 7:
					if (Constants.tabGoods7.size() == 0) {
						Constants.tabGoods7 = HomeFragment3.parseGoodsList(urls[0]);
						goodsList = Constants.tabGoods7;
					} else {
						goodsList = Constants.tabGoods7;
					}
					break;
				case 8:
					if (Constants.tabGoods8.size() == 0) {
						Constants.tabGoods8 = HomeFragment3.parseGoodsList(urls[0]);
						goodsList = Constants.tabGoods8;
					} else {
						goodsList = Constants.tabGoods8;
					}
					break;
				case 9:
					if (Constants.tabGoods9.size() == 0) {
						Constants.tabGoods9 = HomeFragment3.parseGoodsList(urls[0]);
						goodsList = Constants.tabGoods9;
					} else {
						goodsList = Constants.tabGoods9;
					}
					break;
				case 10:
					if (Constants.tabGoods10.size() == 0) {
						Constants.tabGoods10 = HomeFragment3.parseGoodsList(urls[0]);
						goodsList = Constants.tabGoods10;
					} else {
						goodsList = Constants.tabGoods10;
					}
					break;

				default:
					break;
			}
		}
		return goodsList;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		List goods =(List)result;
		super.onPostExecute(goods);
		// Null means the network check failed; the progress bar stays visible and the previous
		// adapter is kept.
		if (goods == null) {
			Toast.makeText(owner.getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
		} else {
			owner.progressBar.setVisibility(View.GONE);
			owner.goodsList = goods;

			owner.adapter = new ProductListAdapter(owner.getActivity(), owner.goodsList);
			owner.listView.setAdapter(owner.adapter);
		}
	}

}
