/*
 * Click listener for one home tab: it keeps the tab's view id, which HomeFragment sets to its
 * position, and selects that tab.
 */
package com.gardafen;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 类信息：分类tab点击监听
 */
final class HomeTabClickListener implements  OnClickListener{
    final HomeFragment fragment;
	int index;
	
	public HomeTabClickListener(HomeFragment fragment,int id) {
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
