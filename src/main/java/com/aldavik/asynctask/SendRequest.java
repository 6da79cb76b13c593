/*
 * Reports a points event for the current user. It builds the service URL from the user id and the
 * points id, then fetches and parses the XML reply and discards the document. Each step has its
 * own catch, so a failure early on leaves url or db null, and the final parse then throws into its
 * catch instead of escaping the task.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.util.Utility;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;

public class SendRequest extends AsyncTask<Void, Void, Void> {

private String points;
	
	public SendRequest(String points)
	{
		this.points=points;
	}
	
	@Override
	protected Void doInBackground(Void... arg0) {
		
		URL url = null;
		DocumentBuilderFactory dbf = null;
		DocumentBuilder db = null;
		try {
			url = new URL("http://api.example/Service?req=16&user_id="+Utility.getUserId()+"&user_points_id="+points);
			System.out.println("value of urlllllllllllllllllllllllllllllllllllllllllllllllllllllllllll"+url);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		dbf = DocumentBuilderFactory.newInstance();
		try {
			// refuse DOCTYPE declarations so external entities are never resolved
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e3) {
			e3.printStackTrace();
		}
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
		try {
			// Parsing consumes the whole response; the resulting document is not used.
			db.parse(new InputSource(url.openStream()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
