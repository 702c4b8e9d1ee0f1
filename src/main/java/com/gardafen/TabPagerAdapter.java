package com.gardafen;

import android.support.v4.app.Fragment;
import android.support.v4.app.l;
import android.support.v4.app.q;
import android.view.ViewGroup;

import java.util.List;

/**
 * Supplies one AdPageFragment per entry of items; only the list's size matters here, not its
 * contents.
 */
final class TabPagerAdapter extends q {
	final HomeFragment2 host;
	List items;
	
	public TabPagerAdapter(HomeFragment2 homeFragment, l fm,List items) {
		super(fm);
		host = homeFragment;
		this.items = items;
		
	}

	// Creates the page fragment for the given position
	@Override
    public final Fragment a(int index) {
		System.out.println((new StringBuilder(String.valueOf(index))).append("+++++++++++++++++++++++++++++argo").toString());
	    return AdPageFragment.newInstance(index);
    }


	@Override
    public final Object a(ViewGroup container, int position) {
		// The super call creates or reuses the fragment from a(int), so the cast holds while
		// a(int) returns AdPageFragment.
		AdPageFragment adPageFragment = (AdPageFragment) super.a(container,  position);
		return adPageFragment;
    }

	// Number of pages
	@Override
	public final int b() {
		return this.items.size();
	}
}
