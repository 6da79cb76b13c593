/*
 * Passes every argument unchanged to GetBannerRes and on to GetBannerNew. Its behaviour therefore
 * differs only through the WebViewClient handed in.
 */
package com.aldavik.asynctask;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldavik.util.Utility;

/**
 * The bottom banner of Twitter: GetBannerRes with Twitter's client.
 */
public class GetBannerTwitter extends GetBannerRes {

	public GetBannerTwitter(String URL, Context context,
			WebView bannerAdInner, Utility utility, WebView bannerAdOuter,
			RelativeLayout outerBannerContainer, ImageView outerCloseImage,
			WebViewClient myClient) {
		super(URL, context, bannerAdInner, utility, bannerAdOuter,
				outerBannerContainer, outerCloseImage, myClient);
	}
}
