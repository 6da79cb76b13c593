/*
 * Downloads a small Graph API profile picture for the given profile id on a background thread and
 * puts it on the given ImageView. doInBackground builds the URL and calls downloadImg, which
 * stores the decoded image in the bitmap field; onPostExecute reads that field on the UI thread.
 * Any failure leaves bitmap null, so the view is cleared.
 */
package com.aldavik.asynctask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class FacebookProfilePicture extends AsyncTask<Void, Void, Void> {

	private ImageView mImageView;
	private String mProfileId;
	private Bitmap bitmap;
	private InputStream is = null;

	public FacebookProfilePicture(ImageView imageView, String profileId) {
		super();

		mImageView = imageView;
		mProfileId = profileId;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			URL profileImg = new URL("http://graph.facebook.com/" + mProfileId
					+ "/picture?style=small");
			downloadImg(profileImg);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Synchronized so that concurrent callers write bitmap and is one at a time.
	 */
	public synchronized void downloadImg(URL img) throws NullPointerException {
		if (img == null)
			bitmap = null;
		else {
			try {
				is = img.openConnection().getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		mImageView.setImageBitmap(bitmap);
	}
}
