/*
 * Robolectric tests for the reading screens opened from the home grid: cells 3 and 4 (Passion and
 * Inspiration), 5 (Interviews), 8 (My stories), 10 (Brands) and 11 (Restaurants). open() taps a
 * cell on the field home, so each test sets home first. tap() waits for a list and opens one of
 * its rows. points() polls the server until the signed-in user has the given total; each signed-in
 * test expects registration's 25 plus 5 for the item read. Database.data is cleared where stored
 * stories would change what My stories shows.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.aldavik.database.Database;
import com.aldavik.parser.RankParser;

import garvedor.zengaplayer.components.VideoView;

/** Passion, Inspiration, Interviews, My stories, Brands and Restaurants, reached from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	private Activity home;

	/** Taps the home grid cell and returns the screen it opens. */
	private Activity open(int cell) {
		GridView grid = (GridView) home.findViewById(R.id.controllGridView);
		// The cell's child view is passed as the clicked view; getChildAt returns null when that
		// position is not laid out.
		grid.performItemClick(grid.getChildAt(cell), cell, cell);
		return Phone.next(home);
	}

	/** Waits until the list has its rows, then taps one and returns the screen it opens. */
	private static Activity tap(Activity screen, int list, int row) {
		AdapterView<?> view = (AdapterView<?>) screen.findViewById(list);
		// A fresh view of the row is built and passed with the click, because a screen may read
		// the clicked view as well as the position.
		Phone.waitUntil(() -> view.getAdapter() != null);
		view.performItemClick(view.getAdapter().getView(row, null, view), row, row);
		return Phone.next(screen);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String page(Activity screen, int id) {
		return shadowOf((WebView) screen.findViewById(id)).getLastLoadedUrl();
	}

	/** Waits until the signed-in user has these points on the server. */
	private static void points(String points) {
		// The first rank entry is taken to be the signed-in user's; the server is read again on
		// every poll.
		Phone.waitUntil(() -> points.equals(new RankParser().getData().get(0).getPoints()));
	}

	@Test
	public void passionAndInspirationShowTheirTitleSourceAndPage() {
		home = Phone.start();
		Activity passion = open(3);
		// The title fills only after the page's data loads, so the test waits for it before
		// checking the header, source and page URL.
		Phone.waitUntil(() -> text(passion, R.id.passionTitle).length() > 0);
		assertEquals("PASSION", text(passion, R.id.headerName2));
		assertEquals("Why I cook", text(passion, R.id.passionTitle));
		assertEquals("Source : Demo Chef", text(passion, R.id.passionSource));
		assertEquals("http://cdn.example/pages/passion.html", page(passion, R.id.passionText));

		Activity inspiration = open(4);
		Phone.waitUntil(() -> text(inspiration, R.id.passionTitle).length() > 0);
		assertEquals("INSPIRATION", text(inspiration, R.id.headerName2));
		assertEquals("The cooks who taught me", text(inspiration, R.id.passionTitle));
		assertEquals("http://cdn.example/pages/inspiration.html", page(inspiration, R.id.passionText));
	}

	@Test
	public void anInterviewOpensWithItsPageAndAwardsTheReadingPoints() {
		Phone.signIn();
		home = Phone.start();
		Activity interviews = open(5);
		ListView list = (ListView) interviews.findViewById(R.id.recipesCategoryList);
		Phone.waitUntil(() -> list.getAdapter() != null);
		// Row 1 must show the interview's title and its summary.
		assertTrue(Phone.texts(list.getAdapter().getView(1, null, list)).containsAll(Arrays.asList("Home food is the best food",
				"Why simple home recipes matter.")));

		Activity detail = tap(interviews, R.id.recipesCategoryList, 1);
		Phone.waitUntil(() -> text(detail, R.id.interviewDetailTitle).length() > 0);
		assertEquals("Home food is the best food", text(detail, R.id.interviewDetailTitle));
		assertEquals("Source : City Times", text(detail, R.id.interviewDetailSource));
		assertEquals("http://cdn.example/pages/interview2.html", page(detail, R.id.interviewDetailDesc));
		points("30"); // registration 25, reading an interview 5
	}

	@Test
	public void aStoryOpensFromTheCachedNumberedListWithItsBannerAndPoints() {
		// Database.data is cleared before any screen runs. The test then expects the database to
		// hold the three stories the list shows, so the load must have stored them.
		Database.data = null;
		Phone.signIn();
		home = Phone.start();
		Activity stories = open(8);
		ListView list = (ListView) stories.findViewById(R.id.recipesCategoryList);
		Phone.waitUntil(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// Rows are numbered, so the second row shows "2" beside its title.
		assertTrue(Phone.texts(list.getAdapter().getView(1, null, list)).containsAll(Arrays.asList("2", "Cooking in a hostel")));
		assertEquals(3, Database.getInstance(stories).getMyStories().size());
		WebView banner = (WebView) stories.findViewById(R.id.ad);
		// The banner's content arrives through loadData in the background; after that the banner
		// must be visible.
		Phone.waitUntil(() -> shadowOf(banner).getLastLoadData() != null);
		assertEquals(View.VISIBLE, banner.getVisibility());

		// Story rows respond to their own view's click rather than to the list's item click.
		list.getAdapter().getView(2, null, list).performClick();
		Activity story = Phone.next(stories);
		Phone.waitUntil(() -> text(story, R.id.storyDetailTitle).length() > 0);
		assertEquals("Grandmother's pickles", text(story, R.id.storyDetailTitle));
		assertEquals("http://cdn.example/pages/story3.html", page(story, R.id.storyDetailText));
		points("30"); // registration 25, reading a story 5
	}

	@Test
	public void aVideoBrandPlaysAndAnotherOpensItsPage() {
		// Every source is treated as a 60,000 ms clip with no preparation delay, so whichever URL
		// the player asks for will play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		home = Phone.start();
		Activity brands = open(10);
		ListView list = (ListView) brands.findViewById(R.id.recipesCategoryList);
		Phone.waitUntil(() -> list.getAdapter() != null);
		assertEquals("BRANDS", text(brands, R.id.headerName2));
		assertTrue(Phone.texts(list.getAdapter().getView(0, null, list)).contains("Whole and ground spices."));

		// Row 1 is a video brand and opens PlayVideo; row 0 opens a page in a browser.
		Activity player = tap(brands, R.id.recipesCategoryList, 1);
		assertTrue(player instanceof PlayVideo);
		VideoView video = (VideoView) player.findViewById(R.id.videoView);
		// The surface is supplied by hand, as in PlayVideoTest, so that the player can start.
		for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(video.getHolder());
		Phone.idle();
		assertTrue(video.isPlaying());

		// The brands screen stays usable after the player opened, so its next started intent is
		// the browser.
		Activity browser = tap(brands, R.id.recipesCategoryList, 0);
		assertEquals("http://cdn.example/pages/brand1.html", page(browser, R.id.webView));
	}

	@Test
	public void aRestaurantOpensItsReviewAndAwardsTheReviewPoints() {
		Phone.signIn();
		home = Phone.start();
		Activity restaurants = open(11);
		Activity review = tap(restaurants, R.id.restaurantGridView, 2);
		Phone.waitUntil(() -> text(review, R.id.passionTitle).length() > 0);
		assertEquals("Tandoor Nights, reviewed", text(review, R.id.passionTitle));
		// Reviews hide the source line that Passion shows.
		assertEquals(View.GONE, review.findViewById(R.id.passionSource).getVisibility());
		assertEquals("http://cdn.example/pages/review3.html", page(review, R.id.passionText));
		points("30"); // registration 25, reading a review 5
	}

	@Test
	public void storedStoriesAreShownWithoutAskingAndAMissingReviewIsComingSoon() {
		home = Phone.start();
		// After start, the story store is cleared and a single story is inserted. The list must
		// then show only that one row instead of loading the server's three.
		Database.data = null;
		Database.getInstance(home).insertMyStory("7", "Kept story", "http://cdn.example/img/user.png", "Stored on the phone.");
		Activity stories = open(8);
		ListView list = (ListView) stories.findViewById(R.id.recipesCategoryList);
		Phone.waitUntil(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(Phone.texts(list.getAdapter().getView(0, null, list)).contains("Kept story"));

		// Passion is built directly, with an id that has no review, and must show "Coming Soon" in
		// its no-internet text.
		Intent missing = new Intent(home, Passion.class).putExtra("URL", "http://sk.host.example/Service?platform=Android&req=15&id=99")
				.putExtra("name", "RESTAURANTS").putExtra("source", "YES");
		Passion review = Robolectric.buildActivity(Passion.class, missing).setup().get();
		Phone.waitUntil(() -> review.findViewById(R.id.noInternetText).getVisibility() == View.VISIBLE);
		assertEquals("Coming Soon", text(review, R.id.noInternetText));
	}
}
