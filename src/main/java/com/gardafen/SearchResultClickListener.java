package com.gardafen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.gardafen.bean.LabelItem;
import com.gardafen.util.Constants;

final class SearchResultClickListener implements OnItemClickListener {
	final Searching activity;

	SearchResultClickListener(Searching activity) {
		this.activity = activity;
	}

	/*
	 * @see
	 * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
	 * .AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// results must have the same order as the list rows; position indexes it directly.
		String keyword = ((LabelItem) activity.results.get(position)).getName();
		String url = Constants.SEARCH_URL + keyword;
		Intent intent = new Intent(activity, GoodsDetailActivity.class);
		// The title is "搜索 " followed by the keyword, so searching 鞋 gives "搜索 鞋".
		intent.putExtra("title", "搜索 " + keyword);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}
}
