/*
 * Downloads the video blog list from the URL on every run and logs each entry's small and large
 * image, title, link and id. A non-empty list goes to the VideoBlog adapter; otherwise a message
 * shows "Coming Soon" when online and "No Network Connected" when offline. The progress indicator
 * is made visible in onPreExecute and hidden at the end of onPostExecute.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.bean.VideoBlogBean;
import com.aldavik.parser.VideoBlogParser;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.VideoBlog;

import java.util.ArrayList;

public class GetVideoBlog extends AsyncTask<Void, Void, Void> {

	private ArrayList<VideoBlogBean> videoBlogList;
	private String URL;
	private VideoBlog context;
	private Utility util;

	public GetVideoBlog(VideoBlog context, String URL) {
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
			videoBlogList = new VideoBlogParser().parse(URL);
			// If a getter throws partway through this logging loop, videoBlogList is already
			// assigned and is still shown. Only a failed parse leaves it null.
			for(int i=0;i<videoBlogList.size();i++)
			{
				System.out.println("------------small-------===="+videoBlogList.get(i).getSmallImage());
				System.out.println("------------title-------===="+videoBlogList.get(i).getTitle());
				System.out.println("------------logo-------===="+videoBlogList.get(i).getLargeImage());
				System.out.println("------------link-------===="+videoBlogList.get(i).getLink());
				System.out.println("------------id-------===="+videoBlogList.get(i).getId());
			}
			System.out.println("-------------------------recipe category list size---------------"+videoBlogList.size());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			if (videoBlogList.size() > 0)
				context.setVideoBlogAdapter(videoBlogList);
			else {
				if (util.isNetworkAvailable())
					context.setNoIntenetTextVisible("Coming Soon");
				else
					context.setNoIntenetTextVisible("No Network Connected");
			}
		} catch (Exception e) {
		}
		// This is kept outside the try, so the progress is hidden even when the adapter call
		// throws.
		context.setListProgressGone();
	}

}
