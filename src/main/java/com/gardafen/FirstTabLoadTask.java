/*
 * Loads the category list for tab 0 in the background and shows it in the category grid.
 * doInBackground returns null without a network, or the cached Constants.firstCategories when it
 * has entries. Otherwise it returns a new map parsed from the JSON at params[0]. onPostExecute
 * stores the map back into Constants and builds a ThumbnailAdapter only while tab 0 is selected.
 */
package com.gardafen;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.gardafen.adapter.ThumbnailAdapter;
import com.gardafen.bean.CategoryItem;
import com.gardafen.util.Constants;
import com.gardafen.util.HttpUtil;
import com.gardafen.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class FirstTabLoadTask extends AsyncTask<String, Void, Map<String, List<CategoryItem>>> {
	
	final CategoryFragment2 categoryFragment;
	
	FirstTabLoadTask(final CategoryFragment2 categoryFragment) {
		this.categoryFragment = categoryFragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Map<String, List<CategoryItem>> doInBackground(String... params) {
		Map<String, List<CategoryItem>> result = null;
		if (NetworkUtil.isNetworkAvailable(categoryFragment.getActivity())) {
			// An empty cache triggers a request; a non-empty one is returned as is.
			if (Constants.firstCategories.size() == 0) {
				result = new HashMap<String, List<CategoryItem>>();
				try {
					String jsonStr = HttpUtil.get(params[0]);
					JSONObject o = new JSONObject(jsonStr);
					// Only key tabKeys[0] is read, and each element's name and cid become one
					// CategoryItem.
					for (int i = 0; i <= 0; i++) {
						List<CategoryItem> items = new ArrayList<CategoryItem>();
						JSONArray a = o.getJSONArray(Constants.tabKeys[i]);
						for (int j = 0; j < a.length(); j++) {
							JSONObject obj = a.getJSONObject(j);
							CategoryItem item = new CategoryItem();
							item.setName(obj.getString("name"));
							item.setImageId(obj.getString("cid"));
							items.add(item);
						}
						result.put(Constants.tabKeys[i], items);
					}
				} catch (Exception e) {
					// The put is the last step, so any failure leaves result empty. onPostExecute
					// then caches the empty map and sets no adapter, and the next visit fetches
					// again because the cache size is 0.
					e.printStackTrace();
				}
			} else {
				result = Constants.firstCategories;
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(Map<String, List<CategoryItem>> result) {
		super.onPostExecute(result);
		if (result == null) {
			Toast.makeText(categoryFragment.getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
		} else {
			categoryFragment.progressBar.setVisibility(View.GONE);
			Constants.firstCategories = result;
			if (result.size() != 0) {
				if (categoryFragment.selectedTab == 0) {
					categoryFragment.adapter = new ThumbnailAdapter(categoryFragment.getActivity(),
							Constants.firstCategories.get(Constants.tabKeys[categoryFragment.selectedTab]));
					categoryFragment.gridView.setAdapter(categoryFragment.adapter);
				}
			}
			
		}
	}

}
