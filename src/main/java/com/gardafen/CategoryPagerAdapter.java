package com.gardafen;

import android.support.v4.app.l;
import android.support.v4.app.q;
import android.view.ViewGroup;

/**
 * 类信息：分类ViewPager的适配器
 */
final class CategoryPagerAdapter  extends q{
String[] titles ;
	public CategoryPagerAdapter(l fm, String[] titles) {
		super(fm);
		this.titles=titles;
	}

	/*
	 * 按位置创建对应的分类页
	 */
	@Override
	public android.support.v4.app.Fragment a(int arg0) {
		// Same position-to-page mapping as the home adapter, but it builds HomeFragment3 pages.
		return HomeFragment3.newInstance(arg0);
	}
	@Override
	public Object a(ViewGroup container, int position) {
		HomeFragment3 fragment = (HomeFragment3) super.a(container, position);
		return fragment;
	}
	
	@Override
	 public void a(ViewGroup container, int position, Object object) {
	  super.a(container, position, object);
	 }

	/*
	 * 页数与分类数相同
	 */
	@Override
	public int b() {
		// One page per title; any change to the tab list changes the page count too.
		return titles.length;
	}
	

	 @Override
	 public int c() {
	  // Always -2, whatever page is asked about.
	  return -2;
	 }
}
