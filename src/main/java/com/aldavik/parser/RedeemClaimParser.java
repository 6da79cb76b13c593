/*
 * Downloads an XML document from the given URL and copies the text of the is_run, link and id
 * children of its first item element into a map keyed by those tag names. Each key is read in its
 * own try, so a missing tag only leaves that key out, and a document with no item leaves all three
 * out. A failed fetch or parse is printed and the map is returned with whatever was put before it.
 */
package com.aldavik.parser;

import android.util.Log;

import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads whether redeeming (req=24) or claiming (req=25) runs for the user: is_run (Yes/No), link
 * (the page, to be completed with the user id) and id.
 */
public class RedeemClaimParser {

	/**
	 * An instance field, so keys from an earlier call stay in the map unless the same keys are put
	 * again.
	 */
	private HashMap<String, String> status = new HashMap<String, String>();

	public HashMap<String, String> getStatus(String url) {
		try {
			System.out.println("------------RedeemClaimParser url-----------" + url);
			URL SourceUrl = new URL(url);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(SourceUrl.openStream()));
			doc.getDocumentElement().normalize();

			NodeList nodeList = doc.getElementsByTagName("item");
			Element fstElmnt = (Element) nodeList.item(0);

			try {
				status.put("is_run", getTagValue(fstElmnt, "is_run"));
			} catch (Exception e) {
				Log.d("is_run", e.toString());
			}

			try {
				status.put("link", getTagValue(fstElmnt, "link"));
			} catch (Exception e) {
				Log.d("link", e.toString());
			}

			try {
				status.put("id", getTagValue(fstElmnt, "id"));
			} catch (Exception e) {
				Log.d("id", e.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}

	private String getTagValue(Element ele, String tag) {
		NodeList nl = ele.getElementsByTagName(tag).item(0).getChildNodes();
		Node value = nl.item(0);
		return value.getNodeValue();
	}
}
