/*
 * Splash screen: it shows a full-screen layout and runs SplashRunnable 3000 ms later, through a
 * Handler created here on the main thread.
 */
package com.gardafen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.gardafen.application.MyApplication_exit;

public class WelcomeActivity extends Activity {
	private final int splashDelay = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		com.umeng.message.i.a(this).g();
		
		MyApplication_exit.getInstance().addActivity(this); 
		
		// Theme and window feature are set before setContentView, which Android requires for the
		// feature request. The fullscreen flag hides the status bar.
		setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_welcome);
		
		new Handler().postDelayed(new SplashRunnable(this), splashDelay);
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
