/*
 * Shows the recipe category screen: a list of categories loaded by GetRecipeCategory, a favourites
 * row, a side drawer with the user's name, points and photo, and refreshing banner ads in web
 * views. GetRecipeCategory calls back into the public setters here to toggle the progress bar and
 * the no-internet text and to hand over the list; a tapped row opens Recipes with that category's
 * link and name. The banner state is held in static fields so the static web view clients can
 * reach the last created instance: MyClient restarts a 15 second timer after each page finishes,
 * and the timer reloads the banner through bannerCall until onPause sets paused. Tapped ad links
 * open in a popup dialog driven by MyClientPopup.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.adapter.RecipeCategoryAdapter;
import com.aldavik.asynctask.GetBannerCat;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.GetRecipeCategory;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.Rank;
import com.aldavik.bean.RecipeCategoryBaen;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RecipeCategory extends Activity implements OnClickListener, OnItemClickListener, OnTouchListener {
	private ObviliaDrawer mDrawer;
	private ImageView menuDrawerButton, shareAppImage, notificationImage, topLogo;
	private RoundedImageView1 userImage;
	private TextView userName, userPoints, notificationText, shareAppText, categoryName, noInternetText, headerName2;
	private ListView drawerList;
	public ListView recipeCategoryListView;
	private RelativeLayout userRow, notificationRow, shareThisAppRow, actionbar;
	private EditText searchText;
	private ProgressBar recipeListProgress;
	private LinearLayout firstRow;
	private ArrayList<Rank> mRankdata;
	private ImageLoader imageLoader;
	private ArrayList<RecipeCategoryBaen> recipeCategoryList;
	/**
	 * Icons for the drawer rows, parallel to drawerText: index n of both arrays is drawer position
	 * n, which the drawer click switch maps to a screen (0 to 12).
	 */
	private int drawerIcons[] = { R.drawable.home_drawer, R.drawable.recipes_drawer, R.drawable.video_blog_drawer,
			R.drawable.ask_me_drawer, R.drawable.passion_drawer, R.drawable.inspiration_drawer,
			R.drawable.interviews_drawer, R.drawable.like_me_drawer, R.drawable.follow_me_drawer,
			R.drawable.my_stories_drawer, R.drawable.contest_drawer, R.drawable.brands_drawer,
			R.drawable.restaurants_drawer };
	private String drawerText[] = { "Home", "Recipes", "Video Blogs", "Ask Me", "Passion", "Inspiration", "Interviews",
			"Like Me", "Follow Me", "My Stories", "Contest", "Brands", "Resturants" };

	/**
	 * Static so that bannerCall, timeToRefresh and the static WebViewClient subclasses can use
	 * them; each onCreate overwrites them with the newest instance's views.
	 */
	private static WebView bannerAd, outerWebView;
	private static RelativeLayout outerWebViewContainer;
	private static ProgressBar mProgress;
	private static ImageView outerCloseImage;
	/**
	 * Pending banner reload; at most one exists, because timeToRefresh cancels the old timer
	 * before making a new one.
	 */
	static Timer refresh;
	/**
	 * Set by onPause and cleared by onResume; while true, timeToRefresh schedules nothing, so the
	 * reload loop stops until onResume calls bannerCall again.
	 */
	static boolean paused;
	static RecipeCategory activity = null;
	/**
	 * The ad popup currently shown; showBannerDialog replaces it on every call, and MyClientPopup
	 * dismisses it for tel: and market: links.
	 */
	private static Dialog dialog1;
	private static Utility util;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The static activity and util must be set before onResume runs bannerCall, and
		// initActionBar and initDrawer must run before GetData and initBanner, which write into
		// topLogo and the drawer views they look up.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recipes_layout);
		activity = this;
		util = new Utility(this);
		initActionBar();
		initDrawer();
		bannerAd = (WebView) findViewById(R.id.ad);
		outerWebView = (WebView) findViewById(R.id.adOut);
		outerCloseImage = (ImageView) findViewById(R.id.closeAd);
		outerWebViewContainer = (RelativeLayout) findViewById(R.id.popup_element);
		imageLoader = new ImageLoader(this);
		headerName2 = (TextView) findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());
		recipeCategoryListView = (ListView) findViewById(R.id.recipesCategoryList);
		recipeListProgress = (ProgressBar) findViewById(R.id.recipesCategoryListProgress);
		noInternetText = (TextView) findViewById(R.id.noInternetText);
		categoryName = (TextView) findViewById(R.id.categoryName);
		categoryName.setVisibility(View.GONE);
		firstRow = (LinearLayout) findViewById(R.id.firstRowCategory);
		firstRow.setVisibility(View.VISIBLE);
		// The fixed first row opens Recipes in favourites mode instead of with a category URL.
		firstRow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(RecipeCategory.this, Recipes.class);
				i.putExtra("favourite", "yes");
				i.putExtra("name", "FAVOURITE");
				startActivity(i);
			}
		});
		recipeCategoryListView.setOnItemClickListener(this);
		// Loads the categories in the background; the task reports back through
		// setListProgressVisible/Gone, setNoIntenetTextVisible/Gone and
		// setRecipeCategoryListAdapter.
		new GetRecipeCategory(this, "http://content.example/Service?platform=Android&req=1").execute();
		// Also runs from onResume, so on first launch the drawer's user data is fetched twice.
		new GetData().execute();
		initBanner();
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		// bannerCall is made here and not in onCreate, so returning from another screen restarts
		// the banner reload loop that onPause stopped.
		new GetData().execute();
		bannerCall();
	}

	/**
	 * Requests the landing banner with the device's longitude and latitude from util appended to
	 * the query, and hands over the banner views and a new MyClient so that link taps and page
	 * completion go through this class.
	 */
	public static void bannerCall() {
		new GetBannerCat("http://ads.example/AddServ?platform=android&type=1218&isScr=1&location=landing"
				+ "&lon=" + util.getLong() + "&lat=" + util.getLati(), activity, bannerAd, util, outerWebView,
				outerWebViewContainer, outerCloseImage, new MyClient()).execute();
	}

	/**
	 * Each call drops any pending timer first, so repeated page-finished events never stack
	 * reloads. For example, if a page finishes at t=0 s and again at t=5 s, only the reload
	 * scheduled at t=5 s fires, at t=20 s.
	 */
	private static void timeToRefresh() {
		if (refresh != null)
			refresh.cancel();
		if (paused)
			return;
		refresh = new Timer();
		refresh.schedule(new TimerTask() {

			@Override
			public void run() {
				// reload the banner on the UI thread
				activity.runOnUiThread(new Runnable() {
					public void run() {
						try {
							// bannerCall starts a new load; when that page finishes, MyClient
							// calls timeToRefresh again, which closes the loop.
							bannerCall();
							refresh.cancel();
							refresh = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}, 15000L);
	}

	/**
	 * Builds a fresh borderless dialog each time and points the static mProgress at its progress
	 * bar, so MyClientPopup always updates the bar of the newest popup.
	 */
	private static void showBannerDialog(String url) {
		dialog1 = new Dialog(activity);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog1.setContentView(R.layout.ad);
		mProgress = (ProgressBar) dialog1.findViewById(R.id.browserProgress);
		ImageView img = (ImageView) dialog1.findViewById(R.id.closeAd);
		img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mProgress.setVisibility(View.GONE);
				dialog1.dismiss();
			}
		});
		WebView webView = (WebView) dialog1.findViewById(R.id.ad);
		// MyClientPopup keeps further plain links inside this popup and sends tel: and market:
		// links to other apps.
		webView.setWebViewClient(new MyClientPopup());
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webView.canGoBack();
		webView.loadUrl(url);
		dialog1.show();
	}

	// Search
	public void search() {
		// The trimmed query is passed even when empty; Search receives it under the "key" extra.
		Intent next = new Intent(this, Search.class);
		next.putExtra("key", searchText.getText().toString().trim());
		startActivity(next);
	}

	private void initDrawer() {
		// this is initialize drawer Drawer
		mDrawer = new ObviliaDrawer(this, R.layout.drawer_layout);
		searchText = (EditText) mDrawer.findViewById(R.id.searchText);
		userRow = (RelativeLayout) mDrawer.findViewById(R.id.userRow);
		userImage = (RoundedImageView1) mDrawer.findViewById(R.id.userImage);
		userName = (TextView) mDrawer.findViewById(R.id.userName);
		userName.setTypeface(Utility.getRemainFont());
		notificationRow = (RelativeLayout) mDrawer.findViewById(R.id.notificationRow);
		notificationImage = (ImageView) mDrawer.findViewById(R.id.notificationIcon);
		notificationText = (TextView) mDrawer.findViewById(R.id.notificationText);
		notificationText.setTypeface(Utility.getRemainFont());
		shareThisAppRow = (RelativeLayout) mDrawer.findViewById(R.id.shareThisAppRow);
		shareAppImage = (ImageView) mDrawer.findViewById(R.id.shareThisAppIcon);
		shareAppText = (TextView) mDrawer.findViewById(R.id.shareThisAppText);
		shareAppText.setTypeface(Utility.getRemainFont());
		drawerList = (ListView) mDrawer.findViewById(R.id.drawerList);
		// Holder.LIST_SELECTED is handed to the adapter here, and the drawer click handler below
		// writes the chosen position back into it before switching screens.
		drawerList.setAdapter(new DrawerListAdapter(this, drawerText, drawerIcons, Holder.LIST_SELECTED));
		userPoints = (TextView) mDrawer.findViewById(R.id.userPoints);
		// open profile or login activity
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);
		// Search
		searchText.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Only the keyboard's search action is consumed; returning false for other actions
				// leaves them to the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					handled = true;
				}
				return handled;
			}
		});
		drawerList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions match the drawerText order. Every branch except Contest starts the
				// target screen, closes the drawer, stores the position in Holder.LIST_SELECTED
				// and finishes this activity, so it is not left on the back stack.
				switch (position) {
				case 0:
					// home
					System.out.println("-------------recipes---------------------");
					Intent intent = new Intent(RecipeCategory.this, Main.class);
					// Home is started with NEW_TASK plus CLEAR_TOP, unlike the other entries,
					// which use CLEAR_TOP alone.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 0;
					RecipeCategory.this.finish();
					break;
				case 1:
					// recipe activity
					System.out.println("-------------recipes---------------------");
					// Choosing Recipes while already here starts a new instance of this screen and
					// finishes the current one, which reloads the categories and banners.
					intent = new Intent(RecipeCategory.this, RecipeCategory.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 1;
					RecipeCategory.this.finish();
					break;
				case 2:
					// video blog activity
					System.out.println("-------------video blog---------------------");
					intent = new Intent(RecipeCategory.this, VideoBlog.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 2;
					RecipeCategory.this.finish();
					break;
				case 3:
					// ask me activity
					System.out.println("-------------Ask me---------------------");
					intent = new Intent(RecipeCategory.this, AskMe.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 3;
					RecipeCategory.this.finish();
					break;
				case 4:
					// Passion activity
					System.out.println("-------------passion---------------------");
					// Passion and Inspiration share one screen class and differ only in the URL
					// and title extras.
					intent = new Intent(RecipeCategory.this, Passion.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("URL", "http://content.example/Service?platform=Android&req=9");
					intent.putExtra("name", "PASSION");
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 4;
					RecipeCategory.this.finish();
					break;
				case 5:
					// Inspiration activity
					System.out.println("-------------Inspiration---------------------");
					intent = new Intent(RecipeCategory.this, Passion.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("URL", "http://content.example/Service?platform=Android&req=10");
					intent.putExtra("name", "INSPIRATION");
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 5;
					RecipeCategory.this.finish();
					break;
				case 6:
					// Interviews activity
					System.out.println("-------------Interviews---------------------");
					intent = new Intent(RecipeCategory.this, Interviews.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 6;
					RecipeCategory.this.finish();
					break;
				case 7:
					// Facebook1 activity
					System.out.println("-------------Facebook---------------------");
					intent = new Intent(RecipeCategory.this, Facebook1.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 7;
					RecipeCategory.this.finish();
					break;
				case 8:
					// twitter activity
					System.out.println("-------------twitter---------------------");
					intent = new Intent(RecipeCategory.this, Twitter.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 8;
					RecipeCategory.this.finish();
					break;
				case 9:
					// My Stories activity
					System.out.println("-------------My Stories---------------------");
					intent = new Intent(RecipeCategory.this, MyStories.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("URL", "http://content.example/Service?platform=Android&req=12");
					intent.putExtra("name", "My Stories");
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 9;
					RecipeCategory.this.finish();
					break;
				case 10:
					// contest activity
					System.out.println("============Contest-----------------------");
					// Concatenating with "" turns a null id into the text "null", so both a null
					// id and the string "null" count as logged out. For example, getUserId()
					// returning null gives "null", which shows the login prompt.
					if (!("" + Utility.getUserId()).equalsIgnoreCase("null")) {
						// The contest page URL carries the user id; this branch finishes the
						// activity but does not close the drawer first.
						intent = new Intent(RecipeCategory.this, AppBrowser.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("URL", "http://content.example/Service?req=13&user_id=" + Utility.getUserId());
						intent.putExtra("name", "CONTEST");
						startActivity(intent);
						RecipeCategory.this.finish();
					} else {
						// Logged-out users get a prompt offering SignIn; this activity stays open
						// in that case.
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RecipeCategory.this);
						// set dialog message
						alertDialogBuilder.setMessage("Please login first to take part in contest").setCancelable(false)
								.setPositiveButton("Login", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										// if this button is clicked, open the sign in screen
										Intent intent = new Intent(RecipeCategory.this, SignIn.class);
										startActivity(intent);
									}
								}).setNegativeButton("cancel", new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int id) {
										// if this button is clicked, just close
										// the dialog box and do nothing
										dialog.cancel();
									}
								});

						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();

					}
					// The selection is recorded for Contest whether or not the user was logged in.
					Holder.LIST_SELECTED = 10;
					break;
				case 11:
					// Brands activity
					System.out.println("-------------Brands---------------------");
					intent = new Intent(RecipeCategory.this, Brands.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 11;
					RecipeCategory.this.finish();
					break;
				case 12:
					// Resturans activity
					System.out.println("-------------restaurants---------------------");
					intent = new Intent(RecipeCategory.this, Restaurants.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 12;
					RecipeCategory.this.finish();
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
		// Only the menu button is routed to onClick; all other controls have their own listeners.
		menuDrawerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menuDrawer:
			// open and close drawer
			if (mDrawer.isDrawerOpened()) {
				System.out.println("close drawer---------------------------------");
				mDrawer.closeDrawer();
			} else {
				System.out.println("open drawer---------------------------------");
				mDrawer.openDrawer();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Called by GetRecipeCategory while the list loads.
	 */
	public void setListProgressVisible() {
		recipeListProgress.setVisibility(View.VISIBLE);
	}

	public void setListProgressGone() {
		recipeListProgress.setVisibility(View.GONE);
	}

	/**
	 * The message is supplied by the caller, so the same view can show any load error text.
	 */
	public void setNoIntenetTextVisible(String text) {
		noInternetText.setText(text);// set text of no internet
		noInternetText.setVisibility(View.VISIBLE);
	}

	public void setNoIntenetTextGone() {
		noInternetText.setVisibility(View.GONE);
	}

	/**
	 * The list is kept so onItemClick can look up the tapped row; rows only exist once this has
	 * run, so taps cannot arrive before it.
	 */
	public void setRecipeCategoryListAdapter(ArrayList<RecipeCategoryBaen> list) {
		System.out.println("--------------adapter call-------------------");
		this.recipeCategoryList = list;
		recipeCategoryListView.setAdapter(new RecipeCategoryAdapter(this, list));
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Position indexes recipeCategoryList directly, which holds because the adapter is built
		// from that same list and the list view has no header rows.
		Intent intent = new Intent(this, Recipes.class);
		intent.putExtra("URL", recipeCategoryList.get(position).getCategoryLink());
		intent.putExtra("name", recipeCategoryList.get(position).getCategoryName());
		startActivity(intent);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		// when user click on user image
		case R.id.userImage:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// The user image, name and points all lead to UserProfile when logged in and to
				// SignIn otherwise.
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
		// when user click on user name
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
		// when user click on user points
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
		// share this app with other users
		case R.id.shareThisAppIcon:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Opens the system chooser with a plain-text message carrying the app's store
				// link, then fires SendRequest to Holder.SHAREING_APP_LINK in the background; the
				// same code serves the share icon and text.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.example.recipes";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;
		// share this app with other users
		case R.id.shareThisAppText:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.example.recipes";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;
		default:
			break;
		}
		return true;
	}

	/** Start analytics tracking */
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop, so each visible period of the screen is reported to
		// the analytics tracker.
		EasyTracker.getInstance().activityStart(this);
	}

	/** Stop analytics tracking */
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	/**
	 * Loads the top logo into topLogo and the middle banner; the integer arguments repeat the
	 * module and position values of each request URL (1 and 3, then 1 and 6).
	 */
	public void initBanner() {

		new GetLogo(topLogo, this, 1, 3)
				.execute("http://ads.example/Service?app=3&module=1&req=1&position=3");

		new ShowMiddleBanner(this, 1, 6)
				.execute("http://ads.example/Service?app=3&module=1&req=1&position=6&platform=android");

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Setting paused before cancelling means a timer callback already queued cannot schedule a
		// new reload after the screen is hidden.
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

	/**
	 * Fetches the user ranking off the UI thread with RankParser and shows its first entry (name,
	 * points, photo) in the drawer header.
	 */
	class GetData extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			RankParser parser = new RankParser();
			// Written on the background thread and read only in onPostExecute, which runs after
			// doInBackground finishes, so the hand-off is ordered by AsyncTask.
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
				// An empty list leaves the drawer header as it was; any exception, including a
				// null list or image URL, is swallowed and has the same effect.
				if (mRankdata.size() > 0) {
					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(), userImage);
				}
			} catch (Exception e) {
			}
		}
	}
	/**
	 * Client for the banner web view: it never lets the banner itself navigate, since
	 * shouldOverrideUrlLoading always returns true.
	 */
	public static class MyClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// tel: links open the dialer with the number filled in; every other link opens in the
			// popup from showBannerDialog.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				activity.startActivity(intent);
			} else
				showBannerDialog(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Each finished banner page schedules the next reload, which keeps the 15 second cycle
			// running while the screen is not paused.
			timeToRefresh();
		}
	}

	/**
	 * Client for the popup's web view: external schemes are handed off and the popup closed, and
	 * other links stay in the popup.
	 */
	public static class MyClientPopup extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				activity.startActivity(intent);
				// The dismiss is guarded so that a popup that is already gone does not break the
				// dial hand-off.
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
				// The progress bar shows while a link loads inside the popup and is hidden again
				// in onPageFinished.
				mProgress.setVisibility(View.VISIBLE);
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The null check covers a page finishing before any popup has set mProgress.
			if (mProgress != null)
				mProgress.setVisibility(View.GONE);
		}
	}
}
