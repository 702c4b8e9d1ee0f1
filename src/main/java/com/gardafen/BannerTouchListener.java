/*
 * Pauses banner auto-scroll while the user presses or drags the pager and resumes it on release or
 * on any other action. Returning false leaves the event to the pager, so swiping still works.
 */
package com.gardafen;

import android.view.MotionEvent;
import android.view.View;

/**
 * 监听用户对轮播图的操作。
 *
 */
final class BannerTouchListener implements View.OnTouchListener {
	
	final HomeFragment2 homeFragment;
	
	BannerTouchListener(final HomeFragment2 homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				homeFragment.autoScroll = false;
				break;
			case MotionEvent.ACTION_UP:
				homeFragment.autoScroll = true;
				break;
			default:
				homeFragment.autoScroll = true;
				break;
		}
		return false;
	}
	
}
