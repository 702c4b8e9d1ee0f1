package com.gardafen;

import android.os.AsyncTask;
import android.widget.Toast;

import com.gardafen.bean.LabelItem;
import com.gardafen.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类信息：请求搜索联想词并显示
 */
final class SearchTask extends AsyncTask {
	final Searching activity;

	SearchTask(Searching activity) {
		this.activity = activity;
	}

	/**
	 * 类方法：parseSearchResults(请求并解析搜索结果)
	 * 
	 * @param keyword
	 * @return List
	 */
	private static List<LabelItem> parseSearchResults(String... keyword) {
		// Null only when the request fails, which onPostExecute shows as the network toast; a
		// reply that cannot be read shows an empty list.
		List<LabelItem> results = new ArrayList();
		try {
			String jsonResult = HttpUtil.get(keyword[0]);
			JSONObject json = new JSONObject(jsonResult);
			JSONArray array = json.getJSONArray("result");
			for (int i = 0; i < array.length(); i++) {
				JSONArray tempArray = array.getJSONArray(i);
				LabelItem item = new LabelItem();
				// Each inner array holds the name, then the value, so ["abc","12"] gives abc and 12.
				item.setName(tempArray.getString(0));
				item.setValue(tempArray.getString(1));
				results.add(item);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return results;
	}

	/**
	 * 类方法：doInBackground(异步加载数据)
	 * 
	 * @param params
	 * @return Object
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		return parseSearchResults((String[]) params);
	}

	/**
	 * 类方法：onPostExecute(更新界面操作)
	 * 
	 * @param result
	 *            void
	 * @see android.os.AsyncTask#onPostExecute(Object)
	 */
	@Override
	protected void onPostExecute(Object result) {
		// This list replaces results, so rows clicked after this index into the new list.
		List<LabelItem> labels = (List) result;
		super.onPostExecute(labels);
		if (labels == null) {
			Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
		} else {
			activity.results = labels;
			System.out.println("+++" + activity.results);
			activity.adapter = new SearchResultAdapter(activity, activity,
					activity.results);
			activity.resultList.setAdapter(activity.adapter);
		}
	}

}
