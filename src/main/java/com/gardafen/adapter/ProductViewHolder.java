/*
 * Caches a product row's five views, kept in the row's tag by ProductListAdapter.
 */
package com.gardafen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ProductViewHolder {
	ImageView image = null;
	TextView title = null;
	TextView price = null;
	TextView oldPrice = null;
	TextView discount = null;
}
