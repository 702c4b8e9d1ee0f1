/*
 * Home screen: a swipe-to-refresh product list with a banner pager in a separately inflated
 * header. onCreateView starts NetworkCheckThread2, which reports being offline through
 * errorHandler, and runs BannerLoadTask on bannerUrl. A swipe refresh goes through
 * RefreshDelayThread and runs that task again. initBanner rebuilds the pager and dots and starts a
 * single BannerAutoScrollTask thread that feeds page indexes to bannerHandler. autoScroll pauses
 * that thread and onDestroy interrupts it.
 */
package com.gardafen;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.gardafen.adapter.ProductListAdapter;
import com.gardafen.application.MyApplication_exit;
import com.gardafen.bean.ProductItem;
import com.gardafen.util.Constants;
import com.gardafen.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面
 * 
 * 
 */
public final class HomeFragment2 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
	ListView goodsListView;
	View bannerView;
	ProductListAdapter listAdapter;
	SwipeRefreshLayout swipeRefresh;
	ImageButton refreshButton;
	List<ProductItem> items = new ArrayList<ProductItem>();
	String baseUrl = Constants.homeCategoryUrl;
	int pageIndex;
	/**
	 * Delay between auto-scroll steps, read by BannerAutoScrollTask after each page change.
	 */
	int bannerIntervalMs = 3000;
	ProgressBar loadingBar;
	LinearLayout indicatorContainer;
	ImageView indicatorDot = null;
	ImageView[] indicatorDots = null;
	ViewPager bannerPager = null;
	/**
	 * volatile because BannerTouchListener writes it on the UI thread while the auto-scroll thread
	 * reads it in its loop.
	 */
	volatile boolean autoScroll = true;
	/**
	 * Next page for the auto-scroll thread; atomic because that thread reads, increments and
	 * resets it.
	 */
	AtomicInteger bannerIndex = new AtomicInteger(0);
	Boolean refreshing = true;
	int currentBanner = 0;
	Boolean bannerNotStarted = true;
	Thread bannerThread;
	/**
	 * Both handlers are created with the fragment, so they use the looper of the constructing
	 * thread, and messages sent from background threads are handled there.
	 */
	Handler errorHandler = new NetworkErrorHandler(this);
	final Handler bannerHandler = new BannerPageHandler(this);

	/**
	 * Stores num under "i"; onCreate reads it back into pageIndex.
	 */
	public static HomeFragment2 newInstance(int num) {
		HomeFragment2 f = new HomeFragment2();

		// Supply num input as an argument.
		Bundle args = new Bundle();
		args.putInt("i", num);
		f.setArguments(args);

		return f;
	}

	/**
	 * 重建轮播图、指示点，并在首次调用时启动自动轮播。
	 */
	static void initBanner(HomeFragment2 fragment) {
		// Clearing first keeps repeated calls from stacking old pages and dots.
		fragment.bannerPager.removeAllViews();
		fragment.indicatorContainer.removeAllViews();
		// With no banner items the array still gets one slot, though the loop adds no dots, so
		// indicatorDots is never zero-length.
		if (Constants.bannerItems.size() == 0) {
			fragment.indicatorDots = new ImageView[1];
		} else {
			fragment.indicatorDots = new ImageView[Constants.bannerItems.size()];
		}
		for (int i = 0; i < Constants.bannerItems.size(); i++) {
			fragment.indicatorDot = new ImageView(fragment.getActivity());
			// Each dot is 15 by 15 pixels with 5 pixels of padding; the first starts as h_dot_true
			// and the rest as h_dot_false.
			fragment.indicatorDot.setLayoutParams(new ViewGroup.LayoutParams(15, 15));
			fragment.indicatorDot.setPadding(5, 5, 5, 5);
			fragment.indicatorDots[i] = fragment.indicatorDot;
			fragment.indicatorContainer.addView(fragment.indicatorDot);
			if (i == 0) {
				fragment.indicatorDot.setBackgroundResource(R.drawable.h_dot_true);
			} else {
				fragment.indicatorDot.setBackgroundResource(R.drawable.h_dot_false);
			}
		}
		fragment.bannerPager.setAdapter(new TabPagerAdapter(fragment, fragment.getFragmentManager(), Constants.bannerItems));
		fragment.bannerPager.getCurrentItem();
		fragment.bannerPager.setOnPageChangeListener(new PageChangeListener(fragment));
		fragment.bannerPager.setOnTouchListener(new BannerTouchListener(fragment));
		// bannerNotStarted lets only the first call start the auto-scroll thread, even though
		// refreshes call this again.
		if (fragment.bannerNotStarted) {
			fragment.bannerThread = new Thread(new BannerAutoScrollTask(fragment));
			fragment.bannerThread.start();
			fragment.bannerNotStarted = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_home, null);
		
		goodsListView = (ListView) rootView.findViewById(R.id.products_list);
		bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_header, null);
		bannerPager = (ViewPager) bannerView
				.findViewById(R.id.home_banner);
		indicatorContainer = (LinearLayout) bannerView
				.findViewById(R.id.indicator_container);

		loadingBar = (ProgressBar) rootView.findViewById(R.id.home_progress_bar);
		swipeRefresh = (SwipeRefreshLayout) rootView
				.findViewById(R.id.main_container);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		refreshing = true;
		refreshButton = (ImageButton) rootView
				.findViewById(R.id.home_refresh_button);
		refreshButton.setOnClickListener(new RefreshClickListener(this));

		// The network check runs on its own thread and only reports through errorHandler, while
		// the banner load starts alongside it.
		new NetworkCheckThread2(this).start();
		new BannerLoadTask(this).execute(new String[]{Constants.bannerUrl});

		goodsListView.setOnItemClickListener(new GoodsItemClickListener2(this));

		return rootView;
	}

	@Override
	public void onRefresh() {
		// The bar is shown here. RefreshDelayThread waits 2000 ms, then reloads the banners and
		// stops the swipe spinner on the UI thread.
		loadingBar.setVisibility(View.VISIBLE);
		new RefreshDelayThread(this).start();
	}

	/**
	 * Fetches urlStr and maps each element of the JSON array list to a ProductItem, with num_iid
	 * going to brand and show_time to description. Prices use getInt, so 19.9 becomes 19. On the
	 * caught protocol, IO or JSON errors, it returns the items parsed so far instead of throwing.
	 */
	static List<ProductItem> parseItems(String urlStr) {
		List<ProductItem> list = new ArrayList<ProductItem>();
		String jsonStr;
		try {
			jsonStr = HttpUtil.get(urlStr);
			System.out.println("111111111111111111");
			JSONObject o = new JSONObject(jsonStr);
			JSONArray a = o.getJSONArray("list");
			for (int i = 0; i < a.length(); i++) {
				JSONObject obj = a.getJSONObject(i);
				ProductItem p = new ProductItem();
				p.setBrand(obj.getString("num_iid"));
				p.setImageId(obj.getString("pic_url"));
				p.setTitle(obj.getString("title"));
				p.setPrice(obj.getInt("now_price"));
				p.setOldPrice(obj.getInt("origin_price"));
				p.setDiscount(obj.getDouble("discount"));
				p.setDescription(obj.getString("show_time"));
				list.add(p);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers getActivity() with MyApplication_exit on create.
		MyApplication_exit.getInstance().addActivity(getActivity());
		// Requires the arguments set by newInstance; the stored i value becomes pageIndex.
		pageIndex = getArguments().getInt("i");
	}
	
	@Override  
    public void onResume() {  
      super.onResume();  
      com.umeng.a.f.a("MainScreen");  
    }  
    @Override  
    public void onPause() {  
      super.onPause();  
      com.umeng.a.f.b("MainScreen");  
    } 

	/** Ends the banner's auto-scroll thread, which otherwise runs on after the fragment. */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers a fragment whose initBanner never ran, so no thread exists.
		if (bannerThread != null) bannerThread.interrupt();
	}

}
