/*
 * Loads the brand list off the UI thread and hands it to the Brands screen. The list progress
 * shows before the fetch, and afterwards either the parsed list or a message replaces it. The
 * progress is hidden last.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.bean.BrandBean;
import com.aldavik.parser.BrandParser;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.Brands;

import java.util.ArrayList;

public class GetBrands extends AsyncTask<Void, Void, Void> {

	private ArrayList<BrandBean> brandList;
	private String URL;
	private Brands context;
	private Utility util;

	public GetBrands(Brands context, String URL) {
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
			brandList = new BrandParser().parse(URL);
			System.out.println("-------------------------brand list size---------------"+brandList.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			// Example: an empty list shows "Coming Soon" when Utility reports a network, and "No
			// Network Connected" when it does not.
			if (brandList.size() > 0)
				context.setBrandListAdapter(brandList);
			else {
				if (util.isNetworkAvailable())
					context.setNoIntenetTextVisible("Coming Soon");
				else
					context.setNoIntenetTextVisible("No Network Connected");
			}
		} catch (Exception e) {
		}
		// This call sits outside the try, so the progress is hidden even if the adapter or message
		// call throws.
		context.setListProgressGone();
	}

}
