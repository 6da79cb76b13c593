/*
 * Shows a list of ways to gain points, fetched and parsed off the UI thread, plus banner ads and a
 * logo. onCreate binds the views into static fields and then starts the static GetPoints task,
 * which reads those fields from its callbacks. When the task ends it either attaches a
 * PointsListAdapter or shows a "No Network Connected" message. initBanner then starts four
 * independent async loads, and the menu drawer button simply closes the screen.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.PointsListAdapter;
import com.aldavik.asynctask.GetBanner;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.PointsBean;
import com.aldavik.parser.PointsParser;
import com.aldavik.util.Utility;

import java.util.ArrayList;

public class HowToGainPoints extends Activity implements OnClickListener{

	/**
	 * Static so the static GetPoints task can reach the views without an outer-instance reference;
	 * they always hold the most recently created activity's views.
	 */
	private static ListView listView;
	private static ProgressBar progressBar;
	private static TextView comingSoonTxt;
	/**
	 * Replaced wholesale by doInBackground; onPostExecute reads only its size to choose between
	 * the list and the message.
	 */
	private static ArrayList<PointsBean> mData = new ArrayList<PointsBean>();
	/**
	 * Context handed to PointsListAdapter; it must be assigned before the task finishes.
	 */
	private static HowToGainPoints activity;
	private ImageView menuDrawerButton, topLogo;
	private RelativeLayout actionbar;
	private TextView headerName2;
	
	private WebView topBanner, bottomBanner;
	private RelativeLayout bottomBannerLayout, topBannerLayout;
	private ImageButton closeAd, closeTopbanner;
	private ImageView adLogo;
	private Utility util;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.how_to_gain_points);
		util = new Utility(this);
		activity = HowToGainPoints.this;
		initActionBar();
		headerName2 = (TextView) findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		listView = (ListView) findViewById(R.id.listView);
		comingSoonTxt = (TextView) findViewById(R.id.comingSoonTxt);
		// Must follow the assignments above, because execute runs onPreExecute at once on this
		// thread and it touches progressBar.
		new GetPoints().execute();
		// Runs after initActionBar so that topLogo is already bound when GetLogo receives it.
		initBanner();
	}
	
	private void initActionBar() {
		menuDrawerButton = (ImageView) findViewById(R.id.menuDrawer);
		topLogo = (ImageView) findViewById(R.id.actionLogo);
		actionbar = (RelativeLayout) findViewById(R.id.actionBar);	
		menuDrawerButton.setOnClickListener(this);
	}

	/**
	 * Only menuDrawerButton registers this listener, so any click here means leave the screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}
	
	static class GetPoints extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// The network fetch and parse run on the background thread; the UI is touched only in
			// the pre and post callbacks.
			mData = new PointsParser().parse("http://service.example/Service?platform=Android&req=21\t");
			return null;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.GONE);
			// With zero entries no adapter is set and the text view shows the message, so an empty
			// reply looks the same as no connection.
			if(mData.size()>0){
				listView.setAdapter(new PointsListAdapter(activity, mData));
			}				
			else{
				comingSoonTxt.setText("No Network Connected");
				comingSoonTxt.setVisibility(View.VISIBLE);
			}
				
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so analytics counts only the visible period.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);

	}
	
	/**
	 * Close buttons hide the whole container layout, not just the WebView, so each button
	 * disappears along with its banner. In each load, the last two constructor arguments repeat
	 * the req and position values of its URL.
	 */
	public void initBanner(){
		topBanner = (WebView)findViewById(R.id.topBanner);
		// Transparent, so the layout behind the WebView shows through.
		topBanner.setBackgroundColor(Color.TRANSPARENT);
		bottomBanner = (WebView)findViewById(R.id.bottomBanner);
		// Only the bottom banner enables JavaScript; the top banner keeps the WebView default.
		bottomBanner.getSettings().setJavaScriptEnabled(true);
		bottomBanner.setBackgroundColor(Color.TRANSPARENT);
		bottomBannerLayout = (RelativeLayout) findViewById(R.id.bottomBannerLayout);
		topBannerLayout =(RelativeLayout)findViewById(R.id.topBannerLayout);
		closeTopbanner = (ImageButton) findViewById(R.id.closeTopBanner);
		closeAd = (ImageButton) findViewById(R.id.closeAd);
		
		closeAd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bottomBannerLayout.setVisibility(View.GONE);
			}
		});
		
		closeTopbanner.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				topBannerLayout.setVisibility(View.GONE);
			}
		});
		
		
		new GetBanner(topBanner, this, closeTopbanner, topBannerLayout, 12, 1).execute("http://banners.example/Service?app=3&module=1&req=12&position=1");
		
		new GetBanner(bottomBanner, this, closeAd, bottomBannerLayout, 12, 2).execute("http://banners.example/Service?app=3&module=1&req=12&position=2");
		new GetLogo(topLogo, this, 12, 3).execute("http://banners.example/Service?app=3&module=1&req=12&position=3");
		// Unlike the other loaders it gets no view, only the activity.
		new ShowMiddleBanner(this, 12, 6).execute("http://banners.example/Service?app=3&module=1&req=12&position=6&platform=android");
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Only a hint to the VM, which may ignore it.
		System.gc();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	
}
