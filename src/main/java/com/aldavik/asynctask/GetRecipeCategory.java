/*
 * Loads the full list of recipe categories. When any category is stored it reads them from the
 * database; otherwise it parses the list from the URL and stores each category's id, name and
 * link. The UI flow matches the other list tasks: progress is shown first, then a non-empty list
 * goes to the RecipeCategory adapter or a connectivity message is shown, and finally the progress
 * is hidden.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.bean.RecipeCategoryBaen;
import com.aldavik.database.Database;
import com.aldavik.parser.RecipesCategoryParser;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.RecipeCategory;

import java.util.ArrayList;

public class GetRecipeCategory extends AsyncTask<Void, Void, Void> {

	private ArrayList<RecipeCategoryBaen> recipecategoryList;
	private String URL;
	private RecipeCategory context;
	private Utility util;
	private Database database;

	public GetRecipeCategory(RecipeCategory context, String URL) {
		this.context = context;
		this.URL = URL;
		database=Database.getInstance(context);
		util = new Utility(context);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		context.setListProgressVisible();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// The check takes no key, so the cache is all-or-nothing. After any category is
			// stored, the URL is not fetched again until the database is cleared, for example by
			// GetVersion when the server version changes.
			if(database.isRecipeCategory())
			{
				recipecategoryList = database.getRecipeCategory(); 
				System.out.println("database----------------------------------------");
			}else
			{
				recipecategoryList = new RecipesCategoryParser().parse(URL);
				for(int i=0;i<recipecategoryList.size();i++)
				{
					database.insertRecipeCategory(recipecategoryList.get(i).getId(),recipecategoryList.get(i).getCategoryName(), recipecategoryList.get(i).getCategoryLink());
				}
			}
			System.out.println("-------------------------recipe category list size---------------"+recipecategoryList.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			// A null list, left when the load threw, ends in the empty catch, so only the progress
			// indicator changes.
			if (recipecategoryList.size() > 0)
				context.setRecipeCategoryListAdapter(recipecategoryList);
			else {
				if (util.isNetworkAvailable())
					context.setNoIntenetTextVisible("Coming Soon");
				else
					context.setNoIntenetTextVisible("No Network Connected");
			}
		} catch (Exception e) {
		}
		context.setListProgressGone();
	}
}
