/*
 * Shows remote images in ImageViews through a memory cache, a disk cache and background HTTP
 * downloads, with one loader per default-image asset path. display tries memory, then disk
 * (promoting a disk hit into memory), and only on a miss starts a BitmapLoadTask. The view is
 * first given an AsyncDrawable that draws the default bitmap and weakly points back to its task,
 * so a later request for the same view can find and cancel the old download. A finished download
 * is cached in memory and on disk, but it is applied only if its task is still the one bound to
 * the view.
 */
package com.Talterel.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ImageLoader {
	/**
	 * Keyed by default-image asset path; the Context used by the first call for a path is the one
	 * that loader keeps for its disk cache and assets.
	 */
	private static HashMap<String, ImageLoader> instances = new HashMap<String, ImageLoader>();
	private Drawable defaultDrawable = null;
	private Bitmap defaultBitmap = null;

	private BitmapMemoryCache memoryCache = BitmapMemoryCache.getInstance();
	BitmapDiskCache diskCache = null;

	private ImageLoader(Context context, String path) {
		super();
		diskCache = new BitmapDiskCache(context);
		// 载入默认背景图
		try {
			// If the asset cannot be opened, both defaults stay null, and views fall back to
			// showing no image.
			defaultBitmap = BitmapFactory.decodeStream(context.getResources().getAssets().open(path));
			defaultDrawable = new BitmapDrawable(defaultBitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private Bitmap getDefaultBitmap() {
		return (defaultDrawable != null) ? defaultBitmap : null;
	}

	// 按默认背景图路径缓存实例
	public static synchronized ImageLoader getInstance(Context context, String path) {
		ImageLoader ret = instances.get(path);

		if (ret == null) {
			ret = new ImageLoader(context, path);
			instances.put(path, ret);
		}

		return ret;
	}

	/**
	 * 下载图片的线程
	 */
	class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

		/**
		 * Weak so a pending download does not keep a discarded view, and its activity, alive.
		 */
		private final WeakReference<ImageView> imageViewReference;
		/**
		 * Assigned only when doInBackground runs, so a task that has not started yet has a null
		 * url.
		 */
		private String url = null;

		public BitmapLoadTask(ImageView imageView) {
			imageViewReference = new WeakReference<ImageView>(imageView);
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			url = params[0];
			return downloadBitmap(url);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {

			// On cancellation or a failed download, the default bitmap is shown and nothing is
			// cached.
			final boolean success = !isCancelled() && (bitmap != null);
			if (!success) {
				bitmap = defaultBitmap;
			} else {
				// 先写到内存缓存
				memoryCache.put(url, bitmap);
				// 再写到sd卡缓存
				diskCache.put(bitmap, url);
			}

			if (imageViewReference != null) {
				ImageView imageView = imageViewReference.get();
				BitmapLoadTask bitmapTask = getBitmapTask(imageView);
				// Applies the bitmap only if the view still holds this task's AsyncDrawable; if
				// the view was reused for another URL, given a bitmap directly, or collected,
				// getBitmapTask returns something else or null and the result is dropped.
				if (this == bitmapTask) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}

	/**
	 * Placeholder drawable that shows the default bitmap while a download runs and links the view
	 * to that download through a weak reference.
	 */
	class AsyncDrawable extends BitmapDrawable {
		private final WeakReference<BitmapLoadTask> taskReference;

		public AsyncDrawable(BitmapLoadTask bitmapTask) throws IOException {
			super(getDefaultBitmap());
			taskReference = new WeakReference<BitmapLoadTask>(bitmapTask);
		}

		public BitmapLoadTask getBitmapTask() {
			return taskReference.get();
		}
	}

	/**
	 * Returns null for a null view or for any drawable that is not an AsyncDrawable, which is how
	 * a view with a direct bitmap counts as having no pending task.
	 */
	private static BitmapLoadTask getBitmapTask(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getBitmapTask();
			}
		}
		return null;
	}

	private void loadInto(String url, ImageView imageView) {
		if (url == null) {
			imageView.setImageDrawable(defaultDrawable);
			return;
		}

		// Skips a new download when the view already has an in-flight task for the same URL;
		// otherwise the old task is cancelled and a fresh one bound.
		if (cancelOldTask(url, imageView)) {
			// 创建下载图片任务
			BitmapLoadTask task = new BitmapLoadTask(imageView);
			AsyncDrawable asyncDrawable = null;
			try {
				asyncDrawable = new AsyncDrawable(task);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The placeholder must be set before execute so that onPostExecute's identity check
			// finds this task on the view.
			imageView.setImageDrawable(asyncDrawable);
			task.execute(url);
		}
	}

	/**
	 * Builds a new HTTP client for each call and returns null on any non-200 status or exception;
	 * the finally block aborts the request and shuts the connection manager down on every path, so
	 * no connection outlives the call.
	 */
	final Bitmap downloadBitmap(String url) {
		final HttpClient client = new DefaultHttpClient();
		HttpGet getRequest = null;
		Bitmap bitmap = null;
		try {
			getRequest = new HttpGet(url);
			HttpResponse response = client.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				return null;
			}

			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;
				try {
					inputStream = entity.getContent();
					bitmap = BitmapDecoder.decode(FileUtils.readBytes(inputStream), true);
					return bitmap;
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					entity.consumeContent();
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (getRequest != null) {
				getRequest.abort();
			}
			client.getConnectionManager().shutdown();
		}

		return bitmap;
	}

	private static boolean cancelOldTask(String url, ImageView imageView) {
		boolean ret = true;

		BitmapLoadTask bitmapTask = getBitmapTask(imageView);
		if (bitmapTask != null) {
			String bitmapUrl = bitmapTask.url;
			// Example: a view waiting on a.png asked for b.png cancels the a.png task and returns
			// true; asked for a.png again, it returns false and the running task is left alone.
			if ((bitmapUrl == null) || (!bitmapUrl.equals(url))) {
				bitmapTask.cancel(true);
			} else {
				// 与当前任务相同，不做处理
				ret = false;
			}
		}

		return ret;
	}

	private Bitmap loadFromCache(String url) {
		Bitmap ret = null;
		if (!TextUtils.isEmpty(url)) {
			// 从内存中读取图片
			memoryCache.trimToSize();
			ret = memoryCache.get(url);
			if (ret == null) {
				// 从sd卡中读取图片
				ret = diskCache.get(url);
				if (ret != null) {
					memoryCache.put(url, ret);
				}
			}
		}
		return ret;
	}

	// 获得图片
	public Bitmap getBitmap(String url) {
		// Reads the disk cache only, without touching the memory cache or the network; null means
		// the image is not on disk.
		return diskCache.get(url);
	}

	// 显示图片
	public void display(String url, ImageView imageView) {
		Bitmap bitmap = loadFromCache(url);
		if (bitmap == null) {
			loadInto(url, imageView);
		} else {
			// Cancels any older download for this view so it cannot later overwrite the cached
			// image; setImageBitmap also removes the AsyncDrawable, so even a same-URL task left
			// running fails the identity check in onPostExecute.
			cancelOldTask(url, imageView);
			imageView.setImageBitmap(bitmap);
		}
	}

	public void preload(final String url) {
		// Fetches the image on a separate BitmapLoadThread, which reports through a
		// BitmapLoadHandler made for this URL, without binding any view.
		BitmapLoadHandler handler = new BitmapLoadHandler(this, url);
		BitmapLoadThread thread = new BitmapLoadThread(this, handler, url);
		thread.start();
	}

}
