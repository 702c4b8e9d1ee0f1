package com.gardafen.application;

import android.app.Application;
import android.os.Handler;

import com.a.a.a.a.a.b;
import com.a.a.a.a.b.c;
import com.a.a.b.d.a_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.i;
import com.a.a.c.h;

import java.io.File;

/**
 * The process-wide Application. It sets up the shared static imageLoader and displayOptions that
 * the adapters use.
 */
public class MyApplication extends Application {
	/** 新建一个 g_2 **/
	g_2 config;
	/** 声明一个静态变量ImageLoader **/
	public static f_2 imageLoader = f_2.a();
	/** 声明一个静态变量displayOptions **/
	public static d_2 displayOptions;

	/**
	 * The adapters read the statics set here, so onCreate must finish before any list is bound.
	 */
	@Override
	public void onCreate() {
		// The disk cache directory is resolved before the config that uses it is built.
		super.onCreate();

		/** 获取本地硬盘缓存目录 **/
		File cacheFile = h.a(getApplicationContext(),
				"JuYouPin/Cache");

		/** 初始化配置g_2 参数 **/
		config = new i(getApplicationContext())
				.a()
				.b()
				.c()
				.d()
				.a(new com.a.a.a.b.a.c())
				.e().f().a(new c())
				.a(com.a.a.b.a.h.LIFO).g()
				.a(new b(cacheFile))// 定义缓存路径
				.a(d_2.t()).a(new a_2(this, (byte) 0)).h()
				.i();

		/** 用配置初始化 f_2 **/
		f_2.a().a(config);
		
		/**创建一个displayOptions**/
		displayOptions = new e_2()
				.a()
				.b()
				.c()
				.e()
				.f()
				.g()
				.d()
				.a(new com.a.a.b.c.c())
				.a(new com.a.a.b.c.b())
				.a(new Handler())
				.h();
	}
}
