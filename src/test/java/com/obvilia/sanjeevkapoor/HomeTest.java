/*
 * Robolectric tests that drive the home screen's grid, navigation drawer, header sign-in, share
 * link and Contest browser. Each test launches the app through Phone.start, sometimes after
 * Phone.signIn, acts on views, then reads the intents the activity asked to start and checks their
 * target class and extras. SECTIONS and assertOpens hold the expected mapping from drawer row to
 * screen. The grid reuses that mapping shifted by one, because grid cell i opens the same screen
 * as drawer row i + 1. Started intents queue per activity, so a test consumes or drains them in
 * order before it checks the next one.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import com.aldavik.parser.RankParser;
import com.aldavik.util.Utility;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** The screens of the drawer's rows; the grid's cells are rows 1 to 12. Contest (10) depends on the login. */
	static final Class<?>[] SECTIONS = { Main.class, RecipeCategory.class, VideoBlog.class, AskMe.class, Passion.class, Passion.class,
			Interviews.class, Facebook1.class, Twitter.class, MyStories.class, null, Brands.class, Restaurants.class };

	/** A finger's tap: the drawer's rows act on ACTION_UP. */
	static void tap(View view) {
		// Down and up share one instant and one point, so the view gets a complete tap with no
		// movement; a plain performClick would bypass the touch path.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/**
	 * Pops the oldest intent the activity started that has not been read yet, or returns null when
	 * none is queued. Each call consumes one, so looping until null empties the queue.
	 */
	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Checks the intent that opens drawer row i's screen. */
	static void assertOpens(int i, Intent intent) {
		// Row 10 has no SECTIONS entry. It must open AppBrowser with the contest request, and the
		// expected suffix is built from Utility.getUserId() at the moment of the check.
		String url = intent.getStringExtra("URL");
		if (i == 10) {
			assertEquals(AppBrowser.class.getName(), intent.getComponent().getClassName());
			assertTrue(url, url.endsWith("req=13&user_id=" + Utility.getUserId()));
			assertEquals("CONTEST", intent.getStringExtra("name"));
			return;
		}
		assertEquals("row " + i, SECTIONS[i].getName(), intent.getComponent().getClassName());
		// Rows 4, 5 and 9 reuse screen classes and differ only by content, so their URL's req and
		// their name must match: row 4 gives req=9, row 5 req=10 and row 9 req=12.
		if (i == 4 || i == 5 || i == 9) {
			assertTrue(url, url.endsWith("req=" + (i == 9 ? 12 : i + 5)));
			assertEquals(i == 4 ? "PASSION" : i == 5 ? "INSPIRATION" : "My Stories", intent.getStringExtra("name"));
		}
	}

	@Test
	public void gridCellsOpenTheirSectionsAndContestAsksToLogIn() {
		Activity main = Phone.start();
		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.controllGridView);
		// Cell i matches drawer row i + 1, so cell 9 is Contest. No one signs in here, so that
		// cell must prompt instead of starting anything.
		for (int i = 0; i < 12; i++) {
			grid.performItemClick(null, i, i);
			if (i == 9) {
				assertNull(started(main));
				AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
				assertEquals("Please login first to take part in contest", shadowOf(prompt).getMessage().toString());
				// Confirming the prompt has to lead to SignIn; idling first lets the work the
				// click posted run before the intent is read.
				prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				Phone.idle();
				assertEquals(SignIn.class.getName(), started(main).getComponent().getClassName());
			} else {
				assertOpens(i + 1, started(main));
			}
		}
	}

	@Test
	public void drawerOpensClosesAndItsRowsOpenEverySectionFromEveryScreen() {
		// Signing in first lets Contest open AppBrowser from every screen, as assertOpens expects
		// for row 10.
		Phone.signIn();
		Activity main = Phone.start();
		View menu = main.findViewById(R.id.menuDrawer), rows = main.findViewById(R.id.drawerList);
		// The menu button toggles the list: the first click shows it and the second hides it.
		menu.performClick();
		assertTrue(rows.isShown());
		menu.performClick();
		assertFalse(rows.isShown());

		// every screen with the drawer: the sections, the profile, search, and one detail screen each
		List<Activity> screens = new ArrayList<Activity>(Arrays.asList(main));
		// Each of rows 1 to 12 starts one screen, and Phone.next builds it so that its own drawer
		// can be checked later. screens.get(i) is therefore the screen of drawer row i.
		for (int i = 1; i < 13; i++) {
			((AdapterView<?>) rows).performItemClick(null, i, i);
			screens.add(Phone.next(main));
		}
		// The profile, reached from the header name, and the search result go to the end of the
		// list, after the twelve section screens.
		tap(main.findViewById(R.id.userName));
		screens.add(Phone.next(main));
		EditText search = (EditText) main.findViewById(R.id.searchText);
		search.setText("dal");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		screens.add(Phone.next(main));
		// Index 1 is the recipe category screen; its first category row supplies one detail
		// screen.
		screens.get(1).findViewById(R.id.firstRowCategory).performClick();
		screens.add(Phone.next(screens.get(1)));
		// Indexes 6 and 9 are Interviews and My stories. Interviews is tapped through the list's
		// item click, and My stories through the row view's own click.
		for (int section : new int[] { 6, 9 }) {
			AdapterView<?> list = (AdapterView<?>) screens.get(section).findViewById(R.id.recipesCategoryList);
			Phone.waitUntil(() -> list.getCount() > 0);
			if (section == 6)
				list.performItemClick(null, 0, 0);
			else
				list.getAdapter().getView(0, null, list).performClick();
			screens.add(Phone.next(screens.get(section)));
		}
		for (Activity screen : screens) {
			AdapterView<?> list = (AdapterView<?>) screen.findViewById(R.id.drawerList);
			// Drains intents left over from building the screen, so that started() below returns
			// only what each drawer tap starts.
			while (started(screen) != null)
				;
			// signed out, Contest asks to log in and the screen stays under its prompt
			String user = Utility.getUserId();
			Utility.setUserId(null);
			list.performItemClick(null, 10, 10);
			assertEquals("Please login first to take part in contest", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			assertFalse(screen.isFinishing());
			Utility.setUserId(user);
			// Rows 0 to 12, including Contest and the row back to Main, must each start exactly
			// the expected intent, which started() consumes.
			for (int i = 0; i < 13; i++) {
				list.performItemClick(null, i, i);
				assertOpens(i, started(screen));
			}
		}
	}

	@Test
	public void signInFromTheDrawerThenTheHeaderShowsTheUser() {
		Activity main = Phone.start();
		// While signed out, a tap on the header name opens SignIn.
		tap(main.findViewById(R.id.userName));
		Activity signIn = Phone.next(main);
		assertTrue(signIn instanceof SignIn);
		signIn.findViewById(R.id.loginWithFB).performClick();
		Phone.waitUntil(signIn::isFinishing);

		// back on the home screen
		new Instrumentation().callActivityOnPause(main);
		new Instrumentation().callActivityOnResume(main);
		ImageView picture = (ImageView) main.findViewById(R.id.userImage);
		// The user's picture loads in the background, so the name and points are checked only once
		// it has arrived.
		Phone.waitUntil(() -> picture.getDrawable() != null);
		assertEquals(Utility.getUserName(), ((TextView) main.findViewById(R.id.userName)).getText().toString());
		// A newly registered user starts with 25 points; the other tests' totals build on this
		// number.
		assertEquals("25", ((TextView) main.findViewById(R.id.userPoints)).getText().toString());
	}

	@Test
	public void shareTheAppOpensTheChooserAndAwardsItsPoints() {
		Phone.signIn();
		Activity main = Phone.start();
		tap(main.findViewById(R.id.shareThisAppText));
		Intent chooser = started(main);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent in EXTRA_INTENT, and its text must be the app's
		// store page.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor", share.getStringExtra(Intent.EXTRA_TEXT));
		// The total must rise from 25 to 40, so one share earns 15. The server updates in the
		// background, so the rank is polled until it matches.
		Phone.waitUntil(() -> new RankParser().getData().get(0).getPoints().equals("40"));
	}

	@Test
	public void signedInContestShowsTheUsersPageInTheBrowserAndBackWalksItsHistory() {
		Phone.signIn();
		Activity main = Phone.start();
		((AdapterView<?>) main.findViewById(R.id.controllGridView)).performItemClick(null, 9, 9);
		Activity browser = Phone.next(main);
		assertTrue(browser instanceof AppBrowser);
		assertEquals("CONTEST", ((TextView) browser.findViewById(R.id.headerName2)).getText().toString());
		ShadowWebView web = shadowOf((WebView) browser.findViewById(R.id.webView));
		String page = "http://recipes.provider.example/Service?req=13&user_id=" + Utility.getUserId();
		assertEquals(page, web.getLastLoadedUrl());

		// a link on the page opens inside the browser
		web.pushEntryToHistory(page);
		String link = "http://recipes.provider.example/pages/landing.html";
		// The page's WebViewClient must load the link in the same WebView instead of leaving the
		// app.
		web.getWebViewClient().shouldOverrideUrlLoading((WebView) browser.findViewById(R.id.webView), link);
		assertEquals(link, web.getLastLoadedUrl());
		web.pushEntryToHistory(link);

		// With two history entries, the first back must call goBack once and keep the browser
		// open. Once history is back at its first entry, the next back finishes the activity.
		browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(browser.isFinishing());
		browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(browser.isFinishing());
	}
}
