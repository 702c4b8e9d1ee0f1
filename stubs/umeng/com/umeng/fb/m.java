/*
 * Stand-in for the Umeng feedback agent, a service that cannot be had here: d(), which opens the
 * feedback screen, only says so in a toast.
 */
package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

public final class m {
	private final Context context;

	public m(Context context) {
		this.context = context;
	}

	public void d() {
		Toast.makeText(context, "意见反馈服务不可用", Toast.LENGTH_SHORT).show();
	}
}
