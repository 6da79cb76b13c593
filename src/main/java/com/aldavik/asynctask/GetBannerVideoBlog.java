/*
 * Passes every argument unchanged to GetBannerRes and on to GetBannerNew. What this screen's
 * banner does differently comes only from the WebViewClient handed in.
 */
package com.aldavik.asynctask;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldavik.util.Utility;

/**
 * The bottom banner of VideoBlog: GetBannerRes with VideoBlog's client.
 */
public class GetBannerVideoBlog extends GetBannerRes {

	public GetBannerVideoBlog(String URL, Context context,
			WebView bannerAdInner, Utility utility, WebView bannerAdOuter,
			RelativeLayout outerBannerContainer, ImageView outerCloseImage,
			WebViewClient myClient) {
		super(URL, context, bannerAdInner, utility, bannerAdOuter,
				outerBannerContainer, outerCloseImage, myClient);
	}
}
