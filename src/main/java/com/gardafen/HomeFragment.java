/*
 * Builds the home screen: a scrolling row of category tabs over a ViewPager whose pages come from
 * HomePagerAdapter. A tab click through HomeTabClickListener and a swipe through HomePageListener
 * both end in selectCategory. That method restyles the tabs, scrolls the row and sets the page, so
 * tab index, view id and page position must be the same number. The tabs are built in
 * onActivityCreated from the rootView inflated in onCreateView, and the menu button toggles the
 * activity's SlideHolder.
 */
package com.gardafen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.gardafen.slideholder.SlideHolder;
import com.gardafen.util.Constants;

import java.util.ArrayList;

/**
 * 类信息：带分类tab和ViewPager的fragment
 */
public final class HomeFragment extends Fragment implements OnClickListener {
/**
 * Tab labels in display order; there are 11, which also fixes the number of splitters and pager
 * pages.
 */
private String[] categoryNames = { "全部", "数码", "女装", "男装", "家具", "母婴",
		"鞋包", "配饰", "美妆", "美食", "其他" };
private HorizontalScrollView categoryScrollView;
private LinearLayout categoryContainer;
private int categoryWidth;
private ViewPager categoryPager;
private ArrayList categoryViews;
private HomePagerAdapter pagerAdapter;
View rootView; 
SlideHolder slideHolder ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_main_layout,container, false);
		return rootView;
	}

	/**
	 * 类方法：onActivityCreated(初始化分类tab和ViewPager)
	 * 
	 * @param savedInstanceState
	 *            void
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		categoryScrollView = (HorizontalScrollView) getActivity().findViewById(
				R.id.home_category_tag_scroller);
		categoryPager = (ViewPager) rootView.findViewById(R.id.home_category_pager);
		categoryContainer = (LinearLayout) rootView
				.findViewById(R.id.home_category_tag_container);
		slideHolder = (SlideHolder) getActivity().findViewById(R.id.slideHolder);
		categoryViews = new ArrayList();
		// A tab is a quarter of Constants.screenWidth wide, about four in view at once; a
		// 720-pixel screen gives 180-pixel tabs.
		categoryWidth = Constants.screenWidth / 4;
		for (int i = 0; i < categoryNames.length; i++) {
			TextView view = new TextView(getActivity());
			LayoutParams params = new LayoutParams(categoryWidth,
					LayoutParams.WRAP_CONTENT);
			view.setText(categoryNames[i]);
			view.setTextSize(14);
			view.setTextColor(getActivity().getResources().getColor(
					R.color.nav_txt_color));
			view.setGravity(Gravity.CENTER);
			// The id equals the loop index 0 to 10, and HomeTabClickListener keeps it as the
			// position, so list order, id and page stay aligned.
			view.setId(i);
			view.setLayoutParams(params);
			view.setOnClickListener(new HomeTabClickListener(this, view.getId()));
			categoryViews.add(view);
			View splitterLine = new View(getActivity());
			LayoutParams lineParam = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// These sizes are pixels: each splitter is a 1-by-25 gray bar, centred vertically in
			// the row.
			lineParam.width = 1;
			lineParam.height = 25;
			lineParam.gravity = Gravity.CENTER_VERTICAL;
			splitterLine.setLayoutParams(lineParam);
			splitterLine.setBackgroundColor(Color.GRAY);
			// Tabs and splitters are added in pairs, giving 22 children, with a splitter after the
			// last tab as well.
			categoryContainer.addView(view);
			categoryContainer.addView(splitterLine);
		}
		// Styles tab 0 as selected and scrolls the row to its start, before the pager's adapter is
		// set.
		selectCategory(0);
		pagerAdapter=new HomePagerAdapter(this.getChildFragmentManager(), categoryNames);
		categoryPager.setAdapter(pagerAdapter);
		categoryPager.clearAnimation();
		categoryPager.setOnPageChangeListener(new HomePageListener(this));
		ImageButton menuLeft = (ImageButton) rootView.findViewById(R.id.menu_left);
		menuLeft.setOnClickListener(this);
		ImageButton searchView =(ImageButton)rootView.findViewById(R.id.goods_search);
		searchView.setOnClickListener(this);

	}
	
	/**
	 * 类方法：selectCategory(切换tab)
	 * 
	 * @param index
	 *            void
	 */
	public void selectCategory(int index) {
		// Only the selected tab is enlarged to 15; the others go back to 14.
		for (int i = 0; i < categoryNames.length; i++) {
			if (index == i) {
				((TextView) categoryViews.get(index))
						.setBackgroundResource(R.drawable.category_selected_bg);
				((TextView) categoryViews.get(index))
						.setTextColor(getResources().getColor(
								R.color.nav_txt_selected_color));
				((TextView) categoryViews.get(index)).setTextSize(15);
				// Indexes 0 to 2 scroll back to the start. Higher ones scroll to i times the tab's
				// laid-out width minus 180: index 5 with 180-wide tabs gives 5 * 180 - 180 = 720,
				// so tab 5 sits roughly second from the left.
				if (i > 2) {
					categoryScrollView.smoothScrollTo(
							(i * ((TextView) categoryViews.get(i)).getWidth())
									- 180, 0);
		
				} else {
					categoryScrollView.smoothScrollTo(0, 0);
				}
				// Setting the current page again does not fire onPageSelected, so the swipe path
				// calling back here ends after one pass.
				categoryPager.setCurrentItem(i);
			} else {
				((TextView) categoryViews.get(i))
						.setBackgroundDrawable(new BitmapDrawable());
				((TextView) categoryViews.get(i)).setTextColor(0xff666666);
				((TextView) categoryViews.get(i)).setTextSize(14);
			}
		}
	}
	
	/**
	 * 类方法：onResume(页面统计开始)
	 */
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.f.a("MainScreen");
	}

	/**
	 * 类方法：onPause(页面统计结束)
	 */
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.f.b("MainScreen");
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.menu_left:
			slideHolder.toggle();
			break;
		case R.id.goods_search:
			Intent intent=new Intent();
			intent.setClass(getActivity(), Searching.class);
			getActivity().startActivity(intent);
			break;
			
		default:
			break;
		}
		
	}
}
