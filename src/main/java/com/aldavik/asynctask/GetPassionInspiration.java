/*
 * Fetches one inspiration entry in the background and shows its title, text and source on the
 * Passion screen. onPreExecute shows the list progress and doInBackground parses the URL into the
 * passion field. On the UI thread, onPostExecute either fills the texts or, when the parse threw
 * or returned null, shows "Coming Soon" if the network is up and "No Network Connected" if it is
 * not.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.bean.PassionInspirationBean;
import com.aldavik.database.Database;
import com.aldavik.parser.PassionInspirationParser;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.Passion;

public class GetPassionInspiration extends AsyncTask<Void, Void, Void> {

	private PassionInspirationBean passion;
	private String URL;
	private Passion context;
	private Utility util;
	private Database database;
	
	
	public GetPassionInspiration(Passion context,String URL) {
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
			passion = new PassionInspirationParser().parse(URL);
						
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			if (passion!=null){
			context.setPassionTexts(passion.getTitle(),passion.getText(),passion.getSource());
		}else{
			if(util.isNetworkAvailable())
				context.setNoIntenetTextVisible("Coming Soon");
			else
				context.setNoIntenetTextVisible("No Network Connected");
			
		}	} catch (Exception e) {
		}
		// This sits outside the try, so the progress indicator is hidden even when setting the
		// texts throws.
		context.setListProgressGone();
	}

}
