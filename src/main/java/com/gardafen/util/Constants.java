/*
 * Holds the back end's addresses, the screen size and the static lists and maps that the screens
 * share as caches between loads. Every address is built on SERVER, and several end in a query key,
 * so callers append the value they look up. The caches are plain mutable statics with no locking.
 * The tests replace them before launching to make a screen read from a cache, or empty them to
 * force a fetch.
 */
package com.gardafen.util;

import com.gardafen.bean.CategoryItem;
import com.gardafen.bean.ProductItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The back end's addresses, the screen size and the caches that the screens share.
 */
public final class Constants {
	/** The back end; the replacement in stubs/backend answers here, on this machine. */
	public static final String SERVER = "http://localhost:8731/";

	/**
	 * Ends with "cat=", so the caller appends the category to ask for; defaultUrl below works the
	 * same way.
	 */
	public static final String homeCategoryUrl = SERVER + "home?cat=";
	public static final String defaultUrl = SERVER + "list?cat=";
	public static final String bannerUrl = SERVER + "banner";
	public static final String categoryUrl = SERVER + "category";
	/**
	 * A sub-category's goods address is categoryPrefix + cid + categorySuffix, with the start
	 * position appended after that; the tests expect categoryPrefix + "402" + categorySuffix for a
	 * sub-category whose cid is 402.
	 */
	public static final String categoryPrefix = SERVER + "category/goods?cid=";
	public static final String categorySuffix = "&start=";
	public static final String categoryUrlSuffix = "1";
	public static final String categoryIconUrl = SERVER + "img/icon/";
	public static final String goodsDetailUrlPrefix = SERVER + "page/goods?id=";
	public static final String ITEM_URL_PREFIX = SERVER + "page/item?id=";
	public static final String ITEM_URL_SUFFIX = "";
	public static final String LOGIN_URL = SERVER + "page/login";
	/**
	 * The keyword is appended as it stands; the tests expect keywords with a space in them to
	 * appear in the URL as typed.
	 */
	public static final String SEARCH_URL = SERVER + "page/search?q=";
	public static final String SEARCH_SUGGEST_URL = SERVER + "suggest?q=";

	/** The category groups' keys in the back end's reply, in the order of the group labels. */
	public static final String[] tabKeys = { "女装", "男装", "鞋包", "美妆", "母婴", "数码", "美食" };

	public static int screenWidth;
	public static int screenHeight;

	/** The banners: BannerLoadTask fills it, the banner pager shows it. */
	public static List bannerItems = new ArrayList();

	/**
	 * Per-page goods caches for the home pager, indexed by page: the tests preset goodsCategory1
	 * to fill page 1, and after page 6 loads, goodsCategory6 holds its three goods.
	 */
	public static List<ProductItem> goodsCategory0 = new ArrayList<ProductItem>();
	public static List<ProductItem> goodsCategory1 = new ArrayList<ProductItem>();
	public static List<ProductItem> goodsCategory2 = new ArrayList<ProductItem>();
	public static List<ProductItem> goodsCategory3 = new ArrayList<ProductItem>();
	public static List<ProductItem> goodsCategory4 = new ArrayList<ProductItem>();
	public static List<ProductItem> goodsCategory5 = new ArrayList<ProductItem>();
	public static List<ProductItem> goodsCategory6 = new ArrayList<ProductItem>();
	public static List<ProductItem> goodsCategory7 = new ArrayList<ProductItem>();
	public static List<ProductItem> goodsCategory8 = new ArrayList<ProductItem>();
	public static List<ProductItem> goodsCategory9 = new ArrayList<ProductItem>();
	public static List<ProductItem> goodsCategory10 = new ArrayList<ProductItem>();

	/**
	 * Per-page goods caches for the category list pager, indexed by page the same way; a preset
	 * tabGoods1 is what list page 1 shows.
	 */
	public static List tabGoods0 = new ArrayList();
	public static List tabGoods1 = new ArrayList();
	public static List tabGoods2 = new ArrayList();
	public static List tabGoods3 = new ArrayList();
	public static List tabGoods4 = new ArrayList();
	public static List tabGoods5 = new ArrayList();
	public static List tabGoods6 = new ArrayList();
	public static List tabGoods7 = new ArrayList();
	public static List tabGoods8 = new ArrayList();
	public static List tabGoods9 = new ArrayList();
	public static List tabGoods10 = new ArrayList();

	/**
	 * Sub-category caches keyed by a tabKeys entry: group 0 in the first map, groups 1–2 in the
	 * middle one and groups 3–6 in the last one, each filled by its own load.
	 */
	public static Map<String, List<CategoryItem>> firstCategories = new HashMap<String, List<CategoryItem>>();
	public static Map<String, List<CategoryItem>> middleCategories = new HashMap<String, List<CategoryItem>>();
	public static Map<String, List<CategoryItem>> lastCategories = new HashMap<String, List<CategoryItem>>();
}
