/*
 * Caches the six views of one goods row, so GoodsAdapter can rebind a recycled row without
 * findViewById.
 */
package com.gardafen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
		ImageView image = null;
		TextView title = null;
		TextView price = null;
		TextView oldPrice = null;
		TextView discount = null;
		TextView sales = null;
}
