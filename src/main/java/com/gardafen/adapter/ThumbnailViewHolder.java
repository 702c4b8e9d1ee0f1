/*
 * Caches a thumbnail cell's image and caption, stored as its tag.
 */
package com.gardafen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ThumbnailViewHolder {
		ImageView image = null;
		TextView title = null;
}
