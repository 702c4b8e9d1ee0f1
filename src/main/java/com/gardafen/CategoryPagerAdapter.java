/*
 * Gives the category pager one page per title, each a HomeFragment3 built from the page's
 * position, so page i matches tab i.
 */
package com.gardafen;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * 类信息：分类ViewPager的适配器
 */
final class CategoryPagerAdapter  extends FragmentPagerAdapter{
String[] titles ;
	public CategoryPagerAdapter(FragmentManager fm, String[] titles) {
		super(fm);
		this.titles=titles;
	}

	/*
	 * 按位置创建对应的分类页
	 */
	@Override
	public android.support.v4.app.Fragment getItem(int position) {
		return HomeFragment3.newInstance(position);
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
	
	@Override
	 public void destroyItem(ViewGroup container, int position, Object object) {
	  super.destroyItem(container, position, object);
	 }

	/*
	 * 页数与分类数相同
	 */
	@Override
	public int getCount() {
		return titles.length;
	}
	

	 @Override
	 public int getItemPosition(Object object) {
	  // POSITION_NONE makes notifyDataSetChanged remove and re-add every page; a fragment the
	  // manager still holds for a position is reattached rather than rebuilt by getItem.
	  return POSITION_NONE;
	 }
}
