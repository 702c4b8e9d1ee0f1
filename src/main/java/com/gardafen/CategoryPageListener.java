/*
 * Keeps the tab row in step with swipes: each page the pager selects goes to
 * CategoryFragment.selectCategory, then setEnabled(false) is called on the fragment's SlideHolder.
 */
package com.gardafen;

import android.support.v4.view.ViewPager;

/**
 * 类信息：分类ViewPager翻页监听
 */
final class CategoryPageListener  implements ViewPager.OnPageChangeListener{
final CategoryFragment fragment;
	CategoryPageListener(CategoryFragment fragment) {
	this.fragment=fragment;
}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		

	}

	/*
	 * 翻页时同步选中对应的tab
	 */
	@Override
	public void onPageSelected(int position) {
		fragment.selectCategory(position);	
		fragment.slideHolder.setEnabled(false);
	}

}
