/*
 * Gives the home pager one page per title, each a HomeFragment2 built from the page's position, so
 * page i matches tab i.
 */
package com.gardafen;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * 类信息：首页分类ViewPager的适配器
 */
final class HomePagerAdapter  extends FragmentPagerAdapter{
String[] titles ;
	public HomePagerAdapter(FragmentManager fm, String[] titles) {
		super(fm);
		this.titles=titles;
	}

	/*
	 * 按位置创建对应的分类页
	 */
	@Override
	public android.support.v4.app.Fragment getItem(int position) {
		return HomeFragment2.newInstance(position);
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
	  // POSITION_NONE makes notifyDataSetChanged drop and re-add every page; a fragment still held
	  // for that position is reattached instead of being rebuilt by getItem.
	  return POSITION_NONE;
	 }
}
