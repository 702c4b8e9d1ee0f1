package com.gardafen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.gardafen.util.Constants;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Runs the app as Android would, against the back-end replacement in stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

	@BeforeClass
	public static void startBackend() throws Exception {
		// The back end listens on the port in SERVER, 8731.
		BackendServer.start(URI.create(Constants.SERVER).getPort());
	}

	@AfterClass
	public static void stopBackend() {
		BackendServer.stop();
	}

	/** The launcher activity from the manifest, its splash run out, then the screen it opens. */
	static MainActivity launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The starting activity comes from the manifest's launcher intent, not a class named here.
		Activity welcome = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Three seconds of looper time must cover the splash's delay, or next() finds no started
		// activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		MainActivity main = (MainActivity) next(welcome);
		assertTrue(welcome.isFinishing());
		return main;
	}

	/** The activity that from started last, created and resumed. */
	static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/** The page fragment that a FragmentPagerAdapter in parent shows at position i. */
	static Object page(Fragment parent, int pagerId, int i) {
		// FragmentPagerAdapter tags its pages "android:switcher:<pagerId>:<i>". The result is null
		// until that page is created.
		return parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + i);
	}

	/** A finger drawn over view from fromY to toY, as a pull does. */
	static void drag(View view, int fromY, int toY) {
		long now = SystemClock.uptimeMillis();
		// Steps of 30 px. For 10 to 610 the moves run 40, 70, ..., 580 and the up lands on 610.
		int step = fromY < toY ? 30 : -30;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int y = fromY + step; step > 0 ? y < toY : y > toY; y += step) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, toY, 0));
	}

	/**
	 * A pull down on swipe must show the spinner, then end it with a new adapter; after a scroll
	 * down, button must bring list back to the top.
	 */
	static void pullReloadsAndButtonScrollsUp(SwipeRefreshLayout swipe,
			Supplier<Object> adapter, ListView list, View button) throws Exception {
		// Compared by identity: a reload must install a new adapter, not refill the old one.
		Object before = adapter.get();
		drag(swipe, 10, 610);
		assertTrue(swipe.isRefreshing());
		waitUntil(() -> !swipe.isRefreshing() && adapter.get() != before);
		// Row 20 is far enough down that "> 10" proves the list scrolled before the button is
		// pressed.
		list.setSelection(20);
		waitUntil(() -> list.getFirstVisiblePosition() > 10);
		button.performClick();
		waitUntil(() -> list.getFirstVisiblePosition() == 0);
	}

	/** Lets the main thread run what the app's background threads post, until condition holds. */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// 400 rounds come to about 8 s of looper time and 10 s of real sleep.
		assertTrue("timed out", poll(condition, 400));
	}

	/** Whether condition comes to hold within tries rounds of 25 ms. */
	static boolean poll(BooleanSupplier condition, int tries) throws InterruptedException {
		for (int i = 0; i < tries; i++) {
			// The looper time runs posted and due delayed messages. The real sleep lets background
			// threads get on.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) return true;
			Thread.sleep(25);
		}
		return false;
	}
}
