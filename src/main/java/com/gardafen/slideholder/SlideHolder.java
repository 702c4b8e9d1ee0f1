package com.gardafen.slideholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the screen's content (its first child) and the slide menu (its second child), which is
 * shown over the content while it is open.
 */
public class SlideHolder extends FrameLayout {

	public SlideHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The menu is child 1 and starts hidden. A layout with fewer than two children gets null
		// here and throws.
		getChildAt(1).setVisibility(View.GONE);
	}

	/** Opens the menu when it is closed and closes it when it is open. */
	public void toggle() {
		View menu = getChildAt(1);
		// Any state other than VISIBLE, INVISIBLE included, opens the menu. GONE keeps the closed
		// menu from taking space or touches.
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
