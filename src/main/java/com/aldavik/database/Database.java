/*
 * Stores recipe categories, recipes, user stories and favourite recipe ids in a local SQLite
 * database and reads them back as bean lists. One shared instance opens the database through the
 * inner helper, which creates the four tables on first open, and every insert and query goes
 * through that single writable handle. Reads map cursor columns by position; column 0 is each
 * table's autoincrement _id, so bean fields start at column 1. Favourites store only recipe uids
 * and are resolved by a second lookup into the recipe table, and deleteDB removes the file and
 * drops the shared instance.
 */
package com.aldavik.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aldavik.bean.MyStoriesBean;
import com.aldavik.bean.RecipeBean;
import com.aldavik.bean.RecipeCategoryBaen;

import java.io.File;
import java.util.ArrayList;

public class Database {
     public static final String DATABASE_NAME = "CookbookDatabase"; // database
     private final String RECIPE_CATEGORY_TABLE = "recipe_category_table"; // table
     private final String RECIPE_TABLE = "recipe_table";
     private final String MY_STORIES_TABLE = "my_stories_table"; //table
     private final String FAV_TABLE = "fav_tab";
     
     private static final String ID = "id"; // column
     private static final String NAME = "name";
     private static final String LINK = "link";
     private static final String UID = "uid";
     private static final String IMAGE_URL = "image_url";
     private static final String DESCRIPTION = "description";
     private static final String CATEGORY_NAME = "category_name";
     private static final String TITLE = "title";



	private SQLiteDatabase database = null;
	/**
	 * Public and static so every caller shares one instance; deleteDB sets it back to null.
	 */
	public static Database data = null;

	/**
	 * getWritableDatabase creates the file and runs onCreate the first time, so the tables exist
	 * before any other method here runs.
	 */
	private Database(Context con) {
		SQLite dbobj = new SQLite(con, DATABASE_NAME, null, 1);
		database = dbobj.getWritableDatabase();
	}

	/**
	 * Builds the instance on the first call only; the Context passed on later calls is ignored
	 * until deleteDB clears data.
	 */
	public static Database getInstance(Context con) {
		if (data == null) {
			data = new Database(con);
		}
		return data;
	}

	/**
	 * The id argument goes into the text id column, while _id is assigned by SQLite; the row id
	 * that insert returns is not used.
	 */
	public void insertRecipeCategory(String id, String name, String link) {
		ContentValues val = new ContentValues();
		val.put(ID, id);
		val.put(NAME, name);
		val.put(LINK, link);
		database.insert(RECIPE_CATEGORY_TABLE, null, val);
	}

	/**
	 * categoryName is the value that getRecipe and isRecipe later filter on.
	 */
	public void insertRecipe(String id, String name, String link,
			String imageUrl, String description,String categoryName) {
		ContentValues val = new ContentValues();
		val.put(UID, id);
		val.put(NAME, name);
		val.put(LINK, link);
		val.put(IMAGE_URL, imageUrl);
		val.put(DESCRIPTION, description);
		val.put(CATEGORY_NAME, categoryName);

		database.insert(RECIPE_TABLE, null, val);
	}
	public void insertMyStory(String id, String title, String image,
			String description) {
		ContentValues val = new ContentValues();
		val.put(ID, id);
		val.put(TITLE, title);
		val.put(IMAGE_URL, image);
		val.put(DESCRIPTION, description);
		database.insert(MY_STORIES_TABLE, null, val);
	}
	
	/**
	 * uid is UNIQUE in fav_tab, so inserting an id already present fails without throwing and the
	 * table keeps a single row for it.
	 */
	public void insertFav(String id) {
		ContentValues val = new ContentValues();
		val.put(UID, id);
		database.insert(FAV_TABLE, null, val);
	}

