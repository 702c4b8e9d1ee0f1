/*
 * Search screen with a keyword box, a search button and a result list. SearchTextWatcher is told
 * of each change to the box, SearchNetCheckTask starts when the button is tapped, and
 * SearchResultClickListener receives taps on results. keyword and results start as an empty string
 * and an empty list, and are package-visible along with the views.
 */
package com.gardafen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.gardafen.application.MyApplication_exit;

import java.util.ArrayList;
import java.util.List;

public class Searching extends Activity implements
		android.view.View.OnClickListener {
	String suggestUrl;
	private Button searchButton;
	EditText searchInput;
	ListView resultList;
	SearchResultAdapter adapter;
	private ImageView backButton;
	String keyword = new String();
	List results = new ArrayList();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_page_back:
			finish();
			break;
		case R.id.search_page_button:
			// The task receives a one-element String[] holding an empty string; the typed keyword
			// is not in that array.
			new SearchNetCheckTask(this).execute(new String[]{""});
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
		setContentView(R.layout.activity_searching);

		com.umeng.message.i.a(this).g();
		backButton = (ImageView) findViewById(R.id.search_page_back);
		backButton.setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.keyword_text);
		resultList = (ListView) findViewById(R.id.search_result_list);
		searchButton = (Button) findViewById(R.id.search_page_button);
		searchButton.setOnClickListener(this);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		resultList.setOnItemClickListener(new SearchResultClickListener(this));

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
