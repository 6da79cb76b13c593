/*
 * Loads the recipes of one category and prefers the local database to the network. If the database
 * already holds recipes for categoryName, they are read back. Otherwise the list is parsed from
 * the URL and each entry's uid, name, link, image URL and description is stored under that
 * category, so later runs skip the download. onPostExecute passes a non-empty list to the Recipes
 * adapter or shows a message based on connectivity, and it always hides the progress indicator.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.bean.RecipeBean;
import com.aldavik.database.Database;
import com.aldavik.parser.RecipeParser;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.Recipes;

import java.util.ArrayList;

public class GetRecipe extends AsyncTask<Void, Void, Void> {

	private ArrayList<RecipeBean> recipeList;
	private String URL;
	private Recipes context;
	private Utility util;
	private Database database;
	private String categoryName;

	public GetRecipe(Recipes context, String URL,String categoryName) {
		this.context = context;
		this.URL = URL;
		database=Database.getInstance(context);
		this.categoryName=categoryName;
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
			// The cache is keyed only by categoryName, so once rows exist for a name they are
			// returned whatever URL was passed in.
			if(database.isRecipe(categoryName))
			{
				recipeList = database.getRecipe(categoryName); 
			}else
			{
				recipeList = new RecipeParser().parse(URL);
				
				for(int i=0;i<recipeList.size();i++)
				{
					database.insertRecipe(recipeList.get(i).getUid(), recipeList.get(i).getName(), recipeList.get(i).getLink(), recipeList.get(i).getImageUrl(), recipeList.get(i).getDescription(),categoryName);
					System.out.println("------------desc-------===="+recipeList.get(i).getDescription());
					System.out.println("------------image-------===="+recipeList.get(i).getImageUrl());
					System.out.println("------------link-------===="+recipeList.get(i).getLink());
					System.out.println("------------name-------===="+recipeList.get(i).getName());
					System.out.println("------------uid-------===="+recipeList.get(i).getUid());
				}
			}
			System.out.println("-------------------------recipe category list size---------------"+recipeList.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			// When the load threw before recipeList was assigned, it is still null here. The size
			// call then throws into the empty catch, so neither the list nor a message is shown
			// before the progress is hidden.
			if (recipeList.size() > 0)
				context.setRecipeCategoryListAdapter(recipeList);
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
