/*
 * Downloads the XML at url, parses it with DOM and turns every item element into a RecipeBean from
 * its uid, name, link, image_url and description children. The beans keep document order, so the
 * list shows recipes in the order the server sent them.
 */
package com.aldavik.parser;

import android.util.Log;

import com.aldavik.bean.RecipeBean;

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
 * Reads recipes: a category's list or a search result. link is the recipe's video.
 */
public class RecipeParser {

	/**
	 * Created once per instance and only appended to, so a second parse on the same instance
	 * returns the earlier recipes followed by the new ones.
	 */
	private ArrayList<RecipeBean> recipeList = new ArrayList<RecipeBean>();
	private RecipeBean data;

	public ArrayList<RecipeBean> parse(String url) {
		try {
			System.out.println("------------RecipeParser url-----------" + url);
			// The url is used exactly as passed.
			URL SourceUrl = new URL(url);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(SourceUrl.openStream()));
			doc.getDocumentElement().normalize();

			// getElementsByTagName searches the whole document, so item elements at any depth
			// count, in document order.
			NodeList nodeList = doc.getElementsByTagName("item");

			for (int i = 0; i < nodeList.getLength(); i++) {

				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				data = new RecipeBean();

				try {
					data.setUid(getTagValue(fstElmnt, "uid"));
				} catch (Exception e) {
					Log.d("uid", e.toString());
				}

				try {
					data.setName(getTagValue(fstElmnt, "name"));
				} catch (Exception e) {
					Log.d("name", e.toString());
				}

				try {
					data.setLink(getTagValue(fstElmnt, "link"));
				} catch (Exception e) {
					Log.d("link", e.toString());
				}

				// The image_url tag fills imageUrl. A missing tag leaves only this field null,
				// because each field has its own try.
				try {
					data.setImageUrl(getTagValue(fstElmnt, "image_url"));
				} catch (Exception e) {
					Log.d("image_url", e.toString());
				}

				try {
					data.setDescription(getTagValue(fstElmnt, "description"));
				} catch (Exception e) {
					Log.d("description", e.toString());
				}
				// Added even when every field failed, so the list can hold a bean whose fields are
				// all null.
				recipeList.add(data);
			}
		} catch (Exception e) {
			// A fetch or parse error stops the loop; the recipes read before it are still
			// returned.
			e.printStackTrace();
		}
		return recipeList;
	}

	/**
	 * Reads the first child of the first element with the tag. An absent or empty tag throws
	 * NullPointerException, which the caller's try catches and logs under that tag's name.
	 */
	private String getTagValue(Element ele, String tag) {
		NodeList nl = ele.getElementsByTagName(tag).item(0).getChildNodes();
		Node value = nl.item(0);
		return value.getNodeValue();
	}
}
