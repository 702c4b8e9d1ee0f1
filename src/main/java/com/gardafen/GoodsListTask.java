/*
 * Fetches the goods list for Find_feilei from params[0] and shows it in the activity's
 * pull-to-refresh grid. In the background it replaces activity.goodsList and fills it with one
 * GoodsItem per element of the JSON array list. onPostExecute then wraps that same list in a new
 * GoodsAdapter.
 */
package com.gardafen;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.gardafen.adapter.GoodsAdapter;
import com.gardafen.bean.GoodsItem;
import com.gardafen.util.HttpUtil;
import com.gardafen.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class GoodsListTask extends AsyncTask<String, Void, List<GoodsItem>> {

	final Find_feilei activity;

	GoodsListTask(final Find_feilei activity) {
		this.activity = activity;
	}

	@Override
	protected List<GoodsItem> doInBackground(String... params) {
		List<GoodsItem> result = null;
		if (NetworkUtil.isNetworkAvailable(activity)) {
			activity.goodsList = new ArrayList<GoodsItem>();
			try {
				String jsonStr = HttpUtil.get(params[0]);
				System.out.println("--分类单品---" + jsonStr);
				JSONObject o = new JSONObject(jsonStr);
				JSONArray a = o.getJSONArray("list");
				for (int i = 0; i < a.length(); i++) {
					JSONObject obj = a.getJSONObject(i);
					GoodsItem p = new GoodsItem();
					p.setTitle(obj.getString("title"));
					// Fields are mapped as stored: sold goes to brand and item_id goes to
					// description.
					p.setBrand(obj.getString("sold"));
					p.setImageId(obj.getString("pic_path"));
					p.setPrice(obj.getDouble("price"));
					p.setOldPrice(obj.getDouble("price_with_rate"));
					p.setDiscount(obj.getDouble("discount"));
					p.setDescription(obj.getString("item_id"));
					activity.goodsList.add(p);
				}
			} catch (Exception e) {
			}
			// Errors are swallowed, so result is the list as filled before any failure. It may be
			// empty, but it is non-null whenever the network was available.
			result = activity.goodsList;
		}
		return result;
	}

	@Override
	protected void onPostExecute(List<GoodsItem> result) {
		super.onPostExecute(result);
		if (result == null) {
			// Null here only means no network was available, so the toast is the only feedback and
			// the progress bar stays.
			Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
		} else {
			activity.progressBar.setVisibility(View.GONE);
			activity.adapter = new GoodsAdapter(this.activity, activity.goodsList);
			activity.pullRefreshGrid.setAdapter(activity.adapter);
		}
	}

}
