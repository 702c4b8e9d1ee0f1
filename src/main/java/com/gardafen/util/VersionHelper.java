/*
 * Reads the app's versionName for a stored Context through the PackageManager.
 */
package com.gardafen.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class VersionHelper {
	private final Context context;

	public VersionHelper(Context context) {
		this.context = context;
	}

	/** The manifest's versionName. */
	public String getVersionName() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Looking up the app's own package name should not fail, but the checked exception
			// still has to be caught.
			return "";
		}
	}
}
