/*
 * Click listener that finishes the OboutWe activity it was given, closing that screen; it holds no
 * other state.
 */
package com.gardafen;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 类信息：关闭关于界面
 */
final class AboutCloseListener implements OnClickListener{
final 	OboutWe activity;
	AboutCloseListener(OboutWe activity){
		this.activity=activity;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
