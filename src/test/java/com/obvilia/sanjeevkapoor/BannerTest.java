/*
 * Checks the ad banners against the stub ad service. On the home screen it covers the bottom
 * banner's load, its link handling, and the 15-second reload cycle kept in Main.refresh. It also
 * covers a script-type ad shown in the outer view through GetBannerNew, and the profile's slots,
 * logo and popup, whose taps earn points. Reload timing is checked by reading the task waiting in
 * a java.util.Timer through Unsafe, because Timer offers no way to list its tasks.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import com.aldavik.asynctask.GetBannerNew;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Utility;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	/**
	 * AD is the page the ad service serves, and LANDING is the page its links lead to.
	 */
	static final String AD = "http://ads.example/pages/ad.html", LANDING = "http://ads.example/pages/landing.html";

	/** The task a Timer has waiting, or null (java.util keeps its queue private: read through Unsafe). */
	static TimerTask pending(Timer timer) throws Exception {
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Unsafe unsafe = (Unsafe) f.get(null);
		Object queue = unsafe.getObject(timer, unsafe.objectFieldOffset(Timer.class.getDeclaredField("queue")));
		// Timer's queue field holds a TaskQueue whose own queue array is a 1-based heap, so slot 1
		// holds the earliest task and is null when nothing is waiting.
		return (TimerTask) ((Object[]) unsafe.getObject(queue, unsafe.objectFieldOffset(queue.getClass().getDeclaredField("queue"))))[1];
	}

	@Test
	public void bottomBannerLoadsTheAdOpensItsLinksAndReloads15sAfterEachLoadUntilTheScreenPauses() throws Exception {
		Activity main = Phone.start();
		WebView ad = (WebView) main.findViewById(R.id.ad);
		ShadowWebView banner = shadowOf(ad);
		Phone.waitUntil(() -> banner.getLastLoadData() != null);
		assertTrue(banner.getLastLoadData().data.contains("<a href=\"" + LANDING + "\">"));
		assertEquals(View.GONE, main.findViewById(R.id.popup_element).getVisibility());

		// the banner page has loaded (twice, as with a frame): one next load is due in 15 s
		banner.getWebViewClient().onPageFinished(ad, "about:blank");
		Timer first = Main.refresh;
		// The second finish must cancel the timer made by the first, so only one reload is ever
		// pending.
		banner.getWebViewClient().onPageFinished(ad, "about:blank");
		assertNull(pending(first));
		TimerTask reload = pending(Main.refresh);
		// The reload must be due about 15000 ms from now, within a tolerance of 1 s.
		assertEquals(15000, reload.scheduledExecutionTime() - System.currentTimeMillis(), 1000);
		ShadowWebView.LoadData before = banner.getLastLoadData();
		// Running the task directly triggers the reload without waiting, and afterwards
		// Main.refresh stays null until the next load finishes.
		reload.run();
		Phone.waitUntil(() -> banner.getLastLoadData() != before);
		assertNull(Main.refresh);

		// a tapped link opens in the popup, a phone number in the dialer
		banner.getWebViewClient().shouldOverrideUrlLoading(ad, LANDING);
		assertEquals(LANDING, shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.ad)).getLastLoadedUrl());
		banner.getWebViewClient().shouldOverrideUrlLoading(ad, "tel:+912212345678");
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+912212345678", dial.getDataString());

		// a load that finished before the screen paused reloads no more
		banner.getWebViewClient().onPageFinished(ad, "about:blank");
		Timer timer = Main.refresh;
		new Instrumentation().callActivityOnPause(main);
		assertNull(pending(timer));
		// nor does one that finishes while it is paused
		banner.getWebViewClient().onPageFinished(ad, "about:blank");
		assertNull(pending(Main.refresh));
	}

	@Test
	public void scriptAdShowsInTheOuterView() throws Exception {
		Activity main = Phone.start();
		WebView ad = (WebView) main.findViewById(R.id.ad);
		// the screen's own banner first
		Phone.waitUntil(() -> shadowOf(ad).getLastLoadData() != null);
		// The script ad is described in a temporary file read through its file URI, so
		// GetBannerNew needs no server for it.
		File js = File.createTempFile("adver", ".xml");
		Files.writeString(js.toPath(), "<Adver><Image>JS</Image><Url>" + AD + "</Url><Clickable>" + LANDING + "</Clickable></Adver>");
		WebView outer = (WebView) main.findViewById(R.id.adOut);
		new GetBannerNew(js.toURI().toString(), main, ad, new Utility(main), outer,
				(RelativeLayout) main.findViewById(R.id.popup_element), (ImageView) main.findViewById(R.id.closeAd), new Main.MyClient()).execute();
		Phone.waitUntil(() -> AD.equals(shadowOf(outer).getLastLoadedUrl()));
		// isShown also requires every ancestor to be visible, so the outer view's container must
		// have been shown as well.
		assertTrue(outer.isShown());
		assertEquals(View.VISIBLE, main.findViewById(R.id.closeAd).getVisibility());
	}

	@Test
	public void topLogoMiddlePopupAndTheProfilesSlotsShowTheAdService() {
		Activity profile = ProfileTest.profile();
		for (int slot : new int[] { R.id.topBanner, R.id.bottomBanner }) {
			WebView view = (WebView) profile.findViewById(slot);
			Phone.waitUntil(() -> AD.equals(shadowOf(view).getLastLoadedUrl()));
			assertTrue(view.isShown());
		}
		ImageView logo = (ImageView) profile.findViewById(R.id.actionLogo);
		Phone.waitUntil(() -> logo.getDrawable() != null);
		// a tap on the logo opens the advertiser's page and earns the banner-click points
		while (HomeTest.started(profile) != null)
			;
		// The loop above drained the activities started earlier, so the next started intent is the
		// one from the logo tap.
		logo.performClick();
		assertEquals(LANDING, HomeTest.started(profile).getDataString());
		Phone.waitUntil(() -> new RankParser().getData().get(0).getPoints().equals("27"));
		// one tap on a slot (a finger down and up): one visit, one award
		HomeTest.tap(profile.findViewById(R.id.bottomBanner));
		assertEquals(LANDING, HomeTest.started(profile).getDataString());
		// A second read that returns null shows the down-and-up pair opened the page only once.
		assertNull(HomeTest.started(profile));
		// The score moves from 27 to 29, so the slot tap awards exactly 2 points.
		Phone.waitUntil(() -> new RankParser().getData().get(0).getPoints().equals("29"));
		Phone.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The middle popup is the latest alert dialog, and its bannerAd view loads the same ad
		// page.
		WebView middle = (WebView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bannerAd);
		assertEquals(AD, shadowOf(middle).getLastLoadedUrl());
	}
}
