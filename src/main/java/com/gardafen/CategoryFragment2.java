/*
 * Shows category thumbnails in a grid under seven tabs and fills the grid through one of three
 * background loaders. Tab 0 uses FirstTabLoadTask, tabs 1 and 2 use MiddleTabLoadTask, and tabs 3
 * to 6 use LastTabLoadTask. When a loader finishes, it reads selectedTab, progressBar, gridView
 * and adapter. CategoryItemClickListener reads selectedTab to map a grid position to a category.
 * These fields are package-visible for those classes, and selectedTab must always name the
 * highlighted tab.
 */
package com.gardafen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardafen.adapter.ThumbnailAdapter;
import com.gardafen.slideholder.SlideHolder;
import com.gardafen.util.Constants;

public final class CategoryFragment2 extends Fragment implements
		View.OnClickListener {
	/**
	 * The loaders hide the progress bar and swap in a new adapter through these package-visible
	 * fields.
	 */
	GridView gridView;
	ThumbnailAdapter adapter;
	ProgressBar progressBar;
	int columns;
	private ImageButton backButton;
	private View rootView;
	private SlideHolder slideHolder;
	private TextView tabLabel0;
	private TextView tabLabel1;
	private TextView tabLabel2;
	private TextView tabLabel3;
	private TextView tabLabel4;
	private TextView tabLabel5;
	private TextView tabLabel6;

	/**
	 * Index of the highlighted tab, 0 to 6. It is set before a loader starts, so that loader's
	 * onPostExecute and the item click listener both see the new tab.
	 */
	int selectedTab = 0;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_category, container, false);
		gridView = (GridView) rootView.findViewById(R.id.category_grid);
		progressBar = (ProgressBar) rootView.findViewById(R.id.category_progress_bar);
		// Integer division: a screenWidth of 720 gives (720 - 55 - 140) / 16 = 525 / 16 = 32.
		columns = (Constants.screenWidth - 55 - 140) / 16;
		backButton = (ImageButton) rootView.findViewById(R.id.category_back_button);
		backButton.setOnClickListener(this);
		// The slide panel is looked up in the hosting activity, not in this fragment's view, so
		// the activity layout must contain slideHolder.
		slideHolder = (SlideHolder) getActivity().findViewById(R.id.slideHolder);
		tabLabel0 = (TextView) rootView.findViewById(R.id.tab_label0);
		tabLabel1 = (TextView) rootView.findViewById(R.id.tab_label1);
		tabLabel2 = (TextView) rootView.findViewById(R.id.tab_label2);
		tabLabel3 = (TextView) rootView.findViewById(R.id.tab_label3);
		tabLabel4 = (TextView) rootView.findViewById(R.id.tab_label4);
		tabLabel5 = (TextView) rootView.findViewById(R.id.tab_label5);
		tabLabel6 = (TextView) rootView.findViewById(R.id.tab_label6);
		// All seven labels share this fragment as their click listener; onClick maps their view
		// ids to tab indexes.
		tabLabel0.setOnClickListener(this);
		tabLabel1.setOnClickListener(this);
		tabLabel2.setOnClickListener(this);
		tabLabel3.setOnClickListener(this);
		tabLabel4.setOnClickListener(this);
		tabLabel5.setOnClickListener(this);
		tabLabel6.setOnClickListener(this);
		// Selecting tab 0 here starts the first load as soon as the view exists.
		selectTab(0);
		gridView.setOnItemClickListener(new CategoryItemClickListener(this));
		return rootView;
	}
	
	/**
	 * Resets every label to black, size 14 and slide_category_1. It then gives the chosen label
	 * orange size-18 text and slide_category_p, stores its index and starts that group's loader.
	 * An index outside 0 to 6 only resets the styles. A loader whose group already has entries in
	 * Constants reuses them instead of fetching.
	 */
	private void selectTab(int tabIndex) {
		tabLabel0.setTextColor(android.graphics.Color.BLACK);
		tabLabel1.setTextColor(android.graphics.Color.BLACK);
		tabLabel2.setTextColor(android.graphics.Color.BLACK);
		tabLabel3.setTextColor(android.graphics.Color.BLACK);
		tabLabel4.setTextColor(android.graphics.Color.BLACK);
		tabLabel5.setTextColor(android.graphics.Color.BLACK);
		tabLabel6.setTextColor(android.graphics.Color.BLACK);
		tabLabel0.setBackgroundResource(R.drawable.slide_category_1);
		tabLabel1.setBackgroundResource(R.drawable.slide_category_1);
		tabLabel2.setBackgroundResource(R.drawable.slide_category_1);
		tabLabel3.setBackgroundResource(R.drawable.slide_category_1);
		tabLabel4.setBackgroundResource(R.drawable.slide_category_1);
		tabLabel5.setBackgroundResource(R.drawable.slide_category_1);
		tabLabel6.setBackgroundResource(R.drawable.slide_category_1);
		tabLabel0.setTextSize(14);
		tabLabel1.setTextSize(14);
		tabLabel2.setTextSize(14);
		tabLabel3.setTextSize(14);
		tabLabel4.setTextSize(14);
		tabLabel5.setTextSize(14);
		tabLabel6.setTextSize(14);
		switch (tabIndex) {
		case 0:
			tabLabel0.setTextColor(getResources().getColor(R.color.orange));
			tabLabel0.setBackgroundResource(R.drawable.slide_category_p);
			tabLabel0.setTextSize(18);
			selectedTab = 0;
			new FirstTabLoadTask(this).execute(Constants.categoryUrl);
			break;
		case 1:
			tabLabel1.setTextColor(getResources().getColor(R.color.orange));
			tabLabel1.setBackgroundResource(R.drawable.slide_category_p);
			tabLabel1.setTextSize(18);
			selectedTab = 1;
			// Tabs 1 and 2 share one loader because MiddleTabLoadTask reads both of their keys
			// from one response.
			new MiddleTabLoadTask(this).execute(Constants.categoryUrl);
			break;
		case 2:
			tabLabel2.setTextColor(getResources().getColor(R.color.orange));
			tabLabel2.setBackgroundResource(R.drawable.slide_category_p);
			tabLabel2.setTextSize(18);
			selectedTab = 2;
			new MiddleTabLoadTask(this).execute(Constants.categoryUrl);
			break;
		case 3:
			tabLabel3.setTextColor(getResources().getColor(R.color.orange));
			tabLabel3.setBackgroundResource(R.drawable.slide_category_p);
			tabLabel3.setTextSize(18);
			selectedTab = 3;
			// Tabs 3 to 6 share LastTabLoadTask, which fills every key from tabKeys[3] to the end
			// of tabKeys.
			new LastTabLoadTask(this).execute(Constants.categoryUrl);
			break;
		case 4:
			tabLabel4.setTextColor(getResources().getColor(R.color.orange));
			tabLabel4.setBackgroundResource(R.drawable.slide_category_p);
			tabLabel4.setTextSize(18);
			selectedTab = 4;
			new LastTabLoadTask(this).execute(Constants.categoryUrl);
			break;
		case 5:
			tabLabel5.setTextColor(getResources().getColor(R.color.orange));
			tabLabel5.setBackgroundResource(R.drawable.slide_category_p);
			tabLabel5.setTextSize(18);
			selectedTab = 5;
			new LastTabLoadTask(this).execute(Constants.categoryUrl);
			break;
		case 6:
			tabLabel6.setTextColor(getResources().getColor(R.color.orange));
			tabLabel6.setBackgroundResource(R.drawable.slide_category_p);
			tabLabel6.setTextSize(18);
			selectedTab = 6;
			new LastTabLoadTask(this).execute(Constants.categoryUrl);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The back button toggles the slide panel. Each tab label reselects its tab even if it is
		// already selected, which starts its loader again.
		switch (v.getId()) {
		case R.id.category_back_button:
			slideHolder.toggle();
			break;
		case R.id.tab_label0:
			selectTab(0);
			break;
		case R.id.tab_label1:
			selectTab(1);
			break;
		case R.id.tab_label2:
			selectTab(2);
			break;
		case R.id.tab_label3:
			selectTab(3);
			break;
		case R.id.tab_label4:
			selectTab(4);
			break;
		case R.id.tab_label5:
			selectTab(5);
			break;
		case R.id.tab_label6:
			selectTab(6);
			break;
		}
	}
	
	/**
	 * onResume and onPause send matching start and end calls under the same "MainScreen" name.
	 */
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
}
