/*
 * Drives the recipe screens end to end under Robolectric. Each test starts the app with
 * Phone.start, goes from the home grid to the category list and then to a category's recipes
 * through the helpers below, and checks what the screens show against the server's content and the
 * app's Database cache. The helpers must be called in order: openCategory needs the RecipeCategory
 * that openCategories returned, and row needs a Recipes whose adapter is already set. Tests that
 * check points call Phone.signIn first and read the points back through RankParser.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.aldavik.bean.RecipeBean;
import com.aldavik.database.Database;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Utility;

import garvedor.zengaplayer.components.VideoView;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {
	/**
	 * The category rows as the server sends them, flattened into texts: each row gives its number
	 * and then its name, so four categories make eight strings.
	 */
	private static final List<String> SERVER_CATEGORIES = Arrays.asList("2", "Main Course", "3", "Starters", "4", "Desserts", "5", "Breads");

	@Before
	public void setUp() {
		// Database.data is static, so clearing it keeps one test's database from carrying into the
		// next, and db() then gets the current instance through getInstance.
		Database.data = null;
	}

	/** The app's database as the app has it now (a new content version replaces it). */
	private static Database db() {
		return Database.getInstance(RuntimeEnvironment.getApplication());
	}

	/** Taps the home grid's RECIPES cell and waits for the categories. */
	private static RecipeCategory openCategories(Activity main) {
		((GridView) main.findViewById(R.id.controllGridView)).performItemClick(null, 0, 0);
		// Phone.next returns the activity the tap started. The adapter is set only once the
		// categories have loaded, so the test waits before reading any row.
		RecipeCategory categories = (RecipeCategory) Phone.next(main);
		Phone.waitUntil(() -> categories.recipeCategoryListView.getAdapter() != null);
		return categories;
	}

	/**
	 * Taps the category at position in the list and waits for its recipes. Position 0 is Main
	 * Course, because Favourite sits in its own row above the list.
	 */
	private static Recipes openCategory(RecipeCategory categories, int position) {
		categories.recipeCategoryListView.performItemClick(null, position, 0);
		Recipes recipes = (Recipes) Phone.next(categories);
		Phone.waitUntil(() -> recipes.recipeCategoryListView.getAdapter() != null);
		return recipes;
	}

	/**
	 * Builds the row view straight from the adapter with no view to recycle, so it works for any
	 * position, whether or not the list has laid that row out.
	 */
	private static View row(Recipes recipes, int position) {
		ListView list = recipes.recipeCategoryListView;
		return list.getAdapter().getView(position, null, list);
	}

	/** The favourite messages shown so far, in order. */
	private static List<String> favMessages() {
		List<String> messages = new ArrayList<String>();
		// ShadowDialog keeps every dialog shown in the test, including closed ones, so the list
		// only grows and earlier messages keep their index. Dialogs without the addRemoveMessage
		// view are skipped.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.findViewById(R.id.addRemoveMessage) != null)
				messages.add(((TextView) dialog.findViewById(R.id.addRemoveMessage)).getText().toString());
		return messages;
	}

	/**
	 * A new RankParser on every call, so each check made inside waitUntil reads the points anew
	 * instead of reusing an old result.
	 */
	private static String points() {
		return new RankParser().getData().get(0).getPoints();
	}

	@Test
	public void categoriesComeFromTheServerThenFromTheDatabase() {
		Activity main = Phone.start();
		RecipeCategory categories = openCategories(main);
		assertEquals(Arrays.asList("1", "FAVOURITE"), Phone.texts(categories.findViewById(R.id.firstRowCategory)));
		assertEquals(SERVER_CATEGORIES, Phone.texts(categories.recipeCategoryListView));
		assertEquals(4, db().getRecipeCategory().size());
		// a row only the database has shows on the next visit
		db().insertRecipeCategory("9", "Soups", "http://content.example/Service?platform=Android&req=1&id=9");
		categories = openCategories(main);
		// The first column is a running number, not the id. Soups was stored with id 9 but shows
		// as 6: its position is 4, and numbers go by position plus 2, since Favourite is 1.
		assertEquals(Arrays.asList("5", "Breads", "6", "Soups"), Phone.texts(categories.recipeCategoryListView).subList(6, 10));
		// the server has no recipes in it
		categories.recipeCategoryListView.performItemClick(null, 4, 0);
		// Position 4 is the Soups row added above. The wait covers the load that ends with
		// noInternetText showing in place of a list.
		TextView none = (TextView) Phone.next(categories).findViewById(R.id.noInternetText);
		Phone.waitUntil(() -> none.getVisibility() == View.VISIBLE);
		assertEquals("Coming Soon", none.getText().toString());
	}

	@Test
	public void aCategoryShowsItsRecipesCachedForTheNextVisit() {
		RecipeCategory categories = openCategories(Phone.start());
		// Position 2 is Desserts, the third entry in SERVER_CATEGORIES.
		Recipes recipes = openCategory(categories, 2);
		assertEquals("Desserts", ((TextView) recipes.findViewById(R.id.categoryName)).getText().toString());
		assertEquals(Arrays.asList("Gulab Jamun", "Milk dumplings in rose syrup.", "Rice Kheer", "Rice pudding with cardamom.",
				"Carrot Halwa", "Slow-cooked carrots with milk and ghee."), Phone.texts(recipes.recipeCategoryListView));
		ImageView picture = (ImageView) recipes.recipeCategoryListView.getChildAt(0).findViewById(R.id.recipeImage);
		// Pictures arrive after the texts, so the first row's image is awaited rather than checked
		// at once.
		Phone.waitUntil(() -> picture.getDrawable() != null);
		// a recipe only the database has shows on the next visit
		db().insertRecipe("304", "Kulfi", "http://media.example/video/kulfi.mp4", "http://cdn.example/img/recipe.png", "Frozen milk.", "Desserts");
		// The database row names its category by name, not by id. It follows the three server
		// recipes, hence row 3 of a freshly opened Desserts screen.
		assertEquals(Arrays.asList("Kulfi", "Frozen milk."), Phone.texts(row(openCategory(categories, 2), 3)));
	}

	@Test
	public void aRecipePlaysItsVideoAwardsPointsAndClosesAtTheEnd() {
		Activity main = Phone.start();
		Phone.signIn();
		List<DataSource> played = new ArrayList<DataSource>();
		// Every source handed to the media player is recorded, and each one reports a 3000 ms
		// clip, so playback reaches its end after 3 s.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(3000, 0);
		});
		Recipes recipes = openCategory(openCategories(main), 0);
		// Position 0 is Main Course; tapping the name of its third recipe opens PlayVideo.
		row(recipes, 2).findViewById(R.id.recipeName).performClick();
		PlayVideo player = (PlayVideo) Phone.next(recipes);
		VideoView video = (VideoView) player.findViewById(R.id.videoView);
		// Robolectric's fake surface holder only stores its callbacks, so each one is called by
		// hand to act as the surface arriving before the test expects playback.
		for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(video.getHolder());
		Phone.idle();
		assertTrue(video.isPlaying() && !player.isFinishing());
		// Exactly one source was requested, and it is this recipe's own clip.
		assertEquals(Arrays.asList(DataSource.toDataSource("http://media.example/video/dal-tadka.mp4")), played);
		// 25 for registering, 5 for the video
		Phone.waitUntil(() -> points().equals("30"));
		// Four seconds of main-looper time pass the end of the 3000 ms clip, and PlayVideo is
		// expected to finish itself when playback completes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(player.isFinishing());
	}

	@Test
	public void favouritesAreAddedListedAndRemoved() {
		RecipeCategory categories = openCategories(Phone.start());
		// Position 1 is Starters. Tapping the heart on its second row, Vegetable Samosa, adds that
		// recipe.
		Recipes recipes = openCategory(categories, 1);
		row(recipes, 1).findViewById(R.id.favRecipe).performClick();
		assertEquals(Arrays.asList("Added in Favourite"), favMessages());
		// firstRowCategory is the Favourite row above the list; it opens a Recipes screen that
		// lists only favourites.
		categories.findViewById(R.id.firstRowCategory).performClick();
		Recipes favourites = (Recipes) Phone.next(categories);
		assertEquals(Arrays.asList("Vegetable Samosa", "Crisp pastry filled with potato and peas."), Phone.texts(favourites.recipeCategoryListView));
		// In the favourites list, the heart removes the recipe. With none left, the screen also
		// shows a second message and hides its list, so one tap yields two messages.
		row(favourites, 0).findViewById(R.id.favRecipe).performClick();
		assertEquals(Arrays.asList("Added in Favourite", "Removed from favourites", "No Favourite present"), favMessages());
		assertEquals(View.GONE, favourites.recipeCategoryListView.getVisibility());
		// each message closes itself after 2 s
		Phone.waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.addRemoveMessage) != null));
		// Opening favourites again with none stored shows a fourth message, which differs from the
		// third only by a capital P. Index 3 works because favMessages keeps closed dialogs too.
		categories.findViewById(R.id.firstRowCategory).performClick();
		Phone.next(categories);
		assertEquals("No Favourite Present", favMessages().get(3));
	}

	@Test
	public void sharingARecipeOpensTheChooserAndAwardsPoints() {
		Activity main = Phone.start();
		Phone.signIn();
		// Position 3 is Breads; the share icon of its first recipe is tapped.
		Recipes recipes = openCategory(openCategories(main), 3);
		row(recipes, 0).findViewById(R.id.shareRecipe).performClick();
		// getNextStartedActivity takes the intent that the tap started: a chooser wrapping the
		// share intent, whose text is the store link.
		Intent chooser = shadowOf(recipes).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor", share.getStringExtra(Intent.EXTRA_TEXT));
		// 25 for registering, 15 for sharing
		Phone.waitUntil(() -> points().equals("40"));
	}

	@Test
	public void theDrawerAndTheSearchScreenFindRecipesByName() {
		Activity main = Phone.start();
		EditText box = (EditText) main.findViewById(R.id.searchText);
		// The term is padded with spaces and written in lower case, yet the three recipes with
		// Paneer in their names come back.
		box.setText(" paneer ");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Search search = (Search) Phone.next(main);
		ListView list = (ListView) search.findViewById(R.id.recipesCategoryList);
		Phone.waitUntil(() -> list.getVisibility() == View.VISIBLE);
		assertEquals(Arrays.asList("Paneer Makhani", "Cottage cheese in a creamy tomato gravy.", "Paneer Tikka",
				"Spiced cottage cheese grilled on skewers.", "Paneer Kulcha", "Leavened bread stuffed with cottage cheese."), Phone.texts(list));
		// in remove mode, the rows left after a removal still play their own recipe
		db().insertFav(((RecipeBean) list.getAdapter().getItem(0)).getUid());
		// The first result is stored as a favourite, and the screen's favourite field is set to
		// yes, so the heart removes instead of adding.
		search.favourite = "yes";
		list.getAdapter().getView(0, null, list).findViewById(R.id.favRecipe).performClick();
		// After the removal, child 0 is what was row 1, Paneer Tikka. Its tap must start the
		// player for that recipe, not for the removed one.
		Phone.idle();
		list.getChildAt(0).findViewById(R.id.recipeName).performClick();
		assertEquals("Paneer Tikka", shadowOf(search).getNextStartedActivity().getStringExtra("videoName"));
		// Back to the normal mode before searching again with the screen's own box.
		search.favourite = null;
		EditText own = (EditText) search.findViewById(R.id.txtSearch);
		own.setText("rice kheer");
		own.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Phone.waitUntil(() -> list.getVisibility() == View.VISIBLE);
		assertEquals(Arrays.asList("Rice Kheer", "Rice pudding with cardamom."), Phone.texts(list));
		// A term that matches nothing hides the list and shows the message in noInternetText
		// instead.
		own.setText("pizza");
		own.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		View none = search.findViewById(R.id.noInternetText);
		Phone.waitUntil(() -> none.getVisibility() == View.VISIBLE);
		assertEquals(Arrays.asList("No recipes found"), Phone.texts(none));
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void aNewContentVersionClearsTheCachedRecipes() {
		// Caches a category and a recipe that the server does not have, to see whether a version
		// change drops them.
		db().insertRecipeCategory("9", "Soups", "http://content.example/Service?platform=Android&req=1&id=9");
		db().insertRecipe("901", "Tomato Soup", "http://media.example/video/soup.mp4", "http://cdn.example/img/recipe.png", "Old", "Soups");
		new Utility(RuntimeEnvironment.getApplication());
		// Stores version 2, unlike the 3 the server reports, so the next start must treat the
		// content as new, clear the cache and store 3.
		Utility.setVersion("2");
		Activity main = Phone.start();
		assertEquals("3", Utility.getVersion());
		assertFalse(db().isRecipe("Soups"));
		assertEquals(SERVER_CATEGORIES, Phone.texts(openCategories(main).recipeCategoryListView));
		// the same version again keeps them
		Phone.start();
		// Four categories again show that the second start, which saw the stored 3, did not clear
		// what the first start cached.
		assertEquals(4, db().getRecipeCategory().size());
	}
}
