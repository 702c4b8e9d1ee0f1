/*
 * Keeps the home tab row in step with swipes: each selected page goes to
 * HomeFragment.selectCategory, then setEnabled(false) is called on the fragment's SlideHolder.
 */
package com.gardafen;

import android.support.v4.view.ViewPager;

/**
 * 类信息：首页ViewPager翻页监听
 */
final class HomePageListener  implements ViewPager.OnPageChangeListener{
final HomeFragment fragment;
	HomePageListener(HomeFragment fragment) {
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
