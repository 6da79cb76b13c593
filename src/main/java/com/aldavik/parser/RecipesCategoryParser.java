/*
 * Downloads an XML document from the given URL and turns every item element into a
 * RecipeCategoryBaen, filled from its id, name and link children and returned in document order.
 * Each field is read in its own try, so an item missing one tag still becomes an object with the
 * other fields set. A failure in fetching or parsing the document is printed and returns whatever
 * items were gathered before it.
 */
package com.aldavik.parser;

import android.util.Log;

import com.aldavik.bean.RecipeCategoryBaen;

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
 * Reads the recipe categories (req=1); each link is the URL of that category's recipe list.
 */
public class RecipesCategoryParser {

	/**
	 * An instance field that is never cleared, so a second parse on the same instance appends to
	 * the items of the first.
	 */
	private ArrayList<RecipeCategoryBaen> categoryList = new ArrayList<RecipeCategoryBaen>();
	private RecipeCategoryBaen data;

	public ArrayList<RecipeCategoryBaen> parse(String url) {
		try {
			System.out.println("------------RecipesCategoryParser url-----------" + url);
			URL SourceUrl = new URL(url);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(SourceUrl.openStream()));
			doc.getDocumentElement().normalize();

			NodeList nodeList = doc.getElementsByTagName("item");

			for (int i = 0; i < nodeList.getLength(); i++) {

				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				data = new RecipeCategoryBaen();

				try {
					data.setId(getTagValue(fstElmnt, "id"));
				} catch (Exception e) {
					Log.d("id", e.toString());
				}

				try {
					data.setCategoryName(getTagValue(fstElmnt, "name"));
				} catch (Exception e) {
					Log.d("name", e.toString());
				}

				try {
					data.setCategoryLink(getTagValue(fstElmnt, "link"));
				} catch (Exception e) {
					Log.d("link", e.toString());
				}
				categoryList.add(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return categoryList;
	}

	private String getTagValue(Element ele, String tag) {
		// Takes the first descendant with that tag and returns the text of its first child; a
		// missing tag or an empty element throws here, and the caller's per-field catch logs it
		// and leaves that field unset.
		NodeList nl = ele.getElementsByTagName(tag).item(0).getChildNodes();
		Node value = nl.item(0);
		return value.getNodeValue();
	}
}
