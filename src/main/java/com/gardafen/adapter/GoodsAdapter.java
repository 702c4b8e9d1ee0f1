/*
 * Binds a list of GoodsItem objects to rows of store_goods_list_item for an AdapterView. getView
 * reuses a recycled row when it gets one, taking its cached GoodsViewHolder from the row's tag;
 * otherwise it inflates the layout and stores a new holder there. Each bind sizes the image to a
 * square half the screen width and starts an async load through the shared MyApplication image
 * loader. It then fills the title, the two prices, the discount and a computed monthly-sales line.
 */
package com.gardafen.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardafen.R;
import com.gardafen.application.MyApplication;
import com.gardafen.bean.GoodsItem;
import com.gardafen.util.Constants;

import java.util.List;

public final class GoodsAdapter extends BaseAdapter {
	private Activity activity = null;
	private List items = null;
	/**
	 * Reassigned on every getView call, so it only refers to the row being bound at that moment.
	 */
	GoodsViewHolder holder = null;
	
	public GoodsAdapter(Activity activity, List items ) {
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
			convertView = View.inflate(activity, R.layout.store_goods_list_item, null);
			holder = new GoodsViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.sgli_image);
			holder.title = (TextView) convertView.findViewById(R.id.sgli_title);
			holder.oldPrice = (TextView) convertView.findViewById(R.id.sgli_oldPrice);
			holder.price = (TextView) convertView.findViewById(R.id.sgli_price);	
			holder.discount = (TextView) convertView.findViewById(R.id.sgli_discount);
			holder.sales = (TextView) convertView.findViewById(R.id.sgli_sales);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// The cast needs the image's parent in the layout to be a RelativeLayout. With integer
		// division, a 1080-pixel screen gives a 540 by 540 image.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
		params.width =Constants.screenWidth/2;
		params.height =Constants.screenWidth/2;
		holder.image.setLayoutParams(params);
		String imageUrl = ((GoodsItem)items.get(position)).getImageId() +"_300x300.jpg";
		MyApplication.imageLoader.displayImage(imageUrl, holder.image, MyApplication.displayOptions);
		holder.title.setText(((GoodsItem)items.get(position)).getTitle());
		holder.price.setText("￥"+((GoodsItem)items.get(position)).getOldPrice());
		holder.oldPrice.setText("￥"+((GoodsItem)items.get(position)).getPrice());
		// The flag is set again on each bind because a recycled row keeps its paint; the other
		// paint flags stay.
		holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// Sales text example: discount 8.5 gives (int)170.0 = 170, and price 39.9 gives (int)99.75
		// = 99, so the row shows 月销269件.
		holder.discount.setText(((GoodsItem)items.get(position)).getDiscount()+"折");
		// 月销量由折扣和价格计算得出，两部分各自取整后相加
		holder.sales.setText("月销"+((int)((((GoodsItem)items.get(position)).getDiscount())*20.0)+(int)((((GoodsItem)items.get(position)).getPrice())*10.0/4.0))+"件");
		return convertView;
	}
}
