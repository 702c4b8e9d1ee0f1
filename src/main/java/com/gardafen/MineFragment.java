/*
 * Builds the personal-center screen and sends every click in it through one onClick. The menu
 * button toggles the activity's SlideHolder, the login row opens GoodsDetailActivity on
 * Constants.LOGIN_URL, the cache row starts a CacheClearTask and the about row opens OboutWe. All
 * lookups happen in onCreateView, so the fields refer to the view made there.
 */
package com.gardafen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gardafen.slideholder.SlideHolder;
import com.gardafen.util.Constants;

/**
 * 类信息：个人中心
 */
public final class MineFragment extends Fragment implements OnClickListener {
	private ImageButton menuButton;
	private SlideHolder slideHolder;
	private View rootView;
	 LinearLayout loginLayout;
	 LinearLayout clearCacheLayout;
	 LinearLayout feedbackLayout;
	 LinearLayout aboutLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mine_layout, container,
				false);
		// The SlideHolder is found in the activity's layout, since rootView is not yet attached at
		// this point.
		slideHolder = (SlideHolder) getActivity().findViewById(R.id.slideHolder);
		menuButton = (ImageButton) rootView.findViewById(R.id.custom_menuleft);
		menuButton.setOnClickListener(this);
		// assignViews reads rootView, so it must run after the inflate above.
		assignViews();
		return rootView;
	}

	/**
	 * 类方法：assignViews(初始化相关组件) void
	 */
	private void assignViews() {
		loginLayout = (LinearLayout) rootView.findViewById(R.id.login);
		clearCacheLayout = (LinearLayout) rootView
				.findViewById(R.id.cache_clear);
		feedbackLayout = (LinearLayout) rootView
				.findViewById(R.id.feedback_call);
		aboutLayout = (LinearLayout) rootView.findViewById(R.id.about_jiukuai);
		loginLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.custom_menuleft:
			slideHolder.toggle();
			break;
		case R.id.login:
			String url =Constants.LOGIN_URL;
			// The search and goods-item listeners send GoodsDetailActivity the same "url" and
			// "title" extras.
			Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
			intent.putExtra("title", "登录");
			intent.putExtra("url", url);
			startActivity(intent);
			break;
		case R.id.cache_clear:
			// This toast shows at once; CacheClearTask shows a second one after the disk cache is
			// cleared, and it ignores the empty-string argument.
			Toast.makeText(getActivity(),"正在清除,请稍候", Toast.LENGTH_SHORT).show();
			CacheClearTask cacheClearTask = new CacheClearTask(this);
			cacheClearTask.execute(new String[] { "" });
			break;
		case R.id.feedback_call:	
			com.umeng.fb.m agent = new com.umeng.fb.m(getActivity());
	        agent.d();
			break;
		case R.id.about_jiukuai:
			Intent intent1 = new Intent(getActivity(), OboutWe.class);
			getActivity().startActivity(intent1);
			break;
		default:
			break;
		}
	}

}
