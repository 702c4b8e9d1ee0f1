package com.gardafen;

import com.gardafen.util.Constants;

/**
 * 刷新商品列表。
 *
 */
final class RefreshDelayThread extends Thread {
	
	final HomeFragment2 homeFragment;
	
	RefreshDelayThread(final HomeFragment2 homeFragment) {
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void run() {
		try {
			sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The task is started and the spinner ended on the main thread.
		homeFragment.swipeRefresh.post(new Runnable() {
			@Override
			public void run() {
				new BannerLoadTask(homeFragment).execute(new String[]{Constants.bannerUrl});
				homeFragment.swipeRefresh.setRefreshing(false);
			}
		});
	}
	
}
