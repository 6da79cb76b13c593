/*
 * Downloads the restaurant list from the URL on every run, with no database cache, and logs each
 * entry's id, name and logo. A non-empty list goes to the Restaurants grid layout. An empty result
 * shows "Coming Soon" when the network is available and "No Network Connected" when it is not. The
 * progress indicator is shown before the fetch and hidden after it.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.bean.RestaurantBean;
import com.aldavik.parser.RestaurantParser;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.Restaurants;

import java.util.ArrayList;

public class GetRestaurants extends AsyncTask<Void, Void, Void> {

	private ArrayList<RestaurantBean> restaurantList;
	private String URL;
	private Restaurants context;
	private Utility util;

	public GetRestaurants(Restaurants context, String URL) {
		this.context = context;
		this.URL = URL;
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
			restaurantList = new RestaurantParser().parse(URL);
			for(int i=0;i<restaurantList.size();i++)
			{
				System.out.println("------------id-------===="+restaurantList.get(i).getId());
				System.out.println("------------name-------===="+restaurantList.get(i).getName());
				System.out.println("------------logo-------===="+restaurantList.get(i).getLogo());
			}
			System.out.println("-------------------------recipe category list size---------------"+restaurantList.size());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			// If the parse threw, restaurantList is null; the exception is swallowed and no
			// message appears.
			if (restaurantList.size() > 0)
				context.setGridLayout(restaurantList);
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
