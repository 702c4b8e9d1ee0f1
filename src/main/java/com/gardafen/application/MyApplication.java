/*
 * Sets up the app-wide image loader when the application process starts. It builds a configuration
 * with a 2 MB weak memory cache, a disk cache in a subdirectory of the app's own cache directory,
 * three loader threads and LIFO queueing. It then initialises the ImageLoader singleton with that
 * configuration. It also builds the shared displayOptions that the adapters pass to each
 * displayImage call.
 */
package com.gardafen.application;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * The adapters read both statics. displayOptions stays null until onCreate has run, and the loader
 * must be initialised there before any displayImage call, which the library otherwise rejects.
 */
public class MyApplication extends Application {
	/** 新建一个 ImageLoaderConfiguration **/
	ImageLoaderConfiguration config;
	/** 声明一个静态变量ImageLoader **/
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	/** 声明一个静态变量displayOptions **/
	public static DisplayImageOptions displayOptions;

	/**
	 * LIFO queueing makes the most recently requested images, such as newly scrolled rows, load
	 * before older requests. The Handler built here binds to the main thread's looper, since
	 * onCreate runs there.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		/** 获取本地硬盘缓存目录 **/
		File cacheFile = StorageUtils.getOwnCacheDirectory(getApplicationContext(),
				"JuYouPin/Cache");

		/** 初始化配置ImageLoaderConfiguration 参数 **/
		config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.memoryCacheSize(2 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024).diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheFileCount(100)
				.diskCache(new UnlimitedDiskCache(cacheFile))// 定义缓存路径
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).imageDownloader(new BaseImageDownloader(this)).writeDebugLogs()
				.build();

		/** 用配置初始化 ImageLoader **/
		ImageLoader.getInstance().init(config);
		
		/**创建一个displayOptions**/
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(0)
				.resetViewBeforeLoading(false)
				.displayer(new FadeInBitmapDisplayer(300))
				.displayer(new SimpleBitmapDisplayer())
				.handler(new Handler())
				.build();
	}
}
