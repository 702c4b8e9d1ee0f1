/*
 * Click listener for one category tab: it stores the tab's view id, which CategoryFragment sets to
 * the tab's position, and selects that tab.
 */
package com.gardafen;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 类信息：分类tab点击监听
 */
final class CategoryTabClickListener implements  OnClickListener{
    final CategoryFragment fragment;
	int index;
	
	public CategoryTabClickListener(CategoryFragment fragment,int id) {
		this.fragment=fragment;
		this.index=id;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		fragment.selectCategory(index);
	}

}
