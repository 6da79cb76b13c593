/*
 * Shows a Facebook login button and a link to the points help screen. Clicking login opens the
 * active Facebook session and starts Register with its token. Register reads the user's Graph
 * profile, calls the registration URL with fb_id and the URL-encoded name, and takes the trimmed
 * reply as the app's user id. On success it marks the login, stores the three values through
 * Utility, sends the REGISTRATION request and closes this screen; analytics start and stop with
 * the activity.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.facebook.Session;
import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.util.Holder;
import com.aldavik.util.Utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Sign-in with Facebook: reads the user's id and name from the Graph API, registers them with the
 * app's server, which answers with the app's user id, and keeps all three.
 */
public class SignIn extends Activity implements OnClickListener {

	private Utility util;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sign_in);
		util = new Utility(this);
		findViewById(R.id.loginWithFB).setOnClickListener(this);
		findViewById(R.id.howtoGainPoints).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginWithFB:
			// The token is taken as soon as the session is opened and handed to Register, whose
			// network reads run off the UI thread.
			new Register(Session.openActiveSession(this).getAccessToken()).execute();
			break;
		case R.id.howtoGainPoints:
			startActivity(new Intent(this, HowToGainPoints.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the whole response as UTF-8 and joins its lines with no separator, so line breaks in
	 * the reply are dropped.
	 */
	private static String read(String url) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
		StringBuilder buffer = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null)
			buffer.append(line);
		reader.close();
		return buffer.toString();
	}

	class Register extends AsyncTask<Void, Void, String> {

		private String token, fbId, name;

		Register(String token) {
			this.token = token;
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				// getString throws when id or name is missing, which lands in the catch and
				// returns null, so nothing is stored.
				JSONObject me = new JSONObject(read(Holder.URL_PREFIX_ME + token));
				fbId = me.getString("id");
				name = me.getString("name");
				// the server answers with the app's user id
				String userId = read(Holder.USER_REGISTRATION + "fb_id=" + fbId + "&name=" + URLEncoder.encode(name, "UTF-8")).trim();
				System.out.println("-----------registered------------" + userId);
				return userId;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String userId) {
			super.onPostExecute(userId);
			// not registered: the screen stays, its button tries again
			if (userId == null)
				return;
			// fbId and name were set by doInBackground, which has finished by now; they are read
			// here on the UI thread.
			util.setLogin();
			Utility.setUserId(userId);
			Utility.setUserName(name);
			Utility.setFbId(fbId);
			new SendRequest(Holder.REGISTRATION).execute();
			finish();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
}
