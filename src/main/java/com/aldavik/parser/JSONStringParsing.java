/*
 * Sends a GET to url and reads the body as UTF-8, line by line. The lines are joined without
 * separators; JSON survives this because raw line breaks may only fall between its tokens.
 */
package com.aldavik.parser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Fetches a URL and returns its body as it came (the Facebook page's JSON); null on failure.
 */
public class JSONStringParsing {

	public String getJSONFromUrl(String url) {
		String json = null;
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			// The status code is not checked: any response with a body is read and returned.
			HttpResponse httpResponse = httpClient.execute(new HttpGet(url));
			InputStream is = httpResponse.getEntity().getContent();

			StringBuilder buffer = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
			} finally {
				// The finally block closes the reader even when a read throws, before the outer
				// catch runs.
				reader.close();
			}
			json = buffer.toString();
			System.out.println("JSON : " + json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
