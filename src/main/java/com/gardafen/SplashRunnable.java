package com.gardafen;

import android.content.Intent;

/**
 * Ends the splash: opens MainActivity and finishes WelcomeActivity.
 */
final class SplashRunnable implements Runnable {
	final WelcomeActivity activity;

	SplashRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity, MainActivity.class));
		// Finished after the start, so the splash does not stay under MainActivity in the back
		// stack.
		activity.finish();
	}
}
