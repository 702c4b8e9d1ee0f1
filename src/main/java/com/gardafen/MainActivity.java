/*
 * Hosts the main screen: a slide-menu holder and five tab icons that switch fragments inside
 * main_content. Each tap resets every icon to its default image and hides each fragment created so
 * far. It then highlights the tapped icon and adds a new fragment for it, so earlier fragments
 * stay in the manager, hidden. onCreate stores the screen size in Constants and selects tab 0. A
 * second back press within two seconds exits the whole app through MyApplication_exit.
 */
package com.gardafen;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.gardafen.application.MyApplication_exit;
import com.gardafen.slideholder.SlideHolder;
import com.gardafen.util.Constants;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * 滑动菜单控件
	 */
	private SlideHolder slideHolder;
	/**
	 * 首页Tab图标
	 */
	private ImageView tabHomeIcon;

	/**
	 * 类目Tab图标
	 */
	private ImageView tabCategoryIcon;
	/**
	 * Icon of the tab_cart view; it uses the tab_2 images and goes with cartFragment.
	 */
	private ImageView tabCartIcon;

	/**
	 * 个人中心Tab图标
	 */
	private ImageView tabMineIcon;

	/**
	 * Icon of the tab_3 view, highlighted by selectTab index 4.
	 */
	private ImageView tabThirdIcon;

	/**
	 * Fragment管理器
	 */
	private android.support.v4.app.FragmentManager fragmentManager;

	/**
	 * 事务，用于添加、移除或替换Fragment .
	 */
	private android.support.v4.app.FragmentTransaction transaction;

	/**
	 * 首页界面对应的Fragment
	 */
	HomeFragment homeFragment;

	/**
	 * 类目界面对应的Fragment
	 */
	CategoryFragment categoryFragment;
	CategoryFragment2 cartFragment;
	/**
	 * 个人中心界面对应的Fragment
	 */
	MineFragment mineFragment;
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; it is 0 until the
	 * first press.
	 */
	private long lastBackPressTime = 0;

	/**
	 * 切换tab
	 * 
	 * @param index
	 */
	private void selectTab(int index) {
		tabHomeIcon.setImageResource(R.drawable.tab_home_default);
		tabCategoryIcon.setImageResource(R.drawable.tab_category_default);
		tabCartIcon.setImageResource(R.drawable.tab_2_default);
		tabThirdIcon.setImageResource(R.drawable.tab_3_default);
		tabMineIcon.setImageResource(R.drawable.tab_mine_default);
		// A new transaction is made on each call but committed only in the cases that add a
		// fragment. For index 3 or an unknown index, the hides below are never applied and the
		// visible fragment stays.
		transaction = fragmentManager.beginTransaction();

		if (homeFragment != null)
			transaction.hide(homeFragment);
		if (categoryFragment != null)
			transaction.hide(categoryFragment);
		if (cartFragment != null)
			transaction.hide(cartFragment);
		if (mineFragment != null)
			transaction.hide(mineFragment);

		switch (index) {
		case 0:
			tabHomeIcon.setImageResource(R.drawable.tab_home_pressed);
			homeFragment = new HomeFragment();
			transaction.add(R.id.main_content, homeFragment).commit();
			break;

		case 1:
			/* 分类 */
			tabCategoryIcon.setImageResource(R.drawable.tab_category_pressed);
			categoryFragment = new CategoryFragment();
			transaction.add(R.id.main_content, categoryFragment).commit();
			break;
		case 2:
			/* 分类 */
			tabCartIcon.setImageResource(R.drawable.tab_2_pressed);
			cartFragment = new CategoryFragment2();
			transaction.add(R.id.main_content, cartFragment).commit();
			break;
		case 3:
			tabMineIcon.setImageResource(R.drawable.tab_mine_pressed);
			break;

		case 4:
			/* 我的 */
			tabThirdIcon.setImageResource(R.drawable.tab_3_pressed);
			mineFragment = new MineFragment();
			transaction.add(R.id.main_content, mineFragment).commit();
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// View ids do not map to indexes in layout order. tab_3 selects index 4, which adds
		// MineFragment. tab_mine selects index 3, which only highlights its icon.
		switch (v.getId()) {
		case R.id.tab_home:
			selectTab(0);
			break;
		case R.id.tab_category:
			selectTab(1);
			break;
		case R.id.tab_cart:
			selectTab(2);
			break;
		case R.id.tab_3:
			selectTab(4);
			break;
		case R.id.tab_mine:
			selectTab(3);
			break;
		}
		// The slide menu is toggled after each tab tap.
		slideHolder.toggle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		MyApplication_exit.getInstance().addActivity(this);
		com.umeng.a.f.c(this);
		com.umeng.a.f.a();
		com.umeng.a.f.b();

		com.umeng.message.i.a(this).a();
		com.umeng.message.i.a(this).g();
		setContentView(R.layout.activity_main);

		slideHolder = (SlideHolder) findViewById(R.id.slideHolder);
		slideHolder.setEnabled(false);

		tabHomeIcon = (ImageView) findViewById(R.id.tab_home);
		tabCategoryIcon = (ImageView) findViewById(R.id.tab_category);
		tabCartIcon = (ImageView) findViewById(R.id.tab_cart);
		tabThirdIcon = (ImageView) findViewById(R.id.tab_3);
		tabMineIcon = (ImageView) findViewById(R.id.tab_mine);
		tabHomeIcon.setOnClickListener(this);
		tabCategoryIcon.setOnClickListener(this);
		tabCartIcon.setOnClickListener(this);
		tabThirdIcon.setOnClickListener(this);
		tabMineIcon.setOnClickListener(this);
		// Display.getWidth and getHeight give the size in pixels; it is kept in Constants as
		// shared static state.
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = getWindowManager().getDefaultDisplay().getHeight();

		Constants.screenWidth = screenWidth;
		Constants.screenHeight = screenHeight;
		fragmentManager = getSupportFragmentManager();
		// selectTab uses fragmentManager, so the manager is assigned just before the first tab is
		// shown.
		selectTab(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			long currentTime = System.currentTimeMillis();
			// Example: a press at 10000 ms, with the last press at 0, shows the toast and records
			// 10000. A press at 11500 gives 1500, which is not over 2000, so the app exits. A gap
			// of exactly 2000 also exits.
			if (currentTime - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				MyApplication_exit.getInstance().exitApp();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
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
