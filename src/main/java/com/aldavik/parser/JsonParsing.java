/*
 * Issues an HTTP GET, reads the whole response body as UTF-8 text, and parses it into a
 * JSONObject. The raw text is passed to FacebookUtil.saveFile only after it parses; network and
 * I/O errors are printed and yield null, as does a body that is not a JSON object.
 */
package com.aldavik.parser;

import android.util.Log;

import com.aldavik.util.FacebookUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParsing {
	static InputStream is = null;
	static JSONObject jObj = null;
	static String json = "";

	public JSONObject getJSONFromUrl(String url) {
		JSONObject jObj = null;

		// Making HTTP request
		try {
			// defaultHttpClient
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(url);

			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();
			InputStream is = httpEntity.getContent();

			StringBuilder buffer = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "UTF-8"));

			try {
				String line;
				// readLine drops line terminators, so lines are joined with nothing between them;
				// JSON tolerates this because a newline outside a string is only whitespace.
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
			} finally {
				// Closing in finally releases the stream even when a read throws.
				is.close();
				reader.close();
			}

			String result = buffer.toString();

			try {
				jObj = new JSONObject(result);
				FacebookUtil.saveFile(result);
				System.out.println("JSON : " + jObj);
			} catch (JSONException e) {
				Log.e("JSON Parser",
						"Error parsing data " + e.toString());
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return jObj;

	}

}
