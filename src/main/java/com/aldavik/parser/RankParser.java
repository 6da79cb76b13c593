/*
 * Builds the rank request from Holder.REQUEST_URL, Holder.USER_RANK and the user id, then fetches
 * the XML. Every item element becomes a Rank from its rank, name, points and image children. The
 * result can hold several entries if the reply has several items, and it stays empty when the
 * fetch fails.
 */
package com.aldavik.parser;

import android.util.Log;

import com.aldavik.bean.Rank;
import com.aldavik.util.Holder;
import com.aldavik.util.Utility;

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
 * Reads the signed-in user's rank, name, points and picture (req=17).
 */
public class RankParser {

	/**
	 * Created once per instance and only appended to, so calling getData twice on one instance
	 * returns both calls' entries in order.
	 */
	private ArrayList<Rank> rankList = new ArrayList<Rank>();
	private Rank data;

	public ArrayList<Rank> getData() {
		try {
			// Utility.getUserId() is static, so no Utility instance is needed. The id is appended
			// without encoding.
			String url = Holder.REQUEST_URL + Holder.USER_RANK + "&user_id=" + Utility.getUserId();
			System.out.println("------------RankParser url-----------" + url);
			URL SourceUrl = new URL(url);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(SourceUrl.openStream()));
			doc.getDocumentElement().normalize();

			NodeList nodeList = doc.getElementsByTagName("item");

			for (int i = 0; i < nodeList.getLength(); i++) {

				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				data = new Rank();

				// Each field is read in its own try. A missing tag leaves only that field null,
				// and the Rank is still added.
				try {
					data.setRank(getTagValue(fstElmnt, "rank"));
				} catch (Exception e) {
					Log.d("rank", e.toString());
				}

				try {
					data.setName(getTagValue(fstElmnt, "name"));
				} catch (Exception e) {
					Log.d("name", e.toString());
				}

				try {
					data.setPoints(getTagValue(fstElmnt, "points"));
				} catch (Exception e) {
					Log.d("points", e.toString());
				}

				try {
					// The reply's image tag fills imageUrl.
					data.setImageUrl(getTagValue(fstElmnt, "image"));
				} catch (Exception e) {
					Log.d("image", e.toString());
				}
				rankList.add(data);
			}
		} catch (Exception e) {
			// A network or parse error lands here, and the entries added so far are returned.
			e.printStackTrace();
		}
		return rankList;
	}

	/**
	 * Reads the first child of the first element with the tag. An absent or empty tag throws
	 * NullPointerException, which the per-field try above catches.
	 */
	private String getTagValue(Element ele, String tag) {
		NodeList nl = ele.getElementsByTagName(tag).item(0).getChildNodes();
		Node value = nl.item(0);
		return value.getNodeValue();
	}
}
