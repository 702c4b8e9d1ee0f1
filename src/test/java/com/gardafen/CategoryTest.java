/*
 * Checks the category list pager, the grouped sub-category grid and the paged goods screen of a
 * sub-category against the stub back end. The tests preset or empty the shared caches in Constants
 * before launching. This decides whether a screen reads from its cache or fetches, and each test
 * checks which path was taken. Helpers open a screen through the slide menu, find pager pages by
 * tag, read grid names and pull a grid up to load its next page.
 */
package com.gardafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import com.gardafen.bean.CategoryItem;
import com.gardafen.bean.GoodsItem;
import com.gardafen.bean.ProductItem;
import com.gardafen.util.Constants;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CategoryTest extends AppRun {

	/** Opens the slide menu with the home's menu button and picks a screen from it. */
	private static MainActivity open(int tab) throws Exception {
		// The launch runs the splash out; menu_left opens the slide menu, and the tab button then
		// switches the screen. The idle round lets the resulting fragment transaction run.
		MainActivity main = launch();
		main.findViewById(R.id.menu_left).performClick();
		main.findViewById(tab).performClick();
		waitUntil(() -> true);
		return main;
	}

	private static HomeFragment3 list(MainActivity main, int i) {
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
		// returns null until the pager has created that page.
		return (HomeFragment3) page(main.categoryFragment, R.id.category_view_pager, i);
	}

	private static List<String> names(CategoryFragment2 grid) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.adapter.getCount(); i++) names.add(((CategoryItem) grid.adapter.getItem(i)).getName());
		return names;
	}

	/** Scrolls the grid to its last goods and pulls it up. */
	private static void pullUp(Find_feilei goods) throws Exception {
		// Scrolls to the last goods and waits until it is visible, so that the drag from near the
		// bottom to the top is a pull at the grid's end.
		goods.gridView.setSelection(goods.goodsList.size() - 1);
		waitUntil(() -> goods.gridView.getLastVisiblePosition() == goods.goodsList.size() - 1);
		drag(goods.pullRefreshGrid, goods.pullRefreshGrid.getHeight() - 10, 0);
		assertTrue(goods.pullRefreshGrid.isRefreshing());
	}

	/** The category lists show their tab's goods (cached per tab), open goods, refresh and scroll up. */
	@Test
	public void categoryListsShowOpenRefreshAndScrollUp() throws Exception {
		ProductItem cached = new ProductItem();
		cached.setTitle("缓存里的商品");
		// Presetting tab 1's cache makes list page 1 show this single item, while page 0, which
		// has no cache here, fetches its 30 goods from the back end.
		Constants.tabGoods1 = new ArrayList<ProductItem>(Arrays.asList(cached));
		MainActivity main = open(R.id.tab_category);
		waitUntil(() -> list(main, 0) != null && list(main, 0).adapter != null && list(main, 1).adapter != null);
		HomeFragment3 all = list(main, 0);
		assertEquals(30, all.goodsList.size());
		assertEquals(Arrays.asList(cached), list(main, 1).goodsList);

		// Row 0 is the first goods, whose id 1001 forms the detail page's URL.
		all.listView.performItemClick(null, 0, 0);
		GoodsDetailActivity detail = (GoodsDetailActivity) next(main);
		assertEquals("无线蓝牙耳机", ((TextView) detail.findViewById(R.id.goods_detail_title)).getText().toString());
		assertEquals(Constants.goodsDetailUrlPrefix + "1001", shadowOf(detail.webView).getLastLoadedUrl());

		pullReloadsAndButtonScrollsUp(all.swipeRefresh, () -> all.adapter, all.listView, all.topButton);
	}

	/** The group labels show their sub-categories; a tap opens the sub-category's goods. */
	@Test
	public void groupsShowTheirSubCategories() throws Exception {
		// tab_cart opens the grouped grid, held in cartFragment; before any label is tapped it
		// shows group 0.
		MainActivity main = open(R.id.tab_cart);
		CategoryFragment2 grid = main.cartFragment;
		waitUntil(() -> grid.adapter != null);
		assertEquals(Arrays.asList("连衣裙", "针织衫", "半身裙"), names(grid));
		// Tapping label 3 loads group 3 and colours that label orange; label 0 goes back to black.
		grid.getView().findViewById(R.id.tab_label3).performClick();
		waitUntil(() -> names(grid).equals(Arrays.asList("口红", "面膜", "防晒霜")));
		assertEquals(main.getResources().getColor(R.color.orange),
				((TextView) grid.getView().findViewById(R.id.tab_label3)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) grid.getView().findViewById(R.id.tab_label0)).getCurrentTextColor());

		// Row 1 is the sub-category with cid 402. Its goods URL is checked without a start value,
		// which the goods screen appends when it loads a page.
		grid.gridView.performItemClick(null, 1, 1);
		Find_feilei goods = (Find_feilei) next(main);
		assertEquals("面膜", goods.titleView.getText().toString());
		assertEquals(Constants.categoryPrefix + "402" + Constants.categorySuffix, goods.categoryUrl);
	}

	/** Groups 0, 1-2 and 3-6 each come from their own task and cache. */
	@Test
	public void eachGroupRangeHasItsOwnCache() throws Exception {
		CategoryItem made = new CategoryItem();
		made.setName("缓存里的分类");
		// The middle cache gets an entry only for group 2's key, and the last cache is emptied.
		// Group 2 must then show the cached entry, while group 6 must fetch, and that fetch fills
		// the last cache with four groups, 3 to 6.
		Constants.middleCategories = new HashMap<String, List<CategoryItem>>();
		Constants.middleCategories.put("鞋包", Arrays.asList(made));
		Constants.lastCategories = new HashMap<String, List<CategoryItem>>();
		MainActivity main = open(R.id.tab_cart);
		CategoryFragment2 grid = main.cartFragment;
		grid.getView().findViewById(R.id.tab_label2).performClick();
		waitUntil(() -> grid.adapter != null && names(grid).equals(Arrays.asList("缓存里的分类")));
		grid.getView().findViewById(R.id.tab_label6).performClick();
		waitUntil(() -> names(grid).equals(Arrays.asList("牛肉干", "坚果", "茶叶")));
		assertEquals(4, Constants.lastCategories.size());
	}

	/** A reply that lacks a group is not cached: the network toast shows and the next tab fetches again. */
	@Test
	public void aReplyLackingAGroupIsNotCached() throws Exception {
		// Port 0 lets the system pick a free port. The handler answers every path with a reply
		// that holds only one group key.
		HttpServer partial = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		partial.createContext("/", exchange -> {
			byte[] body = "{\"男装\":[{\"name\":\"衬衫\",\"cid\":\"201\"}]}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		partial.start();
		try {
			Constants.middleCategories = new HashMap<String, List<CategoryItem>>();
			MainActivity main = open(R.id.tab_cart);
			CategoryFragment2 grid = main.cartFragment;
			waitUntil(() -> grid.adapter != null);
			// The task is run by hand against the partial server, with group 1 selected. The reply
			// lacks group 2's key, so the whole reply is refused: the network toast shows and the
			// middle cache stays empty.
			grid.selectedTab = 1;
			new MiddleTabLoadTask(grid).execute("http://localhost:" + partial.getAddress().getPort() + "/category");
			waitUntil(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(0, Constants.middleCategories.size());
			// Group 2 then fetches again from the main back end, which proves that nothing from
			// the partial reply was cached.
			grid.getView().findViewById(R.id.tab_label2).performClick();
			waitUntil(() -> names(grid).contains("运动鞋"));
		} finally {
			partial.stop(0);
		}
	}

	/** A sub-category's goods come 30 at a time, each pull up adding the next 30; tap, top, back. */
	@Test
	public void subCategoryGoodsPageByThirty() throws Exception {
		// Emptying the middle cache forces group 2's sub-categories to be fetched.
		Constants.middleCategories = new HashMap<String, List<CategoryItem>>();
		MainActivity main = open(R.id.tab_cart);
		CategoryFragment2 grid = main.cartFragment;
		grid.getView().findViewById(R.id.tab_label2).performClick();
		waitUntil(() -> grid.adapter != null && names(grid).contains("运动鞋"));
		grid.gridView.performItemClick(null, 0, 0);
		Find_feilei goods = (Find_feilei) next(main);
		waitUntil(() -> goods.adapter != null);
		assertEquals(30, goods.goodsList.size());
		// The first pull adds goods 31 to 60; titles count from 1, so index 30 is style 31. The
		// second pull adds only 5, so this sub-category has 65 goods.
		pullUp(goods);
		waitUntil(() -> goods.goodsList.size() == 60 && !goods.pullRefreshGrid.isRefreshing());
		assertEquals("运动鞋 款式31", ((GoodsItem) goods.goodsList.get(30)).getTitle());
		pullUp(goods);
		waitUntil(() -> goods.goodsList.size() == 65 && !goods.pullRefreshGrid.isRefreshing());

		// Row 40 is style 41, and its item URL carries the id the back end gave it.
		goods.gridView.performItemClick(null, 40, 40);
		GoodsDetailActivity detail = (GoodsDetailActivity) next(goods);
		assertEquals("运动鞋 款式41", ((TextView) detail.findViewById(R.id.goods_detail_title)).getText().toString());
		assertEquals(Constants.ITEM_URL_PREFIX + "50053" + Constants.ITEM_URL_SUFFIX, shadowOf(detail.webView).getLastLoadedUrl());

		// Scrolling to row 50 puts the first visible row past 10, so the top button has a real
		// scroll to undo.
		goods.gridView.setSelection(50);
		waitUntil(() -> goods.gridView.getFirstVisiblePosition() > 10);
		goods.scrollTopButton.performClick();
		waitUntil(() -> goods.gridView.getFirstVisiblePosition() == 0);
		goods.backButton.performClick();
		assertTrue(goods.isFinishing());
	}
}
