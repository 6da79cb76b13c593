/*
 * Downloads an XML feed from a URL and turns each item element into an AskMeBean, collecting them
 * in document order. parse builds a DOM, walks every item, and fills one bean per item by calling
 * getTagValue for each of twelve fixed child tags. Each field read sits in its own try block, so a
 * missing or empty tag leaves only that setter uncalled and the item is still added.
 */
package com.aldavik.parser;

import android.util.Log;

import com.aldavik.bean.AskMeBean;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class AskMeParser {

	/**
	 * Shared across calls: a second parse on the same instance appends its items after those of
	 * the first.
	 */
	private ArrayList<AskMeBean> askMeList = new ArrayList<AskMeBean>();
	private AskMeBean data;

	public ArrayList<AskMeBean> parse(String url) {
		try {
			URL SourceUrl = new URL(url);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(SourceUrl.openStream()));
			// normalize merges adjacent text nodes, so getTagValue finds a field's whole text as
			// one first child.
			doc.getDocumentElement().normalize();

			NodeList nodeList = doc.getElementsByTagName("item");

			for (int i = 0; i < nodeList.getLength(); i++) {

				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				data = new AskMeBean();

				try {
					data.setId(getTagValue(fstElmnt, "id"));
				} catch (Exception e) {
					Log.d("id", e.toString());
				}

				try {
					data.setUid(getTagValue(fstElmnt, "uid"));
				} catch (Exception e) {
					Log.d("uid", e.toString());
				}

				try {
					data.setTitle(getTagValue(fstElmnt, "title"));
				} catch (Exception e) {
					Log.d("title", e.toString());
				}

				try {
					data.setDescription(getTagValue(fstElmnt, "description"));
				} catch (Exception e) {
					Log.d("description", e.toString());
				}

				try {
					data.setDvr_id(getTagValue(fstElmnt, "dvr_id"));
				} catch (Exception e) {
					Log.d("dvr_id", e.toString());
				}

				try {
					data.setLink(getTagValue(fstElmnt, "link"));
				} catch (Exception e) {
					Log.d("link", e.toString());
				}

				try {
					data.setViews(getTagValue(fstElmnt, "views"));
				} catch (Exception e) {
					Log.d("views", e.toString());
				}

				try {
					data.setDate(getTagValue(fstElmnt, "date"));
				} catch (Exception e) {
					Log.d("date", e.toString());
				}

				try {
					data.setTime(getTagValue(fstElmnt, "time"));
				} catch (Exception e) {
					Log.d("time", e.toString());
				}

				try {
					data.setIsLive(getTagValue(fstElmnt, "is_live"));
				} catch (Exception e) {
					Log.d("is_live", e.toString());
				}

				try {
					data.setSmall(getTagValue(fstElmnt, "small"));
				} catch (Exception e) {
					Log.d("small", e.toString());
				}

				try {
					data.setLarge(getTagValue(fstElmnt, "large"));
				} catch (Exception e) {
					Log.d("large", e.toString());
				}
				askMeList.add(data);
			}
		} catch (Exception e) {
		}
		// Any failure outside the per-field blocks, such as a bad URL or unreadable stream, is
		// swallowed, so the caller gets the items gathered so far, or an empty list if there are
		// none.
		return askMeList;
	}

	/**
	 * Returns the text of the first descendant element named tag; a missing tag or an empty
	 * element makes item(0) return null, so the call throws NullPointerException, which the
	 * callers catch.
	 */
	private String getTagValue(Element ele, String tag) {
		NodeList nl = ele.getElementsByTagName(tag).item(0).getChildNodes();
		Node value = nl.item(0);
		return value.getNodeValue();
	}
}
