/*
 * Runs each parser against the stub server started in setUp and checks one known field of its
 * result. It then checks flows that span parsers: a sent registration request raises the user's
 * points and rank, a category's link leads to that category's recipes, and search matches names
 * regardless of case. Utility is constructed with the application before any parser runs, and its
 * user id feeds the requests that depend on the user.
 */
package com.aldavik.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.aldavik.asynctask.SendRequest;
import com.aldavik.bean.PointsBean;
import com.aldavik.bean.Rank;
import com.aldavik.bean.RecipeBean;
import com.aldavik.bean.RecipeCategoryBaen;
import com.aldavik.util.Holder;
import com.aldavik.util.Utility;

/** The parsers against the stub server (backend.StubServer), and the rules the app's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

	@Before
	public void setUp() {
		// The stub server has to be running before any parser opens a URL.
		backend.StubServer.start();
		// Only the construction with the application matters here; the object itself is discarded.
		new Utility(RuntimeEnvironment.getApplication());
	}

	@Test
	public void parsersReadTheirFeeds() throws Exception {
		assertEquals("Knife skills for beginners", new VideoBlogParser().parse("http://media.example/Service?platform=Android&req=8").get(0).getTitle());
		assertEquals("Coastal Curry House", new RestaurantParser().parse("http://sk.host.example/Service?platform=Android&req=15").get(1).getName());
		// The trailing tab is part of the address sent, and the parser must still return all ten
		// entries.
		ArrayList<PointsBean> points = new PointsParser().parse("http://service.example/Service?platform=Android&req=21\t");
		assertEquals(10, points.size());
		assertEquals("Asking a question", points.get(0).getText());
		assertEquals("3", new HomeImageParser().parse(Holder.REQUEST_URL + Holder.APP_INFO));
		// The redeem queries below carry user_id=1, which matches the id set here.
		Utility.setUserId("1");
		HashMap<String, String> redeem = new RedeemClaimParser().getStatus("http://content.example/Service?platform=Android&req=24&user_id=1");
		assertEquals("Yes", redeem.get("is_run"));
		assertEquals("No", new RedeemClaimParser().getStatus("http://content.example/Service?platform=Android&req=25&user_id=1").get("is_run"));
		assertTrue(redeem.get("link").startsWith("http://content.example/"));
		assertEquals("Asha Rao", new RankParser().getData().get(0).getName());
		assertEquals("Demo Chef", new JSONObject(new JSONStringParsing().getJSONFromUrl("https://graph.facebook.com/DemoChefPage")).getString("name"));
		// a banner address without its scheme gives no banner
		assertTrue(new BannerParser().getBanner("banners.example/Service?req=12").isEmpty());
	}

	@Test
	public void sentRequestAwardsPointsThatRankReports() throws Exception {
		// A fb_id taken from nanoTime registers a new user on every run, so that user starts at 0
		// points whatever earlier runs did. The reply body is the new user's id.
		InputStream in = new URL(Holder.USER_REGISTRATION + "fb_id=" + System.nanoTime() + "&name=Test+Cook").openStream();
		Utility.setUserId(new String(in.readAllBytes()).trim());
		Rank before = new RankParser().getData().get(0);
		assertEquals("0", before.getPoints());

		new SendRequest(Holder.REGISTRATION).execute().get();
		Rank after = new RankParser().getData().get(0);
		// Points entries are listed in request-number order, so the entry at REGISTRATION minus
		// one holds its value; a REGISTRATION of "3", for example, reads index 2.
		String value = new PointsParser().parse(Holder.REQUEST_URL + Holder.POINTS).get(Integer.parseInt(Holder.REGISTRATION) - 1).getValue();
		assertEquals(value, after.getPoints());
		// A smaller rank number means a higher place, so the rank must have improved.
		assertTrue(Integer.parseInt(after.getRank()) < Integer.parseInt(before.getRank()));
	}

	@Test
	public void categoryLinkGivesThatCategorysRecipes() {
		ArrayList<RecipeCategoryBaen> categories = new RecipesCategoryParser().parse("http://content.example/Service?platform=Android&req=1");
		assertEquals("Desserts", categories.get(2).getCategoryName());
		ArrayList<RecipeBean> recipes = new RecipeParser().parse(categories.get(2).getCategoryLink());
		assertEquals(3, recipes.size());
		assertEquals("Gulab Jamun", recipes.get(0).getName());
		assertEquals("Carrot Halwa", recipes.get(2).getName());
	}

	@Test
	public void searchFindsOnlyMatchingRecipes() throws Exception {
		String search = "http://cms.recipes.example/search.jsp?platform=Android&key=";
		// The mixed-case key still finds all three paneer recipes, which shows that matching
		// ignores case.
		ArrayList<RecipeBean> found = new RecipeParser().parse(search + "paNEER&platform=Android");
		assertEquals(3, found.size());
		for (RecipeBean r : found)
			assertTrue(r.getName().toLowerCase().contains("paneer"));
		// URLEncoder turns the space into a plus sign, and the two-word key matches a single
		// recipe.
		found = new RecipeParser().parse(search + URLEncoder.encode("butter chicken", "UTF-8"));
		assertEquals(1, found.size());
		assertEquals("Butter Chicken", found.get(0).getName());
		// An empty key returns no recipes rather than all of them.
		assertEquals(0, new RecipeParser().parse(search + "&platform=Android").size());
	}
}
