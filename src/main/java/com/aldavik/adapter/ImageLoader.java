/*
 * displayImage normalizes the URL, tags the view with it, and then either sets a cached bitmap at
 * once or starts a LoadImage task on the thread pool. The task caches whatever it decodes. Back on
 * the UI thread, it sets the bitmap only while the view's tag still equals its URL.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads images off the UI thread and keeps the latest ones in memory. A view shows only the image
 * it last asked for, so recycled rows do not show an older row's picture.
 */
public class ImageLoader {

	/**
	 * Static, so every ImageLoader shares one cache. sizeOf is not overridden, so LruCache counts
	 * entries: it holds up to 60 bitmaps, whatever their size.
	 */
	private static LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(60);

	public ImageLoader(Context context) {
	}

	public void displayImage(String url, ImageView imageView) {
		// "NA" (or nothing) means the feed has no image
		if (url == null || url.trim().length() == 0 || url.trim().equalsIgnoreCase("NA"))
			return;
		// Example: " a b.jpg " becomes "a%20b.jpg". This form is both the cache key and the tag
		// that onPostExecute compares against.
		url = url.trim().replaceAll(" ", "%20");
		imageView.setTag(url);
		Bitmap bitmap = cache.get(url);
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
		else
			new LoadImage(url, imageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	class LoadImage extends AsyncTask<Void, Void, Bitmap> {

		private String url;
		private ImageView imageView;

		LoadImage(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			try {
				InputStream is = new URL(url).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				if (bitmap != null)
					cache.put(url, bitmap);
				return bitmap;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			// Example: the view was tagged A and then re-tagged B. When A's download finishes, the
			// tag check fails and B's image is left alone.
			if (bitmap != null && url.equals(imageView.getTag()))
				imageView.setImageBitmap(bitmap);
		}
	}
}
