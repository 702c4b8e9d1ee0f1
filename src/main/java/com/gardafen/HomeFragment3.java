/*
 * Fragment for one goods tab. Its tab index comes from the arguments set by newInstance, and
 * onCreateView builds a ListView, starts NetworkCheckThread and loads the tab through
 * CategoryDataTask using url + tabIndex. Swipe-to-refresh shows the progress bar and starts
 * DelayedLoadThread, and the back-to-top button is handled by RefreshClickListener2. ErrorHandler
 * holds this fragment and shows the network toast. parseGoodsList is the static fetch-and-parse
 * step for a goods URL.
 */
package com.gardafen;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.gardafen.application.MyApplication_exit;
import com.gardafen.bean.ProductItem;
import com.gardafen.adapter.ProductListAdapter;
import com.gardafen.util.Constants;
import com.gardafen.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeFragment3 extends Fragment
	implements SwipeRefreshLayout.OnRefreshListener {
	List goodsList;
	ListView listView;
	String url;
	ProductListAdapter adapter;	
	SwipeRefreshLayout swipeRefresh;
	ProgressBar progressBar;
	ImageButton topButton;
	int tabIndex;
	Handler handler;
	
	public HomeFragment3() {
		super();
		goodsList = new ArrayList();
		url = Constants.defaultUrl;
		handler = new ErrorHandler(this);
	}

	/**
	 * The index is stored under key "i", which onCreate reads back into tabIndex.
	 */
	public static HomeFragment3 newInstance(int index) {
		HomeFragment3 fragment = new HomeFragment3();
		Bundle bundle = new Bundle();
		bundle.putInt("i", index);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Fetches the URL and maps each element of the response's "list" array into a ProductItem. On
	 * any caught error the items parsed so far are returned, and IOException is swallowed without
	 * logging.
	 */
	static List parseGoodsList(String url) {
		List<ProductItem> pil = new ArrayList<ProductItem>();
		try {
			String s = HttpUtil.get(url);
			JSONArray jsonArray = (new JSONObject(s)).getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				ProductItem pi = new ProductItem();
				pi.setBrand(jsonObject.getString("num_iid"));
				pi.setImageId(jsonObject.getString("pic_url"));
				pi.setTitle(jsonObject.getString("title"));
				// Prices are read as ints, and getInt truncates a fractional JSON number.
				pi.setPrice(jsonObject.getInt("now_price"));
				pi.setOldPrice(jsonObject.getInt("origin_price"));
				pi.setDiscount(jsonObject.getDouble("discount"));
				pi.setDescription(jsonObject.getString("show_time"));
				pil.add(pi);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pil;
	}
	
	// Builds the list view, wires its listeners and starts loading the tab's goods
	@Override
	public final View onCreateView(LayoutInflater layoutInflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.home_list_item, null);
		
		listView = (ListView) view.findViewById(R.id.goods_list);
		progressBar = (ProgressBar) view.findViewById(R.id.main_page_loading);
		
		swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.home_fragment_swiperefreshlayout);
		// Registers this fragment as the refresh listener, which calls onRefresh() below.
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		
		topButton = (ImageButton) view.findViewById(R.id.backToTop);
		topButton.setOnClickListener(new RefreshClickListener2(this));
		
		new NetworkCheckThread(this).start();
		// Relies on onCreate having run first so that tabIndex is set. For example, tabIndex 2
		// requests the default URL with "2" appended.
		new CategoryDataTask(this).execute(new String[] { url + tabIndex });
		listView.setOnItemClickListener(new GoodsItemClickListener(this));
		return view;
	}

	// Swipe-to-refresh callback
	@Override
	public final void onRefresh() {
		progressBar.setVisibility(View.VISIBLE);
		new DelayedLoadThread(this).start();
	}
	
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		MyApplication_exit.getInstance().addActivity(this.getActivity());
		// Requires arguments to be set, as newInstance does; without them getArguments() returns
		// null and this line throws.
		tabIndex = getArguments().getInt("i");
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		com.umeng.a.f.a("MainScreen");
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		com.umeng.a.f.b("MainScreen");
	}
}
