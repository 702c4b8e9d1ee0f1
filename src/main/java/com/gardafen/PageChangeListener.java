package com.gardafen;

import android.support.v4.view.ViewPager;

/**
 * Reacts to page changes of the banner pager owned by the given HomeFragment2.
 */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final HomeFragment2 host;
	
	PageChangeListener(HomeFragment2 homeFragment) {
		super();
		host = homeFragment;
	}
	// Page selected: remember the next index to show and highlight the matching indicator dot
	@Override
	public final void onPageSelected(int index) {
		host.bannerIndex.set(index + 1);
		host.currentBanner = index;
		// Index is marked on every pass and all others cleared, so exactly one dot ends
		// highlighted; an index past the dot array throws.
		for (int i = 0; i < host.indicatorDots.length; i++) {
			host.indicatorDots[index].setBackgroundResource(R.drawable.h_dot_true);
			if (index != i) host.indicatorDots[i].setBackgroundResource(R.drawable.h_dot_false);
		}
	}
}
