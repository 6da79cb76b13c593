/*
 * Reads an XML advert feed on a background thread and then shows one banner on the UI thread.
 * doInBackground keeps the Image, Url and Clickable texts of the Adver elements in fields, and
 * onPostExecute uses them afterwards. When Image is the marker JS, the outer WebView loads the
 * Url. Otherwise the Image text is shown as HTML in the inner WebView, and the Interviews client
 * is set on whichever WebView loads.
 */
package com.aldavik.asynctask;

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
import com.obvilia.sanjeevkapoor.Interviews;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A AsyncTask that is used to get the URL of the Banner Adds
 */

public class GetBannerInterviews extends AsyncTask<Void, Void, Void> {
	private WebView bannerAdInner;
	private Utility utility;
	private Context context;
	private WebView bannerAdOuter;
	private RelativeLayout outerBannerContainer;
	private ImageView outerCloseImage;
	private Interviews.MyClient myClient;
	private String image;
	private String clickable;
	/**
	 * First the feed address; doInBackground overwrites it with the Url tag text, which
	 * onPostExecute loads into the outer banner.
	 */
	private String URL;

	public GetBannerInterviews(String URL, Context context,
			WebView bannerAdInner, Utility utility, WebView bannerAdOuter,
			RelativeLayout outerBannerContainer, ImageView outerCloseImage,
			Interviews.MyClient myClient) {
		this.bannerAdInner = bannerAdInner;
		this.utility = utility;
		this.context = context;
		this.bannerAdOuter = bannerAdOuter;
		this.outerBannerContainer = outerBannerContainer;
		this.outerCloseImage = outerCloseImage;
		this.myClient = myClient;
		this.URL = URL;

	}

	// Handle the parsing of the XML file
	@Override
	protected Void doInBackground(Void... params) {
		try {
			// An address, network or parse error jumps to the outer catch, so the fields keep
			// their earlier values.
			URL url = new URL(URL);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Refuse DOCTYPE declarations where the parser supports it
			try {
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// If the parser lacks this feature it throws here; the trace is printed and
				// parsing goes on without it.
				e.printStackTrace();
			}
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document document = db.parse(new InputSource(url.openStream()));
			// Merges neighbouring text nodes so getTagValue gets a tag's whole text from its first
			// child.
			document.getDocumentElement().normalize();
			NodeList nodeList = document.getElementsByTagName("Adver");
			// Each element overwrites the fields, so the last one wins per tag. For example, if
			// the second of two Adver elements has no Clickable, the lookup fails before assigning
			// and the first value stays.
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				new Adver();
				try {
					image = getTagValue(fstElmnt, "Image");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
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
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Load the banner adds respective to its normal image and Javascript
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			{
				bannerAdInner.setVisibility(View.VISIBLE);
				bannerAdOuter.setVisibility(View.VISIBLE);
				// A null image throws here and the outer catch hides both WebViews. The comparison
				// ignores case and surrounding spaces, so " js " selects the outer banner too.
				if (!image.trim().equalsIgnoreCase("JS")) {
					{
						// In either branch, with no network nothing is loaded and both WebViews
						// stay visible from the lines above.
						if (utility.isNetworkAvailable()) {
							outerBannerContainer.setVisibility(View.GONE);
							bannerAdInner.setWebViewClient(myClient);
							bannerAdInner.getSettings().setJavaScriptEnabled(
									true);

							try {
								bannerAdInner.loadData(image, "text/html", null);
							} catch (Exception e) {
								bannerAdInner.setVisibility(View.GONE);
							}
						}
					}
				} else {
					if (utility.isNetworkAvailable()) {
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
								// Use the received response from the XML file
								// for player status
								if (clickable != null) {
									new SendPlayerStatus(clickable).execute();
								}
								// Reload the outer banner
								bannerAdOuter.reload();
							}
						});
						try {
							// When the feed could not be read, this is still the feed address from
							// the constructor.
							bannerAdOuter.loadUrl(URL);
						} catch (Exception e) {
							bannerAdOuter.setVisibility(View.GONE);
						}
					}
				}
			}
		} catch (Exception e) {
			bannerAdInner.setVisibility(View.GONE);
			bannerAdOuter.setVisibility(View.GONE);
			e.printStackTrace();
		}
		// In landscape orientation hide the Banner Adds
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Runs after the branches, so in landscape all three views end up hidden whatever was
			// shown above.
			bannerAdInner.setVisibility(View.GONE);
			bannerAdOuter.setVisibility(View.GONE);
			outerBannerContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the node value of the first child of the first descendant named TagName, which is
	 * the text for a text child. A missing or empty tag throws NullPointerException, and each
	 * caller catches it.
	 */
	public String getTagValue(Element element, String TagName) {
		NodeList nodeList = element.getElementsByTagName(TagName).item(0)
				.getChildNodes();
		Node node = nodeList.item(0);
		return node.getNodeValue();
	}
}
