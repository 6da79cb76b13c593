/*
 * Runs during the splash screen: it fetches a version string through HomeImageParser and compares
 * it with the one stored via Splash.util. A difference wipes the database, which forces categories
 * and recipes to be downloaded again, and stores the new version. The splash timer task is
 * scheduled 1500 ms later whether or not the check succeeded.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.database.Database;
import com.aldavik.parser.HomeImageParser;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.Splash;

public class GetVersion extends AsyncTask<String, Void, Void> {

	private String URL,version;
	private Splash context;
	private Utility util;
	private Database database;
	

	public GetVersion(Splash context, String URL) {
		this.context = context;
		this.URL = URL;
		this.util = new Utility(context);
	database=Database.getInstance(context);
	}

	@Override
	protected Void doInBackground(String... params) {
		version = new HomeImageParser().parse(URL);
		System.out.println("----version-----------------------"+version);
		// A null version, such as from a failed fetch, keeps the existing cache and stored
		// version.
		if(version!=null)
		{
			System.out.println(Splash.util.getVersion()+"-------------------------------------"+version);
			if(!Splash.util.getVersion().equals(version))
			{
				database.deleteDB();
				Splash.util.setVersion(version);
				System.out.println("-------------------delete-----------"+version+"---------------");
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		context.timer.schedule(context.task, 1500L);
	}
}
