/*
 * Sends form-encoded POSTs to the Graph API on a background task: like posts to the post's likes
 * edge with only the access token, postComment posts to its comments edge with the message added.
 * saveFile writes a string to a fixed file name under the java.io.tmpdir directory. Failures are
 * printed and nothing is reported back to the caller; the response status is only logged.
 */
package com.aldavik.util;

import android.content.Context;
import android.os.AsyncTask;

import com.facebook.Session;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Likes and comments on the page's posts through the Graph API, with the open session's token.
 */
public class FacebookUtil {

	private static final String GRAPH = "https://graph.facebook.com/";

	public FacebookUtil(Context context) {
	}

	public void like(String postId) {
		new Post(GRAPH + postId + "/likes", null).execute();
	}

	public void postComment(String message, String postId) {
		new Post(GRAPH + postId + "/comments", message).execute();
	}

	// Keeps the last feed read, in the app's cache directory.
	public static void saveFile(String data) {
		try {
			// FileWriter without append replaces the file's contents on every call.
			FileWriter writer = new FileWriter(new File(System.getProperty("java.io.tmpdir"), "facebook_feed.json"));
			writer.write(data);
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class Post extends AsyncTask<Void, Void, Void> {

		private String url, message;

		Post(String url, String message) {
			this.url = url;
			this.message = message;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				List<NameValuePair> values = new ArrayList<NameValuePair>();
				// The token is read when the task runs in the background, not when like or
				// postComment is called.
				values.add(new BasicNameValuePair("access_token", Session.getActiveSession().getAccessToken()));
				// A null message, as like passes, sends the token alone.
				if (message != null)
					values.add(new BasicNameValuePair("message", message));
				HttpPost post = new HttpPost(url);
				post.setEntity(new UrlEncodedFormEntity(values, "UTF-8"));
				int status = new DefaultHttpClient().execute(post).getStatusLine().getStatusCode();
				System.out.println("-----------facebook post------" + url + "------" + status);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}
}
