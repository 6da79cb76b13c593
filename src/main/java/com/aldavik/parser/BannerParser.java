/*
 * Fetches an XML document from a URL and copies the fields of its first banner element into a map
 * keyed by tag name. getBanner trims the URL, builds a DOM parser, parses the stream, then reads
 * seven fixed tags through getTagValue, each in its own try block so one missing tag does not stop
 * the rest.
 */
package com.aldavik.parser;

import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class BannerParser {

    /**
     * Only the first banner element is read; any later ones are ignored.
     */
    private final int INDEX = 0;

    /**
     * Kept between calls: a later getBanner overwrites keys it reads again, while a key whose tag
     * fails keeps the value from the earlier call.
     */
    private HashMap<String, String> mData = new HashMap<String, String>();

    /**
     * Parses the banner at the given URL and returns its fields.
     *
     * @return Banner fields keyed by tag name.
     */
    public HashMap<String, String> getBanner(String Url) {

        // A null Url throws NullPointerException here, before any try block.
        Url = Url.trim();
        URL SourceUrl = null;
        try {
            SourceUrl = new URL(Url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL returns the map untouched, which is empty on a first call.
            return mData;
        }

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;
        try {
            db = dbf.newDocumentBuilder();

            System.out.println("-------------------------db-----------------------------" + db);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        // doc stays null if parsing fails; the getDocumentElement call below then throws, and the
        // outer catch returns the map unchanged.
        Document doc = null;
        try {
            doc = db.parse(new InputSource(SourceUrl.openStream()));

        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            doc.getDocumentElement().normalize();

            NodeList nodeList = doc.getElementsByTagName("banner");
            Node node = nodeList.item(INDEX);
            // With no banner element, item(INDEX) returns null; each getTagValue call then throws
            // on the null element, so every field is logged and none is stored.
            Element fstElmnt = (Element) node;

            try {
                mData.put("id", getTagValue(fstElmnt, "id"));
            } catch (Exception e) {
                Log.d("id", e.toString());
            }

            try {
                mData.put("name", getTagValue(fstElmnt, "name"));
            } catch (Exception e) {
                Log.d("name", e.toString());
            }

            try {
                mData.put("phone_url", getTagValue(fstElmnt, "phone_url"));
            } catch (Exception e) {
                Log.d("phone_url", e.toString());
            }

            try {
                mData.put("logo", getTagValue(fstElmnt, "logo"));
            } catch (Exception e) {
                Log.d("logo", e.toString());
            }

            try {
                mData.put("tab_url", getTagValue(fstElmnt, "tab_url"));
            } catch (Exception e) {
                Log.d("tab_url", e.toString());
            }

            try {
                mData.put("landingUrl", getTagValue(fstElmnt, "landingUrl"));
            } catch (Exception e) {
                Log.d("landingUrl", e.toString());
            }

            try {
                mData.put("isCloseable", getTagValue(fstElmnt, "isCloseable"));
            } catch (Exception e) {
                Log.d("isCloseable", e.toString());
            }

        } catch (Exception e) {
        }

        return mData;
    }

    /**
     * Returns the text of the first descendant element named tag; a missing tag or an empty
     * element throws NullPointerException, caught by the caller's per-field block.
     */
    private String getTagValue(Element ele, String tag) {
        NodeList nl = ele.getElementsByTagName(tag).item(0).getChildNodes();
        Node value = nl.item(0);
        return value.getNodeValue();
    }
}
