/*
 * Opens Find_feilei for a tapped category cell, passing a URL built from the cell's cid and the
 * category's name.
 */
package com.gardafen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gardafen.util.Constants;

/**
 * 监听用户点击的分类项。
 *
 */
public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	
	final CategoryFragment2 categoryFragment;
	
	public CategoryItemClickListener(final CategoryFragment2 categoryFragment) {
		this.categoryFragment = categoryFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String tabName = null;
		String tabValue = null;
		// Picks the cache that matches selectedTab's group: 0 uses firstCategories, 1 and 2 use
		// middleCategories, and 3 and up use lastCategories. The list is keyed by
		// tabKeys[selectedTab], and position indexes the same list the loader handed to the grid's
		// adapter.
		if (categoryFragment.selectedTab == 0) {
			tabValue = Constants.firstCategories.get(Constants.tabKeys[categoryFragment.selectedTab]).get(position).getImageId();
			tabName = Constants.firstCategories.get(Constants.tabKeys[categoryFragment.selectedTab]).get(position).getName();
		} else if (categoryFragment.selectedTab > 0 && categoryFragment.selectedTab < 3) {
			tabValue = Constants.middleCategories.get(Constants.tabKeys[categoryFragment.selectedTab]).get(position).getImageId();
			tabName = Constants.middleCategories.get(Constants.tabKeys[categoryFragment.selectedTab]).get(position).getName();
		} else {
			tabValue = Constants.lastCategories.get(Constants.tabKeys[categoryFragment.selectedTab]).get(position).getImageId();
			tabName = Constants.lastCategories.get(Constants.tabKeys[categoryFragment.selectedTab]).get(position).getName();
		}
		// The cid sits between categoryPrefix and categorySuffix. The URL travels as the id_fenlei
		// extra, with the name as title.
		String url = Constants.categoryPrefix+tabValue+Constants.categorySuffix;
		System.out.println("------------ddd--======="+tabValue);
		
		Intent intents = new Intent();
		intents.setClass(categoryFragment.getActivity(), Find_feilei.class);
		intents.putExtra("id_fenlei", url);
		intents.putExtra("title", tabName);
		categoryFragment.getActivity().startActivity(intents);
	}
	
}
