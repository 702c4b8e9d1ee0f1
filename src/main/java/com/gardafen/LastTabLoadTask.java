/*
 * Loads the category lists for tabs 3 onward in one request and shows the selected list in the
 * grid. doInBackground returns null when offline, or the cached Constants.lastCategories when it
 * has entries. Otherwise it fills a map from the JSON at params[0], with one list per key from
 * tabKeys[3] to the end of tabKeys. onPostExecute caches a non-empty map and hides the progress
 * bar whichever tab is selected.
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

final class LastTabLoadTask extends AsyncTask<String, Void, Map<String, List<CategoryItem>>> {
	
	final CategoryFragment2 categoryFragment;
	
	LastTabLoadTask(final CategoryFragment2 categoryFragment) {
		this.categoryFragment = categoryFragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Map<String, List<CategoryItem>> doInBackground(String... params) {
		Map<String, List<CategoryItem>> result = null;
		if (NetworkUtil.isNetworkAvailable(categoryFragment.getActivity())) {
			if (Constants.lastCategories.size() == 0) {
				result = new HashMap<String, List<CategoryItem>>();
				try {
					String jsonStr = HttpUtil.get(params[0]);
					JSONObject o = new JSONObject(jsonStr);
					// Each key's array becomes a list of CategoryItem built from name and cid. A
					// missing key throws, and the catch below then empties the whole map.
					for (int i = 3; i < Constants.tabKeys.length; i++) {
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
					// On any exception the map is emptied, so nothing is cached and the next visit
					// fetches again.
					e.printStackTrace();
					result.clear();
				}
			} else {
				result = Constants.lastCategories;
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(Map<String, List<CategoryItem>> result) {
		super.onPostExecute(result);
		if (result == null || result.size() == 0) {
			Toast.makeText(categoryFragment.getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
		} else {
			categoryFragment.progressBar.setVisibility(View.GONE);
			Constants.lastCategories = result;
			// The user may have switched tabs during the load. The data is cached either way, but
			// the grid changes only for tabs 3 and up, whose list is looked up by
			// tabKeys[selectedTab].
			if (categoryFragment.selectedTab >= 3) {
				categoryFragment.adapter = new ThumbnailAdapter(categoryFragment.getActivity(),
						Constants.lastCategories.get(Constants.tabKeys[categoryFragment.selectedTab]));
				categoryFragment.gridView.setAdapter(categoryFragment.adapter);
			}
		}
	}

}
