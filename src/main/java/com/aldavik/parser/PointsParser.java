/*
 * Downloads the XML at the trimmed url and walks every item element in document order. Each one
 * becomes a PointsBean built from its text and value children and appended to pointsList.
 */
package com.aldavik.parser;

import android.util.Log;

import com.aldavik.bean.PointsBean;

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
 * Reads the points table (req=21): each activity that earns points and its value. Never null.
 */
public class PointsParser {

	/**
	 * Created once per instance and only appended to, so a second parse on the same instance
	 * returns the first call's rows followed by the new ones.
	 */
	private ArrayList<PointsBean> pointsList = new ArrayList<PointsBean>();
	private PointsBean data;

	public ArrayList<PointsBean> parse(String url) {
		try {
			System.out.println("------------PointsParser url-----------" + url);
			URL SourceUrl = new URL(url.trim());

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(SourceUrl.openStream()));
			doc.getDocumentElement().normalize();

			NodeList nodeList = doc.getElementsByTagName("item");

			for (int i = 0; i < nodeList.getLength(); i++) {

				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				data = new PointsBean();

				// Each field has its own try, so a missing or empty tag leaves only that field
				// null. Example: an item with text but no value still becomes a bean whose value
				// is null.
				try {
					data.setText(getTagValue(fstElmnt, "text"));
				} catch (Exception e) {
					Log.d("text", e.toString());
				}

				try {
					data.setValue(getTagValue(fstElmnt, "value"));
				} catch (Exception e) {
					Log.d("value", e.toString());
				}
				pointsList.add(data);
			}
		} catch (Exception e) {
			// A fetch or parse error ends the loop early; the items added before it are still
			// returned.
			e.printStackTrace();
		}
		return pointsList;
	}

	/**
	 * Reads the first child of the first matching element. An absent or empty tag throws
	 * NullPointerException, which the caller's per-field try catches.
	 */
	private String getTagValue(Element ele, String tag) {
		NodeList nl = ele.getElementsByTagName(tag).item(0).getChildNodes();
		Node value = nl.item(0);
		return value.getNodeValue();
	}
}
