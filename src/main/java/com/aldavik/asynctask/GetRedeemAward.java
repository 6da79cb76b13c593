/*
 * Asks the server, through RedeemClaimParser, whether redeeming is enabled, using the URL passed
 * as the first execute() argument. When it is enabled, the task reveals the given TextView and
 * makes a tap open AppBrowser on the redeem link with the user id appended. The parsed map is read
 * by the keys held in IS_RUN and URL. When the flag is anything but "Yes", or the map is null, the
 * view is left untouched.
 */
package com.aldavik.asynctask;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.aldavik.parser.RedeemClaimParser;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.AppBrowser;
import com.obvilia.sanjeevkapoor.UserProfile;

import java.util.HashMap;

public class GetRedeemAward extends AsyncTask<String, Void, Void> {

	/**
	 * The map is filled on the background thread and read later on the UI thread, both in
	 * onPostExecute and in the click listener.
	 */
	private HashMap<String, String> data;
	private TextView redeemPoints;
	private String IS_RUN="is_run";
	private String URL="link";
	private String ID="id";
	private UserProfile context;
	protected String name = "Redeem Points";
	
	
	public GetRedeemAward(UserProfile context,TextView redeemPoints)
	{
		this.redeemPoints=redeemPoints;
		this.context=context;
		System.out.println("---------redeem------------------");
	}

	@Override
	protected Void doInBackground(String... params) {
		data = new RedeemClaimParser().getStatus(params[0]);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			if (data != null) {
				System.out.println("----------data not null----claim------------------" + data.get(IS_RUN)+ "---");
				// The value is trimmed and compared without regard to case, so " yes " enables the
				// button. A missing is_run key yields null, which throws into the outer catch.
				if (data.get(IS_RUN).trim().equalsIgnoreCase("Yes")) {
					System.out.println("---------redeem-----1-------------");

					redeemPoints.setVisibility(View.VISIBLE);
					redeemPoints.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							try{
								
								Intent myIntent = new Intent(context,AppBrowser.class);
								// The user id is concatenated directly after the trimmed link, so
								// the link must end exactly where the id belongs.
								myIntent.putExtra("URL", data.get(URL).trim()+Utility.getUserId());
								myIntent.putExtra("name", name);
								context.startActivity(myIntent);
								
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
