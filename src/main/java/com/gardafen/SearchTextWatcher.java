/*
 * After each edit, takes the trimmed text of activity.searchInput and, if it is not empty, stores
 * it as keyword, builds suggestUrl and starts a SearchTask.
 */
package com.gardafen;

import android.text.Editable;
import android.text.TextWatcher;

import com.gardafen.util.Constants;

final class SearchTextWatcher implements TextWatcher {
	final Searching activity;

	SearchTextWatcher(Searching activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String searchArg = activity.searchInput.getText().toString().trim();
		if (searchArg != null && searchArg.length() != 0) {
			System.out.println("----------" + searchArg);
			activity.suggestUrl = Constants.SEARCH_SUGGEST_URL + searchArg;
			activity.keyword = searchArg;
			// Each finished task replaces the list's adapter, so the list shows whichever reply
			// arrives last.
			SearchTask searchTask = new SearchTask(activity);
			searchTask.execute(new String[] { activity.suggestUrl });
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}
}
