/*
 * Opens GoodsDetailActivity for the tapped goods item, with a URL made from ITEM_URL_PREFIX, the
 * item's id and ITEM_URL_SUFFIX, plus the item's title.
 */
package com.gardafen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.gardafen.bean.GoodsItem;
import com.gardafen.util.Constants;

/**
 *       Item项单击事件监听
 * 类信息：
 */
public final class FindFeileItemClickListener implements OnItemClickListener{
final 	Find_feilei activity;
	public  FindFeileItemClickListener(Find_feilei activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//商品id
		String itemId=((GoodsItem) activity.goodsList.get(position)).getDescription();
		// The id comes from description, which FindFeileLoadTask fills from the reply's item_id;
		// position indexes goodsList directly.
		String url = Constants.ITEM_URL_PREFIX + itemId+ Constants.ITEM_URL_SUFFIX;
		String title=((GoodsItem) activity.goodsList.get(position)).getTitle();
		Intent intent=new Intent(activity,GoodsDetailActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}

}
