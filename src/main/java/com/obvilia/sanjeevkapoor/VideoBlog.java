/*
 * Shows a list of video blog entries with an inline player for the first entry, a slide-out
 * navigation drawer and rotating ad banners. onCreate wires the views, then starts the video list
 * request, the GetData rank lookup for the drawer header, and the logo and middle-banner tasks.
 * setVideoBlogAdapter, once given the list, loads its first entry into the player; play sets the
 * source, and onPrepared starts playback and a 2-second buffering check. Static fields (activity,
 * util, the banner and popup views) let the static banner helpers and WebViewClients reach the
 * screen, and they point at the most recently created instance. Banner reloads cycle through
 * onResume, MyClient.onPageFinished and timeToRefresh, and stop in onPause.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.adapter.VideoBlogListAdapter;
import com.aldavik.asynctask.GetBannerVideoBlog;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.GetVideoBlog;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.Rank;
import com.aldavik.bean.VideoBlogBean;
import com.aldavik.parser.RankParser;
import com.aldavik.util.DotsProgressBar;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.util.ArrayList;
import java.util.Timer;

import garvedor.zengaplayer.components.MediaControllerVideoBlog;
import garvedor.zengaplayer.components.VideoViewBlog;

/**
 * Handles its own listeners: onClick serves the menu button, onTouch the drawer header rows, and
 * onPrepared starts playback.
 */
