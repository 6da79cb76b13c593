/*
 * A screen that shows a Facebook page feed when a cached or active Facebook session exists,
 * wrapped in the app's side drawer and ad banners. onCreate wires up the views, drawer and action
 * bar first, then picks one of three paths: start the feed tasks, warn that there is no network,
 * or ask the user to log in. GetData and initBanner run on every path, and the prompt dialogs do
 * not block them. setAdapter and setcoverPhoto take parsed results and fill the header and list;
 * nothing in this class calls them. The drawer's user row is filled from the first Rank record
 * that GetData loads.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.facebook.Session;
import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.FacebookAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.asynctask.FacebookProfilePicture;
import com.aldavik.asynctask.GetBanner;
import com.aldavik.asynctask.GetFacebook;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.GetSanjeevInfo;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.FBStatus;
import com.aldavik.bean.Rank;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own touch listener for the drawer's user and share rows, and as its own click
 * listener for the menu button; both callbacks switch on the view id.
 */
public class Facebook1 extends Activity implements OnTouchListener,
		OnClickListener {
	private ListView listView;
	/**
	 * Replaced wholesale by setAdapter; it starts as an empty list, so it is never null before any
	 * data arrives.
	 */
	private ArrayList<FBStatus> mFacebook = new ArrayList<FBStatus>();
	private ImageView coverImg, profileImg;
	private TextView  nameTxt, categoryTxt;
	private ProgressBar progressBar;
	/**
	 * Holds 1, whereas Activity.RESULT_OK is -1; onActivityResult compares the request code, not
	 * the result code, against this value.
	 */
	public static final int RESULT_OK = 1;
	/**
	 * Replaced by setcoverPhoto with the caller's map; only its "cover_id" entry is read here.
	 */
	private HashMap<String, String> userInfo = new HashMap<String, String>();
	private static final List<String> PERMISSIONS = Arrays.asList(
			"publish_actions", "email");
	private ImageView menuDrawerButton;
	private WebView topBanner, bottomBanner;
	private RelativeLayout topBannerLayout, bottomBannerLayout;
	private ImageButton closeAd, closeTopbanner;
	private ObviliaDrawer mDrawer;
	private RelativeLayout shareThisAppRow, notificationRow, userRow,actionbar;
	private ImageView shareAppImage, notificationImage;
	private TextView shareAppText, notificationText, userName,userPoints;
	private RoundedImageView1 userImage;
	private EditText searchText;
	private ListView drawerList;
	private Utility util;
	private ImageLoader imageLoader;
	/**
	 * Written on GetData's background thread and read in onPostExecute on the UI thread; it stays
	 * null until the parser returns.
	 */
	private ArrayList<Rank> mRankdata;
	private ImageView topLogo,adLogo;

	// for drawer
	private int[] drawerIcons = { R.drawable.home_drawer,
			R.drawable.recipes_drawer, R.drawable.video_blog_drawer,
			R.drawable.ask_me_drawer, R.drawable.passion_drawer,
			R.drawable.inspiration_drawer, R.drawable.interviews_drawer,
			R.drawable.like_me_drawer, R.drawable.follow_me_drawer,
			R.drawable.my_stories_drawer, R.drawable.contest_drawer,
			R.drawable.brands_drawer, R.drawable.restaurants_drawer

	};

	/**
	 * Parallel to drawerIcons: the 13 labels and 13 icons share indexes, and each index is the
	 * position the drawer click switch handles, so adding a row means editing both arrays and the
	 * switch.
	 */
	private String[] drawerText = { "Home", "Recipes", "Video Blogs", "Ask Me",
			"Passion", "Inspiration", "Interviews", "Like Me", "Follow Me",
			"My Stories", "Contest", "Brands", "Resturants" };
	

	/**
	 * The order matters: views must exist before the session branch passes progressBar to
	 * GetFacebook, and the drawer views and imageLoader must exist before GetData's onPostExecute
	 * writes into them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.facebook);
		initView();
		initDrawer();
		initActionBar();
		util = new Utility(this);
		imageLoader = new ImageLoader(this);
		// An already active session is used as is; otherwise openActiveSessionFromCache tries to
		// restore one from stored login data, and it may return null.
		Session session = Session.getActiveSession();

		if (session == null) {
			session = Session.openActiveSessionFromCache(this);// for session
		}

		// Feed tasks start only for an opened session on a live network; a closed or missing
		// session falls through to the login prompt.
		if (session != null && session.isOpened()) {
			
			if (util.isNetworkAvailable()) {
				
				// The session's access token is handed to the feed task so it can make its Graph
				// requests; progressBar is passed so the task can show its own loading state.
				new GetFacebook(this, progressBar, session.getAccessToken())
				.execute();
				new GetSanjeevInfo(this).execute();
				
			} else {
				// The builder's setCancelable(false) is overridden by the dialog's
				// setCancelable(true) below, so Back or an outside tap closes it without
				// finishing; only "Ok" finishes.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);
				alertDialogBuilder
						.setMessage("No Network Connected.")
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										finish();
									}

								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alertDialog.setCancelable(true);
				alertDialog.setCanceledOnTouchOutside(true);
				alertDialog.show();
			}

		} else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);

			// "Login" opens SignIn and finishes this screen, so after login SignIn, not this
			// screen, has to start the feed again; "cancel" also finishes.
			alertDialogBuilder
					.setMessage(
							"Please login first to see Ravi Mehra facebook activities.")
					.setCancelable(false)
					.setPositiveButton("Login",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									Intent intent = new Intent(Facebook1.this,
											SignIn.class);
									startActivity(intent);
									finish();
								}

							})
					.setNegativeButton("cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
									finish();

								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.setCancelable(true);
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();
		}
		
		// Runs no matter which branch above was taken, so the drawer user row and the banners load
		// even while a prompt is showing.
		new GetData().execute();
		initBanner();

	}

	/**
	 * The drawer's search text is trimmed and passed to Search under the "key" extra; empty text
	 * is passed as an empty string, not blocked.
	 */
	public void search() {
		Intent search = new Intent(this, Search.class);
		search.putExtra("key", searchText.getText().toString().trim());
		startActivity(search);
	}

	/**
	 * Builds the drawer from its own layout and looks up its child views through mDrawer, not the
	 * activity, because they live in the drawer's view tree.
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
		notificationText = (TextView) mDrawer.findViewById(R.id.notificationText);
		notificationText.setTypeface(Utility.getRemainFont());
		shareThisAppRow = (RelativeLayout) mDrawer
				.findViewById(R.id.shareThisAppRow);
		shareAppImage = (ImageView) mDrawer.findViewById(R.id.shareThisAppIcon);
		shareAppText = (TextView) mDrawer.findViewById(R.id.shareThisAppText);
		shareAppText.setTypeface(Utility.getRemainFont());
		drawerList = (ListView) mDrawer.findViewById(R.id.drawerList);
		// Holder.LIST_SELECTED is a shared static index; each case below sets it before leaving,
		// so the next screen's drawer adapter gets the row just chosen.
		drawerList
				.setAdapter(new DrawerListAdapter(this, drawerText, drawerIcons,Holder.LIST_SELECTED));
		userPoints = (TextView) mDrawer.findViewById(R.id.userPoints);
		// set ontouch effect for all text and image
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);
		searchText.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the IME search action is consumed; returning false for other actions lets
				// the editor apply its default handling.
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					handled = true;
				}
				return handled;
			}

		});
		drawerList
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Each case, except Contest, opens its screen, closes the drawer, records
						// the index and finishes this activity, so drawer navigation never stacks
						// this screen beneath the next one.
						switch (position) {
						
						case 0:// Home
						
							 System.out.println("-------------recipes---------------------"); 
							 // Home alone adds NEW_TASK together with CLEAR_TOP; the other targets
							 // use CLEAR_TOP only.
							 Intent main = new Intent(Facebook1.this, Main.class);
							 main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							 main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							 startActivity(main); 
							 mDrawer.closeDrawer(); 
							 Holder.LIST_SELECTED = 0;
							 finish();
							 break;
						case 1:// Recipe
							
							System.out
									.println("-------------recipes---------------------");
							Intent recipes = new Intent(Facebook1.this,
									RecipeCategory.class);
							recipes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(recipes);
							
							mDrawer.closeDrawer();
							Holder.LIST_SELECTED = 1;
							finish();
							break;
						case 2:// Video Blogs
							System.out
									.println("-------------video blog---------------------");
							Intent videoBlog = new Intent(Facebook1.this,
									VideoBlog.class);
							videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(videoBlog);
							
							mDrawer.closeDrawer();
							Holder.LIST_SELECTED = 2;
							finish();
							break;
						case 3:// Ask me

							System.out
									.println("-------------Ask me---------------------");
							Intent askMe = new Intent(Facebook1.this,
									AskMe.class);
							askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(askMe);
							mDrawer.closeDrawer();
							Holder.LIST_SELECTED = 3;
							finish();
							break;
						case 4:// Passion

							System.out
									.println("-------------passion---------------------");

							Intent passion = new Intent(Facebook1.this,
									Passion.class);
							// Passion and Inspiration open the same Passion class and differ only
							// in the "URL" and "name" extras they pass.
							passion.putExtra("URL",
									"http://api.example/Service?platform=Android&req=9");
							passion.putExtra("name", "PASSION");
							passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(passion);
							mDrawer.closeDrawer();
							Holder.LIST_SELECTED = 4;
							finish();
							break;
						case 5:// Inspiration
							System.out
									.println("-------------Inspiration---------------------");
							Intent inspiration = new Intent(Facebook1.this,
									Passion.class);
							inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							inspiration
									.putExtra("URL",
											"http://api.example/Service?platform=Android&req=10");
							inspiration.putExtra("name", "INSPIRATION");
							startActivity(inspiration);
							mDrawer.closeDrawer();
							Holder.LIST_SELECTED = 5;
							finish();
							break;
						case 6:// Interviews

							System.out
									.println("-------------Interviews---------------------");
							Intent interviews = new Intent(Facebook1.this,
									Interviews.class);
							interviews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(interviews);
							mDrawer.closeDrawer();
							Holder.LIST_SELECTED = 6;
							finish();
							break;
						case 7:// Like Me
							System.out
									.println("-------------Facebook---------------------");
							// Selecting this screen's own row starts a fresh copy of it and
							// finishes the current one, which reruns onCreate and reloads the
							// feed.
							Intent facebook = new Intent(Facebook1.this,
									Facebook1.class);
							facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(facebook);
							mDrawer.closeDrawer();
							Holder.LIST_SELECTED = 7;
							finish();
							break;
						case 8:// Follow Me
							System.out
									.println("-------------twitter---------------------");
							Intent twitter = new Intent(Facebook1.this,
									Twitter.class);
							twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(twitter);
							mDrawer.closeDrawer();
							Holder.LIST_SELECTED = 8;
							finish();
							break;
						case 9:// My stories
							System.out
									.println("-------------My Stories---------------------");
							Intent myStories = new Intent(Facebook1.this,
									MyStories.class);
							myStories.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							myStories
									.putExtra("URL",
											"http://api.example/Service?platform=Android&req=12");
							myStories.putExtra("name", "My Stories");
							startActivity(myStories);
							mDrawer.closeDrawer();
							Holder.LIST_SELECTED = 9;
							finish();
							break;
						case 10:// Contest

							System.out
									.println("============Contest-----------------------");
							// Concatenating with "" turns a null id into the string "null", so
							// both a null id and a literal "null" id take the login branch; an id
							// of 42 gives "42" and opens the contest URL with user_id=42.
							if (!(Utility.getUserId() + "")
									.equalsIgnoreCase("null")) {
								Intent contest = new Intent(Facebook1.this,
										AppBrowser.class);
								contest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								contest.putExtra("URL",
										"http://api.example/Service?req=13&user_id="
												+ Utility.getUserId());
								contest.putExtra("name", "CONTEST");
								startActivity(contest);
								finish();
							} else {
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										Facebook1.this);
								alertDialogBuilder
										.setMessage(
												"Please login first to take part in contest")
										.setCancelable(false)
										.setPositiveButton(
												"Login",
												new DialogInterface.OnClickListener() {
													// This Login button opens SignIn but neither
													// finishes this screen nor closes the drawer, so
													// returning from SignIn lands back here.
													public void onClick(
															DialogInterface dialog,
															int id) {
														Intent intent;
														intent = new Intent(
																Facebook1.this,
																SignIn.class);
														startActivity(intent);
													}

												})
										.setNegativeButton(
												"cancel",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {
														dialog.cancel();
													}
												});

								AlertDialog alertDialog = alertDialogBuilder
										.create();
								alertDialog
										.requestWindowFeature(Window.FEATURE_NO_TITLE);
								alertDialog.setCancelable(true);
								alertDialog.setCanceledOnTouchOutside(true);
								alertDialog.show();
							}
							// Set on both branches, even when the login prompt was shown instead
							// of the contest.
							Holder.LIST_SELECTED = 10;
							break;
						case 11:// Brands
							System.out
									.println("-------------Brands---------------------");
							Intent brands = new Intent(Facebook1.this,
									Brands.class);
							brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(brands);
							mDrawer.closeDrawer();
							Holder.LIST_SELECTED = 11;
							finish();
							break;
						case 12:// Restaurants
							System.out
									.println("-------------restaurants---------------------");
							Intent restaurants = new Intent(Facebook1.this,
									Restaurants.class);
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

	/**
	 * The menu button is the only action bar view that gets a listener; topLogo is filled later by
	 * GetLogo in initBanner.
	 */
	private void initActionBar() {
		menuDrawerButton = (ImageView) findViewById(R.id.menuDrawer);
		topLogo = (ImageView) findViewById(R.id.actionLogo);
		actionbar=(RelativeLayout) findViewById(R.id.actionBar);
		menuDrawerButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Toggles the drawer according to its current state, so one button both opens and closes
		// it.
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out
				.println("value of resultCode------------------------------------"
						+ resultCode);
		// Runs only when the returned request code is 1; a missing "MESSAGE" extra would make
		// message null here.
		if (requestCode == RESULT_OK) {

			String message = data.getStringExtra("MESSAGE");
			System.out.println("value of message--------------------------"
					+ message);
			// The check ignores case, so "YES" or "Yes" also suppress the toast; any other value
			// shows it.
			if (!message.equalsIgnoreCase("yes")) {
				Toast.makeText(this, "Please Lonin for get facebook feed",
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	private void initView() {
		listView = (ListView) findViewById(R.id.listView);
		coverImg = (ImageView) findViewById(R.id.coverImg);
		profileImg = (ImageView) findViewById(R.id.profileImg);
		nameTxt = (TextView) findViewById(R.id.nameTxt);
		categoryTxt = (TextView) findViewById(R.id.categoryTxt);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// System.gc only asks the VM to collect and may be ignored; it frees nothing itself.
		System.gc();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	/**
	 * The first status supplies the header: its cat id loads the profile picture, and its name and
	 * category fill the text views.
	 */
	public void setAdapter(ArrayList<FBStatus> mData) {
		mFacebook = mData;

		try {
			// With an empty list, get(0) throws, the catch prints it and the header keeps its
			// previous contents, but the list adapter below is still set, so the list shows empty.
			new FacebookProfilePicture(profileImg, mData.get(0).getCatId())
					.execute();
			nameTxt.setText(mData.get(0).getName());
			categoryTxt.setText(mData.get(0).getCategory());
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("-------------------------list-size----------------------"
						+ mData.size());
		listView.setAdapter(new FacebookAdapter(this, mData));

	}

	/**
	 * The map's "cover_id" value is handed to the picture task for the cover image; a missing key
	 * passes null to it.
	 */
	public void setcoverPhoto(HashMap<String, String> userInfo) {
		this.userInfo = userInfo;
		new FacebookProfilePicture(coverImg, userInfo.get("cover_id"))
				.execute();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.userImage:

			// The three user views behave identically: on release a logged-in user goes to
			// UserProfile and anyone else to SignIn.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (util.isLogin()) {
					Intent intent = new Intent(Facebook1.this,
							UserProfile.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(Facebook1.this, SignIn.class);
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
					Intent intent = new Intent(Facebook1.this,
							UserProfile.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(Facebook1.this, SignIn.class);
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
					Intent intent = new Intent(Facebook1.this,
							UserProfile.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(Facebook1.this, SignIn.class);
					startActivity(intent);

				}

				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;	

		case R.id.shareThisAppIcon:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// The share chooser opens with a plain text subject and store link; the request
				// after it records the share, and it is sent whether or not the user picks a
				// target.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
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
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color
						.parseColor("#00000000"));
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;

		default:
			break;
		}
		// Returning true consumes every touch on these views, which is what lets ACTION_UP reach
		// this method after ACTION_DOWN.
		return true;
	}

	
	@Override
	  public void onStart() {
		super.onStart();
	    // Paired with activityStop in onStop, so the analytics library sees each visible span of
	    // this screen.
	    EasyTracker.getInstance().activityStart(this);
	  }
	
	 @Override
	  public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance().activityStop(this);
	  }

	/**
	 * Three GetBanner-style requests and one middle banner go out at once; each passes the same
	 * position number in its constructor and in its query string, and the two must stay in step.
	 */
	public void initBanner() {
		topBanner = (WebView) findViewById(R.id.topBanner);
		// 0x000000 has alpha 0, so the WebView background is fully transparent rather than black.
		topBanner.setBackgroundColor(0x000000);

		bottomBanner = (WebView) findViewById(R.id.bottomBanner);
		
		
		// JavaScript is enabled only for the bottom banner; the top banner keeps the WebView
		// default.
		bottomBanner.getSettings().setJavaScriptEnabled(true);
		bottomBanner.setBackgroundColor(0x000000);// for transparent

		bottomBannerLayout = (RelativeLayout) findViewById(R.id.bottomBannerLayout);
		topBannerLayout = (RelativeLayout) findViewById(R.id.topBannerLayout);

		closeTopbanner = (ImageButton) findViewById(R.id.closeTopBanner);
		closeAd = (ImageButton) findViewById(R.id.closeAd);
		closeAd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// GONE, unlike INVISIBLE, removes the layout from measurement, so the surrounding
				// content takes back its space.
				bottomBannerLayout.setVisibility(View.GONE);
			}
		});

		closeTopbanner.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				topBannerLayout.setVisibility(View.GONE);
			}
		});
		
		// The close button and layout are passed along so the task can control them once the
		// banner loads.
		new GetBanner(topBanner, this, closeTopbanner, topBannerLayout, 15, 1)
				.execute("http://ads.example/Service?app=3&module=1&req=15&position=1");

		new GetBanner(bottomBanner, this, closeAd, bottomBannerLayout, 15, 2)
				.execute("http://ads.example/Service?app=3&module=1&req=15&position=2");

			new GetLogo(topLogo, this, 15, 3)
					.execute("http://ads.example/Service?app=3&module=1&req=15&position=3");
		
			
			new ShowMiddleBanner(this,15,6)
					.execute("http://ads.example/Service?app=3&module=1&req=15&position=6&platform=android");
	}
	
	/**
	 * Loads ranking data off the UI thread and shows the first record in the drawer's user row.
	 */
	class GetData extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			RankParser parser = new RankParser();
			// The parser is built and run inside doInBackground, so its work never blocks the UI
			// thread.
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
			 // A null list, an empty list or a null image URL leaves the drawer row with its
			 // layout defaults; the empty catch swallows any such exception.
			 try {
				   if(mRankdata.size()>0){
					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(),
							userImage);
				   }
			} catch (Exception e) {
			}
		}
	}
		
}
