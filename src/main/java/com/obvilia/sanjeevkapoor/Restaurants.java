/*
 * Shows a grid of restaurants loaded by a background task, with a side drawer for moving to the
 * app's other screens and a web banner that reloads itself. onCreate wires the views, then starts
 * the restaurant loader, the drawer user-row task (GetData) and the logo and middle-banner tasks.
 * onResume calls bannerCall; when a banner page finishes loading, MyClient schedules
 * timeToRefresh, which reloads the banner 15 seconds later unless the activity is paused. Links
 * tapped in the banner open in a popup dialog whose client, MyClientPopup, keeps later navigation
 * inside that dialog. Static fields hold the activity, the banner views and the popup so these
 * static helpers and nested classes can reach them.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.adapter.RestaurantGridAdapter;
import com.aldavik.asynctask.GetBannerRes;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.GetRestaurants;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.Rank;
import com.aldavik.bean.RestaurantBean;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Restaurants extends Activity implements OnClickListener,
		OnItemClickListener, OnTouchListener {

	private ObviliaDrawer mDrawer;

	private EditText searchText;

	/**
	 * drawerIcons and drawerText are parallel arrays: index i of each makes one drawer row, and
	 * the same index is the position switched on in the drawer's item-click listener, so
	 * reordering one means reordering all three.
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

	private RelativeLayout userRow;

	private RelativeLayout notificationRow;

	private RelativeLayout shareThisAppRow;

	private ListView drawerList;

	/**
	 * Set only by setGridLayout and null until then; onItemClick indexes into it by grid position.
	 */
	private ArrayList<RestaurantBean> restaurantslist;

	private RoundedImageView1 userImage;

	private TextView userName;

	private TextView notificationText;

	private TextView shareAppText;

	private ImageView notificationImage;

	private ImageView shareAppImage;


	private GridView restaurantGrid;

	/**
	 * Written on the worker thread by GetData.doInBackground and read on the UI thread in its
	 * onPostExecute; only entry 0 is shown.
	 */
	private ArrayList<Rank> mRankdata;

	private TextView userPoints;
	

	private ProgressBar restaurantProgress;
	private TextView noInternetText;
	/**
	 * The static fields below are shared with the static banner helpers and the static nested
	 * WebViewClient classes; each onCreate overwrites them with the newest instance's views.
	 */
	private static ProgressBar mProgress;
	private static Utility util;
	/**
	 * Pending banner-refresh timer; timeToRefresh cancels it before making a new one, so at most
	 * one refresh is waiting.
	 */
	static Timer refresh;
	/**
	 * True between onPause and onResume; timeToRefresh checks it so no refresh is scheduled while
	 * the screen is in the background.
	 */
	static boolean paused;
	private static WebView bannerAd;
	private static WebView outerWebView;
	private RelativeLayout actionbar;
	private static RelativeLayout outerWebViewContainer;
	private static ImageView outerCloseImage;
	private ImageView menuDrawerButton;
	private ImageView topLogo;
	private ImageLoader imageLoader;
	static Restaurants activity;
	private TextView headerName1;
	private TextView headerName2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.restaurant_layout);

		restaurantGrid = (GridView) findViewById(R.id.controllGridView);

		// Kept static because bannerCall reads the device longitude and latitude from it.
		util = new Utility(this);
		imageLoader = new ImageLoader(this);

		initDrawer();
		initActionBar();
		// Must be set before any banner call, since the static helpers start activities and
		// dialogs through it; the first banner call comes later, in onResume.
		activity = this;
		
		restaurantGrid = (GridView) findViewById(R.id.restaurantGridView);
		restaurantGrid.setOnItemClickListener(this);
		bannerAd = (WebView) findViewById(R.id.ad);
		// Starts hidden; the view is handed to GetBannerRes on each bannerCall.
		bannerAd.setVisibility(View.GONE);
		
		outerWebView = (WebView) findViewById(R.id.adOut);
		outerCloseImage = (ImageView) findViewById(R.id.closeAd);
		outerWebViewContainer = (RelativeLayout) findViewById(R.id.popup_element);
		headerName2 = (TextView) findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());

		restaurantProgress = (ProgressBar) findViewById(R.id.recipesCategoryListProgress);
		noInternetText = (TextView) findViewById(R.id.noInternetText);
		// The loader gets this activity, whose public progress, message and setGridLayout methods
		// let outside code update the screen.
		new GetRestaurants(this, "http://sk.host.example/Service?platform=Android&req=15").execute();
		// Fills the drawer's user name, points and picture.
		new GetData().execute();

		initBanner();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before bannerCall so the refresh chain can start again once the new banner page
		// finishes loading.
		paused = false;
		bannerCall();
	}

	/**
	 * Builds the banner request with the current longitude and latitude and passes the banner
	 * view, the popup views and a fresh MyClient, so the loaded page's link taps and load finish
	 * come back to this class. Static so the timer and MyClient can call it.
	 */
	public static void bannerCall() {
		new GetBannerRes("http://ba.host.example/AddServ?platform=android&type=1218&isScr=1"+"&location=landing&lon="+util.getLong() + "&lat="+util.getLati(), activity,
				bannerAd, util, outerWebView, outerWebViewContainer,
				outerCloseImage, new MyClient()).execute();
	}

	/**
	 * Cancels any earlier timer first, so repeated page finishes don't stack timers, then returns
	 * if paused. The Timer runs on its own thread, so the work is posted to the UI thread, where
	 * WebView calls must run. Example: the banner finishes at t=0, bannerCall runs at t=15 s, and
	 * its page finish schedules the next call at about t=30 s.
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
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							bannerCall();
							// The timer has fired, so it is cancelled and cleared; the reload's
							// own onPageFinished schedules the next one.
							refresh.cancel();
							refresh = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}, 15000);

	}
	/**
	 * Opens url in a title-less, transparent-background dialog with its own WebView, progress bar
	 * and close button. dialog1 and mProgress are static so MyClientPopup can dismiss the dialog
	 * and toggle the progress bar; each call builds a new dialog and overwrites dialog1.
	 */
	private  static void showBannerDialog(String url){
		  dialog1 = new Dialog(activity);
		  dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		  dialog1.getWindow().setBackgroundDrawable(new
		         ColorDrawable(android.graphics.Color.TRANSPARENT));
		  dialog1.setContentView(R.layout.ad);
		  
		   mProgress = (ProgressBar) dialog1
				.findViewById(R.id.browserProgress);
	  ImageView imageView = (ImageView) dialog1
				.findViewById(R.id.closeAd);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Hides the progress bar before dismissing, since MyClientPopup may have left it
				// visible mid-load.
				mProgress.setVisibility(View.GONE);
				dialog1.dismiss();
				
			}
		});
		WebView webView =	(WebView) dialog1.findViewById(R.id.ad);
		
		// MyClientPopup keeps followed links inside this dialog's WebView instead of leaving the
		// app.
		webView.setWebViewClient(new MyClientPopup());
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setBuiltInZoomControls(true);

		webView.canGoBack();
		webView.loadUrl(url);
		dialog1.show();
  	}
	
	/**
	 * Sends the trimmed text of the drawer's search box, under the extra "key", to the Search
	 * screen.
	 */
	public void search() {
		Intent search = new Intent(this, Search.class);
		search.putExtra("key", searchText.getText().toString().trim());
		startActivity(search);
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
		shareThisAppRow = (RelativeLayout) mDrawer.findViewById(R.id.shareThisAppRow);

		shareAppImage = (ImageView) mDrawer.findViewById(R.id.shareThisAppIcon);

		shareAppText = (TextView) mDrawer.findViewById(R.id.shareThisAppText);
		shareAppText.setTypeface(Utility.getRemainFont());
		drawerList = (ListView) mDrawer.findViewById(R.id.drawerList);

		drawerList.setAdapter(new DrawerListAdapter(this, drawerText,
				drawerIcons, Holder.LIST_SELECTED));

		userPoints = (TextView) mDrawer.findViewById(R.id.userPoints);

		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);
		
		// Only the keyboard's search action runs a search; returning false for any other action
		// leaves it to the default editor handling.
		searchText.setOnEditorActionListener(new OnEditorActionListener() {
	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            boolean handled = false;
	            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
	                search();
	                handled = true;
	            }
	            return handled;
	        }
	    });

		// Each position matches an index in drawerText. Most entries start the target screen with
		// CLEAR_TOP, close the drawer, store the position in Holder.LIST_SELECTED (which is handed
		// to DrawerListAdapter when a drawer is built) and finish this activity, so it doesn't
		// stay on the back stack.
		drawerList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				switch (position) {

				case 0:
					System.out
					.println("-------------recipes---------------------");
					Intent main = new Intent(Restaurants.this,
							Main.class);
					// Only the Home entry adds NEW_TASK as well as CLEAR_TOP.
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
					Intent recipes = new Intent(Restaurants.this,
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
					Intent videoBlog = new Intent(Restaurants.this,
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
					Intent askMe = new Intent(Restaurants.this, AskMe.class);
					askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMe);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 3;
					finish();
					break;

				case 4:

					System.out
							.println("-------------passion---------------------");
					// The Passion screen serves two entries, Passion and Inspiration, which differ
					// only in the URL and name extras.
					Intent passion = new Intent(Restaurants.this,
							Passion.class);
					passion.putExtra("URL", "http://sk.host.example/Service?platform=Android&req=9");
					passion.putExtra("name", "PASSION");
					passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(passion);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 4;
					finish();
					break;

				case 5:

					System.out
							.println("-------------Inspiration---------------------");
					Intent inspiration = new Intent(Restaurants.this,
							Passion.class);
					inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspiration
							.putExtra("URL", "http://sk.host.example/Service?platform=Android&req=10");
					inspiration.putExtra("name", "INSPIRATION");
					startActivity(inspiration);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 5;
					finish();
					break;

				case 6:

					System.out
							.println("-------------Interviews---------------------");
					Intent interviews = new Intent(Restaurants.this,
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
					Intent facebook = new Intent(Restaurants.this,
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
					Intent twitter = new Intent(Restaurants.this, Twitter.class);
					twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitter);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 8;
					finish();
					break;

				case 9:

					System.out
							.println("-------------My Stories---------------------");
					Intent myStories = new Intent(Restaurants.this,
							MyStories.class);
					myStories.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myStories.putExtra("URL", "http://sk.host.example/Service?platform=Android&req=12");
					myStories.putExtra("name", "My Stories");
					startActivity(myStories);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 9;
					finish();
					break;

				case 10:
					System.out
							.println("============Contest-----------------------");
					// When getUserId returns null, concatenating it with "" gives the text "null",
					// so this check treats a missing id as not signed in.
					if (!(Utility.getUserId()+"").equalsIgnoreCase("null")) {
						Intent contest = new Intent(Restaurants.this, AppBrowser.class);
						contest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						contest.putExtra("URL","http://sk.host.example/Service?req=13&user_id="+Utility.getUserId());
						contest.putExtra("name", "CONTEST");
						startActivity(contest);
						finish();
						
					} else {
						// Unlike the other entries, this branch keeps the activity open and asks
						// the user to sign in; Login opens SignIn on top of this screen.
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Restaurants.this);

						alertDialogBuilder
								.setMessage(
										"Please login first to take part in contest")
								.setCancelable(false)
								.setPositiveButton(
										"Login",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {
											
												Intent signIn = new Intent(Restaurants.this,
														SignIn.class);
												startActivity(signIn);
												
											}
										})
								.setNegativeButton("cancel",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {
												dialog.cancel();
											}
										});

						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);

						alertDialog.show();
					}
					// Set in both branches, so the Contest row counts as selected even when only
					// the login prompt was shown.
					Holder.LIST_SELECTED = 10;
					break;

				case 11:
					System.out
							.println("-------------Brands---------------------");
					Intent brands = new Intent(Restaurants.this, Brands.class);
					brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(brands);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 11;
					finish();
					break;

				case 12:
					
					System.out
							.println("-------------restaurants---------------------");
					// Picking this same screen starts a new copy and finishes the current one,
					// which reloads the restaurant list.
					Intent restaurants = new Intent(Restaurants.this, Restaurants.class);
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

	

	/**
	 * Only the menu button gets a click listener; the logo view is filled later by GetLogo in
	 * initBanner.
	 */
	private void initActionBar() {
		menuDrawerButton = (ImageView) findViewById(R.id.menuDrawer);
		
		topLogo = (ImageView) findViewById(R.id.actionLogo);
		
		actionbar = (RelativeLayout)findViewById(R.id.actionBar);
		
		menuDrawerButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// The menu button is the only view registered with this listener, so it is the only case
		// handled; it toggles the drawer.
		switch (v.getId()) {
		case R.id.menuDrawer:
			if (mDrawer.isDrawerOpened()) {

				System.out.println("close drawer---------------------------------");

				mDrawer.closeDrawer();

			} else {

				System.out.println("open drawer---------------------------------");

				mDrawer.openDrawer();
			}
			break;

		}		

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The Passion screen serves as the detail view. Unlike the drawer entries, this intent has
		// no CLEAR_TOP flag and this activity isn't finished, so Back returns to the grid.
		Intent review = new Intent(this, Passion.class);
		// position indexes restaurantslist, which setGridLayout keeps as the same list the adapter
		// shows, so a clicked cell maps to its bean. The item's id asks for that one review.
		review.putExtra("URL", "http://sk.host.example/Service?platform=Android&req=15&" + Holder.ID + "=" + restaurantslist.get(position).getId());
		review.putExtra("name", "RESTAURANTS");
		review.putExtra("source", "YES");
		startActivity(review);
		
	}
	
	/**
	 * Public for code outside this class that holds this activity; these four methods only change
	 * visibility, and setNoIntenetTextVisible also sets the message.
	 */
	public void setListProgressVisible(){
		restaurantProgress.setVisibility(View.VISIBLE);
	}
	
	public void setListProgressGone(){
		restaurantProgress.setVisibility(View.GONE);
	}
	
	public void setNoIntenetTextVisible(String text){
		noInternetText.setText(text);
		noInternetText.setVisibility(View.VISIBLE);
	}

	public void setNoIntenetTextGone(){
		noInternetText.setVisibility(View.GONE);	
	}

	/**
	 * Stores the list before attaching a new adapter over it, so grid positions and onItemClick
	 * refer to the same items; calling again replaces both.
	 */
	public void setGridLayout(
			ArrayList<RestaurantBean> list) {

		restaurantslist = list;
		restaurantGrid.setAdapter(new RestaurantGridAdapter(this, list));

	}
	/**
	 * The three user-row views behave the same: press tints userRow, and release opens UserProfile
	 * when signed in or SignIn otherwise, then clears the tint. The two share views send a
	 * plain-text share through a chooser and fire SendRequest. Returning true for every view
	 * consumes all touch events on them.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (v.getId()) {

		case R.id.userImage:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				if (util.isLogin()) {
					Intent intent = new Intent(Restaurants.this,
							UserProfile.class);
					startActivity(intent);

				} else {

					Intent intent = new Intent(Restaurants.this, SignIn.class);
					startActivity(intent);

				}
				// "#00000000" is fully transparent ARGB, which clears the press tint.
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;

		case R.id.userName:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				if (util.isLogin()) {
					Intent intent = new Intent(Restaurants.this,
							UserProfile.class);
					startActivity(intent);

				} else {

					Intent intent = new Intent(Restaurants.this, SignIn.class);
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
					Intent intent = new Intent(Restaurants.this,
							UserProfile.class);
					startActivity(intent);

				} else {

					Intent intent = new Intent(Restaurants.this, SignIn.class);
					startActivity(intent);

				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;

		case R.id.shareThisAppIcon:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow
						.setBackgroundColor(Color.parseColor("#00000000"));
				// Reports the share through SendRequest with Holder.SHAREING_APP_LINK after the
				// chooser is opened.
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;

		case R.id.shareThisAppText:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow
						.setBackgroundColor(Color.parseColor("#00000000"));
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;


		}

		return true;

	}

	// inner class

	class GetData extends AsyncTask<Void, Void, Void> {

		/**
		 * RankParser runs here, on the worker thread; its result goes only into mRankdata, and
		 * onPostExecute touches the views on the UI thread.
		 */
		@Override
		protected Void doInBackground(Void... params) {

			RankParser mParser = new RankParser();
			mRankdata = mParser.getData();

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

				// Only the first entry fills the drawer; any exception here is swallowed, so
				// missing or bad data leaves the drawer's default text and image.
				if (mRankdata.size() > 0) {
					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					imageLoader.displayImage(mRankdata.get(0)
							.getImageUrl().trim(), userImage);
				}
			} catch (Exception e) {

			}

		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// EasyTracker activityStart and activityStop are paired with onStart and onStop.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	public void initBanner(){
		// Each task gets its request URL at execute; the two numbers passed to each constructor
		// match the req and position values in that task's URL.
		new GetLogo(topLogo, this,9,3).execute("http://ba.host.example/Service?app=3&module=1&req=9&position=3");
		new ShowMiddleBanner(this, 9, 6).execute("http://ba.host.example/Service?app=3&module=1&req=9&position=6&platform=android");
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Setting paused stops timeToRefresh from scheduling, and any pending timer is cancelled,
		// so banner reloads stop until onResume calls bannerCall again.
		paused = true;
		System.gc();
		if(refresh!=null){
			refresh.cancel();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
				System.gc();
		
			
	}
	/**
	 * tel: links from the banner open the dialer; every other link opens in the popup dialog.
	 * Returning true keeps the banner WebView itself from navigating away.
	 */
	public static class MyClient extends WebViewClient {
		@Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	 
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse(url));
				activity.startActivity(intent);
			} else {
				showBannerDialog(url);
			}
			return true;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			// Each finished banner load arms the next 15-second refresh.
			timeToRefresh();
		}

	}
	private static Dialog dialog1;
	/**
	 * tel: links open the dialer and close the popup; market: links go to any app that handles
	 * them and close it; any other URL loads in the same popup WebView with the progress bar shown
	 * until onPageFinished hides it.
	 */
	public static class MyClientPopup extends WebViewClient{
		@Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse(url));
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
					}else {
						mProgress.setVisibility(View.VISIBLE);
						view.loadUrl(url);
			}
			return true;
			
			
	}
		@Override
		public void onPageFinished(WebView view, String url) {
			// The check guards the case where no popup has set mProgress yet.
			if (mProgress != null) {
				mProgress.setVisibility(View.GONE);
			}
		}
	}
}
