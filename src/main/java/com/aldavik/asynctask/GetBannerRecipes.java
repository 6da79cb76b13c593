/*
 * Reads an advert XML feed on a worker thread, then on the UI thread fills one of two banner web
 * views with what it found. doInBackground writes the Image, Url and Clickable texts to fields,
 * and onPostExecute reads them when the task completes. An Image of JS makes the outer view load
 * Url behind a close button; any other Image is shown as HTML in the inner view.
 */
package com.aldavik.asynctask;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldavik.bean.Adver;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.Recipes.MyClient;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class GetBannerRecipes extends AsyncTask<Void, Void, Void> {

	private WebView bannerAdInner;
	private Utility utility;
	private WebView bannerAdOuter;
	private RelativeLayout outerBannerContainer;
	private ImageView outerCloseImage;
	private MyClient myClient;
	private Context context;
	/**
	 * If no Image was read this stays null, onPostExecute throws, and both banners are hidden.
	 */
	private String image;
	private String clickable;
	/**
	 * Begins as the feed address and is replaced by an Adver's Url text; if none is read, the feed
	 * address is what gets loaded.
	 */
	private String URL;

	public GetBannerRecipes(String URL, Context context,
			WebView bannerAdInner, Utility utility, WebView bannerAdOuter,
			RelativeLayout outerBannerContainer, ImageView outerCloseImage,
			MyClient myClient) {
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
	protected Void doInBackground(Void... arg0) {

		try {

			URL url = new URL(URL);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Keep the remote feed from pulling in external entities
			dbf.setExpandEntityReferences(false);
			// A parser that does not accept these features only logs it, and parsing goes on.
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			// If connecting or parsing fails, control reaches the outer catch and no field is set.
			Document doc = db.parse(new InputSource(url.openStream()));
			doc.getDocumentElement().normalize();
			
			
			NodeList bannerNl = doc.getElementsByTagName("Adver");
			// The same fields are overwritten each pass, so the final Adver element's values are
			// the ones displayed.
			for (int i = 0; i < bannerNl.getLength(); i++) {
				final Node bannerNode = bannerNl.item(i);
				Element bannerElement = (Element) bannerNode;
				Adver adver = new Adver();
				// Guarding each tag separately means a missing one leaves only its own field
				// unchanged.
				try {
					image = getTagValue(bannerElement, "Image");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					URL = getTagValue(bannerElement, "Url");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					clickable = getTagValue(bannerElement, "Clickable");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		try {
		bannerAdInner.setVisibility(View.VISIBLE); 
		bannerAdOuter.setVisibility(View.VISIBLE); 
			// For example, "js" matches after trimming and ignoring case, so the outer banner is
			// used; anything else is loaded as markup.
			if (!(image.trim().equalsIgnoreCase("JS"))) {
				if (utility.isNetworkAvailable()) {
					outerBannerContainer.setVisibility(View.GONE);
					bannerAdInner.setWebViewClient(myClient);
					bannerAdInner.getSettings().setJavaScriptEnabled(true);
					try {
						// Passing null as the encoding means the markup is not base64-decoded.
						bannerAdInner.loadData(image, "text/html", null);

					} catch (Exception e) {
						bannerAdInner.setVisibility(View.GONE);
					}
				}
			} else {
				if (utility.isNetworkAvailable()) {
					bannerAdInner
					.setOnTouchListener(new OnTouchListener() {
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
					// The close image sends Clickable if it is set, then reloads the outer banner
					// rather than hiding it.
					outerCloseImage.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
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
			}
		} catch (Exception e) {
			bannerAdInner.setVisibility(View.GONE); 
			bannerAdOuter.setVisibility(View.GONE); 
			e.printStackTrace();
		}
		// This check follows the try, so in landscape every banner ends up hidden regardless of
		// the load result.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			bannerAdInner.setVisibility(View.GONE); 
			bannerAdOuter.setVisibility(View.GONE); 
			outerBannerContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the first child's value of the first matching descendant; a missing or empty tag
	 * throws NullPointerException, which the caller handles.
	 */
	public String getTagValue(Element bannerElement, String sTag) {
		NodeList nlList = bannerElement.getElementsByTagName(sTag).item(0)
				.getChildNodes();
		Node nValue = nlList.item(0);
		return nValue.getNodeValue();
	}

}
