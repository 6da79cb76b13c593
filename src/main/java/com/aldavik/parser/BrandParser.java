/*
 * Downloads an XML feed and builds one BrandBean per item element, returned as a list in document
 * order. Each field is read by getTagValue in its own try block, so a missing tag leaves that
 * setter uncalled and the bean is still added; a failure outside those blocks ends with the list
 * as gathered so far.
 */
package com.aldavik.parser;

import android.util.Log;

import com.aldavik.bean.BrandBean;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class BrandParser {

	/**
	 * Not reset between calls, so repeated parse calls on one instance accumulate items.
	 */
	private ArrayList<BrandBean> BrandList = new ArrayList<BrandBean>();
	private BrandBean data;

	public ArrayList<BrandBean> parse(String url) {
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
				data = new BrandBean();

				try {
					data.setId(getTagValue(fstElmnt, "id"));
				} catch (Exception e) {
					Log.d("rank", e.toString());
				}

				try {
					data.setName(getTagValue(fstElmnt, "name"));
				} catch (Exception e) {
					Log.d("rank", e.toString());
				}

				try {
					// Feed tags differ from the bean's names: image fills the logo, and below desc
					// fills the description and video fills isVideo.
					data.setLogo(getTagValue(fstElmnt, "image"));
				} catch (Exception e) {
					Log.d("user_name", e.toString());
				}

				try {
					data.setLink(getTagValue(fstElmnt, "link"));
				} catch (Exception e) {
					Log.d("user_points", e.toString());
				}

				try {
					data.setDescription(getTagValue(fstElmnt, "desc"));
				} catch (Exception e) {
					Log.d("user_points", e.toString());
				}

				try {
					data.setIsVideo(getTagValue(fstElmnt, "video"));
				} catch (Exception e) {
					Log.d("user_points", e.toString());
				}

				BrandList.add(data);
			}
		} catch (Exception e) {
		}
		return BrandList;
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
