/*
 * Robolectric tests for the profile screen reached from the home header. profile() signs in first,
 * so a tap on the header name opens UserProfile rather than SignIn. The tests check the user's
 * details, the points list, the redeem and claim links that appear once the user has enough
 * points, and the points list's message when no connection can be made. Totals are read back from
 * the server through RankParser.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.aldavik.bean.Rank;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Utility;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	static Activity profile() {
		Phone.signIn();
		Activity main = Phone.start();
		HomeTest.tap(main.findViewById(R.id.userName));
		return Phone.next(main);
	}

	@Test
	public void profileShowsTheUserAndHowToGainPoints() {
		Activity profile = profile();
		assertTrue(profile instanceof UserProfile);
		ImageView picture = (ImageView) profile.findViewById(R.id.userImage1);
		Phone.waitUntil(() -> picture.getDrawable() != null);
		// The first rank entry is taken to be the signed-in user's, and its rank text is compared
		// with the profile's fourth text.
		Rank rank = new RankParser().getData().get(0);
		// The first five texts of the whole window, in layout order, must be the header, the name,
		// the points, the rank and the points link.
		assertEquals(Arrays.asList("MY PROFILE", Utility.getUserName(), "25", rank.getRank(), "HOW TO GAIN POINTS"),
				Phone.texts(profile.findViewById(R.id.userImage1).getRootView()).subList(0, 5));
		// a new user has too few points to redeem or claim
		assertEquals(View.GONE, profile.findViewById(R.id.redeemPoints).getVisibility());
		assertEquals(View.GONE, profile.findViewById(R.id.claim_awards).getVisibility());

		profile.findViewById(R.id.howtoGainPoints).performClick();
		Activity points = Phone.next(profile);
		ListView list = (ListView) points.findViewById(R.id.listView);
		Phone.waitUntil(() -> list.getAdapter() != null);
		// The points list must have ten entries, among them the points for asking a question and
		// for registration.
		assertEquals(10, list.getAdapter().getCount());
		assertTrue(Phone.texts(list).containsAll(Arrays.asList("Asking a question", "10", "Registration", "25")));
	}

	@Test
	public void redeemAndClaimOpenTheUsersPagesOnceTheServerRunsThem() {
		Activity first = profile();
		// sharing the app 9 times: 25 + 9 * 15 points, enough for both
		for (int i = 0; i < 9; i++)
			HomeTest.tap(first.findViewById(R.id.shareThisAppText));
		// The share taps stay on the home screen. The server total is polled until all nine awards
		// have arrived.
		Phone.waitUntil(() -> new RankParser().getData().get(0).getPoints().equals("160"));
		// The profile is reopened, so it loads with the new total.
		HomeTest.tap(first.findViewById(R.id.userName));
		Activity profile = Phone.next(first);
		for (int link : new int[] { R.id.redeemPoints, R.id.claim_awards }) {
			View view = profile.findViewById(link);
			// The links appear only after the profile has loaded the points, so each one is
			// awaited before it is clicked.
			Phone.waitUntil(() -> view.getVisibility() == View.VISIBLE);
			// Drains intents left from building the profile, so the click's intent is the next one
			// read.
			while (HomeTest.started(profile) != null)
				;
			view.performClick();
			Intent page = HomeTest.started(profile);
			assertEquals(AppBrowser.class.getName(), page.getComponent().getClassName());
			String kind = link == R.id.redeemPoints ? "redeem" : "claim";
			// Each link must open AppBrowser on its page, with the user's id in the URL.
			assertEquals("http://content.example/" + kind + ".jsp?user_id=" + Utility.getUserId(), page.getStringExtra("URL"));
			assertEquals(link == R.id.redeemPoints ? "Redeem Points" : "Claim Awards", page.getStringExtra("name"));
		}
	}

	@Test
	public void howToGainPointsWithoutNetworkSaysSo() {
		// Sends every HTTP request through a local proxy address so that connections fail. The
		// finally block clears the properties so later tests reach the server again.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
		try {
			// reached from the sign-in screen's link
			Activity signIn = Robolectric.buildActivity(SignIn.class).setup().get();
			signIn.findViewById(R.id.howtoGainPoints).performClick();
			Activity points = Phone.next(signIn);
			View none = points.findViewById(R.id.comingSoonTxt);
			Phone.waitUntil(() -> none.getVisibility() == View.VISIBLE);
			assertEquals(Arrays.asList("No Network Connected"), Phone.texts(none));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
