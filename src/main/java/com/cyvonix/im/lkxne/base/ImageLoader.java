/*
 * Loads bitmaps for image views off the UI thread. loadImage takes local file paths and
 * displayImage takes remote URLs, which are backed by a cache file on external storage. Both tag
 * the view with its key and check memory before queueing a task. addTask appends to a list and
 * signals loaderHandler, and nextTask takes from the front or the back depending on the queue
 * type. Results reach views through the two UI handlers, and the fixed pool plus taskPermits are
 * sized to the thread count.
 */
package com.cyvonix.im.lkxne.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * 本地与网络图片的线程池加载器：任务按队列顺序执行，结果回到界面线程设置到控件
 */
public class ImageLoader {

	private static ImageLoader instance;

	/**
	 * The memory budget is one eighth of the VM's maximum heap.
	 */
	private final BitmapLruCache cache;
	private final LinkedList<Runnable> tasks = new LinkedList<Runnable>();
	private final QueueType type;

	ExecutorService executor;
	Semaphore taskPermits;
	/**
	 * Starts with no permits. addTask blocks on it until loaderHandler has been set and a permit
	 * released.
	 */
	Semaphore threadReady = new Semaphore(0);
	/**
	 * Volatile because it is written on another thread and polled in addTask.
	 */
	volatile Handler loaderHandler;
	Handler imageViewHandler = new ImageViewHandler(this);
	Handler zoomImageViewHandler = new ZoomImageViewHandler(this);

	private ImageLoader(int threadCount, QueueType type) {
		this.type = type;
		cache = new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 8));
		executor = Executors.newFixedThreadPool(threadCount);
		taskPermits = new Semaphore(threadCount);
		// The thread starts last, so an early addTask can run before loaderHandler exists, which
		// is why addTask waits.
		new LoaderThread(this).start();
	}

	public static ImageLoader getInstance() {
		// The default is one thread in LIFO order, so the most recently requested image is loaded
		// first.
		return getInstance(1, QueueType.LIFO);
	}

	public static synchronized ImageLoader getInstance(int threadCount, QueueType type) {
		// The arguments only matter on the first call; later calls return the existing instance
		// whatever they pass.
		if (instance == null) {
			instance = new ImageLoader(threadCount, type);
		}
		return instance;
	}

	/**
	 * 加载本地图片
	 */
	public void loadImage(String path, ImageView view) {
		// The tag is set before any lookup, so it always holds the key most recently requested for
		// this view.
		view.setTag(path);
		Bitmap bitmap = getFromCache(path);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			addTask(new LoadImageTask(this, view, path));
		}
	}

	/**
	 * 显示网络图片，先找本地缓存文件，没有则下载
	 */
	public void displayImage(String url, ZoomImageView view) {
		view.setTag(url);
		Bitmap bitmap = getBitmap(url);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			addTask(new LocalImageTask(this, url, view));
		}
	}

	/**
	 * 内存中已有的图片（包括网络图片缓存）
	 */
	public Bitmap getFromCache(String key) {
		Bitmap bitmap = getBitmap(key);
		// Falls back to the shared BitmapCache, so keys stored there are found as well.
		return bitmap != null ? bitmap : BitmapCache.getInstance().getBitmap(key);
	}

	private synchronized void addTask(Runnable task) {
		tasks.add(task);
		try {
			// Acquire then release: once a permit exists, each waiter passes in turn without using
			// it up.
			while (loaderHandler == null) {
				threadReady.acquire();
				threadReady.release();
			}
		} catch (InterruptedException e) {
			// If interrupted, the task stays in the list but no message is sent for it.
			return;
		}
		loaderHandler.sendEmptyMessage(0x110);
	}

	synchronized Runnable nextTask() {
		// Both removals throw NoSuchElementException on an empty list, so each message must match
		// a task that was added.
		return type == QueueType.FIFO ? tasks.removeFirst() : tasks.removeLast();
	}

	ImageSize getImageSize(ImageView view) {
		ImageSize size = new ImageSize(this);
		DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// Falls back from the measured size, to the layout params, to the screen size. For
		// example, an unmeasured view whose width is MATCH_PARENT (negative) uses the screen
		// width.
		size.width = view.getWidth() > 0 ? view.getWidth() : params != null && params.width > 0 ? params.width : metrics.widthPixels;
		size.height = view.getHeight() > 0 ? view.getHeight() : params != null && params.height > 0 ? params.height : metrics.heightPixels;
		return size;
	}

	Bitmap decodeSampledBitmap(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Keeps doubling while both halved sides still reach the target, so neither side drops
		// below it. For example, 4000x3000 against 720x1280: 2000x1500 passes, then 1000x750 fails
		// on height, so the sample is 2.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	void putBitmap(String key, Bitmap bitmap) {
		// An existing entry is kept, so the first bitmap stored under a key wins.
		if (key != null && bitmap != null && getBitmap(key) == null) {
			cache.put(key, bitmap);
		}
	}

	Bitmap getBitmap(String key) {
		return key == null ? null : (Bitmap) cache.get(key);
	}

	String getCachePath(String url) {
		// Only the part after the last slash is used, so two URLs ending in the same name share
		// one cache file.
		return Environment.getExternalStorageDirectory().getPath() + "/Luxim/ne/cache/"
				+ url.substring(url.lastIndexOf('/') + 1);
	}

	void downloadImage(String url) {
		File file = new File(getCachePath(url));
		// Creates the cache folder on first use.
		file.getParentFile().mkdirs();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			// Decoded with sampling toward 720x1280, so a large download is not held in memory at
			// full size.
			putBitmap(url, decodeSampledBitmap(file.getPath(), 720, 1280));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
