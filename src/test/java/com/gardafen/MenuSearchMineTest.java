/*
 * Checks the slide menu's buttons and icons, the search screen's suggestions and search pages, the
 * mine screen's actions, and the double back press that exits. The menu counts as open when the
 * parent of the menu's home icon is visible. Each pick asserts that the menu opened, then that it
 * closed after the tab was chosen. The exit test swaps in a SecurityManager so that System.exit
 * throws instead of ending the test JVM.
 */
package com.gardafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardafen.bean.LabelItem;
import com.gardafen.util.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuSearchMineTest extends AppRun {

	private static boolean menuOpen(MainActivity main) {
		// The menu icons' parent is the slide menu layer, which is shown while the menu is open
		// and gone while it is closed.
		return ((View) main.findViewById(R.id.tab_home).getParent()).getVisibility() == View.VISIBLE;
	}

	/** Opens the menu with button, checks it opened, then picks tab in it and checks it closed. */
	private static void pick(MainActivity main, int button, int tab) throws Exception {
		main.findViewById(button).performClick();
		assertTrue(menuOpen(main));
		main.findViewById(tab).performClick();
		waitUntil(() -> true);
		assertFalse(menuOpen(main));
	}

	private static int icon(MainActivity main, int tab) {
		// Reports which drawable resource the icon was created from, to tell the pressed and
		// default icons apart.
		return shadowOf(((ImageView) main.findViewById(tab)).getDrawable()).getCreatedFromResId();
	}

	/** Every menu button opens the slide menu; its icons switch the screen and close it. */
	@Test
	public void menuButtonsOpenTheMenuAndItsIconsSwitchScreens() throws Exception {
		MainActivity main = launch();
		assertFalse(menuOpen(main));
		// Each screen has its own menu button, and every one of them must open the same menu.
		pick(main, R.id.menu_left, R.id.tab_category);
		assertTrue(main.categoryFragment.isVisible() && main.homeFragment.isHidden());
		assertEquals(R.drawable.tab_category_pressed, icon(main, R.id.tab_category));
		assertEquals(R.drawable.tab_home_default, icon(main, R.id.tab_home));
		pick(main, R.id.menu_category_left, R.id.tab_cart);
		assertTrue(main.cartFragment.isVisible() && main.categoryFragment.isHidden());
		pick(main, R.id.category_back_button, R.id.tab_3);
		assertTrue(main.mineFragment.isVisible() && main.cartFragment.isHidden());
		assertEquals(R.drawable.tab_3_pressed, icon(main, R.id.tab_3));
		pick(main, R.id.custom_menuleft, R.id.tab_mine);
		assertEquals(R.drawable.tab_mine_pressed, icon(main, R.id.tab_mine));
		assertTrue(main.mineFragment.isVisible());
		pick(main, R.id.custom_menuleft, R.id.tab_home);
		assertTrue(main.homeFragment.isVisible());
	}

	/** Typing lists the back end's suggestions; a suggestion or the button opens its search. */
	@Test
	public void searchSuggestsAndOpensTheSearchPage() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.goods_search).performClick();
		Searching search = (Searching) next(main);
		// Setting the text triggers the suggestion fetch; row 0 is the typed keyword itself,
		// followed by the back end's suggestions.
		search.searchInput.setText("口红");
		waitUntil(() -> search.adapter != null);
		List<String> names = new ArrayList<String>();
		for (Object item : search.results) names.add(((LabelItem) item).getName());
		assertEquals(Arrays.asList("口红", "哑光口红 正红色", "精选口红", "热卖口红"), names);
		assertEquals("哑光口红 正红色", ((TextView) search.adapter.getView(1, null, search.resultList)).getText().toString());

		// A suggestion opens a GoodsDetailActivity on SEARCH_URL plus the suggestion's text as it
		// stands, with the space included.
		search.resultList.performItemClick(null, 1, 1);
		GoodsDetailActivity page = (GoodsDetailActivity) next(search);
		assertEquals("搜索 哑光口红 正红色", ((TextView) page.findViewById(R.id.goods_detail_title)).getText().toString());
		assertEquals(Constants.SEARCH_URL + "哑光口红 正红色", shadowOf(page.webView).getLastLoadedUrl());

		search.findViewById(R.id.search_page_button).performClick();
		// The search button's start may be posted, so the wait peeks without consuming the intent,
		// and the assert then takes it.
		waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
		assertEquals(Constants.SEARCH_URL + "口红", shadowOf(search).getNextStartedActivity().getStringExtra("url"));
		search.findViewById(R.id.search_page_back).performClick();
		assertTrue(search.isFinishing());
	}

	/** An empty keyword opens no search page. */
	@Test
	public void emptyKeywordOpensNothing() throws Exception {
		MainActivity main = launch();
		pick(main, R.id.menu_left, R.id.tab_category);
		main.findViewById(R.id.category_search_btn).performClick();
		Searching search = (Searching) next(main);
		// A keyword of spaces counts as empty. Forty rounds, about 1 s of real time, pass without
		// any start, and no suggestions are fetched, so the adapter stays null.
		search.searchInput.setText("   ");
		search.findViewById(R.id.search_page_button).performClick();
		assertFalse(poll(() -> shadowOf(search).peekNextStartedActivity() != null, 40));
		assertNull(search.adapter);
	}

	/** Login opens its page; clear cache empties the disk cache; feedback and about open. */
	@Test
	public void mineScreenActions() throws Exception {
		MainActivity main = launch();
		File cache = ImageLoader.getInstance().getDiskCache().getDirectory();
		// The home's images must reach the image loader's disk cache first, so the clear has files
		// to remove.
		waitUntil(() -> cache.list() != null && cache.list().length > 0);
		pick(main, R.id.menu_left, R.id.tab_3);
		View mine = main.mineFragment.getView();

		mine.findViewById(R.id.login).performClick();
		GoodsDetailActivity login = (GoodsDetailActivity) next(main);
		assertEquals("登录", ((TextView) login.findViewById(R.id.goods_detail_title)).getText().toString());
		assertEquals(Constants.LOGIN_URL, shadowOf(login.webView).getLastLoadedUrl());

		// Takes the file names before clearing, so the check after clearing can see that each of
		// them is gone.
		String[] cached = cache.list();
		mine.findViewById(R.id.cache_clear).performClick();
		assertEquals("正在清除,请稍候", ShadowToast.getTextOfLatestToast());
		waitUntil(() -> "缓存已清理".equals(ShadowToast.getTextOfLatestToast()));
		for (String file : cached) assertFalse(new File(cache, file).exists());

		mine.findViewById(R.id.feedback_call).performClick();
		assertEquals("意见反馈服务不可用", ShadowToast.getTextOfLatestToast());

		mine.findViewById(R.id.about_jiukuai).performClick();
		OboutWe about = (OboutWe) next(main);
		assertEquals("1.0", about.versionView.getText().toString());
		about.findViewById(R.id.about_close).performClick();
		assertTrue(about.isFinishing());
	}

	/** One back press warns; a second within 2 s finishes every activity and exits. */
	@Test
	public void backTwiceWithinTwoSecondsExits() throws Exception {
		MainActivity main = launch();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// Sleeping 2100 ms passes the 2 s window, so the second press counts as a first press
		// again, warns and does not finish.
		Thread.sleep(2100);
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		// Turns System.exit into a SecurityException that carries the status. The empty
		// checkPermission allows everything else, including removing the manager in the finally
		// block.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.dispatchKeyEvent(back);
			fail("did not exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// The activity is finishing even though exit threw, so the activities were finished before
		// System.exit(0) was called.
		assertTrue(main.isFinishing());
	}
}
