/*
 * Shows one article screen (passion, inspiration or restaurants, chosen by intent extras), along
 * with a navigation drawer, a user row and rotating banner ads. onCreate reads the URL, name and
 * source extras and picks the request number that the logo and banner queries use. It then starts
 * background tasks for the article and for the user's rank data. Banner loading goes through
 * static fields so that the timer classes can reach it: a finished banner page arms a 15-second
 * timer, whose task reloads the banner on the UI thread, and onPause and onResume stop and restart
 * that loop. Banner links open in a popup dialog WebView whose own client handles dial and store
 * links.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.asynctask.GetBannerPassion;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.GetPassionInspiration;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.Rank;
import com.aldavik.bean.RecipeBean;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.util.ArrayList;
import java.util.Timer;

/**
 * The drawer button is handled through onClick, and the drawer's user and share rows through
 * onTouch.
 */
public class Passion extends Activity implements OnClickListener, OnTouchListener {

	private ObviliaDrawer mDrawer;
	private ImageView menuDrawerButton, topLogo;
	private RelativeLayout actionbar, userRow, notificationRow, shareThisAppRow;
	private EditText searchText;
	private TextView headerName2, noInternetText, passionSource, passionTitle,
			userName, userPoints, notificationText, shareAppText;
	private ProgressBar passionProgress;
	private WebView passionText;
	private ListView drawerList;
	private RoundedImageView1 userImage;
	private ImageView notificationImage, shareAppImage;
	private String headingName, URL, source;
	/**
	 * Request number put into the logo and middle-banner queries: 3 by default, 4 when the heading
	 * is exactly INSPIRATION, 9 for RESTAURANTS in any case. It must be settled before initBanner
	 * runs.
	 */
	private int request = 3;
	private ImageLoader imageLoader;
	/**
	 * Static so the nested WebView clients and the timer classes can start activities and post to
	 * the UI thread; it points at the most recently created instance.
	 */
	static Passion activity;
	/**
	 * These banner views and Utility are static because the static bannerCall hands them to
	 * GetBannerPassion; they are assigned in onCreate, so bannerCall must not run before that.
	 */
	private static WebView bannerAd;
	/**
	 * Progress bar inside the current popup dialog; it stays null until showBannerDialog first
	 * runs, which is why onPageFinished checks it.
	 */
	private static ProgressBar mProgress;
	/**
	 * Current popup dialog, replaced on each showBannerDialog call and dismissed by the popup
	 * client and the close button.
	 */
	private static Dialog dialog1;
	private static Utility util;
	private static RelativeLayout outerWebViewContainer;
	private static WebView outerWebView;
	private static ImageView outerCloseImage;
    
