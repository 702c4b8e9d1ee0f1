/*
 * One-shot background check: when no network is available, it posts a message with what = 0 to
 * errorHandler so the toast appears on the handler's thread.
 */
package com.gardafen;

import android.os.Message;

import com.gardafen.util.NetworkUtil;

/**
 * 检查网络连接
 *
 */
final class NetworkCheckThread2 extends Thread {
	
	final HomeFragment2 homeFragment;
	
	NetworkCheckThread2(final HomeFragment2 homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void run() {
		if (!NetworkUtil.isNetworkAvailable(homeFragment.getActivity())) {
			Message msg = homeFragment.errorHandler.obtainMessage();
			msg.what = 0;
			homeFragment.errorHandler.sendMessage(msg);
		}
	}
	
}
