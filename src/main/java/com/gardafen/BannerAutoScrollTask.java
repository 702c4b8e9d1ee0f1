/*
 * Background loop that, while autoScroll is set, asks bannerHandler to show the next banner page
 * every bannerIntervalMs until the thread is interrupted.
 */
package com.gardafen;

import com.gardafen.util.Constants;

final class BannerAutoScrollTask implements Runnable {
	
	final HomeFragment2 homeFragment;
	
	BannerAutoScrollTask(final HomeFragment2 homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			if (homeFragment.autoScroll) {
				// The index wraps to 0 after the last item: with 3 banners, the pages shown go 0,
				// 1, 2, 0.
				if (homeFragment.bannerIndex.get() > (Constants.bannerItems.size() - 1)) {
					homeFragment.bannerIndex.set(0);
				}
				homeFragment.bannerHandler.sendEmptyMessage(homeFragment.bannerIndex.get());
				homeFragment.bannerIndex.incrementAndGet();
				try {
					Thread.sleep(homeFragment.bannerIntervalMs);
				} catch (InterruptedException e) {
					// The fragment is destroyed: the thread ends.
					return;
				}
			}
		}
	}
	
}