	/**
	 * Icons in drawer-row order: index i pairs with drawerText[i] and with case i of the drawer
	 * click switch, so all three must change together.
	 */
	private int[] drawerIcons = new int[] { R.drawable.home_drawer,
			R.drawable.recipes_drawer, R.drawable.video_blog_drawer,
			R.drawable.ask_me_drawer, R.drawable.passion_drawer,
			R.drawable.inspiration_drawer, R.drawable.interviews_drawer,
			R.drawable.like_me_drawer, R.drawable.follow_me_drawer,
			R.drawable.my_stories_drawer, R.drawable.contest_drawer,
			R.drawable.brands_drawer, R.drawable.restaurants_drawer,
			};
	private String[] drawerText = new String[] { "Home", "Recipes",
			"Video Blogs", "Ask Me", "Passion", "Inspiration", "Interviews",
			"Like Me", "Follow Me", "My Stories", "Contest", "Brands",
			"Resturants" };
	/**
	 * Filled by GetData on a background thread and read in its onPostExecute; only the first entry
	 * is shown.
	 */
	private ArrayList<Rank> mRankdata;
	private ArrayList<RecipeBean> recipeCategoryList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, which is why the title bar is removed first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.passion_inspiration_layout);

		// Set before anything else, since bannerCall, the WebView clients and the timer task all
		// reach the activity through this field.
		activity = this;
		util = new Utility(this);
		initActionBar();
		initDrawer();
		imageLoader = new ImageLoader(this);
		bannerAd = (WebView) findViewById(R.id.ad);
		bannerAd.setVisibility(View.GONE);

		outerWebView = (WebView) findViewById(R.id.adOut);
		outerCloseImage = (ImageView) findViewById(R.id.closeAd);
		outerWebViewContainer = (RelativeLayout) findViewById(R.id.popup_element);

		headerName2 = (TextView) findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());

		passionProgress = (ProgressBar) findViewById(R.id.passionProgress);
		noInternetText = (TextView) findViewById(R.id.noInternetText);

		passionTitle = (TextView) findViewById(R.id.passionTitle);
		passionSource = (TextView) findViewById(R.id.passionSource);
		passionText = (WebView) findViewById(R.id.passionText);

		passionSource.setTypeface(Utility.getRemainFont());
		passionTitle.setTypeface(Utility.getRemainFont());
		// getExtras() must be non-null and must carry a non-null name, because headingName is
		// compared below; the drawer's own relaunches supply URL and name but no source.
		URL = getIntent().getExtras().getString("URL");
		headingName = getIntent().getExtras().getString("name");
		// Prefixing an empty string turns a missing source extra into the text "null" rather than
		// a null reference, so later equals calls cannot throw.
		source = "" + getIntent().getExtras().getString("source");
		headerName2.setText(headingName);

		// This is an exact, case-sensitive match, whereas the restaurants check below ignores
		// case; for example, a heading of Inspiration keeps request at 3.
		if (headingName.equals("INSPIRATION")) {
			request = 4;
		}
		if (headingName.equalsIgnoreCase("RESTAURANTS")) {
			new SendRequest(Holder.READING_RESTAURANT_REVIEW).execute();
			request = 9;
		}
		// The article task and the rank task run independently; initBanner then issues the logo
		// and middle-banner requests with the request number chosen above.
		new GetPassionInspiration(this, URL).execute();
		new GetData().execute();
		initBanner();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing paused before bannerCall lets the banner's onPageFinished schedule refreshes
		// again after onPause stopped the loop.
		paused = false;
		bannerCall();
	}

	/**
	 * Starts a banner load into bannerAd, passing the outer popup views and a new MyClient so that
	 * link clicks and page-finish events come back here. The longitude and latitude from Utility
	 * go in as query parameters. It is called on resume and by RefreshRunnable.
	 */
	public static void bannerCall() {

		new GetBannerPassion("http://banner-service.example/AddServ?platform="
				+ "android" + "&type=" + "1218" + "&isScr=1&location="
				+ "landing" + "&lon=" + util.getLong() + "&lat="
				+ util.getLati(), activity, bannerAd, util, outerWebView,
				outerWebViewContainer, outerCloseImage, new MyClient())
				.execute();
	}

	/**
	 * Pending refresh timer; at most one is kept, because timeToRefresh cancels any old one before
	 * scheduling a new one.
	 */
	static Timer refresh;
	/**
	 * True between onPause and onResume; it blocks new refresh timers so that a banner finishing
	 * in the background does not restart the loop.
	 */
	static boolean paused;

	// reloads the banner once, 15 seconds after it finished loading
	private static void timeToRefresh() {
		// Cancelling first keeps a single pending timer even if several banner pages finish in a
		// row.
		if (refresh != null)
			refresh.cancel();
		if (paused)
			return;
		refresh = new Timer();
		// The task fires once on the timer thread. RefreshTask posts to the UI thread, and
		// RefreshRunnable then reloads the banner and clears this field, so the next finished page
		// starts the next cycle.
		refresh.schedule(new RefreshTask(), 15000L);
	}

	/**
	 * Client for the WebView inside the popup dialog; it relies on showBannerDialog having set
	 * dialog1 and mProgress.
	 */
	public static class MyClientPopup extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Dial and store links leave the app through an intent and close the popup; only the
			// dial branch wraps the dismiss in a catch.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				activity.startActivity(intent);
				try {
					dialog1.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (url.startsWith("market:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(intent);
				dialog1.dismiss();
			} else {
				// Any other link stays inside the popup, with the progress bar shown until
				// onPageFinished hides it.
				mProgress.setVisibility(View.VISIBLE);
				view.loadUrl(url);
			}
			// Returning true tells the WebView the URL was handled here, so it never navigates on
			// its own.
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
	 * Client for the in-page banner: dial links open the dialer, and any other link opens in the
	 * popup dialog instead of replacing the banner.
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
			// Each completed banner load arms the next refresh, which keeps the rotation going.
			timeToRefresh();
		}

	}

	/**
	 * Builds a fresh transparent, untitled dialog on each call and stores it and its progress bar
	 * in the static fields the popup client uses; the close button hides the progress bar and
	 * dismisses the dialog.
	 */
	private static void showBannerDialog(String url) {
		dialog1 = new Dialog(activity);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog1.setContentView(R.layout.ad);
		mProgress = (ProgressBar) dialog1.findViewById(R.id.browserProgress);
		ImageView imageView = (ImageView) dialog1.findViewById(R.id.closeAd);
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mProgress.setVisibility(View.GONE);
				dialog1.dismiss();
			}
		});
		WebView wv = (WebView) dialog1.findViewById(R.id.ad);
		// The client is set before loadUrl so that even the first link inside the ad page goes
		// through MyClientPopup.
		wv.setWebViewClient(new MyClientPopup());
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.canGoBack();
		wv.loadUrl(url);

		dialog1.show();

	}

	/**
	 * Opens the search screen with the trimmed drawer text under the key extra; an empty box still
	 * launches it with an empty string.
	 */
	public void search() {
		Intent intent = new Intent(this, Search.class);
		intent.putExtra("key", searchText.getText().toString().trim());
		startActivity(intent);

	}

	/**
	 * Inflates the drawer and wires its parts: the user and share rows take touches via onTouch,
	 * the search box reacts to the keyboard search action, and list items navigate.
	 */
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
		notificationText = (TextView) mDrawer
				.findViewById(R.id.notificationText);
		notificationText.setTypeface(Utility.getRemainFont());
		shareThisAppRow = (RelativeLayout) mDrawer
				.findViewById(R.id.shareThisAppRow);
		shareAppImage = (ImageView) mDrawer
				.findViewById(R.id.shareThisAppIcon);
		shareAppText = (TextView) mDrawer.findViewById(R.id.shareThisAppText);
		shareAppText.setTypeface(Utility.getRemainFont());
		drawerList = (ListView) mDrawer.findViewById(R.id.drawerList);
		// Holder.LIST_SELECTED is handed to the adapter here, and each navigation branch below
		// stores its own position in it.
		drawerList.setAdapter(new DrawerListAdapter(this, drawerText,
				drawerIcons, Holder.LIST_SELECTED));
		userPoints = (TextView) mDrawer.findViewById(R.id.userPoints);
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);

		searchText.setOnEditorActionListener(new EditText.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard's search action is consumed; other actions return false so
				// that default handling still applies.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					return true;
				}
				return false;
			}

		});

		drawerList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {

				// The position is the index into drawerText and drawerIcons. Most branches start
				// the target screen, close the drawer, record the position and finish this
				// activity so it does not stay on the back stack.
				switch (position) {

				case 0:
					System.out
							.println("-------------recipes---------------------");
					Intent main = new Intent(Passion.this, Main.class);
					// Home is the only branch that adds NEW_TASK alongside CLEAR_TOP.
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
					Intent recipe = new Intent(Passion.this, RecipeCategory.class);
					recipe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(recipe);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 1;
					finish();
					break;
				case 2:
					System.out
							.println("-------------video blog---------------------");
					Intent videoBlog = new Intent(Passion.this, VideoBlog.class);
					videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(videoBlog);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 2;
					finish();
					break;
				case 3:
					System.out
							.println("-------------Ask me---------------------");
					Intent askMe = new Intent(Passion.this, AskMe.class);
					askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMe);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 3;
					finish();
					break;
				case 4:
					System.out
							.println("-------------passion---------------------");
					// Passion and Inspiration relaunch this same activity with a different URL and
					// name. For example, choosing Inspiration sends the name INSPIRATION, so the
					// new instance sets request to 4.
					Intent passion = new Intent(Passion.this, Passion.class);
					passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					passion.putExtra("URL",
							"http://content-service.example/Service?platform=Android&req=9");
					passion.putExtra("name", "PASSION");
					startActivity(passion);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 4;
					finish();
					break;
				case 5:
					System.out
							.println("-------------Inspiration---------------------");
					Intent inspiration = new Intent(Passion.this, Passion.class);
					inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspiration
							.putExtra("URL",
									"http://content-service.example/Service?platform=Android&req=10");
					inspiration.putExtra("name", "INSPIRATION");
					startActivity(inspiration);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 5;
					finish();
					break;
				case 6:
					System.out
							.println("-------------Interviews---------------------");
					Intent interview = new Intent(Passion.this, Interviews.class);
					interview.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(interview);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 6;
					finish();
					break;
				case 7:
					System.out
							.println("-------------Facebook---------------------");
					Intent facebook = new Intent(Passion.this, Facebook1.class);
					facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(facebook);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 7;
					finish();
					break;
					case 8:
					System.out
							.println("-------------twitter---------------------");
					Intent twitter = new Intent(Passion.this, Twitter.class);
					twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitter);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 8;
					finish();
					break;

				case 9:
					System.out
							.println("-------------My Stories---------------------");
					Intent mystory = new Intent(Passion.this, MyStories.class);
					mystory.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mystory.putExtra("URL",
							"http://content-service.example/Service?platform=Android&req=12");
					mystory.putExtra("name", "My Stories");
					startActivity(mystory);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 9;
					finish();
					break;
				case 10:

					System.out
							.println("============Contest-----------------------");
					// String concatenation makes a null user id read as "null", so both a missing
					// id and that literal text count as logged out and get the login prompt
					// instead of the contest page.
					if (("" + Utility.getUserId()).equalsIgnoreCase("null")) {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Passion.this);

						// set dialog message
						alertDialogBuilder
								.setMessage("Please login first to take part in contest")
								.setCancelable(false)
								.setPositiveButton("Login",
										new DialogInterface.OnClickListener() {

											public void onClick(
													DialogInterface dialog,
													int id) {
												Intent signIn = new Intent(
														Passion.this,
														SignIn.class);
												startActivity(signIn);

											}
										})
								.setNegativeButton("cancel",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												// if this button is clicked,
												// just close
												// the dialog box and do nothing
												dialog.cancel();
											}
										});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog
								.requestWindowFeature(Window.FEATURE_NO_TITLE);

						// show it
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();

					} else {
						// Logged-in users get the contest page in AppBrowser with their id
						// appended, and this screen finishes.
						Intent contest = new Intent(Passion.this, AppBrowser.class);
						contest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						contest.putExtra(
								"URL",
								"http://content-service.example/Service?req=13&user_id="
										+ Utility.getUserId());
						contest.putExtra("name", "CONTEST");
						startActivity(contest);
						finish();
					}
					// Position 10 is recorded whether or not the contest page opened, and this
					// branch never closes the drawer.
					Holder.LIST_SELECTED = 10;
					break;

				case 11:
					System.out
							.println("-------------Brands---------------------");
					Intent brands = new Intent(Passion.this, Brands.class);
					brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(brands);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 11;
					finish();
					break;
					
				case 12:
					System.out
							.println("-------------restaurants---------------------");
					Intent restaurants = new Intent(Passion.this, Restaurants.class);
					restaurants.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(restaurants);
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

	private void initActionBar() {
		menuDrawerButton = (ImageView) findViewById(R.id.menuDrawer);
		topLogo = (ImageView) findViewById(R.id.actionLogo);
		actionbar = (RelativeLayout) findViewById(R.id.actionBar);
		menuDrawerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the drawer button is registered with this listener, so this toggles the drawer
		// according to its current state.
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
	 * These helpers toggle the article's progress bar and error text; they touch views, so they
	 * must be called on the UI thread.
	 */
	public void setListProgressVisible() {
		passionProgress.setVisibility(View.VISIBLE);
	}

	public void setListProgressGone() {
		passionProgress.setVisibility(View.GONE);
	}

	public void setNoIntenetTextVisible(String text) {
		noInternetText.setText(text);
		noInternetText.setVisibility(View.VISIBLE);
	}

	public void setNoIntenetTextGone() {
		noInternetText.setVisibility(View.GONE);
	}

	public void setPassionTexts(String title, String text, String source) {
		if (this.source.equals("null")
				) {
			passionSource.setText("Source : " + source);
		}else {
			passionSource.setVisibility(View.GONE);
		}
		// The text argument is loaded as a URL, not as markup, with JavaScript on and a
		// transparent background so the layout shows through.
		passionText.getSettings().setJavaScriptEnabled(true);
		passionText.setBackgroundColor(Color.TRANSPARENT);
		passionText.loadUrl(text);
		passionTitle.setText(title);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {

		// Image, name and points behave the same way: the profile screen when logged in, otherwise
		// sign-in.
		case R.id.userImage:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			}

			else if (event.getAction() == MotionEvent.ACTION_UP) {

				if (util.isLogin()) {
					Intent profile = new Intent(this, UserProfile.class);
					startActivity(profile);
				} else {
					Intent signIn = new Intent(this, SignIn.class);
					startActivity(signIn);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}

			break;
		case R.id.userName:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			}

			else if (event.getAction() == MotionEvent.ACTION_UP) {

				if (util.isLogin()) {
					Intent profile = new Intent(this, UserProfile.class);
					startActivity(profile);
				} else {
					Intent signIn = new Intent(this, SignIn.class);
					startActivity(signIn);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.userPoints:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			}

			else if (event.getAction() == MotionEvent.ACTION_UP) {

				if (util.isLogin()) {
					Intent profile = new Intent(this, UserProfile.class);
					startActivity(profile);
				} else {
					Intent signIn = new Intent(this, SignIn.class);
					startActivity(signIn);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}

			break;
		// Both share controls open a plain-text chooser with the store link, clear the highlight
		// and log a share event; they differ only in the chooser title.
		case R.id.shareThisAppIcon:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}

			else if (event.getAction() == MotionEvent.ACTION_UP) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.example.cookingapp";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color
						.parseColor("#00000000"));
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;
		case R.id.shareThisAppText:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}

			else if (event.getAction() == MotionEvent.ACTION_UP) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.example.cookingapp";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent,
						"Share via Chef Anil Mehra Official App"));
				shareThisAppRow.setBackgroundColor(Color
						.parseColor("#00000000"));
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}

			break;

		}
		return true;
	}

	/**
	 * Loads rank data off the UI thread and then, back on it, fills the drawer's user row from the
	 * first entry.
	 */
	class GetData extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			RankParser rParser = new RankParser();
			mRankdata = rParser.getData();
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Any failure, such as a null list or a null image URL, is caught, and the row keeps
			// whatever the layout shows.
			try {

				if (mRankdata.size() > 0) {
					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					imageLoader.displayImage(
							mRankdata.get(0).getImageUrl().trim(), userImage);
				}

			} catch (Exception e) {

			}
		}

	}

	@Override
	public void onStart() {
		super.onStart();

		// Analytics tracking is paired with onStop so that each visible period is reported.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	/**
	 * Both requests embed request. For example, for RESTAURANTS request is 9, so the logo query
	 * carries req=9 with position 3 and the middle banner carries req=9 with position 6.
	 */
	public void initBanner() {
		new GetLogo(topLogo,this, request, 3).execute("http://banner-service.example/Service?app=3&module=1&req="
							+ request + "&position=3");

		new ShowMiddleBanner(this,
				request, 6).execute("http://banner-service.example/Service?" + "app=3"
				+ "&module=1&req=" + request + "&position=6&platform="
				+ "android");

	}
	 
	@Override
	protected void onPause() {
		super.onPause();
		// Setting paused and cancelling the timer together stop the banner loop: the pending
		// reload is dropped, and a banner that finishes later cannot schedule another.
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
