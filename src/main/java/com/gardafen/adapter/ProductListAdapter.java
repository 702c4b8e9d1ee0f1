package com.gardafen.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardafen.R;
import com.gardafen.application.MyApplication;
import com.gardafen.bean.ProductItem;

import java.util.List;

/**
 * Adapter that binds ProductItem entries to product_list_item rows, reusing recycled rows through
 * a ProductViewHolder kept in the row's tag.
 */
public final class ProductListAdapter extends BaseAdapter {
	/** ProductListAdapter Activity **/
	private Activity activity = null; 
	/** ProductItem **/
	private List products = null;
	boolean enabled = false;
	/** ProductViewHolder **/
	ProductViewHolder holder = null;
	/**
	 * Please initialize the adapter with the Activity context, and the item
	 * source.
	 *
	 * @param activity
	 * @param products
	 */
	public ProductListAdapter(Activity activity, List products) {
		this.activity = activity;
		this.products = products;
		 
	}
	@Override
	public final int getCount() {
		return products.size();
	}
	@Override
	public final Object getItem(int position) {
		return products.get(position);
	}
	@Override
	public final long getItemId(int position) {
		// The row id is just the position, so ids are not stable when the list changes.
		return position;	
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when there is no recycled view, and its child lookups are
		// done once.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.product_list_item, null);
			holder = new ProductViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.pli_image);
			holder.title = (TextView) convertView
					.findViewById(R.id.pli_title);
			holder.price = (TextView) convertView
					.findViewById(R.id.pli_newPrice);
			holder.discount = (TextView) convertView
					.findViewById(R.id.pli_discount);
			holder.oldPrice = (TextView) convertView
					.findViewById(R.id.pli_oldPrice);

			// The holder is stored in the tag so that a recycled row can get its views back
			// without findViewById.
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		// Example: image id "abc" gives "abc_300x300.jpg".
		String imageUrl = ((ProductItem)products.get(position)).getImageId()+"_300x300.jpg";
		MyApplication.imageLoader.displayImage(imageUrl, holder.image, MyApplication.displayOptions);
		holder.title.setText(((ProductItem)products.get(position)).getTitle());
		holder.price.setText("￥"+((ProductItem)products.get(position)).getPrice());
		holder.oldPrice.setText("￥"+((ProductItem)products.get(position)).getOldPrice());
		// The flag is set again on every bind because a recycled row keeps its paint; the other
		// paint flags stay.
		holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// The padding spaces are part of the label text.
		holder.discount.setText("   "+((ProductItem)products.get(position)).getDiscount()+" 折  ");
		return convertView;
	}

}
