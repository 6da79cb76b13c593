/*
 * Loads the AskMe item list from a URL with AskMeParser in the background and hands it to the
 * AskMe activity. onPreExecute shows the list progress indicator and doInBackground fills
 * askMeList. onPostExecute sets the adapter, or, when the list is empty, hides the player and
 * title views and shows "Coming Soon" if a network is available or "No Network Connected" if not.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;
import android.view.View;

import com.aldavik.bean.AskMeBean;
import com.aldavik.parser.AskMeParser;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.AskMe;

import java.util.ArrayList;

public class GetAskMeList extends AsyncTask<Void, Void, Void> {

	private AskMe context;
	private ArrayList<AskMeBean> askMeList;
	private String URL;
	private Utility util;

	public GetAskMeList(AskMe context, String URL) {
		this.context = context;
		this.URL = URL;
		this.util = new Utility(context);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		context.setListProgressVisible();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			askMeList = new AskMeParser().parse(URL);
			for (int i = 0; i < askMeList.size(); i++) {
			}
			System.out
					.println("-------------------------recipe category list size---------------"
							+ askMeList.size());
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			// If parsing threw, askMeList is null and size() throws here; the empty catch swallows
			// this, so no message appears, but the progress indicator below is still hidden.
			if (askMeList.size() > 0) {
				context.previousText.setVisibility(View.VISIBLE);
				context.setAskMeAdapter(askMeList);
			} else {
				if (util.isNetworkAvailable()) {
					System.out
							.println("===================true============================");
					context.playerLayout.setVisibility(View.GONE);
					context.videoTitleLayout.setVisibility(View.GONE);
					context.setNoIntenetTextVisible("Coming Soon");
					context.previousText.setVisibility(View.GONE);

				} else {
					context.playerLayout.setVisibility(View.GONE);
					context.setNoIntenetTextVisible("No Network Connected");
					context.previousText.setVisibility(View.GONE);
					context.videoTitleLayout.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
		}

		// Runs on every path, including the failure path, so the spinner never stays on screen.
		context.setListProgressGone();

	}

}
