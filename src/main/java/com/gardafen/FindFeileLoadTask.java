package com.gardafen;

import android.os.AsyncTask;
import android.view.View;

import com.gardafen.bean.GoodsItem;
import com.gardafen.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class FindFeileLoadTask extends AsyncTask {
	final Find_feilei activity;

	FindFeileLoadTask(Find_feilei activity) {
		this.activity = activity;
	}

	/**
	 * 类方法：parseGoodsList(http请求并且解析json)
	 * 
	 * @param args
	 * @return List
	 */
	private List parseGoodsList(String... args) {
		List goodsList = new ArrayList();
		// Any failure, network or JSON, is caught silently; items read before the failure are
		// kept.
		try {
			String jsonResult = HttpUtil.get(args[0]);
			JSONObject json = new JSONObject(jsonResult);
			JSONArray array = json.getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				GoodsItem item = new GoodsItem();
				item.setTitle(object.getString("title"));
				item.setBrand(object.getString("sold"));
				item.setImageId(object.getString("pic_path"));
				item.setPrice(object.getDouble("price"));
				item.setOldPrice(object.getDouble("price_with_rate"));
				item.setDiscount(object.getDouble("discount"));
				item.setDescription(object.getString("item_id"));
				goodsList.add(item);
			}
		} catch (Exception e) {

		}
		// A new list: onPostExecute adds it to the one the adapter shows, on the main thread.
		return goodsList;
	}

	/**
	 * 类方法：doInBackground(异步加载数据)
	 * 
	 * @param params
	 * @return Object
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		return parseGoodsList((String[]) params);
	}

	/**
	 * 类方法：onPostExecute(更新界面显示) void
	 * 
	 * @see android.os.AsyncTask#onPostExecute(Object)
	 */
	@Override
	protected void onPostExecute(Object result) {
		List<GoodsItem> goodsList = (List<GoodsItem>) result;
		super.onPostExecute(goodsList);
		activity.goodsList.addAll(goodsList);
		// Hides the loader and ends the refresh whether or not the load failed.
		activity.progressBar.setVisibility(View.GONE);
		activity.adapter.notifyDataSetChanged();
		// Ends the pull-to-refresh state so the next pull can fire.
		activity.pullRefreshGrid.onRefreshComplete();
	}

}
