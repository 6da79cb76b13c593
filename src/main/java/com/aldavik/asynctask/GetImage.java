/*
 * Downloads the image at a URL string on a background thread and shows the decoded bitmap in the
 * given ImageView once finished.
 */
package com.aldavik.asynctask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * This class downloads an image in the background
 *
 */
public class GetImage extends AsyncTask<Void, Void, Void> {
	/**
	 * Stays null when opening, reading or decoding fails, and onPostExecute then sets that null
	 * bitmap on the view.
	 */
	Bitmap mIcon = null;

	private ImageView bmImage;
	private String URL;

	public GetImage(String URL, ImageView bmImage) {
		this.bmImage = bmImage;
		this.URL = URL;
	}

	@Override
	protected Void doInBackground(Void... urls) {
		try {
			downloadImg();
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
		}
		return null;
	}

	protected void onPostExecute(Void result) {
		bmImage.setImageBitmap(mIcon);
	}

	public void downloadImg() throws NullPointerException {
		try {
			URLConnection con = new URL(URL).openConnection();
			InputStream is = con.getInputStream();
			// decodeStream returns null for data it cannot decode, which also leaves mIcon null.
			mIcon = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