public class VideoBlog extends Activity implements OnClickListener,
		OnItemClickListener, OnTouchListener, OnCompletionListener,
		OnPreparedListener {

	private ObviliaDrawer mDrawer;

	private ListView drawerList;

	private RelativeLayout actionbar;

	private ImageView menuDrawerButton;
	private ImageView topLogo;

	/**
	 * Logic to create nav drawer icons and text
	 */
	private int[] drawerIcons = { R.drawable.home_drawer,
			R.drawable.recipes_drawer, R.drawable.video_blog_drawer,
			R.drawable.ask_me_drawer, R.drawable.passion_drawer,
			R.drawable.inspiration_drawer, R.drawable.interviews_drawer,
			R.drawable.like_me_drawer, R.drawable.follow_me_drawer,
			R.drawable.my_stories_drawer, R.drawable.contest_drawer,
			R.drawable.brands_drawer, R.drawable.restaurants_drawer };

	/**
	 * Parallel to drawerIcons, 13 entries each: entry i of both arrays forms drawer row i, and the
	 * drawer click switch uses the same positions 0 to 12. Reordering one array means reordering
	 * the other and the switch.
	 */
	private String[] drawerText = { "Home", "Recipes", "Video Blogs", "Ask Me",
			"Passion", "Inspiration", "Interviews", "Like Me", "Follow Me",
			"My Stories", "Contest", "Brands", "Resturants" };

	private EditText searchText;

	private RelativeLayout userRow;

	private RoundedImageView1 userImage;

	private TextView userName, userPoints;

	private RelativeLayout notificationRow;

	private ImageView notificationImage;

	private TextView notificationText;

	private RelativeLayout shareThisAppRow;

	private ImageView shareAppImage;

	private TextView shareAppText;

	/**
	 * Filled by GetData on a background thread; only its first Rank is shown in the drawer header.
	 */
	private ArrayList<Rank> mRankdata;

	private ImageLoader imageLoader;

	private TextView headerName2;

	private RelativeLayout topBar;

	/**
	 * Static, like the other ad views below, so the static bannerCall can hand it to the banner
	 * task.
	 */
	private static WebView bannerAd;

	/**
	 * Holds the latest popup built by showBannerDialog; MyClientPopup dismisses whatever this
	 * points to.
	 */
	private static Dialog dialog1;

	public ListView videoBlogListView;

	private TextView noInternetText;

	private String categoryNameText;

	private String categoryURL;

	/**
	 * Shared with bannerCall, which reads the coordinates for the ad request from it, and with
	 * onTouch for the login check.
	 */
	private static Utility util;

	private ProgressBar videoBlogListProgress;

	/**
	 * Set by setVideoBlogAdapter and handed to each media controller built in play and
	 * onConfigurationChanged.
	 */
	private ArrayList<VideoBlogBean> videoBlogList;

	/**
	 * Progress bar inside the popup dialog. It is null until showBannerDialog first runs, which is
	 * why MyClientPopup.onPageFinished checks it.
	 */
	private static ProgressBar mProgress;

	private static WebView outerWebView;

	private static RelativeLayout outerWebViewContainer;

	private static ImageView outerCloseImage;

	public RelativeLayout playerLayout;

	private ImageView videoImage;

	public TextView videoTitle;

	private ImageView playButton;

	private String videoImageurl;

	/**
	 * URL and title of the entry loaded into the player; the play button plays videoURL.
	 */
	private String videoURL, videoTitleName;

	private ProgressBar videoProgress;

	private static VideoViewBlog videoView;

	private static DotsProgressBar bufferProgress;

	/**
	 * Playback position seen on the previous buffering check, in milliseconds.
	 */
	private static int old_duration = 0;

	/**
	 * Runs the buffering check. It is created in onCreate, so onPrepared and onDestroy rely on
	 * onCreate having run.
	 */
	private static Handler mBuffering;

	/**
	 * Pending banner reload; replaced on each scheduling and cancelled in onPause.
	 */
	static Timer refresh;
	/**
	 * True between onPause and onResume; while it is set, timeToRefresh schedules nothing.
	 */
	static boolean paused;

	/**
	 * Buffering check that reposts itself every 2000 ms once onPrepared starts it, until onDestroy
	 * removes it. If the position has not moved since the last check while the player reports
	 * playing, the dots are shown. For example, 5000 then 5000 while playing shows them, and 5000
	 * then 7000 hides them.
	 */
	static Runnable runnable = new Runnable() {
		@Override
		public void run() {
			int duration = videoView.getCurrentPosition();

			if (old_duration == duration && videoView.isPlaying()) {
				// display loading
				bufferProgress.setVisibility(View.VISIBLE);
			} else {
				// hide loading
				bufferProgress.setVisibility(View.GONE);
			}
			old_duration = duration;

			// The same object is reposted each time, so removeCallbacks(runnable) stops the loop.
			mBuffering.postDelayed(this, 2000);
		}
	};
	/**
	 * Most recent instance, set in onCreate; the static banner helpers and WebViewClients start
	 * activities and dialogs through it.
	 */
	static VideoBlog activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.video_blog_layout);
		// Assigned early because bannerCall, reached from onResume, builds its request from
		// activity and util.
		activity = this;
		util = new Utility(this);
		this.imageLoader = new ImageLoader(this);

		initActionBar();

		// Runs before GetData is started, whose onPostExecute writes into the drawer's userName,
		// userPoints and userImage.
		initDrawer();

		getExtras();

		headerName2 = (TextView) findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());

		topBar = (RelativeLayout) findViewById(R.id.topBar);

		// define bannerWebView
		bannerAd = (WebView) findViewById(R.id.ad);
		// Starts hidden; bannerCall later hands this view to the banner task.
		bannerAd.setVisibility(View.GONE);

		// show Outer Dialog Cutie Ad
		outerWebView = (WebView) findViewById(R.id.adOut);
		outerCloseImage = (ImageView) findViewById(R.id.closeAd);
		outerWebViewContainer = (RelativeLayout) findViewById(R.id.popup_element);

		videoBlogListView = (ListView) findViewById(R.id.videoList);

		videoBlogListProgress = (ProgressBar) findViewById(R.id.recipesCategoryListProgress);

		noInternetText = (TextView) findViewById(R.id.noInternetText);

		videoTitle = (TextView) findViewById(R.id.videoTitle);

		// Gone Video Title
		videoTitle.setVisibility(View.GONE);

		playerLayout = (RelativeLayout) findViewById(R.id.playerLayout);

		videoImage = (ImageView) findViewById(R.id.videoImage);

		// The thumbnail, player, play button and title all stay hidden until setValues has a video
		// to show.
		videoImage.setVisibility(View.GONE);
		playButton = (ImageView) findViewById(R.id.playButton);

		videoView = (VideoViewBlog) findViewById(R.id.videoView);

		videoView.setVisibility(View.GONE);
		playButton.setVisibility(View.GONE);

		videoProgress = (ProgressBar) findViewById(R.id.videoProgress);

		// Plays whatever URL setValues stored last; before setValues runs, the button is hidden.
		playButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				play(videoURL);
			}
		});

		videoBlogListView.setOnItemClickListener(this);

		headerName2.setText("VIDEO BLOG");

		// Created on the UI thread, so the buffering runnable it posts runs there and may touch
		// views.
		mBuffering = new Handler();
		// Four animated dots, started now but hidden until the buffering check shows them.
		bufferProgress = (DotsProgressBar) findViewById(R.id.dotsProgressBar);
		bufferProgress.setVisibility(View.GONE);
		bufferProgress.setDotsCount(4);
		bufferProgress.start();

		// Starts the video list request with this activity, whose public methods below show
		// progress, messages and the list.
		new GetVideoBlog(
				VideoBlog.this,
				"http://media.example/Service?platform=Android&req=8")
				.execute();

		new GetData().execute();
		initBanner();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before bannerCall, because the reload cycle that bannerCall starts checks this
		// flag in timeToRefresh.
		paused = false;

		bannerCall();
	}

	/**
	 * Needs onCreate to have set util and activity first. The request carries longitude and
	 * latitude from util. MyClient sends link clicks to the popup dialog and schedules the next
	 * reload when the page loads.
	 */
	public static void bannerCall() {
		new GetBannerVideoBlog(
				"http://ads.example/AddServ?platform=android&type=1218&isScr=1&location=landing&lon="
						+ util.getLong() + "&lat=" + util.getLati(), activity,
				bannerAd, util, outerWebView, outerWebViewContainer,
				outerCloseImage, new MyClient()).execute();

	}

	/**
	 * schedule the next banner reload
	 */
	private static void timeToRefresh() {

		// Schedules a one-shot reload 15000 ms (15 s) after a banner page finishes. VideoBlogRefreshTask
		// moves the work to the UI thread, and onPause cancels a pending reload.
		if (refresh != null)
			refresh.cancel();
		// If paused, the old timer is still cancelled but none replaces it, so the cycle resumes
		// only through onResume's bannerCall.
		if (paused)
			return;
		refresh = new Timer();

		refresh.schedule(new VideoBlogRefreshTask(), 15000L);

	}

	private static void showBannerDialog(String url) {
		// Each call builds a new dialog and replaces dialog1 and mProgress, so the close button
		// and MyClientPopup act on the newest popup.
		dialog1 = new Dialog(activity);

		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A transparent background, so only the ad layout shows.
		dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog1.setContentView(R.layout.ad);

		mProgress = (ProgressBar) dialog1.findViewById(R.id.browserProgress);

		ImageView closeImage = (ImageView) dialog1.findViewById(R.id.closeAd);

		closeImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mProgress.setVisibility(View.GONE);
				dialog1.dismiss();

			}
		});

		WebView webView = (WebView) dialog1.findViewById(R.id.ad);

		// MyClientPopup keeps further navigation inside this WebView, except for tel: and market:
		// links.
		webView.setWebViewClient(new MyClientPopup());

		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setBuiltInZoomControls(true);

		webView.canGoBack();

		webView.loadUrl(url);

		dialog1.show();
	}

	private void getExtras() {

		System.out.println("category name:----" + categoryNameText + "--------------url-" + categoryURL);

	}

	/**
	 * Passes the trimmed drawer search text to Search under the extra "key"; an empty query is
	 * passed as an empty string.
	 */
	public void search() {

		Intent i = new Intent(this, Search.class);
		i.putExtra("key", searchText.getText().toString().trim());
		startActivity(i);

	}

	/**
	 * initialize the action bar
	 */
	private void initActionBar() {
		menuDrawerButton = (ImageView) findViewById(R.id.menuDrawer);
		topLogo = (ImageView) findViewById(R.id.actionLogo);

		actionbar = (RelativeLayout) findViewById(R.id.actionBar);

		// Only the menu button is registered here; onClick switches on its id.
		menuDrawerButton.setOnClickListener(this);

	}

	/**
	 * initialize the drawer header and list
	 */
	private void initDrawer() {
		// The header views are looked up in the drawer's layout, not the activity's, so they can
		// be found only after this constructor.
		mDrawer = new ObviliaDrawer(this, R.layout.drawer_layout);
		// ***************************************DRAWER HEADER
		// OBJECTS*****************************************************

		searchText = (EditText) mDrawer.findViewById(R.id.searchText);

		userRow = (RelativeLayout) mDrawer.findViewById(R.id.userRow);

		userImage = (RoundedImageView1) mDrawer.findViewById(R.id.userImage);
		userName = (TextView) mDrawer.findViewById(R.id.userName);
		userName.setTypeface(Utility.getRemainFont());

		notificationRow = (RelativeLayout) mDrawer
				.findViewById(R.id.notificationRow);

		notificationImage = (ImageView) mDrawer
				.findViewById(R.id.notificationIcon);
		notificationText = (TextView) mDrawer
				.findViewById(R.id.notificationText);
		notificationText.setTypeface(Utility.getRemainFont());

		shareThisAppRow = (RelativeLayout) mDrawer
				.findViewById(R.id.shareThisAppRow);

		shareAppImage = (ImageView) mDrawer.findViewById(R.id.shareThisAppIcon);
		shareAppText = (TextView) mDrawer.findViewById(R.id.shareThisAppText);
		shareAppText.setTypeface(Utility.getRemainFont());

		drawerList = (ListView) mDrawer.findViewById(R.id.drawerList);

		// Holder.LIST_SELECTED tells the adapter which row to mark; the switch below updates it
		// before leaving.
		drawerList.setAdapter(new DrawerListAdapter(this, drawerText,
				drawerIcons, Holder.LIST_SELECTED));

		userPoints = (TextView) mDrawer.findViewById(R.id.userPoints);

		// All three user views lead to the same action in onTouch and highlight the whole userRow.
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);

		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);

		searchText.setOnEditorActionListener(new OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
				// Only the keyboard's search action triggers a search; returning false for other
				// actions leaves them to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					handled = true;
				}
				return handled;
			}
		});

		// Calling Drawer Menu Options

		drawerList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {

				// Positions match the drawerText order. Most cases start the target screen with
				// CLEAR_TOP, close the drawer, record the position and finish this activity so it
				// does not stay underneath.
				switch (position) {

				case 0:

					System.out
							.println("-------------recipes---------------------");
					Intent main = new Intent(VideoBlog.this,
							Main.class);
					// setFlags replaces any earlier flags, so CLEAR_TOP is added with addFlags to
					// keep NEW_TASK too; only Home sets NEW_TASK.
					main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(main);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 0;
					finish();
					break;
					
				case 1:

					System.out
							.println("-------------recipes---------------------");
					Intent recipes = new Intent(VideoBlog.this,
							RecipeCategory.class);
					recipes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(recipes);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 1;
					finish();
					break;

				case 2:

					System.out
							.println("-------------video blog---------------------");
					// Choosing Video Blogs again starts a fresh copy of this screen and finishes
					// the current one.
					Intent videoBlog = new Intent(VideoBlog.this,
							VideoBlog.class);
					videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(videoBlog);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 2;
					finish();
					break;

				case 3:

					System.out
							.println("-------------Ask me---------------------");
					Intent askMe = new Intent(VideoBlog.this,
							AskMe.class);
					askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMe);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 3;
					finish();
					break;

				case 4:

					System.out
							.println("-------------passion---------------------");
					Intent passion = new Intent(VideoBlog.this,
							Passion.class);
					// Passion and Inspiration open the same Passion screen and differ only in
					// their URL and name extras.
					passion.putExtra("URL",
							"http://media.example/Service?platform=Android&req=9");
					passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					passion.putExtra("name", "PASSION");
					startActivity(passion);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 4;
					finish();
					break;
				case 5:

					System.out
							.println("-------------Inspiration---------------------");
					Intent inspiration = new Intent(VideoBlog.this,
							Passion.class);
					inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspiration.putExtra("URL",
							"http://media.example/Service?platform=Android&req=10");
					inspiration.putExtra("name", "INSPIRATION");
					startActivity(inspiration);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 5;
					finish();
					break;

				case 6:

					System.out
							.println("-------------Interviews---------------------");
					Intent interviews = new Intent(VideoBlog.this,
							Interviews.class);
					interviews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(interviews);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 6;
					finish();
					break;

				case 7:

					System.out
							.println("-------------Facebook---------------------");
					Intent facebook = new Intent(VideoBlog.this,
							Facebook1.class);
					facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(facebook);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 7;
					finish();
					break;

				case 8:

					System.out
							.println("-------------twitter---------------------");
					Intent twitter = new Intent(VideoBlog.this, Twitter.class);
					twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitter);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 8;
					finish();
					break;
				case 9:

					System.out
							.println("-------------My Stories---------------------");
					Intent myStories = new Intent(VideoBlog.this,
							MyStories.class);
					myStories.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myStories.putExtra("URL",
							"http://media.example/Service?platform=Android&req=12");
					myStories.putExtra("name", "My Stories");
					startActivity(myStories);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 9;
					finish();
					break;
				case 10:

					System.out
							.println("============Contest-----------------------");
					// Concatenating with an empty string turns a null user id into the text
					// "null", so both a missing id and the literal string "null" lead to the login
					// prompt. Any other id opens the contest page with that id in the URL.
					if (!(Utility.getUserId() + "")
							.equalsIgnoreCase("null")) {

						Intent contest = new Intent(VideoBlog.this,
								AppBrowser.class);
						contest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						contest.putExtra("URL",
								"http://media.example/Service?req=13&user_id="
										+ Utility.getUserId());
						contest.putExtra("name", "CONTEST");
						startActivity(contest);
						finish();
					} else {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								VideoBlog.this);

						// set dialog message
						alertDialogBuilder
								.setMessage(
										"Please login first to take part in contest")
								.setCancelable(false)
								.setPositiveButton("Login",
										new DialogInterface.OnClickListener() {
											// Login opens SignIn without finishing, so this screen
											// stays under it.
											public void onClick(
													DialogInterface dialog,
													int id) {

												Intent i = new Intent(
														VideoBlog.this,
														SignIn.class);

												startActivity(i);

											}
										})
								.setNegativeButton("cancel",
										new DialogInterface.OnClickListener() {
											// Cancel also finishes this activity.
											public void onClick(
													DialogInterface dialog,
													int id) {

												dialog.cancel();

												finish();
											}
										});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						// Overrides the builder's setCancelable(false), so back or an outside tap
						// dismisses the prompt without running either button.
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						// show it
						alertDialog.show();
					}
					// Set on both paths, including when the login prompt is shown and the user
					// stays here.
					Holder.LIST_SELECTED = 10;
					break;

				case 11:
					System.out
							.println("-------------Brands---------------------");
					Intent brands = new Intent(VideoBlog.this,
							Brands.class);
					brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(brands);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 11;
					finish();
					break;

				case 12:
					System.out
							.println("-------------restaurants---------------------");
					Intent restaurants = new Intent(VideoBlog.this,
							Restaurants.class);
					restaurants.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(restaurants);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 12;
					finish();
					break;
				}
			}
		});

	}

	@Override
	public void onClick(View v) {

		// Toggles the drawer according to its current state.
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

		}
	}

	/**
	 * to set progressbar visible when loading is in progress
	 */
	public void setListProgressVisible() {

		videoBlogListProgress.setVisibility(View.VISIBLE);
	}

	/**
	 * to set progressbar invisible when loading is completed
	 */
	public void setListProgressGone() {

		videoBlogListProgress.setVisibility(View.GONE);
	}

	/**
	 * to show the no internet text message
	 */
	public void setNoIntenetTextVisible(String text) {

		noInternetText.setText(text);
		noInternetText.setVisibility(View.VISIBLE);

	}

	/**
	 * to hide no internet text message
	 */
	public void setNoIntenetTextGone() {

		noInternetText.setVisibility(View.GONE);

	}

	/**
	 * to set adapter for video blog list
	 */
	public void setVideoBlogAdapter(ArrayList<VideoBlogBean> videoBlogList) {

		// Stored first, so play's media controller gets the list even if the steps below throw. An
		// empty or null list makes get(0) throw; the catch then leaves the player hidden and the
		// list without an adapter.
		this.videoBlogList = videoBlogList;
		try {
			// The first entry is loaded into the player, and the adapter is set only after that
			// succeeds.
			setValues(videoBlogList.get(0).getLink(), videoBlogList.get(0)
					.getTitle(), videoBlogList.get(0).getLargeImage());

			videoBlogListView.setAdapter(new VideoBlogListAdapter(this,
					videoBlogList, Holder.videoBlogListSelector));
		} catch (Exception e) {
		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	/**
	 * Stores the entry and shows its thumbnail, title and play button; playback waits for the play
	 * button.
	 */
	public void setValues(String videoUrl, String videoName, String VideoImage) {
		videoTitleName = videoName;
		videoURL = videoUrl;
		videoImageurl = VideoImage;
		// Show Video View
		videoView.setVisibility(View.VISIBLE);
		playButton.setVisibility(View.VISIBLE);

		// Show Video Title
		videoTitle.setVisibility(View.VISIBLE);

		videoImage.setVisibility(View.VISIBLE);

		videoTitle.setText(videoTitleName);

		imageLoader.displayImage(videoImageurl, videoImage);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Returns true, so every touch on these views is consumed. ACTION_DOWN tints the row, and
		// ACTION_UP acts and then resets the row to fully transparent.
		switch (v.getId()) {

		case R.id.userImage:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				// Logged-in users go to their profile, and everyone else goes to SignIn.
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

				// Opens the system chooser with a plain-text share of the store link; SendRequest
				// then reports the share with Holder.SHAREING_APP_LINK.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent
						.putExtra(
								Intent.EXTRA_SUBJECT,
								"Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));

				new SendRequest(Holder.SHAREING_APP_LINK).execute();

			}
			break;

		case R.id.shareThisAppText:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent
						.putExtra(
								Intent.EXTRA_SUBJECT,
								"Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));

				new SendRequest(Holder.SHAREING_APP_LINK).execute();

			}
			break;
		}

		return true;
	}

	/**
	 * Shows the loading spinner, hides the thumbnail and button, and sets the source; playback
	 * itself starts in onPrepared.
	 */
	public void play(String URL) {
		videoProgress.setVisibility(View.VISIBLE);
		playButton.setVisibility(View.GONE);
		videoImage.setVisibility(View.GONE);
		String url = URL;
		// The pattern has no regex special characters, so each space becomes %20; for example, "my
		// clip.mp4" becomes "my%20clip.mp4". A null URL throws here.
		url = url.replaceAll(" ", "%20");

		videoView.requestFocus();

		// Appending "" turns a null title into the text "null".
		MediaControllerVideoBlog controller = new MediaControllerVideoBlog(
				this, videoTitleName + "", videoBlogList);
		videoView.setMediaController(controller);
		videoView.setVideoURI(Uri.parse(makeFile(url)));

		videoView.setOnPreparedListener(this);
	}

	/**
	 * replaceAll takes a regex, but this pattern has no special characters, so every "Obvilia_Vod"
	 * becomes "prevod". For example, ".../Obvilia_Vod/a.mp4" becomes ".../prevod/a.mp4".
	 */
	private static String makeFile(String stream) throws NullPointerException {
		return stream.replaceAll("Obvilia_Vod", "prevod");

	}

	@Override
	public void onCompletion(MediaPlayer arg0) {

	}

	@Override
	public void onPrepared(MediaPlayer arg0) {

		// Removing before posting keeps a single buffering loop even when onPrepared fires again
		// for a later video.
		mBuffering.removeCallbacks(runnable);
		mBuffering.postDelayed(runnable, 0);
		videoView.start();
		// Each prepared video triggers a SendRequest with Holder.VIEW_VIDEO_POINT.
		new SendRequest(Holder.VIEW_VIDEO_POINT).execute();

		videoProgress.setVisibility(View.GONE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Landscape makes the player fill the window: fullscreen is turned on, every other part is
		// hidden and the margins are removed. Portrait reverses this and restores 12-pixel margins
		// on the left, top and right.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

			MediaControllerVideoBlog controller = new MediaControllerVideoBlog(
					this, videoTitleName + "", videoBlogList);
			videoView.setMediaController(controller);
			// setFlags with the same value as mask turns FULLSCREEN on, and clearing
			// FORCE_NOT_FULLSCREEN stops that flag from overriding it.
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

			topBar.setVisibility(View.GONE);
			actionbar.setVisibility(View.GONE);
			videoTitle.setVisibility(View.GONE);
			videoBlogListView.setVisibility(View.GONE);
			bannerAd.setVisibility(View.GONE);

			// The cast needs playerLayout's parent to be a LinearLayout; with any other parent it
			// throws ClassCastException.
			LayoutParams parms = (LayoutParams) (playerLayout.getLayoutParams());
			parms.setMargins(0, 0, 0, 0);
			playerLayout.setLayoutParams(parms);

		} else {
			// Both branches attach a fresh controller with the current title and list.
			MediaControllerVideoBlog controller = new MediaControllerVideoBlog(
					this, videoTitleName + "", videoBlogList);
			videoView.setMediaController(controller);

			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			topBar.setVisibility(View.VISIBLE);
			actionbar.setVisibility(View.VISIBLE);
			videoTitle.setVisibility(View.VISIBLE);
			videoBlogListView.setVisibility(View.VISIBLE);
			LayoutParams parms = (LayoutParams) (playerLayout.getLayoutParams());
			parms.setMargins(12, 12, 12, 0);
			playerLayout.setLayoutParams(parms);

		}

	}

	/**
	 * Loads rank data off the UI thread and puts the first entry's name, points and image into the
	 * drawer header.
	 */
	class GetData extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			RankParser parse = new RankParser();

			// Written on the worker thread and read in onPostExecute; AsyncTask runs the two in
			// that order.
			mRankdata = parse.getData();

			return null;

		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			// The outer catch covers a null mRankdata, and the inner one covers a bad first entry,
			// such as a null image URL reaching trim().
			try {

				if (mRankdata.size() > 0) {
					try {
						userName.setText(mRankdata.get(0).getName());

						userPoints.setText(mRankdata.get(0).getPoints());

						imageLoader.displayImage(mRankdata.get(0).getImageUrl()
								.trim(), userImage);

					} catch (Exception e) {

					}

				}
			} catch (Exception e) {
			}

		}

	}

	@Override
	public void onStart() {
		super.onStart();

		// Paired with activityStop in onStop, so analytics tracks the span while this screen is
		// visible.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		EasyTracker.getInstance().activityStop(this);
	}

	public void initBanner() {

		// Two separate ad requests: one fills topLogo, the other loads the middle banner.
		new GetLogo(topLogo, VideoBlog.this, 2, 3)
				.execute("http://ads.example/Service?app=3&module=1&req=2&position=3");

		new ShowMiddleBanner(VideoBlog.this, 2, 6)
				.execute("http://ads.example/Service?app=3&module=1&req=2&position=6&platform=android");
	}

	/**
	 * Client for the banner WebView. It returns true for every link, so the banner itself never
	 * navigates: tel: links open the dialer and all others open in the popup dialog.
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

		/**
		 * Each finished banner load schedules the next reload, which keeps the refresh cycle
		 * going.
		 */
		public void onPageFinished(WebView view, String url) {
			timeToRefresh();
		}
	}

	/**
	 * Client for the popup dialog's WebView; it acts on the popup referenced by dialog1 and
	 * mProgress.
	 */
	public static class MyClientPopup extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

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
				// Other links load in place, with the progress bar shown until onPageFinished.
				mProgress.setVisibility(View.VISIBLE);
				view.loadUrl(url);
			}
			return true;
		}

		public void onPageFinished(WebView view, String url) {
			if (mProgress != null) {
				mProgress.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// With this set, a banner load that finishes in the background schedules no new timer, and
		// the cancel below drops any pending one.
		paused = true;
		System.gc();

		if (refresh != null) {
			refresh.cancel();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the buffering loop. onPause leaves it running, so it stops only here.
		mBuffering.removeCallbacks(runnable);
		System.gc();

	}

}
