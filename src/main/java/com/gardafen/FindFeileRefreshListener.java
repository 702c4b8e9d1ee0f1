/*
 * Handles pulls on the goods grid: a pull in either direction loads the category's next page by
 * starting a FindFeileLoadTask, which appends its items to goodsList.
 */
package com.gardafen;

/**
 * 类信息：刷新时加载下一批商品
 */
 final class FindFeileRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<android.widget.GridView>{
final 	Find_feilei activity;
	FindFeileRefreshListener(Find_feilei activity){
		this.activity=activity;
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<android.widget.GridView> refreshView) {
		// The page's URL is the category's URL followed by the start of the page: 31, 61, ...
		activity.pageUrl=activity.categoryUrl+activity.nextStart;
		FindFeileLoadTask task=new FindFeileLoadTask(activity);
		task.execute(new String[] { activity.pageUrl });
		// nextStart moves on by 30 as soon as the task starts, not when it ends, so a second pull
		// before the reply asks for the page after.
		activity.nextStart+=30;
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<android.widget.GridView> refreshView) {
		activity.pageUrl=activity.categoryUrl+activity.nextStart;
		FindFeileLoadTask task=new FindFeileLoadTask(activity);
		task.execute(new String[] { activity.pageUrl });
		activity.nextStart+=30;
	}

}
