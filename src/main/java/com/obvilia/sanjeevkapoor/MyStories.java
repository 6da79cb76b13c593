/*
 * Android screen that lists stories loaded from the URL in its launching intent, with a slide-out
 * navigation drawer, a signed-in user summary and a web banner that reloads itself. onCreate wires
 * the views and starts the story load, the drawer user lookup and the logo and middle banners,
 * while onResume starts the landing banner through bannerCall. Banner state sits in static fields
 * so the static WebViewClient classes and the timer can reach the live instance. MyClient's
 * onPageFinished schedules the next reload 15 seconds later, and the paused flag set by onPause
 * and cleared by onResume stops or restarts that cycle. Banner links open in a popup dialog whose
 * own client handles tel: and market: links.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.adapter.MyStoriesListAdapter;
import com.aldavik.asynctask.GetBannerMyStories;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.GetMyStories;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.MyStoriesBean;
import com.aldavik.bean.Rank;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * onClick handles only the drawer menu button, onTouch handles the drawer's user and share views
 * by id, and onItemClick receives taps on the story list.
 */
public class MyStories extends Activity implements android.view.View.OnClickListener, AdapterView.OnItemClickListener, View.OnTouchListener {
	private ArrayList<MyStoriesBean> myStoriesList;
	private ListView myStoryListView;
	private ProgressBar myStoryListProgress;
	private String categoryURL;
	private String categoryNameText;
	private TextView categoryName;
	/**
	 * These static fields hold views of the most recently created instance, so each onCreate
	 * overwrites what the static clients, bannerCall and the timer act on.
	 */
	private static WebView bannerAd;
	private static WebView outerWebView;
	private static ImageView outerCloseImage;
	private static RelativeLayout outerWebViewContainer;
	/**
	 * Set by showBannerDialog and read by MyClientPopup and the popup's close button, so they
	 * always refer to the latest popup.
	 */
	private static Dialog dialog1;
	private static ProgressBar mProgress;
	/**
	 * Assigned in onCreate; bannerCall reads its longitude and latitude, so onCreate must run
	 * before any banner load.
	 */
	private static Utility util;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content, so
		// this call must stay first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.recipes_layout);
		util = new Utility(this);
		initActionBar();
		initDrawer();

