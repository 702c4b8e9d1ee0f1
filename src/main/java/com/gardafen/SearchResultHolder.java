/*
 * Caches a row's label TextView so getView skips findViewById on reused rows.
 */
package com.gardafen;

import android.widget.TextView;

final class SearchResultHolder {
	TextView titleView;
	final SearchResultAdapter adapter;

	SearchResultHolder(SearchResultAdapter adapter) {
		this.adapter = adapter;
		this.titleView = null;
	}

}
