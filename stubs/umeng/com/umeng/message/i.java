/*
 * Stand-in for the Umeng push agent, a service that cannot be had here: the calls the app makes
 * are accepted and no message is ever pushed.
 */
package com.umeng.message;

import android.content.Context;

public final class i {
	public static i a(Context context) {
		return new i();
	}

	public void a() {
	}

	public void g() {
	}
}
