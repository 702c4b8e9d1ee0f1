/*
 * Stand-in for the Umeng analytics agent, a service that cannot be had here: the calls the app
 * makes are accepted and nothing is sent.
 */
package com.umeng.a;

import android.content.Context;

public final class f {
	public static void a() {
	}

	public static void b() {
	}

	public static void c(Context context) {
	}

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void a(String page) {
	}

	public static void b(String page) {
	}
}
