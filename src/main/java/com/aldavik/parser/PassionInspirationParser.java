/*
 * Downloads an XML feed and reads title, source and body from its item elements into a
 * PassionInspirationBean. Each item replaces data with a fresh bean, so with three items only the
 * third one's fields are returned.
 */
package com.aldavik.parser;

import android.util.Log;

import com.aldavik.bean.PassionInspirationBean;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class PassionInspirationParser {

	/**
	 * Starts null and survives calls: with no items, or a failure before the first item, parse
	 * returns null on a first call or the previous call's bean later.
	 */
	private PassionInspirationBean data;

	public PassionInspirationBean parse(String url) {
		try {
			URL SourceUrl = new URL(url);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(SourceUrl.openStream()));
			doc.getDocumentElement().normalize();

			NodeList nodeList = doc.getElementsByTagName("item");

			for (int i = 0; i < nodeList.getLength(); i++) {

				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				data = new PassionInspirationBean();

				try {
					data.setTitle(getTagValue(fstElmnt, "title"));
				} catch (Exception e) {
					Log.d("rank", e.toString());
				}

				try {
					data.setSource(getTagValue(fstElmnt, "source"));
				} catch (Exception e) {
					Log.d("user_name", e.toString());
				}

				try {
					// The body tag fills the text.
					data.setText(getTagValue(fstElmnt, "body"));
				} catch (Exception e) {
					Log.d("user_points", e.toString());
				}
			}
		} catch (Exception e) {
		}
		return data;
	}

	/**
	 * Returns the text of the first descendant named tag; throws NullPointerException when the tag
	 * is missing or the element is empty.
	 */
	private String getTagValue(Element ele, String tag) {
		NodeList nl = ele.getElementsByTagName(tag).item(0).getChildNodes();
		Node value = nl.item(0);
		return value.getNodeValue();
	}
}
