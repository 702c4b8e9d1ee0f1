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
		// keyword is categoryId with pageSize appended as text; with categoryId "c" and pageSize
		// 30 it is "c30".
		activity.keyword=activity.categoryId+activity.pageSize;
		FindFeileLoadTask task=new FindFeileLoadTask(activity);
		task.execute(new String[] { activity.keyword });
		// Increased only after the request is built, so each pull asks for the offset from before
		// the step of 30.
		activity.pageSize+=30;
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<android.widget.GridView> refreshView) {
		activity.keyword=activity.categoryId+activity.pageSize;
		FindFeileLoadTask task=new FindFeileLoadTask(activity);
		// The second callback does the same as the first.
		task.execute(new String[] { activity.keyword });
		activity.pageSize+=30;
	}

}
