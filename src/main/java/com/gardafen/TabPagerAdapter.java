/*
 * Supplies one AdPageFragment per element of items, created by position in getItem.
 * FragmentPagerAdapter keeps the fragments it has created, so getItem runs only for pages it has
 * not yet made.
 */
package com.gardafen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

final class TabPagerAdapter extends FragmentPagerAdapter {
	final HomeFragment2 host;
	List items;
	
	public TabPagerAdapter(HomeFragment2 homeFragment, FragmentManager fm,List items) {
		super(fm);
		host = homeFragment;
		this.items = items;
		
	}

	// Creates the page fragment for the given position
	@Override
    public final Fragment getItem(int index) {
		System.out.println(index + "+++++++++++++++++++++++++++++argo");
	    return AdPageFragment.newInstance(index);
    }


	@Override
    public final Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
    }

	// Number of pages
	@Override
	public final int getCount() {
		// The page count follows the size of the list passed in and is read on each call.
		return this.items.size();
	}
}
