/*
 * Downloads an XML document from the given URL and turns every item element into a RestaurantBean,
 * taking its id and name children and storing its image child as the logo. Each field is read in
 * its own try, so an item missing one tag still becomes an object with the rest set. A failed
 * fetch or parse is printed and returns the items gathered so far, in document order.
 */
package com.aldavik.parser;

import android.util.Log;

import com.aldavik.bean.RestaurantBean;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the restaurants (req=15).
 */
public class RestaurantParser {

	/**
	 * Never cleared, so calling parse twice on one instance returns the items of both documents in
	 * one list.
	 */
	private ArrayList<RestaurantBean> restaurantList = new ArrayList<RestaurantBean>();
	private RestaurantBean data;

	public ArrayList<RestaurantBean> parse(String url) {
		try {
			System.out.println("------------RestaurantParser url-----------" + url);
			URL SourceUrl = new URL(url);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(SourceUrl.openStream()));
			doc.getDocumentElement().normalize();

			NodeList nodeList = doc.getElementsByTagName("item");

			for (int i = 0; i < nodeList.getLength(); i++) {

				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				data = new RestaurantBean();

				try {
					data.setId(getTagValue(fstElmnt, "id"));
				} catch (Exception e) {
					Log.d("id", e.toString());
				}

				try {
					data.setName(getTagValue(fstElmnt, "name"));
				} catch (Exception e) {
					Log.d("name", e.toString());
				}

				try {
					data.setLogo(getTagValue(fstElmnt, "image"));
				} catch (Exception e) {
					Log.d("image", e.toString());
				}
				restaurantList.add(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return restaurantList;
	}

	private String getTagValue(Element ele, String tag) {
		// Returns the text of the first child of the first descendant with that tag; a missing tag
		// or empty element throws, and the caller's catch logs it under the tag name.
		NodeList nl = ele.getElementsByTagName(tag).item(0).getChildNodes();
		Node value = nl.item(0);
		return value.getNodeValue();
	}
}
