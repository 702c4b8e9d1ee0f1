/*
 * Checks the network off the main thread. If it is up, opens GoodsDetailActivity on the search URL
 * for activity.keyword; a null result means no network and only shows a toast.
 */
package com.gardafen;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.gardafen.util.Constants;
import com.gardafen.util.NetworkUtil;

final class SearchNetCheckTask extends AsyncTask {
	final Searching activity;

	SearchNetCheckTask(Searching activity) {
		this.activity = activity;
	}

	/**
	 * 类方法：doInBackground(检查网络是否可用)
	 * 
	 * @param params
	 * @return Object
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		if (!NetworkUtil.isNetworkAvailable(activity)) {
			return null;
		} else {
			return "NetIsOk";
		}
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
		super.onPostExecute(result);
		if (result == null) {
			Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
		} else {
			String url = Constants.SEARCH_URL + activity.keyword;
			// An empty or null keyword opens nothing and shows no toast. keyword holds the last
			// non-empty text SearchTextWatcher saw, even after the field is cleared.
			boolean isEmpty = activity.keyword == ""
					|| activity.keyword == null
					|| activity.keyword.length() == 0;
			if (!isEmpty) {
				Intent intent = new Intent(activity,
						GoodsDetailActivity.class);
				intent.putExtra("title", "搜索 " + activity.keyword);
				intent.putExtra("url", url);
				activity.startActivity(intent);

			}
		}
	}

}
