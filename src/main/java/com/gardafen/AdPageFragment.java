/*
 * Shows one page of a banner pager. It displays the image of the banner item at its index, and on
 * tap it opens that item's page through AdPageClickListener, which reads the index field back.
 */
package com.gardafen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardafen.application.MyApplication;
import com.gardafen.bean.OrderDetail;
import com.gardafen.util.Constants;

public final class AdPageFragment extends Fragment {

	int index;
	ImageView imageView;
	View rootView;
	/**
	 * The position is kept in the arguments bundle under "i" rather than only in a field, so it is
	 * still there when Android recreates the fragment.
	 */
	public static AdPageFragment newInstance(final int position) {
		AdPageFragment adPageFragment = new AdPageFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("i", position);
		adPageFragment.setArguments(bundle);
		return adPageFragment;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_ad_pic, container, false);
		imageView = (ImageView) rootView.findViewById(R.id.ad_pic);

		index = getArguments().getInt("i");
		System.out.println("iiiiiiiiiiiiii+   "+index);
		// The banner item's coupon field holds the image address. The index must lie within
		// Constants.bannerItems, or get throws.
		String mDrawableRes = ((OrderDetail)Constants.bannerItems.get(index)).getCoupon();
		MyApplication.imageLoader.displayImage(mDrawableRes, imageView,
				MyApplication.displayOptions);
		imageView.setOnClickListener(new AdPageClickListener(this));

		return rootView;
	}
	


}
