/*
 * Checks the home screen: the category tabs and their pager, each page's goods from the back end
 * or the Constants cache, and the timed banner with its dots and touch pause. It also covers the
 * goods detail page's link handling, the pull-to-refresh and top button, the banner header row,
 * and what happens without a network. Pages are looked up by their FragmentPagerAdapter tag.
 * Timing checks rely on AppRun's poll, which idles the main looper for 20 ms and then sleeps 25 ms
 * of real time in each round.
 */
package com.gardafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardafen.bean.ProductItem;
import com.gardafen.util.Constants;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppRun {

	private static HomeFragment2 home(MainActivity main, int i) {
		return (HomeFragment2) page(main.homeFragment, R.id.home_category_pager, i);
	}

	private static boolean selected(MainActivity main, int tab) {
		LinearLayout tabs = (LinearLayout) main.findViewById(R.id.home_category_tag_container);
		// Tab i is child 2*i of the tab container, and a tab counts as selected when its text has
		// the selected nav colour.
		return ((TextView) tabs.getChildAt(2 * tab)).getCurrentTextColor() == main.getResources().getColor(R.color.nav_txt_selected_color);
	}

	/**
	 * Sends one touch event at x 50 without a matching release, so a test can hold the banner
	 * down.
	 */
	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, y, 0));
	}

	/** A tap on a category tab or a swipe of the pager selects both the tab and the page. */
	@Test
	public void tapOrSwipeSelectsTabAndPage() throws Exception {
		MainActivity main = launch();
		ViewPager pager = (ViewPager) main.findViewById(R.id.home_category_pager);
		((LinearLayout) main.findViewById(R.id.home_category_tag_container)).getChildAt(2 * 3).performClick();
		assertEquals(3, pager.getCurrentItem());
		assertTrue(selected(main, 3));
		// Setting the page directly stands in for a swipe; the tab highlight must follow the page
		// and leave tab 3.
		pager.setCurrentItem(5);
		assertTrue(selected(main, 5));
		assertFalse(selected(main, 3));
	}

	/** Each page shows its category's goods from the back end, or from its cache once loaded. */
	@Test
	public void pagesShowTheirCategoryOrItsCache() throws Exception {
		ProductItem cached = new ProductItem();
		cached.setTitle("缓存里的商品");
		// Page 1 gets a one-item cache and page 6 an empty one, so page 6 fetches its three goods
		// and stores them, while page 1 shows only the cached item.
		Constants.goodsCategory1 = new ArrayList<ProductItem>(Arrays.asList(cached));
		Constants.goodsCategory6 = new ArrayList<ProductItem>();
		MainActivity main = launch();
		((ViewPager) main.findViewById(R.id.home_category_pager)).setCurrentItem(6);
		waitUntil(() -> home(main, 6) != null && home(main, 6).listAdapter != null);
		assertEquals(Arrays.asList("轻便跑步运动鞋", "透气网面运动鞋 女款", "真皮双肩包"), titles(home(main, 6)));
		assertEquals(3, Constants.goodsCategory6.size());
		assertEquals(Arrays.asList("缓存里的商品"), titles(home(main, 1)));
	}

	private static java.util.List<String> titles(HomeFragment2 page) {
		java.util.List<String> titles = new ArrayList<String>();
		for (ProductItem item : page.items) titles.add(item.getTitle());
		return titles;
	}

	/**
	 * The back end's banners with a dot each turn every 3 s, pause while touched and open their
	 * link; a link that no app takes leaves the page open; the turning ends with the home.
	 */
	@Test
	public void bannerTurnsPausesAndOpensItsLink() throws Exception {
		MainActivity main = launch();
		HomeFragment2 home = home(main, 0);
		// The banner pager starts with three pages and three dots, and only dot 0 lit. The wait
		// then lasts until the 3 s turn reaches page 1, and a turn moves the lit dot too.
		waitUntil(() -> home.bannerPager.getAdapter() != null);
		assertEquals(3, home.bannerPager.getAdapter().getCount());
		assertEquals(3, home.indicatorContainer.getChildCount());
		assertEquals(R.drawable.h_dot_true, shadowOf(home.indicatorDots[0].getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.h_dot_false, shadowOf(home.indicatorDots[1].getBackground()).getCreatedFromResId());
		waitUntil(() -> home.bannerPager.getCurrentItem() == 1);
		assertEquals(R.drawable.h_dot_true, shadowOf(home.indicatorDots[1].getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.h_dot_false, shadowOf(home.indicatorDots[0].getBackground()).getCreatedFromResId());

		// While the banner is held down, 150 rounds pass, about 3 s of looper time and 3.75 s of
		// real time. That is longer than one turn, yet the page must stay at 1. After the release,
		// turning resumes to page 2.
		touch(home.bannerPager, MotionEvent.ACTION_DOWN, 50);
		assertFalse(poll(() -> home.bannerPager.getCurrentItem() != 1, 150));
		touch(home.bannerPager, MotionEvent.ACTION_UP, 50);
		waitUntil(() -> home.bannerPager.getCurrentItem() == 2);

		AdPageFragment ad = (AdPageFragment) page(main.homeFragment, R.id.home_banner, 1);
		ad.imageView.performClick();
		AdDetailActivity detail = (AdDetailActivity) next(main);
		assertEquals("新人专享红包", ((TextView) detail.findViewById(2131034147)).getText().toString());
		assertEquals(Constants.SERVER + "page/ad?id=2&target=push", shadowOf(detail.webView).getLastLoadedUrl());
		// With checkActivities on, Robolectric throws when an intent matches no activity. The
		// client must still report the link as handled, and the page must stay open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(shadowOf(detail.webView).getWebViewClient().shouldOverrideUrlLoading(detail.webView, "taobao://item.taobao.com/item.htm?id=1"));
		assertFalse(detail.isFinishing());

		// Removing the home fragment must end the banner thread; the join waits at most 2 s for
		// that.
		main.getSupportFragmentManager().beginTransaction().remove(main.homeFragment).commit();
		main.getSupportFragmentManager().executePendingTransactions();
		home.bannerThread.join(2000);
		assertFalse(home.bannerThread.isAlive());
	}

	/** A pull down reloads the list after 2 s and ends the spinner; the button scrolls to the top. */
	@Test
	public void pullReloadsAndButtonScrollsToTop() throws Exception {
		MainActivity main = launch();
		HomeFragment2 home = home(main, 0);
		waitUntil(() -> home.listAdapter != null);
		pullReloadsAndButtonScrollsUp(home.swipeRefresh, () -> home.listAdapter, home.goodsListView, home.refreshButton);
	}

	/** Goods open their page; http(s) links load in place, push links open a page, others leave. */
	@Test
	public void goodsPageOpensAndFollowsLinks() throws Exception {
		MainActivity main = launch();
		HomeFragment2 home = home(main, 0);
		waitUntil(() -> home.listAdapter != null);
		// Row 1 on page 0 is the first goods, id 1001, because row 0 there is the banner header.
		home.goodsListView.performItemClick(null, 1, 1);
		GoodsDetailActivity detail = (GoodsDetailActivity) next(main);
		assertEquals("无线蓝牙耳机", ((TextView) detail.findViewById(R.id.goods_detail_title)).getText().toString());
		assertEquals(Constants.goodsDetailUrlPrefix + "1001", shadowOf(detail.webView).getLastLoadedUrl());

		android.webkit.WebViewClient client = shadowOf(detail.webView).getWebViewClient();
		// A link under the goods detail prefix loads in the same WebView.
		client.shouldOverrideUrlLoading(detail.webView, Constants.goodsDetailUrlPrefix + "1002");
		assertEquals(Constants.goodsDetailUrlPrefix + "1002", shadowOf(detail.webView).getLastLoadedUrl());
		// A link with target=present starts a new GoodsDetailActivity that gets the link as its
		// "url" extra.
		client.shouldOverrideUrlLoading(detail.webView, Constants.SERVER + "page/ad?id=2&target=present");
		Intent pushed = shadowOf(detail).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), pushed.getComponent().getClassName());
		assertEquals(Constants.SERVER + "page/ad?id=2&target=present", pushed.getStringExtra("url"));
		// A link in a scheme other than http(s) leaves the app as an ACTION_VIEW intent carrying
		// that link.
		client.shouldOverrideUrlLoading(detail.webView, "taobao://item.taobao.com/item.htm?id=1");
		Intent outside = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, outside.getAction());
		assertEquals("taobao://item.taobao.com/item.htm?id=1", outside.getDataString());

		GoodsDetailActivity again = (GoodsDetailActivity) org.robolectric.Robolectric.buildActivity(GoodsDetailActivity.class, pushed).setup().get();
		again.findViewById(R.id.goods_detail_back).performClick();
		assertTrue(again.isFinishing());
	}

	/** Rows map to goods one to one, but on the first page, whose row 0 is the banner header. */
	@Test
	public void onlyTheFirstPageShiftsRowsForTheBanner() throws Exception {
		MainActivity main = launch();
		HomeFragment2 page = home(main, 1);
		waitUntil(() -> page.listAdapter != null && home(main, 0).listAdapter != null);
		// Page 1 has no header, so row 0 is item 0, and the detail URL is built from that item's
		// brand value.
		page.goodsListView.performItemClick(null, 0, 0);
		assertEquals(Constants.goodsDetailUrlPrefix + page.items.get(0).getBrand(), shadowOf(main).getNextStartedActivity().getStringExtra("url"));
		assertEquals(1, home(main, 0).goodsListView.getHeaderViewsCount());
		assertEquals(0, page.goodsListView.getHeaderViewsCount());
	}

	/** With no network the home says so instead of loading. */
	@Test
	public void noNetworkToasts() throws Exception {
		// A null active network makes NetworkUtil report no connection, so the home shows the
		// network toast and never sets a list adapter.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		MainActivity main = launch();
		waitUntil(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, home(main, 0).listAdapter);
	}
}
