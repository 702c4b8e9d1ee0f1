/*
 * Launches the app under Robolectric against the stub back end, waits until the home list has
 * rows, and saves the drawn window as target/screen.png. It then prints the text of every shown
 * TextView, walking the view tree depth first. The back end is stopped in a finally block, so it
 * stops even when the launch or the drawing throws.
 */
package com.gardafen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The app's start in Robolectric, its host here: the launcher, the splash, then the home tab,
 * drawn to target/screen.png with the texts on it printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Called directly because this class does not extend AppRun, so AppRun's @BeforeClass and
		// @AfterClass hooks never run here.
		AppRun.startBackend();
		try {
			MainActivity main = AppRun.launch();
			ListView list = (ListView) main.findViewById(R.id.products_list);
			// More than one child means the list has drawn at least one row beyond its first
			// child.
			AppRun.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 1);
			// The real-time pause gives background threads time to post results, and the idle
			// round that follows runs those posts on the main looper before the screen is drawn.
			Thread.sleep(1000);
			AppRun.waitUntil(() -> true);
			View root = main.getWindow().getDecorView();
			// The bitmap matches the decor view's laid-out size, so the whole window is captured.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File png = new File("target/screen.png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screen: " + png.getAbsolutePath());
			print(root);
		} finally {
			AppRun.stopBackend();
		}
	}

	private static void print(View view) {
		// A view that is not shown ends the walk for its whole subtree, since isShown is false for
		// every child of a hidden parent.
		if (!view.isShown()) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
