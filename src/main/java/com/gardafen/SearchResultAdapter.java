/*
 * List adapter that shows each LabelItem's name in a search_results_item row, reusing rows through
 * a SearchResultHolder kept in the row's tag. Its list is the one SearchTask also stores in
 * activity.results.
 */
package com.gardafen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardafen.bean.LabelItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultAdapter extends BaseAdapter {
	final Searching activity;
	List<LabelItem> items = new ArrayList();
	SearchResultHolder holder = null;
	Context context;

	public SearchResultAdapter(Searching searching, Context context,
			List<LabelItem> items) {
		activity = searching;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the LabelItem; callers read the item from the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when there is none to recycle; a recycled row already carries its
		// holder in the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.search_results_item, null);
			holder = new SearchResultHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.search_item_label);
			convertView.setTag(holder);
		} else {
			holder = (SearchResultHolder) convertView.getTag();
		}
		holder.titleView.setText(items.get(position).getName());
		return convertView;
	}

}
