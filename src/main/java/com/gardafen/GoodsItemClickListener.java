/*
 * Opens the detail page of a tapped goods item. The address is the item's brand appended to
 * Constants.goodsDetailUrlPrefix, the item's title is passed along, and GoodsDetailActivity is
 * started from the owning fragment.
 */
package com.gardafen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gardafen.bean.ProductItem;
import com.gardafen.util.Constants;

public final class GoodsItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment3 owner;

	public GoodsItemClickListener(final HomeFragment3 owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		String url;
		String title;
		// The list position is shifted by one only when the owner's URL plus tab index equals the
		// home category URL plus "0". On that tab, position 1 maps to goodsList entry 0.
		if ((Constants.homeCategoryUrl + "0").equals(owner.url + owner.tabIndex)) {
			// 拼接商品详情URL地址
			String brand = ((ProductItem) owner.goodsList.get(position - 1)).getBrand();
			url = Constants.goodsDetailUrlPrefix + brand;
			title = ((ProductItem) owner.goodsList.get(position - 1)).getTitle();

		}else{
			String brand = ((ProductItem) owner.goodsList.get(position)).getBrand();
			url = Constants.goodsDetailUrlPrefix + brand;
			title = ((ProductItem) owner.goodsList.get(position)).getTitle();

		}
		Intent intent = new Intent(owner.getActivity(), GoodsDetailActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		owner.startActivity(intent);
	}
}
