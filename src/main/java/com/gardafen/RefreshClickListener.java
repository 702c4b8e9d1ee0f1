/*
 * On a tap, asks listAdapter to redraw the product rows and scrolls the list to its first row;
 * does nothing before listAdapter exists.
 */
package com.gardafen;

import android.view.View;

/**
 * 监听用户点击刷新按钮。
 *
 */
final class RefreshClickListener implements View.OnClickListener {
	
	final HomeFragment2 homeFragment;
	
	RefreshClickListener(final HomeFragment2 homeFragment) {
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void onClick(View view) {
		if (homeFragment.listAdapter != null) {
			homeFragment.listAdapter.notifyDataSetChanged();
			homeFragment.goodsListView.setSelection(0);
		}
	}
	
}
