/*
 * Turns each message from the auto-scroll thread into a bannerPager page change, using the
 * message's what value as the page index.
 */
package com.gardafen;

import android.os.Handler;
import android.os.Message;

/**
 * 定时更换轮播图。
 *
 */
final class BannerPageHandler extends Handler {
	
	final HomeFragment2 homeFragment;
	
	BannerPageHandler(final HomeFragment2 homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		homeFragment.bannerPager.setCurrentItem(msg.what);
	}
	
}
