/*
 * Receives messages from NetworkCheckThread2. For what = 0 it shows a short network toast on the
 * fragment's activity, and it ignores other codes.
 */
package com.gardafen;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class NetworkErrorHandler extends Handler {
	
	final HomeFragment2 homeFragment;

	NetworkErrorHandler(final HomeFragment2 homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			Toast.makeText(homeFragment.getActivity(), "请检查网络", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}

}
