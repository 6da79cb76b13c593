/*
 * Downloads an XML document from the given URL and turns every item element into a VideoBlogBean,
 * taking its id, title and link children and storing small and large as the two image fields. Each
 * field is read in its own try, so an item missing one tag still becomes an object with the other
 * fields set. A failed fetch or parse is printed and returns the items gathered so far, in
 * document order.
 */
package com.aldavik.parser;

import android.util.Log;

import com.aldavik.bean.VideoBlogBean;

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
 * Reads the video blogs (req=8).
 */
public class VideoBlogParser {

	/**
	 * Never cleared, so a second parse on the same instance appends to the list returned by the
	 * first.
	 */
	private ArrayList<VideoBlogBean> videoBlogList = new ArrayList<VideoBlogBean>();
	private VideoBlogBean data;

	public ArrayList<VideoBlogBean> parse(String url) {
		try {
			System.out.println("------------VideoBlogParser url-----------" + url);
			URL SourceUrl = new URL(url);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(SourceUrl.openStream()));
			doc.getDocumentElement().normalize();

			NodeList nodeList = doc.getElementsByTagName("item");

			for (int i = 0; i < nodeList.getLength(); i++) {

				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				data = new VideoBlogBean();

				try {
					data.setId(getTagValue(fstElmnt, "id"));
				} catch (Exception e) {
					Log.d("id", e.toString());
				}

				try {
					data.setTitle(getTagValue(fstElmnt, "title"));
				} catch (Exception e) {
					Log.d("title", e.toString());
				}

				try {
					data.setLink(getTagValue(fstElmnt, "link"));
				} catch (Exception e) {
					Log.d("link", e.toString());
				}

				try {
					data.setSmallImage(getTagValue(fstElmnt, "small"));
				} catch (Exception e) {
					Log.d("small", e.toString());
				}

				try {
					data.setLargeImage(getTagValue(fstElmnt, "large"));
				} catch (Exception e) {
					Log.d("large", e.toString());
				}
				videoBlogList.add(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return videoBlogList;
	}

	private String getTagValue(Element ele, String tag) {
		// Reads the first matching descendant and returns its first child's text; a missing tag or
		// an empty element throws, which the per-field catch logs and skips.
		NodeList nl = ele.getElementsByTagName(tag).item(0).getChildNodes();
		Node value = nl.item(0);
		return value.getNodeValue();
	}
}
