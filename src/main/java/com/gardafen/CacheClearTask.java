package com.gardafen;

import android.os.AsyncTask;
import android.widget.Toast;

import com.gardafen.application.MyApplication;

final class CacheClearTask extends AsyncTask {
	final MineFragment fragment;

	CacheClearTask(MineFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 类方法：doInBackground(清除缓存)
	 * 
	 * @param params
	 * @return Object
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		// Runs off the main thread; the cache is cleared through the image loader's clearDiskCache().
		MyApplication.imageLoader.clearDiskCache();
		return "aa";
	}

	/**
	 * 类方法：onPostExecute(更新界面操作)
	 * 
	 * @param result
	 *            void
	 * @see android.os.AsyncTask#onPostExecute(Object)
	 */
	@Override
	protected void onPostExecute(Object result) {
		String isClear = (String) result;
		super.onPostExecute(isClear);
		// Always true, since doInBackground returns only "aa".
		if ("aa".equals(isClear)) {
			// If the fragment has been detached before this runs, getActivity() may return null.
			Toast.makeText(fragment.getActivity(), "缓存已清理", Toast.LENGTH_SHORT).show();
		}

	}

}