	/**
	 * Returns an empty list when the table is empty; columns 1 to 3 are id, name and link in
	 * onCreate order.
	 */
	public ArrayList<RecipeCategoryBaen> getRecipeCategory() {
		ArrayList<RecipeCategoryBaen> data = new ArrayList<RecipeCategoryBaen>();
		Cursor curr = database.rawQuery("SELECT * FROM "
				+ RECIPE_CATEGORY_TABLE, null);
		if (curr.moveToFirst()) {
			do {
				RecipeCategoryBaen recipe=new RecipeCategoryBaen();
				      recipe.setId(curr.getString(1)); 
				      recipe.setCategoryName(curr.getString(2));
				      recipe.setCategoryLink(curr.getString(3));
				      data.add(recipe);
			} while (curr.moveToNext());
		}
		try {
			curr.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return data;
	}
	public ArrayList<RecipeBean> getRecipe(String categoryName) {
		ArrayList<RecipeBean> data = new ArrayList<RecipeBean>();
		// String.valueOf turns a null category into the text "null", so a null argument matches
		// only rows whose category_name is that literal text.
		Cursor curr = database.rawQuery("SELECT * FROM " + RECIPE_TABLE + " WHERE "+CATEGORY_NAME+" = ?", new String[] { String.valueOf(categoryName) });
		if (curr.moveToFirst()) {
			do {
				RecipeBean recipe = new RecipeBean();
				      recipe.setUid(curr.getString(1));
				      recipe.setName(curr.getString(2));
					  recipe.setLink(curr.getString(3));
					  recipe.setImageUrl(curr.getString(4));
					  // Column 6, category_name, is not copied into the bean; it serves only the
					  // filter.
					  recipe.setDescription(curr.getString(5));
				      data.add(recipe);
			} while (curr.moveToNext());
		}
		try {
			curr.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return data;
	}
	public ArrayList<MyStoriesBean> getMyStories() {
		ArrayList<MyStoriesBean> data = new ArrayList<MyStoriesBean>();
		Cursor curr = database.rawQuery("SELECT * FROM " + MY_STORIES_TABLE,
				null);
		if (curr.moveToFirst()) {
			do {
				MyStoriesBean stories = new MyStoriesBean();
				stories.setId(curr.getString(1));
				stories.setTitle(curr.getString(2));
				stories.setImage(curr.getString(3));
				stories.setDescription(curr.getString(4));
				data.add(stories);
			} while (curr.moveToNext());
		}
		try {
			curr.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return data;
	}

	/**
	 * Returns null, not an empty list, when fav_tab has no rows; with favourites present it
	 * returns a list, which may be empty if no uid matches a recipe.
	 */
	public ArrayList<RecipeBean> getFavRecipe() {
		ArrayList<RecipeBean> data = null;
		Cursor curr = database.rawQuery("SELECT * FROM " + FAV_TABLE ,null);
		
		if (curr.moveToFirst()) {
			    data = new ArrayList<RecipeBean>();
			do {
				// Column 1 of fav_tab is the uid; only the first matching recipe row is used, so a
				// uid stored under two categories yields one bean.
				Cursor curr1=database.rawQuery("SELECT * FROM "+RECIPE_TABLE+" WHERE "+UID+" = ?", new String[] { String.valueOf(curr.getString(1)) });
				if(curr1.moveToFirst()){
				      RecipeBean recipe = new RecipeBean();
				      recipe.setUid(curr1.getString(1));
				      recipe.setName(curr1.getString(2));
					  recipe.setLink(curr1.getString(3));
					  recipe.setImageUrl(curr1.getString(4));
					  recipe.setDescription(curr1.getString(5));
					  data.add(recipe);
				}
				// Closed on each pass so one inner cursor is not left open per favourite.
				try {
					curr1.close();
				} catch (Exception ex1) {
					ex1.printStackTrace();
				}
			} while (curr.moveToNext());
		}
		try {
			curr.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Only tests whether a first row exists, which answers whether categories were ever inserted
	 * without counting them.
	 */
	public boolean isRecipeCategory() {
		boolean flag = false;
		Cursor curr = database.rawQuery("SELECT * FROM "
				+ RECIPE_CATEGORY_TABLE, null);
		if (curr.moveToFirst()) {
			flag = true;
		}
		try {
			curr.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}
	
	public boolean isRecipe(String categoryName) {
		boolean flag = false;
		Cursor curr = database.rawQuery("SELECT * FROM "
				+ RECIPE_TABLE + " WHERE "+CATEGORY_NAME+" = ?", new String[] { String.valueOf(categoryName) });
		if (curr.moveToFirst()) {
			flag = true;
		}
		try {
			curr.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	public boolean isMyStories() {
		boolean flag = false;
		Cursor curr = database.rawQuery("SELECT * FROM "
				+ MY_STORIES_TABLE, null);
		if (curr.moveToFirst()) {
			flag = true;
		}
		try {
			curr.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}
	/**
	 * Returns the number of rows removed, which is 1 or 0 because uid is unique in fav_tab.
	 */
	public int delFav(String id) {
		return database.delete(FAV_TABLE, UID+"=?", new String[] { String.valueOf(id) });
	}
	/**
	 * Removes the app's database file (and its journal files) and clears the shared instance, so
	 * the next getInstance call opens the helper again.
	 */
	public void deleteDB() {
		try {
			boolean deleted = SQLiteDatabase.deleteDatabase(new File(database.getPath()));
		System.out.println("--------------------delete------------------" + deleted);
			// If deleteDatabase throws, this line is skipped and the old instance stays shared; an
			// instance already held by a caller keeps its old handle either way.
			data = null;
		} catch (Exception e) {
				e.printStackTrace();
			}
		}

	/**
	 * Non-static so it can read the table names, which are instance fields of the outer class.
	 */
	class SQLite extends SQLiteOpenHelper {

		public SQLite(Context context, String name, SQLiteDatabase.CursorFactory factory,
				int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Each table starts with an autoincrement _id, which is why the read methods begin at
			// column 1; SQLite does not enforce the varchar2 lengths.
			db.execSQL("CREATE TABLE " + RECIPE_CATEGORY_TABLE
					+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + ID
					+ " varchar2(200),"+ NAME
					+ " varchar2(200)," + LINK
					+ " varchar2(400)" + ")");
			db.execSQL("CREATE TABLE " + RECIPE_TABLE
					+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + UID
					+ " varchar2(200)," + NAME
					+ " varchar2(200)," + LINK
					+ " varchar2(400),"+IMAGE_URL+" varchar2(400),"+DESCRIPTION+" varchar2(400),"+CATEGORY_NAME+" varchar2(400)" + ")");
			db.execSQL("CREATE TABLE " + MY_STORIES_TABLE
					+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + ID
					+ " varchar2(200)," + TITLE
					+ " varchar2(200)," + IMAGE_URL
					+ " varchar2(400)," + DESCRIPTION
					+ " varchar2(400)" + ")");
			// UNIQUE on uid is what keeps one favourite row per recipe and makes delFav remove at
			// most one row.
			db.execSQL("CREATE TABLE " + FAV_TABLE 
					+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT," + UID
					+ " varchar2(400) UNIQUE" +")");
			
		}

		/**
		 * Empty, so raising the version passed to the helper would leave existing tables
		 * unchanged.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
