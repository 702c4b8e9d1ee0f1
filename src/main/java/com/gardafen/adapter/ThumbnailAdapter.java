/*
 * Binds CategoryItem objects to cells showing an icon and a name. A recycled cell's
 * ThumbnailViewHolder is reused from its tag; otherwise categroy_page_thumbnail_layout is inflated
 * and a new holder is stored. The icon URL is Constants.categoryIconUrl plus the item's image id
 * plus .png, loaded asynchronously through the shared MyApplication image loader.
 */
package com.gardafen.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardafen.R;
import com.gardafen.application.MyApplication;
import com.gardafen.bean.CategoryItem;
import com.gardafen.util.Constants;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailAdapter extends BaseAdapter {
	private Activity activity = null;
	/**
	 * The empty list is replaced by the constructor argument, so getCount needs a non-null list to
	 * be passed in.
	 */
	private List items = new ArrayList();
	ThumbnailViewHolder holder = null;

	public ThumbnailAdapter(Activity activity, List items) {
		this.activity = activity;
		this.items = items;
	}
	@Override
	public final int getCount() {
		return items.size();
	}
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		System.out.println("调用getview方法");
		if(convertView == null) {
			convertView = View.inflate(activity, R.layout.categroy_page_thumbnail_layout, null);
			holder = new ThumbnailViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.cptl_image);
			holder.title = (TextView) convertView.findViewById(R.id.cptl_name);
			convertView.setTag(holder);
		} else {
			holder = (ThumbnailViewHolder) convertView.getTag();
		}
		String imageId = ((CategoryItem)items.get(position)).getImageId();
		String imageUrl = Constants.categoryIconUrl+imageId+".png";
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
		// Three equal squares from the width left after 100 pixels: a 1080-pixel screen gives
		// (1080-100)/3 = 326 by integer division.
		params.width =(Constants.screenWidth-100)/3;
		params.height =(Constants.screenWidth-100)/3;
		holder.image.setLayoutParams(params);
		MyApplication.imageLoader.displayImage(imageUrl,holder.image, MyApplication.displayOptions);
		holder.title.setText(((CategoryItem)items.get(position)).getName());
		return convertView;
	}
}
