// Stand-in for the Facebook SDK's Session: no real login, the token is a random string
// that the stub Graph server accepts. Lives as long as the process.
package com.facebook;

import java.util.UUID;

import android.app.Activity;
import android.content.Context;

public class Session {
	private static Session active;
	private final String accessToken;

	private Session(String accessToken) {
		this.accessToken = accessToken;
	}

	public static Session getActiveSession() {
		return active;
	}

	// Null when no session was opened.
	public static Session openActiveSessionFromCache(Context context) {
		return active;
	}

	// Signs in at once with a fresh token.
	public static Session openActiveSession(Activity activity) {
		active = new Session(UUID.randomUUID().toString());
		return active;
	}

	public boolean isOpened() {
		return true;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
