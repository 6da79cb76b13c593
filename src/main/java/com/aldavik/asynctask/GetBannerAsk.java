/*
 * Fetches an advert XML feed in the background and shows it in one of two WebViews on the AskMe
 * screen. doInBackground copies the Image, Url and Clickable text of each Adver element into
 * fields, so the last element wins. onPostExecute picks a mode: an Image of "JS" loads Url into
 * the outer WebView with a close icon that reports Clickable and reloads. Any other Image is
 * loaded as inline HTML into the inner WebView. Both banners are hidden in landscape or when
 * display fails.
 */
package com.aldavik.asynctask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldavik.bean.Adver;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.AskMe;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class GetBannerAsk extends AsyncTask<Void, Void, Void> {

	private Context context;
	private String image, URL, clickable;
	private WebView bannerAdInner, bannerAdOuter;
	private RelativeLayout outerBannerContainer;
	private Utility utility;
	private ImageView outerCloseImage;
	private AskMe.MyClient myClient;

	public GetBannerAsk(String URL, Context context, WebView bannerAdInner,
			Utility utility, WebView bannerAdOuter,
			RelativeLayout outerBannerContainer, ImageView outerCloseImage,
			AskMe.MyClient myClient) {
		this.bannerAdInner = bannerAdInner;
		this.utility = utility;
		this.context = context;
		this.bannerAdOuter = bannerAdOuter;
		this.outerBannerContainer = outerBannerContainer;
		this.outerCloseImage = outerCloseImage;
		this.myClient = myClient;
		this.URL = URL;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			URL url = new URL(URL);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document document = db.parse(new InputSource(url.openStream()));
			// Normalizing merges adjacent text nodes, so getTagValue gets the whole value from the
			// first child alone.
			document.getDocumentElement().normalize();
			NodeList nodeList = document.getElementsByTagName("Adver");

			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				// getElementsByTagName returns only elements, so this cast holds.
				Element fstElmnt = (Element) node;
				Adver adver = new Adver();
				try {
					image = getTagValue(fstElmnt, "Image");
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// This overwrites the URL field: after the loop it holds the advert's Url, not
					// the feed address. With no Adver elements, it keeps the feed address.
					URL = getTagValue(fstElmnt, "Url");
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					clickable = getTagValue(fstElmnt, "Clickable");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			return null;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;

	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			bannerAdInner.setVisibility(View.VISIBLE);
			bannerAdOuter.setVisibility(View.VISIBLE);
			// If the feed failed, image is null and trim throws; the outer catch then hides both
			// banners.
			if (image.trim().equalsIgnoreCase("JS")) {
				if (utility.isNetworkAvailable()) {
					// Returning false lets the inner WebView keep handling touches normally.
					bannerAdInner.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return false;
						}
					});
					outerBannerContainer.setVisibility(View.VISIBLE);
					bannerAdOuter.setVisibility(View.VISIBLE);
					bannerAdOuter.getSettings().setJavaScriptEnabled(true);
					bannerAdOuter.setWebViewClient(myClient);
					outerCloseImage.setVisibility(View.VISIBLE);
					outerCloseImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Clickable is reported through SendPlayerStatus before the outer
							// banner reloads.
							if (clickable != null) {
								new SendPlayerStatus(clickable).execute();
							}

							bannerAdOuter.reload();
						}
					});
					try {
						bannerAdOuter.loadUrl(URL);
					} catch (Exception e) {
						bannerAdOuter.setVisibility(View.GONE);
					}
				}
			} else {
				if (utility.isNetworkAvailable()) {
					outerBannerContainer.setVisibility(View.GONE);

					bannerAdInner.setWebViewClient(myClient);
					bannerAdInner.getSettings().setJavaScriptEnabled(true);

					try {
						// image holds the HTML markup itself and is rendered with no encoding
						// given.
						bannerAdInner.loadData(image, "text/html", null);
					} catch (Exception e) {
						bannerAdInner.setVisibility(View.GONE);
					}

				}
			}
		} catch (Exception e) {
			bannerAdInner.setVisibility(View.GONE);
			bannerAdOuter.setVisibility(View.GONE);
			e.printStackTrace();
		}
		// Checked after every path above, so landscape always hides all banner views, whatever the
		// outcome.
		int orientation = context.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			bannerAdInner.setVisibility(View.GONE);
			bannerAdOuter.setVisibility(View.GONE);
			outerBannerContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the text of the first child of the first tagName element; a missing tag or an empty
	 * element throws NullPointerException. Each caller catches this per field, so that field keeps
	 * its earlier value.
	 */
	public String getTagValue(Element element, String tagName) {
		NodeList nodeList = element.getElementsByTagName(tagName).item(0)
				.getChildNodes();
		Node node = nodeList.item(0);
		return node.getNodeValue();
	}
}
