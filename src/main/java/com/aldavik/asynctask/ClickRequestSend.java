/*
 * Sends a GET request to a banner service on a background thread, passing module, request,
 * position, the device latitude and longitude from Utility, and name as query parameters. The
 * response body is parsed as XML and then dropped, and the task returns nothing to its caller.
 */
package com.aldavik.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.aldavik.util.Utility;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;

public class ClickRequestSend extends AsyncTask<Void, Void, Void> {

	private int module, request, position;
	private String name;
	private Utility util;

	public ClickRequestSend(Context context, String name, int module,
			int request, int position) {
		this.module = module;
		this.request = request;
		this.position = position;
		this.name = name;
		// Utility is built here from the context so that doInBackground can read the location
		// later.
		this.util = new Utility(context);
	}

	@Override
	protected Void doInBackground(Void... params) {
		URL url = null;
		DocumentBuilder db;
		DocumentBuilderFactory dbf;
		try {
			String bannerUrl = "http://203.0.113.10:8080/bannerService/Service?app=2&module="
					+ module
					+ "&req="
					+ request
					+ "&position="
					+ position
					+ "&lat="
					+ util.getLati()
					+ "&lon="
					+ util.getLong()
					+ "&platform=android&name="
					+ name;
			url = new URL(bannerUrl);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		dbf = DocumentBuilderFactory.newInstance();
		// Entity references are left unexpanded when the response is parsed.
		dbf.setExpandEntityReferences(false);

		db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		try {
			// If building the URL or the builder failed, url or db is null here; the exception
			// this raises is caught and printed below, so the task still ends by returning null.
			db.parse(new InputSource(url.openStream()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
