/*
 * Shows the network-check toast on the host fragment's activity for message code 0 and ignores
 * every other message code.
 */
package com.gardafen;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ErrorHandler extends Handler {	
	final HomeFragment3 host;

	ErrorHandler(HomeFragment3 fragment) {
		super();
		host = fragment;
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		default:return;	
		case 0: Toast.makeText(host.getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
		}
	}
}
