/*
 * About screen: it shows the app version name from VersionHelper in about_version, and it closes
 * through AboutCloseListener attached to the about_close view.
 */
package com.gardafen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.gardafen.application.MyApplication_exit;
import com.gardafen.util.VersionHelper;

public class OboutWe extends Activity {
	TextView versionView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature is requested before setContentView, as Android requires.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		MyApplication_exit.getInstance().addActivity(this); 
		setContentView(R.layout.activity_about);
		versionView = (TextView) findViewById(R.id.about_version);
		versionView.setText(new VersionHelper(this).getVersionName());
		com.umeng.message.i.a(this).g();
		findViewById(R.id.about_close).setOnClickListener(
				new AboutCloseListener(this));
		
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
