/*
 * Shows the splash layout, then creates util, a Timer and a task that, when run, starts Main and
 * finishes this screen. It then starts GetVersion with the app info URL. Nothing here schedules
 * task; util, timer and task are public fields.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.asynctask.GetVersion;
import com.aldavik.util.Holder;
import com.aldavik.util.Utility;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Launcher: checks the server's content version (GetVersion clears the cache when it changed),
 * then GetVersion schedules task, which opens Main.
 */
public class Splash extends Activity {

	/**
	 * Static, so it outlives this activity instance and holds the Utility of the last Splash
	 * created.
	 */
	public static Utility util;
	public Timer timer;
	public TimerTask task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		util = new Utility(this);
		timer = new Timer();
		task = new TimerTask() {
			@Override
			public void run() {
				// A TimerTask runs on the timer's thread, so starting Main and finishing are
				// handed to the UI thread.
				runOnUiThread(new Runnable() {
					public void run() {
						startActivity(new Intent(Splash.this, Main.class));
						finish();
					}
				});
			}
		};
		new GetVersion(this, Holder.REQUEST_URL + Holder.APP_INFO).execute();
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