		// Must run before GetMyStories is built and before the header text is set, since it fills
		// categoryURL and categoryNameText.
		getExtras();
		imageLoader = new ImageLoader(this);
		// Stored statically so the static WebViewClient classes, the refresh timer and
		// showBannerDialog can start activities and dialogs.
		activity = this;
		headerName2 = (TextView) findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());
		headerName2.setText(categoryNameText);

		bannerAd = (WebView) findViewById(R.id.ad);
		bannerAd.setVisibility(View.GONE);

		outerWebView = (WebView) findViewById(R.id.adOut);
		outerCloseImage = (ImageView) findViewById(R.id.closeAd);
		outerWebViewContainer = (RelativeLayout) findViewById(R.id.popup_element);
		myStoryListView = (ListView) findViewById(R.id.recipesCategoryList);
		myStoryListProgress = (ProgressBar) findViewById(R.id.recipesCategoryListProgress);
		noInternetText = (TextView) findViewById(R.id.noInternetText);
		categoryName = (TextView) findViewById(R.id.categoryName);

		categoryName.setVisibility(View.GONE);
		myStoryListView.setOnItemClickListener(this);
		// Two independent background loads start here: the story list from categoryURL and GetData
		// for the drawer's user row.
		GetMyStories getMyStories = new GetMyStories(this, categoryURL);
		getMyStories.execute();
		new GetData().execute();
		// Loads the top logo and middle banner only; the landing banner is requested in onResume,
		// which runs after onCreate.
		initBanner();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing paused lets timeToRefresh schedule reloads again, and bannerCall begins a fresh
		// load-then-refresh cycle each time the screen returns.
		paused = false;
		bannerCall();
	}

	private RoundedImageView1 userImage;
	private TextView userName, userPoints;
	private RelativeLayout userRow, notificationRow, shareThisAppRow;
	private TextView notificationText, shareAppText;
	private ImageView shareAppImage, notificationImage;

	private ImageLoader imageLoader;
	/**
	 * Parallel to drawerText with 13 entries each; index i is drawer row i, and the drawer click
	 * switch uses the same positions.
	 */
	private int[] drawerIcons = { R.drawable.home_drawer,
			R.drawable.recipes_drawer, R.drawable.video_blog_drawer,
			R.drawable.ask_me_drawer, R.drawable.passion_drawer,
			R.drawable.inspiration_drawer, R.drawable.interviews_drawer,
			R.drawable.like_me_drawer, R.drawable.follow_me_drawer,
			R.drawable.my_stories_drawer, R.drawable.contest_drawer,
			R.drawable.brands_drawer, R.drawable.restaurants_drawer };

	private String[] drawerText = { "Home", "Recipes", "Video Blogs", "Ask Me",
			"Passion", "Inspiration", "Interviews", "Like Me", "Follow Me",
			"My Stories", "Contest", "Brands", "Resturants" };
	/**
	 * refresh holds at most one pending reload timer; paused blocks new ones while the screen is
	 * in the background.
	 */
	static Timer refresh;
	static boolean paused;
	static MyStories activity;
	private TextView noInternetText;

	private TextView headerName2;

	private ObviliaDrawer mDrawer;

	private EditText searchText;

	/**
	 * Client for the WebView inside the banner popup; returning true keeps the WebView from
	 * loading URLs on its own, so each link goes through this method.
	 */
	public static class MyClientPopup extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// tel: links open the dialer and market: links open a viewer intent, each then closing
			// the popup; any other URL reloads in the same view with the spinner shown until
			// onPageFinished hides it.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				activity.startActivity(intent);
				try {
					dialog1.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (url.startsWith("market:")) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(i);
				dialog1.dismiss();
	 
			} else {
				mProgress.setVisibility(View.VISIBLE);
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (mProgress != null) {
				mProgress.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Client for the landing banner; non-tel links open in a popup instead of replacing the
	 * banner, and each finished page load schedules the next refresh.
	 */
	public static class MyClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				activity.startActivity(intent);
			} else {
				showBannerDialog(url);
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			timeToRefresh();

		}

	}

	/**
	 * Builds the ad request with the device location from util and hands the banner views and a
	 * new MyClient to GetBannerMyStories; it is static so the timer can call it.
	 */
	public static void bannerCall() {
		GetBannerMyStories banner = new GetBannerMyStories(
				"http://ads.example/AddServ?platform=android&type=YOUR_AD_APP_ID&isScr=1&location=landing&lon="
				+ util.getLong() + "&lat=" + util.getLati(), activity, bannerAd,
				util, outerWebView, outerWebViewContainer, outerCloseImage,
				new MyClient());
		banner.execute();
	}

	// Reloads the banner 15 seconds after it has finished loading.
	private static void timeToRefresh() {
		// Each call creates a new Timer, so cancelling the old one keeps at most one reload
		// pending when pages finish back to back.
		if (refresh != null)
			refresh.cancel();
		// Returns after cancelling while paused, so no reload runs in the background; onResume
		// restarts the cycle.
		if (paused)
			return;
		refresh = new Timer();
		TimerTask newTask = new TimerTask() {

			@Override
			public void run() {

				// TimerTask runs on the timer's own thread, so the reload is posted to the main
				// thread where views may be touched and AsyncTasks started.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						try {
							bannerCall();
							// The timer is discarded after firing; the next reload is scheduled
							// only when the new page finishes. Example: page done at 0 s, reload
							// at 15 s, that page done at 17 s, next reload at 32 s.
							refresh.cancel();
							refresh = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

			}
		};
		refresh.schedule(newTask, 15000);
	}

	/**
	 * Builds a new dialog on every banner tap, replacing dialog1 and mProgress so the popup client
	 * and close button act on this one.
	 */
	private static void showBannerDialog(String url) {
		dialog1 = new Dialog(activity);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog1.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog1.setContentView(R.layout.ad);
		mProgress = (ProgressBar) dialog1.findViewById(R.id.browserProgress);
		ImageView imageView = (ImageView) dialog1.findViewById(R.id.closeAd);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mProgress.setVisibility(View.GONE);
				dialog1.dismiss();

			}
		});

		WebView webView = (WebView) dialog1.findViewById(R.id.ad);
		// Uses the popup client so further links stay in the popup or go to the dialer or market
		// handler.
		webView.setWebViewClient(new MyClientPopup());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.canGoBack();
		webView.loadUrl(url);
		dialog1.show();

	}

	/**
	 * Reads the "name" and "URL" extras; the drawer's My Stories row relaunches this screen with
	 * both set.
	 */
	private void getExtras() {
		categoryNameText = getIntent().getExtras().getString("name");
		categoryURL = getIntent().getExtras().getString("URL");
		System.out.println("category name:----" + categoryNameText
				+ "--------------url-" + categoryURL);
	}
	
	
	/**
	 * Opens Search with the trimmed drawer search text under the "key" extra; called when the
	 * keyboard's search action fires.
	 */
	public void search() {
		Intent intent = new Intent(MyStories.this, Search.class);
		intent.putExtra("key", searchText.getText().toString().trim());

		startActivity(intent);
	}

	private void initDrawer() {
		mDrawer = new ObviliaDrawer(this, R.layout.drawer_layout);
		searchText = (EditText) mDrawer.findViewById(R.id.searchText);
		userRow = (RelativeLayout) mDrawer.findViewById(R.id.userRow);
		userImage = (RoundedImageView1) mDrawer.findViewById(R.id.userImage);
		userName = (TextView) mDrawer.findViewById(R.id.userName);
		userName.setTypeface(Utility.getRemainFont());

		notificationRow = (RelativeLayout) mDrawer
				.findViewById(R.id.notificationRow);
		notificationImage = (ImageView) mDrawer
				.findViewById(R.id.notificationIcon);
		notificationText = (TextView) mDrawer.findViewById(R.id.notificationText);
		notificationText.setTypeface(Utility.getRemainFont());

		shareThisAppRow = (RelativeLayout) mDrawer
				.findViewById(R.id.shareThisAppRow);
		shareAppImage = (ImageView) mDrawer.findViewById(R.id.shareThisAppIcon);
		shareAppText = (TextView) mDrawer.findViewById(R.id.shareThisAppText);
		shareAppText.setTypeface(Utility.getRemainFont());

		drawerList = (ListView) mDrawer.findViewById(R.id.drawerList);
		// Holder.LIST_SELECTED tells the adapter which row to mark as the current screen.
		drawerList.setAdapter(new DrawerListAdapter(this, drawerText,
				drawerIcons, Holder.LIST_SELECTED));

		userPoints = (TextView) mDrawer.findViewById(R.id.userPoints);
		// All five views share onTouch, which branches on the view id.
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);
		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
				// Only the search action is consumed; other editor actions return false so default
				// handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					handled = true;
				}
				return handled;
			}
		});
		
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// position is the tapped row, 0 to 12, in the order of drawerText. Each case records
				// the position in Holder.LIST_SELECTED before finishing, so the next screen's
				// drawer marks the same row.
				switch (position) {
				case 0:
					System.out
							.println("-------------recipes---------------------");
					Intent intent = new Intent(MyStories.this, Main.class);
					// Only the Home row adds NEW_TASK along with CLEAR_TOP.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 0;
					finish();
					break;
				case 1:
					System.out
							.println("-------------recipes---------------------");
					intent = new Intent(MyStories.this, RecipeCategory.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 1;
					finish();
					break;
				case 2:
					System.out
							.println("-------------video blog---------------------");
					intent = new Intent(MyStories.this, VideoBlog.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 2;
					finish();
					break;
				case 3:
					System.out
							.println("-------------Ask me---------------------");
					intent = new Intent(MyStories.this, AskMe.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 3;
					finish();
					break;
				case 4:
					System.out
							.println("-------------passion---------------------");
					intent = new Intent(MyStories.this, Passion.class);
					// Passion and Inspiration both open the Passion screen and differ only in the
					// URL and name extras.
					intent.putExtra("URL", "http://content.example/Service?platform=Android&req=9");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("name", "PASSION");
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 4;
					finish();
					break;
				case 5:
					System.out
							.println("-------------Inspiration---------------------");
					intent = new Intent(MyStories.this, Passion.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("URL", "http://content.example/Service?platform=Android&req=10");
					intent.putExtra("name", "INSPIRATION");
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 5;
					finish();
					break;
				case 6:
					System.out
							.println("-------------Interviews---------------------");
					intent = new Intent(MyStories.this, Interviews.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 6;
					finish();
					break;
				case 7:
					System.out
							.println("-------------Facebook---------------------");
					intent = new Intent(MyStories.this, Facebook1.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 7;
					finish();
					break;
				case 8:
					System.out
							.println("-------------twitter---------------------");
					intent = new Intent(MyStories.this, Twitter.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 8;
					finish();
					break;
				case 9:
					System.out
							.println("-------------My Stories---------------------");
					// Relaunches this same screen with its own URL and name, then finishes the
					// current instance.
					intent = new Intent(MyStories.this, MyStories.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("URL", "http://content.example/Service?platform=Android&req=12");
					intent.putExtra("name", "My Stories");
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 9;
					finish();
					break;
				case 10:
					System.out
							.println("============Contest-----------------------");
					// Concatenating with "" turns a null id into the text "null", so this test
					// passes only when a user id exists.
					if (!(Utility.getUserId() + "")
							.equalsIgnoreCase("null")) {
						intent = new Intent(MyStories.this, AppBrowser.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("URL", "http://content.example/Service?req=13&user_id=" + Utility.getUserId());
						intent.putExtra("name", "CONTEST");
						startActivity(intent);
						// The logged-in branch finishes without closing the drawer, and the login
						// branch keeps this screen open behind the prompt.
						finish();

					} else {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								MyStories.this);

						// set dialog message
						alertDialogBuilder
								.setMessage(
										"Please login first to take part in contest")
								.setCancelable(false)
								.setPositiveButton("Login",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												Intent intent = new Intent(
														MyStories.this,
														SignIn.class);
												startActivity(intent);
											}
										})
								.setNegativeButton("cancel",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
											}
										});

						AlertDialog alertDialog = alertDialogBuilder.create();

						// The title feature is requested before show, as Android requires.
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();
					}
					// Recorded in both branches, even when the login prompt keeps this screen
					// open.
					Holder.LIST_SELECTED = 10;
					break;
				case 11:
					System.out
							.println("-------------Brands---------------------");
					intent = new Intent(MyStories.this, Brands.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 11;
					finish();
					break;
				case 12:
					System.out
							.println("-------------restaurants---------------------");
					intent = new Intent(MyStories.this, Restaurants.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 12;
					finish();
					break;
				default:
					break;
				}
			}
		});
	}

	private ImageView menuDrawerButton;
	private ImageView topLogo;
	private ListView drawerList;
	private RelativeLayout actionbar;

	private void initActionBar() {

		menuDrawerButton = (ImageView) findViewById(R.id.menuDrawer);
		topLogo = (ImageView) findViewById(R.id.actionLogo);
		actionbar = (RelativeLayout) findViewById(R.id.actionBar);

		menuDrawerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The menu button toggles the drawer based on its current state.
		switch (v.getId()) {
		case R.id.menuDrawer:
			if (mDrawer.isDrawerOpened()) {
				System.out
						.println("close drawer---------------------------------");
				mDrawer.closeDrawer();
			} else {
				System.out
						.println("open drawer---------------------------------");

				mDrawer.openDrawer();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * These public setters change views, so callers must run them on the main thread.
	 */
	public void setListProgressVisible() {
		myStoryListProgress.setVisibility(View.VISIBLE);
	}

	public void setListProgressGone() {
		myStoryListProgress.setVisibility(View.GONE);
	}

	public void setNoIntenetTextVisible(String msg) {
		noInternetText.setText(msg);
		noInternetText.setVisibility(View.VISIBLE);
	}

	public void setNoIntenetTextGone() {
		noInternetText.setVisibility(View.GONE);
	}

	/**
	 * Keeps the list and replaces the adapter on every call, so a later load fully replaces what
	 * is shown.
	 */
	public void setMyStoriesListAdapter(ArrayList<MyStoriesBean> myStoriesList){
		
		this.myStoriesList = myStoriesList;
		myStoryListView.setAdapter(new MyStoriesListAdapter(this,
				myStoriesList));
	}
	/**
	 * Registered in onCreate but empty, so tapping a story row does nothing on this screen.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}
	/**
	 * Written by GetData on its background thread and read in onPostExecute on the main thread.
	 */
	private ArrayList<Rank> mRankdata;

	/**
	 * Fetches rank data off the main thread, then fills the drawer's name, points and image from
	 * the first entry.
	 */
	class GetData extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {
			RankParser parser = new RankParser();
			mRankdata = parser.getData();
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// An empty list leaves the drawer defaults; the catch swallows errors such as a
				// null list or image URL, so the screen keeps working.
				if (mRankdata.size() > 0) {
					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(), userImage);
				}
			} catch (Exception e) {

			}

		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.userImage:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Signed-in users go to their profile and others to sign-in; the same choice
				// applies to the image, name and points views.
				if (util.isLogin()) {
					Intent intent = new Intent(this, UserProfile.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(this, SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.userName:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (util.isLogin()) {
					Intent intent = new Intent(this, UserProfile.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(this, SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));

			}
			break;
		case R.id.userPoints:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (util.isLogin()) {
					Intent intent = new Intent(this, UserProfile.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(this, SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));

			}
			break;

		case R.id.shareThisAppIcon:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Opens a plain-text share chooser with a store link, clears the highlight and
				// then fires SendRequest with the share-link constant.
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.example.cookbook";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow
						.setBackgroundColor(Color.parseColor("#00000000"));

				new SendRequest(Holder.SHAREING_APP_LINK).execute();

			}
			break;

		case R.id.shareThisAppText:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.example.cookbook";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow
						.setBackgroundColor(Color.parseColor("#00000000"));
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;

		default:
			break;
		}
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The analytics tracker is started here and stopped in onStop so each visible period is
		// recorded as one session.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	public void initBanner() {
		String logoUrl = "http://ads.example/Service?app=3&module=1&req=6&position=3";

		// The numeric arguments are passed through to GetLogo and ShowMiddleBanner unchanged.
		new GetLogo(topLogo, this, 5, 3).execute(logoUrl);

		String middleBannerUrl = "http://ads.example/Service?app=3&module=1&req=6&position=6&platform=android";
		new ShowMiddleBanner(this, 6, 7).execute(middleBannerUrl);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Setting paused and cancelling the timer stops a pending reload, and the paused check in
		// timeToRefresh stops a page finishing after this from scheduling another.
		paused = true;
		System.gc();
		if (refresh != null) {
			refresh.cancel();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

}
