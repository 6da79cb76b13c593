/*
 * Sends a GET request to the given link in the background and discards the response; failures are
 * only printed.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

public class SendPlayerStatus extends AsyncTask<Void, Void, Void> {

	private String link;
	private byte[] byt;
	
	
	public SendPlayerStatus(String link) 
	{
		this.link=link;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		try {
			
			link=link.trim();
			// Only spaces are escaped, so "a b" becomes "a%20b" and all other characters pass
			// through unchanged.
			link=link.replaceAll(" ", "%20");
			URL url = new URL(link);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.getInputStream().close();
			 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}

}
