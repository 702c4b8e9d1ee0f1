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
	/**
	 * The constructor replaces this default list with the one passed in.
	 */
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
	public Object getItem(int arg0) {
		// Returns the position itself, not a LabelItem.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		if (arg1 == null) {
			// Row views are reused through the tag, so findViewById runs only once for each new
			// row.
			arg1 = View.inflate(context, R.layout.search_results_item, null);
			holder = new SearchResultHolder(this);
			holder.titleView = (TextView) arg1
					.findViewById(R.id.search_item_label);
			arg1.setTag(holder);
		} else {
			holder = (SearchResultHolder) arg1.getTag();
		}
		// items.get throws if the list shrinks while the list view still holds a larger count.
		holder.titleView.setText(items.get(arg0).getName());
		return arg1;
	}

}
