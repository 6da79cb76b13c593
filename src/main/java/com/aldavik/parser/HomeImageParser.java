/*
 * Downloads the XML at url, parses it with DOM, takes only the first item element and returns the
 * text of its version child. Any items after the first are ignored.
 */
package com.aldavik.parser;

import android.util.Log;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the server's content version (req=26); null when it can't be read.
 */
public class HomeImageParser {

	private String version;

	public String parse(String url) {
		try {
			System.out.println("------------HomeImageParser url-----------" + url);
			URL SourceUrl = new URL(url);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(SourceUrl.openStream()));
			// normalize merges adjacent text nodes, so the first child that getTagValue reads
			// holds the element's whole text.
			doc.getDocumentElement().normalize();

			NodeList nodeList = doc.getElementsByTagName("item");
			// With no item element, fstElmnt is null; getTagValue then throws, the inner catch
			// logs it, and version stays unset.
			Element fstElmnt = (Element) nodeList.item(0);

			try {
				version = getTagValue(fstElmnt, "version");
			} catch (Exception e) {
				Log.d("version", e.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Reads the first child of the first element with the tag. An absent tag, or an empty one with
	 * no child, throws NullPointerException, which the caller catches.
	 */
	private String getTagValue(Element ele, String tag) {
		NodeList nl = ele.getElementsByTagName(tag).item(0).getChildNodes();
		Node value = nl.item(0);
		return value.getNodeValue();
	}
}
