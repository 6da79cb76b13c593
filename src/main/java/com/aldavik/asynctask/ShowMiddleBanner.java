/*
 * execute takes the banner feed URL as its only argument. BannerParser reads it in the background.
 * onPostExecute then picks the tablet or phone URL by the isTablet resource, loads it into the
 * addialog WebView with JavaScript on, and shows it in an AlertDialog.
 */
package com.aldavik.asynctask;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import com.aldavik.parser.BannerParser;
import com.aldavik.util.Holder;
import com.obvilia.sanjeevkapoor.R;

import java.util.HashMap;

/**
 * Reads the middle ad slot of a screen and, when it holds a page, shows it in a popup with a
 * close button (none when the slot is not closeable).
 */
public class ShowMiddleBanner extends AsyncTask<String, Void, Void> {

	private Activity context;
	private HashMap<String, String> mData;

	public ShowMiddleBanner(Activity context, int request, int position) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(String... params) {
		mData = new BannerParser().getBanner(params[0]);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		String url;
		if (context.getResources().getBoolean(R.bool.isTablet))
			url = mData.get(Holder.TAB_URL);
		else
			url = mData.get(Holder.PHONE_URL);
		System.out.println("-----------middle banner--------------" + url);
		// A missing key, or "NA" in any case once trimmed, means no ad, so no dialog is built.
		if (url == null || url.trim().equalsIgnoreCase("NA"))
			return;

		View view = context.getLayoutInflater().inflate(R.layout.addialog, null);
		WebView bannerAd = (WebView) view.findViewById(R.id.bannerAd);
		bannerAd.getSettings().setJavaScriptEnabled(true);
		bannerAd.loadUrl(url.trim());

		AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view);
		// Only an IS_CLOSEABLE of "No", in any case, hides the button; a missing value still gets
		// Close. The null listener is enough, because an AlertDialog button dismisses the dialog
		// by itself.
		if (!"No".equalsIgnoreCase(mData.get(Holder.IS_CLOSEABLE)))
			builder.setNegativeButton("Close", null);
		builder.show();
	}
}
