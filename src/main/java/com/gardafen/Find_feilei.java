/*
 * Shows the goods of one category in a pull-to-refresh grid. The title comes from the Intent's
 * "title" extra and the category address from its "id_fenlei" extra. GoodsListTask loads the first
 * page at startup. FindFeileRefreshListener is called when the user pulls up at the end of the
 * grid. Grid, adapter, list and URL fields are package-visible.
 */
package com.gardafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.gardafen.application.MyApplication_exit;
import com.gardafen.util.Constants;

import java.util.List;

public class Find_feilei extends Activity implements
		android.view.View.OnClickListener {
	ImageButton backButton;
	TextView titleView;
	PullToRefreshGridView pullRefreshGrid;

	GridView gridView;
	ProgressBar progressBar;
	ImageButton scrollTopButton;
	int nextStart = 31;

	String title, categoryUrl, url, pageUrl;
	List goodsList;
	com.gardafen.adapter.GoodsAdapter adapter;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category_show_back:
			finish();
			break;
		// Moves the grid back to its first item.
		case R.id.category_show_top:
			gridView.setSelection(0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		MyApplication_exit.getInstance().addActivity(this);
		setContentView(R.layout.activity_find_feilei);
		com.umeng.message.i.a(this).g();
		backButton = (ImageButton) findViewById(R.id.category_show_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.category_show_title);
		progressBar = (ProgressBar) findViewById(R.id.loading_progress);
		pullRefreshGrid = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
		pullRefreshGrid.setOnItemClickListener(new FindFeileItemClickListener(this));
		// PULL_FROM_END allows pulling only at the bottom, so the gesture means "load more" rather
		// than a refresh from the top. The three labels are shown while pulling, while loading and
		// when ready to release.
		pullRefreshGrid.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
		pullRefreshGrid.getLoadingLayoutProxy().setPullLabel("上拉加载更多...");
		pullRefreshGrid.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
		pullRefreshGrid.getLoadingLayoutProxy().setReleaseLabel("松开以加载...");
		scrollTopButton = (ImageButton) findViewById(R.id.category_show_top);
		scrollTopButton.setOnClickListener(this);

		// This is the inner GridView that setSelection scrolls.
		gridView = (GridView) pullRefreshGrid.getRefreshableView();

		Intent intent = getIntent();
		categoryUrl = intent.getStringExtra("id_fenlei");
		title = intent.getStringExtra("title");
		titleView.setText(title);
		url = categoryUrl + Constants.categoryUrlSuffix;
		new GoodsListTask(this).execute(new String[]{url});
		pullRefreshGrid.setOnRefreshListener(new FindFeileRefreshListener(
				this));
	}
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.f.a(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.f.b(this);
	}
}
