/*
 * Fetches banner data through BannerParser for the first argument given to execute, then shows it
 * in a WebView. The constructor hides the close button and the container until data arrives.
 * onPostExecute loads the tablet or phone URL according to the R.bool.isTablet resource and shows
 * the close button unless isCloseable is "No". On touch release it sends a click report and opens
 * landingUrl with an ACTION_VIEW intent. downloadImg reads the same map and is not called by the
 * task itself.
 */
package com.aldavik.asynctask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.aldavik.parser.BannerParser;
import com.aldavik.util.Holder;
import com.obvilia.sanjeevkapoor.R;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class GetBanner extends AsyncTask<String, Void, Void> {

	private HashMap<String, String> mData;
	private WebView mWebView;
	private Context mContext;
	private ImageButton mClose;
	private Bitmap bitmap;
	private InputStream is = null;
	private RelativeLayout webViewLayout;
	private int module, request, position;

	public GetBanner(WebView webView, Context context, ImageButton close,
			RelativeLayout webView_layout, int request, int position) {
		mWebView = webView;
		mContext = context;
		mClose = close;
		webViewLayout = webView_layout;
		module = 1;
		this.request = request;
		this.position = position;
		mClose.setVisibility(View.GONE);
		webView_layout.setVisibility(View.GONE);
	}

	@Override
	protected Void doInBackground(String... params) {

		BannerParser parser = new BannerParser();
		// Needs at least one argument to execute, or indexing params throws.
		mData = parser.getBanner(params[0]);
		return null;
	}

	public void downloadImg() throws NullPointerException {

		if (mData != null) {
			String img = mData.get("phone_url");
			// "NA" means there is no image; if the phone_url key is missing, img is null and
			// equals throws the NullPointerException declared in the signature.
			if (!img.equals("NA")) {
				// Spaces are escaped as %20 so that the URL constructor and the connection accept
				// the address.
				img = img.replaceAll(" ", "%20");

				if (img == null)
					bitmap = null;
				else {
					try {
						URL aURL = new URL(img);
						is = aURL.openConnection().getInputStream();
						bitmap = BitmapFactory.decodeStream(is);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// An empty map means no banner, so only the container is hidden.
		if (mData.size() > 0) {
			if (mData.get("phone_url") != null) {
				webViewLayout.setVisibility(View.VISIBLE);
			}
			// phone_url equal to "NA" hides the web view, the container and the close button
			// together.
			if (!mData.get("phone_url").equals("NA")) {
				mWebView.setVisibility(View.VISIBLE);
				webViewLayout.setVisibility(View.VISIBLE);
				boolean tabletSize = mContext.getResources().getBoolean(
						R.bool.isTablet);
				if (tabletSize) {
					mWebView.loadUrl(mData.get("tab_url"));
				} else {
					mWebView.loadUrl(mData.get("phone_url"));
				}
			} else {
				mWebView.setVisibility(View.GONE);
				webViewLayout.setVisibility(View.GONE);
				if (mClose != null) {

					mClose.setVisibility(View.GONE);
				}
			}
			if (mClose != null) {
				// Any isCloseable value other than "No", in any case, shows the close button.
				if (!mData.get("isCloseable").equalsIgnoreCase("No")) {
					mClose.setVisibility(View.VISIBLE);
				} else {
					mClose.setVisibility(View.GONE);
				}
			}
			mWebView.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Acts only when the finger lifts and landingUrl is not "NA"; returning true
					// consumes every touch, so the WebView itself never scrolls or follows links.
					if (event.getAction() == MotionEvent.ACTION_UP && !mData.get("landingUrl").equalsIgnoreCase("NA")) {
						new SendRequest(Holder.BANNER_CLICK).execute();
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(mData.get("landingUrl")));
						mContext.startActivity(intent);

					}
					return true;
				}
			});

		} else {
			webViewLayout.setVisibility(View.GONE);
		}

	}
}
