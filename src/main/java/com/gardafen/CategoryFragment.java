/*
 * Builds the category screen: a horizontally scrolling row of text tabs, one per categoryNames
 * entry, above a ViewPager filled by CategoryPagerAdapter. Tab clicks through
 * CategoryTabClickListener and page swipes through CategoryPageListener both end in
 * selectCategory. That method restyles every tab, scrolls the row and sets the pager page, so a
 * tab's index, its view id and its page position must stay the same number. The views are built in
 * onActivityCreated, after onCreateView has inflated rootView.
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
 * 类信息：分类tab界面
 */
public final class CategoryFragment extends Fragment implements OnClickListener {
/**
 * Tab labels in display order; their count (11) fixes how many tabs, splitters and pager pages
 * there are.
 */
private String[] categoryNames = { "全部", "数码", "女装", "男装", "家具", "母婴",
		"鞋包", "配饰", "美妆", "美食", "其他" };
private HorizontalScrollView categoryScrollView;
private LinearLayout categoryContainer;
private int categoryWidth;
private ViewPager categoryPager;
private ArrayList categoryViews;
private CategoryPagerAdapter pagerAdapter;
View rootView; 
SlideHolder slideHolder ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_category_layout,container, false);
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
				R.id.category_menu_scroller);
		categoryPager = (ViewPager) rootView.findViewById(R.id.category_view_pager);
		categoryContainer = (LinearLayout) rootView
				.findViewById(R.id.category_menu_container);
		slideHolder = (SlideHolder) getActivity().findViewById(R.id.slideHolder);
		categoryViews = new ArrayList();
		// Each tab is a quarter of Constants.screenWidth wide, so about four tabs show at once; on
		// a 720-pixel screen a tab is 180 wide.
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
			// The id is the loop index 0 to 10, and the listener keeps it as the tab's position,
			// so list order, id and page must agree.
			view.setId(i);
			view.setLayoutParams(params);
			view.setOnClickListener(new CategoryTabClickListener(this, view.getId()));
			categoryViews.add(view);
			View splitterLine = new View(getActivity());
			LayoutParams lineParam = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// LinearLayout sizes here are in pixels, so each splitter is a 1-by-25 gray bar.
			lineParam.width = 1;
			lineParam.height = 25;
			lineParam.gravity = Gravity.CENTER;
			splitterLine.setLayoutParams(lineParam);
			splitterLine.setBackgroundColor(Color.GRAY);
			// Tab and splitter go in as a pair, so the container ends with 22 children, with a
			// splitter after the last tab too.
			categoryContainer.addView(view);
			categoryContainer.addView(splitterLine);
		}
		// Marks tab 0 selected and scrolls the row to its start, before the pager has its adapter.
		selectCategory(0);
		pagerAdapter=new CategoryPagerAdapter(this.getChildFragmentManager(), categoryNames);
		categoryPager.setAdapter(pagerAdapter);
		categoryPager.clearAnimation();
		categoryPager.setOnPageChangeListener(new CategoryPageListener(this));
		ImageButton menuLeft = (ImageButton) rootView.findViewById(R.id.menu_category_left);
		menuLeft.setOnClickListener(this);
		ImageButton searchView =(ImageButton)rootView.findViewById(R.id.category_search_btn);
		searchView.setOnClickListener(this);

	}
	
	/**
	 * 类方法：selectCategory(切换tab)
	 * 
	 * @param index
	 *            void
	 */
	public void selectCategory(int index) {
		// Only the selected tab is set to size 15; the others go back to 14.
		for (int i = 0; i < categoryNames.length; i++) {
			if (index == i) {
				((TextView) categoryViews.get(index))
						.setBackgroundResource(R.drawable.category_selected_bg);
				((TextView) categoryViews.get(index))
						.setTextColor(getResources().getColor(
								R.color.nav_txt_selected_color));
				((TextView) categoryViews.get(index)).setTextSize(15);
				// Tabs 0 to 2 scroll the row back to 0. Later ones scroll to i times the tab's
				// laid-out width minus 180: with 180-wide tabs, index 5 gives 5 * 180 - 180 = 720,
				// leaving tab 5 roughly second from the left.
				if (i > 2) {
					categoryScrollView.smoothScrollTo(
							(i * ((TextView) categoryViews.get(i)).getWidth())
									- 180, 0);
				} else {
					categoryScrollView.smoothScrollTo(0, 0);
				}
				// Setting the page that is already current does not fire onPageSelected again, so
				// a swipe that calls back here stops after one pass.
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
		case R.id.menu_category_left:
			slideHolder.toggle();
			break;
		case R.id.category_search_btn:
			Intent intent=new Intent();
			intent.setClass(getActivity(), Searching.class);
			getActivity().startActivity(intent);
			break;
			
		default:
			break;
		}
		
	}
}
