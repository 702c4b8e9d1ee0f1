/*
 * Checks the network off the main thread. Only when it is unavailable does it send a message with
 * what set to 0 to the owner's handler; otherwise it sends nothing.
 */
package com.gardafen;

import android.os.Message;

import com.gardafen.util.NetworkUtil;

final class NetworkCheckThread extends Thread {
	final HomeFragment3 owner;

	NetworkCheckThread(final HomeFragment3 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (!NetworkUtil.isNetworkAvailable(owner.getActivity())){
			Message msg = owner.handler.obtainMessage();
			msg.what = 0;
			owner.handler.sendMessage(msg);
		}
	}
}
