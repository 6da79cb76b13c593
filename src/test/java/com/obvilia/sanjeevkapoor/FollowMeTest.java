/*
 * Opens the Follow me screen from the eighth home-grid tile and checks its WebView. The view first
 * loads the feed page and keeps tapped links inside itself. Back steps through the view's history
 * before it finishes the screen, and the screen also shows its own image ad.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Follow me: the feed page (Twitter) reached from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class FollowMeTest {

	@Test
	public void theFeedPageLoadsKeepsItsLinksAndBackWalksItsHistory() {
		Activity main = Phone.start();
		GridView grid = (GridView) main.findViewById(R.id.controllGridView);
		grid.performItemClick(grid.getChildAt(7), 7, 7);
		Activity follow = Phone.next(main);
		WebView page = (WebView) follow.findViewById(R.id.webView), ad = (WebView) follow.findViewById(R.id.ad);
		String feed = "http://cdn.example/app_xml/twitter/feed.html", link = "http://cdn.example/pages/passion.html";
		assertEquals(feed, shadowOf(page).getLastLoadedUrl());

		// Returning true means the view handled the link by loading it itself, which the following
		// assertion confirms.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
		assertEquals(link, shadowOf(page).getLastLoadedUrl());

		// Robolectric's WebView records no history of its own, so two entries are pushed for Back
		// to walk.
		shadowOf(page).pushEntryToHistory(feed);
		shadowOf(page).pushEntryToHistory(link);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first Back returns to the feed and keeps the screen open; the second, with no
		// history left, finishes the screen.
		follow.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(feed, page.getOriginalUrl());
		assertFalse(follow.isFinishing());
		follow.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(follow.isFinishing());

		Phone.waitUntil(() -> shadowOf(ad).getLastLoadData() != null);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertTrue(shadowOf(ad).getLastLoadData().data.contains("<img src=\"http://ads.example/img/logo.png\""));
	}
}
