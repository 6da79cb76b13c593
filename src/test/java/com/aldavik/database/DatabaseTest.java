/*
 * Checks the favourites of the Database singleton under Robolectric. With recipes but no
 * favourites, getFavRecipe returns null. Duplicate favourites and favourites for unknown recipes
 * add nothing, and deleting a favourite reports one row.
 */
package com.aldavik.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.aldavik.bean.RecipeBean;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	private Database db;

	@Before
	public void setUp() {
		// Database.data is static and outlives a test, so it is cleared before getInstance in
		// every test.
		Database.data = null;
		db = Database.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void noFavouritesGivesNull() {
		db.insertRecipe("1", "Dal", "v1", "i1", "d1", "Soups");
		assertNull(db.getFavRecipe());
	}

	@Test
	public void favouritesAreStoredOnceAndRemoved() {
		db.insertRecipe("1", "Dal", "v1", "i1", "d1", "Soups");
		db.insertRecipe("2", "Naan", "v2", "i2", "d2", "Breads");
		db.insertFav("1");
		db.insertFav("1");
		db.insertFav("2");
		// Uid 9 has no recipe and must not appear, and the two inserts of 1 count once, which
		// leaves exactly two favourites.
		db.insertFav("9");
		ArrayList<RecipeBean> fav = db.getFavRecipe();
		assertEquals(2, fav.size());
		assertEquals("Dal", fav.get(0).getName());
		assertEquals("v2", fav.get(1).getLink());

		assertEquals(1, db.delFav("1"));
		fav = db.getFavRecipe();
		assertEquals(1, fav.size());
		assertEquals("2", fav.get(0).getUid());
	}
}
