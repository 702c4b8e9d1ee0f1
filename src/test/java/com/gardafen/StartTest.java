/*
 * Starts the app, then checks that the product list fills and that the home tab icon uses its
 * pressed image.
 */
package com.gardafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;

public class StartTest extends AppRun {

	/** The launcher's splash opens MainActivity on the home tab after 3 s, then ends. */
	@Test
	public void splashOpensTheHomeTab() throws Exception {
		MainActivity main = launch();
		ListView list = (ListView) main.findViewById(R.id.products_list);
		waitUntil(() -> list.getAdapter() != null);
		assertTrue(list.getAdapter().getCount() > 0);
		// The Robolectric shadow reports which resource id built the icon's drawable, so this
		// checks the image it was loaded from, not just that one exists.
		assertEquals(R.drawable.tab_home_pressed,
				shadowOf(((android.widget.ImageView) main.findViewById(R.id.tab_home)).getDrawable()).getCreatedFromResId());
	}
}
