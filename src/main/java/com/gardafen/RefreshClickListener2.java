/*
 * Back-to-top click handler: once the fragment has an adapter, it refreshes the list rows and
 * jumps to the first row.
 */
package com.gardafen;

import android.view.View;

final class RefreshClickListener2 implements android.view.View.OnClickListener {
	final HomeFragment3 host;
	
    RefreshClickListener2(HomeFragment3 fragment) {
    	host = fragment;
    }

    @Override
    public final void onClick(View view) {
    	if (host.adapter != null) {
    		host.adapter.notifyDataSetChanged();
    		host.listView.setSelection(0);
    	}
    }
}
