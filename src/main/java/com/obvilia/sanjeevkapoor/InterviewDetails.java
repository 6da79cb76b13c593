/*
 * Shows one interview in detail, with a side drawer for moving to other sections and rotating
 * banner ads. onCreate reads the "URL" extra and starts GetInteviewDetail for it, and the public
 * setters below change the progress bar, the no-internet message and the title, source and body.
 * GetData fills the drawer's user row from RankParser in the background. The banner WebViews and
 * helpers sit in static fields so the static bannerCall, timeToRefresh and nested WebViewClients
 * can reach them, and each new instance overwrites them. paused, set in onPause and cleared in
 * onResume, stops new refresh timers from being scheduled.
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
import android.widget.TextView.OnEditorActionListener;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.asynctask.GetBannerInterviewDetails;
import com.aldavik.asynctask.GetInteviewDetail;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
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
 * Handles clicks for the drawer button through onClick and touches on the drawer's user and share
 * rows through onTouch.
 */
public class InterviewDetails extends Activity implements OnClickListener,
		OnTouchListener {

	private ImageView notificationImage, shareAppImage;
	private RelativeLayout userRow, notificationRow, shareThisAppRow;
	private EditText searchText;
	private TextView userName, userPoints, notificationText, shareAppText,
			headerName2, noInternetText;
	private ListView drawerList;
	private RoundedImageView1 userImage;
	private ProgressBar interviewDetailProgress;
	private ImageLoader imageLoader;
	private ArrayList<Rank> mRankdata;
	private TextView interviewDetailTitle, interviewDetailSource;
	private WebView interviewDetailText;
	private String headingName;
	/**
	 * Parallel to drawerText: both hold 13 entries, and index i matches drawer position i and the
	 * case with the same number in the item click switch.
	 */
	private int drawerIcons[] = { R.drawable.home_drawer,
			R.drawable.recipes_drawer, R.drawable.video_blog_drawer,
			R.drawable.ask_me_drawer, R.drawable.passion_drawer,
			R.drawable.inspiration_drawer, R.drawable.interviews_drawer,
			R.drawable.like_me_drawer, R.drawable.follow_me_drawer,
			R.drawable.my_stories_drawer, R.drawable.contest_drawer,
			R.drawable.brands_drawer, R.drawable.restaurants_drawer };
	/**
	 * The labels the drawer adapter shows. Changing the order here also means changing drawerIcons
	 * and the switch cases.
	 */
	private String drawerText[] = { "Home", "Recipes", "Video Blogs",
			"Ask Me", "Passion", "Inspiration", "Interviews", "Like Me",
			"Follow Me", "My Stories", "Contest", "Brands",
			"Resturants" };
	private String interviewDetailURL;

	/**
	 * Static so the static bannerCall and the nested static clients can use them. They always
	 * point at the views of the most recently created instance.
	 */
	private static WebView bannerAd,outerWebView;
	private static Dialog dialog1;
	/**
	 * The pending banner reload timer. It is set to null once a reload has fired.
	 */
	static Timer refresh;
	/**
	 * While true, timeToRefresh schedules nothing, so no reload starts while the screen is paused.
	 */
	static boolean paused;
	/**
	 * The latest instance. The banner clients start activities through it, and the timer posts to
	 * its UI thread.
	 */
	static InterviewDetails activity;
	/**
	 * The progress bar inside the newest popup dialog. It stays null until showBannerDialog has
	 * run once.
	 */
	private static ProgressBar mProgress;
	private static Utility util;
	private static RelativeLayout outerWebViewContainer;
	private static ImageView outerCloseImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.interview_details);
		// The static activity and util must be set before anything uses them, including bannerCall
		// and the banner tasks started below.
		activity = InterviewDetails.this;
		util = new Utility(InterviewDetails.this);
		initActionBar();
		initDrawer();

		imageLoader = new ImageLoader(this);
		// The banner and popup views must be looked up before onResume calls bannerCall, because
		// bannerCall hands them to GetBannerInterviewDetails.
		bannerAd = (WebView) findViewById(R.id.ad);
		bannerAd.setVisibility(View.GONE);
		outerWebView=(WebView) findViewById(R.id.adOut); 
		outerCloseImage=(ImageView) findViewById(R.id.closeAd); 
		outerWebViewContainer=(RelativeLayout) findViewById(R.id.popup_element);
		// The detail views must exist before GetInteviewDetail runs, because the setters below
		// write to them.
		initComponent();
		// The launching Intent must carry extras that include a "URL" string. getExtras() returns
		// null when there are no extras, so this line would throw.
		interviewDetailURL = getIntent().getExtras().getString("URL");
		
		new GetInteviewDetail(InterviewDetails.this, interviewDetailURL)
				.execute();

		new GetData().execute();
		// Starts a SendRequest with Holder.READING_INTERVIEW each time the screen is created.
		new SendRequest(Holder.READING_INTERVIEW).execute();
		
		headerName2.setText("INTERVIEWS");
		
		// Needs topLogo, so initActionBar must have run before it.
		initBanner();
	}

public void getExtra(){

}
	
	@Override
	protected void onResume() {
		super.onResume();
		// paused is cleared before bannerCall, so the timeToRefresh that follows this load is not
		// blocked.
		paused = false;
		bannerCall();
	}

	public static void bannerCall() {
		// The request adds the current longitude and latitude from util. A new MyClient goes with
		// every call, so its onPageFinished calls timeToRefresh. That makes a loop: bannerCall,
		// the page loads, the reload is scheduled, and 15 seconds later bannerCall runs again.
		new GetBannerInterviewDetails("http://banner.example/AddServ?platform=android&type=1218&isScr=1&location=landing"+"&lon="+util.getLong()+"&lat="+util.getLati(), activity,
				bannerAd,util,outerWebView,outerWebViewContainer, outerCloseImage,new MyClient()).execute();
	}

	// Reloads the banner once, 15 seconds after it finished loading.
	private static void timeToRefresh() {
		// Each call cancels the previous Timer before making a new one, and none is made while
		// paused.
		if (refresh != null)
			refresh.cancel();
		// The old timer is cancelled before this check. So pausing also drops any reload that was
		// about to be rescheduled.
		if (paused)
			return;
		refresh = new Timer();
		// TimerTask runs on the Timer's own background thread. The work is posted to the UI thread
		// because WebViews must be touched there.
		refresh.schedule(new TimerTask() {
			@Override
			public void run() {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						try {
							bannerCall();
							// Cancelling ends this one-shot timer's thread. Nulling it tells the
							// next timeToRefresh there is nothing pending.
							refresh.cancel();
							refresh = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}, 1000 * 15);
	}

	/**
	 * Used for the inline banner. It keeps taps from navigating the banner itself.
	 */
	public static class MyClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// tel: links open the dialer with the number filled in, through ACTION_DIAL, which
			// does not place the call. Any other link opens in the popup dialog.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				activity.startActivity(intent);
			} else {
				showBannerDialog(url);

			}
			// Returning true in every case keeps the banner WebView on its current page.
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Each finished load schedules the next reload. Because timeToRefresh cancels the
			// previous timer first, two loads finishing close together still leave only one timer
			// pending.
			timeToRefresh();
		}
	}

	/**
	 * Used inside the popup dialog. tel: and market: links go to other apps and close the dialog.
	 * Other links load in the same WebView, with the progress bar shown until onPageFinished hides
	 * it.
	 */
	public static class MyClientPopup extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				activity.startActivity(intent);
				try {
					// Guarded because the dialog may already be gone. The market: branch below has
					// no such guard.
					dialog1.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (url.startsWith("market:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(intent);
				dialog1.dismiss();
			} else {
				// mProgress belongs to the newest dialog, set in showBannerDialog before this
				// client is attached.
				mProgress.setVisibility(View.VISIBLE);
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Null-checked because onPageFinished can run for the first load, and mProgress may be
			// unset at that point.
			if (mProgress != null) {
				mProgress.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Every call builds a new Dialog and replaces dialog1 and mProgress. So the close button and
	 * MyClientPopup always act on the newest popup.
	 */
	private static void showBannerDialog(String url) {
		dialog1 = new Dialog(activity);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The transparent background leaves only the ad layout visible.
		dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The layout must be set before findViewById, or the lookups below return null.
		dialog1.setContentView(R.layout.ad);
		mProgress = (ProgressBar) dialog1.findViewById(R.id.browserProgress);
		ImageView imageView = (ImageView) dialog1.findViewById(R.id.closeAd);
		
		// Closing hides the spinner and then dismisses, so no spinner is left running for the next
		// popup.
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mProgress.setVisibility(View.GONE);
				dialog1.dismiss();

			}
		});
		WebView webView = (WebView) dialog1.findViewById(R.id.ad);
		// The client is attached before loadUrl, so links followed from the first page go through
		// MyClientPopup.
		webView.setWebViewClient(new MyClientPopup());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);

		webView.canGoBack();
		webView.loadUrl(url);
		dialog1.show();
	}

	/**
	 * Opens Search with the trimmed query under the "key" extra. An empty box sends an empty
	 * string.
	 */
	public void search() {
		Intent i = new Intent(this, Search.class);
		i.putExtra("key", searchText.getText().toString().trim());
		startActivity(i);
	}

	/**
	 * The drawer views come from the ObviliaDrawer layout, not the activity content view, so they
	 * are looked up through mDrawer.
	 */
	private void initDrawer() {
		// The drawer must be created first, because every lookup below goes through it.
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

		// Holder.LIST_SELECTED is static and set by the item click handler, so the adapter can
		// mark the section last chosen.
		drawerList.setAdapter(new DrawerListAdapter(this, drawerText,
				drawerIcons, Holder.LIST_SELECTED));

		userPoints = (TextView) mDrawer.findViewById(R.id.userPoints);
		// These touch listeners lead to onTouch, where each view's id picks the action.
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);

		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);

		searchText.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
				// Only the keyboard's search action runs a search. Other actions return false so
				// the system handles them.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					handled = true;
				} else {
					handled = false;
				}
				return handled;
			}
		});
		drawerList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// In most cases the code starts the chosen screen with FLAG_ACTIVITY_CLEAR_TOP,
				// closes the drawer, stores the position in Holder.LIST_SELECTED and finishes this
				// screen. Case 0 also adds FLAG_ACTIVITY_NEW_TASK.
				switch (position) {
				case 0:
					System.out.println("-------------recipes---------------------");
					Intent main = new Intent(InterviewDetails.this, Main.class);
					main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(main);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 0;
					InterviewDetails.this.finish();
					break;
				case 1:
					System.out.println("-------------recipes---------------------");
					Intent recipes = new Intent(InterviewDetails.this,
							RecipeCategory.class);
					recipes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(recipes);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 1;
					InterviewDetails.this.finish();
					break;
				case 2:
					System.out.println("-------------video blog---------------------");
					Intent videoBlog = new Intent(InterviewDetails.this,
							VideoBlog.class);
					videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(videoBlog);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 2;
					InterviewDetails.this.finish();
					break;
				case 3:
					System.out.println("-------------Ask me---------------------");
					Intent askMe = new Intent(InterviewDetails.this, AskMe.class);
					askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMe);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 3;
					InterviewDetails.this.finish();
					break;
				case 4:
					System.out.println("-------------passion---------------------");
					// Positions 4 and 5 open the same Passion screen. Only the "URL" and "name"
					// extras differ.
					Intent passion = new Intent(InterviewDetails.this, Passion.class);
					passion.putExtra("URL",
							"http://service.example/Service?platform=Android&req=9");
					passion.putExtra("name", "PASSION");
					passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(passion);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 4;
					InterviewDetails.this.finish();
					break;
				case 5:
					System.out.println("-------------Inspiration---------------------");
					Intent inspiration = new Intent(InterviewDetails.this, Passion.class);
					inspiration.putExtra("URL",
							"http://service.example/Service?platform=Android&req=10");
					inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspiration.putExtra("name", "INSPIRATION");
					startActivity(inspiration);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 5;
					InterviewDetails.this.finish();
					break;
				case 6:
					System.out.println("-------------Interviews---------------------");
					Intent interviews = new Intent(InterviewDetails.this,
							Interviews.class);
					interviews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(interviews);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 6;
					InterviewDetails.this.finish();
					break;
				case 7:
					System.out.println("-------------Facebook---------------------");
					Intent facebook = new Intent(InterviewDetails.this,
							Facebook1.class);
					facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(facebook);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 7;
					InterviewDetails.this.finish();
					break;
				case 8:
					System.out.println("-------------twitter---------------------");
					Intent twitter = new Intent(InterviewDetails.this,
							Twitter.class);
					twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitter);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 8;
					InterviewDetails.this.finish();
					break;
				case 9:
					System.out.println("-------------My Stories---------------------");
					Intent myStories = new Intent(InterviewDetails.this,
							MyStories.class);
					myStories.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The service request and title are passed as extras, the same way as for
					// Passion.
					myStories.putExtra("URL",
							"http://service.example/Service?platform=Android&req=12");
					myStories.putExtra("name", "My Stories");
					startActivity(myStories);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 9;
					InterviewDetails.this.finish();
					break;
				case 10:
					System.out.println("============Contest-----------------------");
					// Adding "" turns a null user id into the text "null". So both a null id and
					// the stored text "null" count as logged out, and the user gets the login
					// prompt.
					if (!(Utility.getUserId() + "")
							.equalsIgnoreCase("null")) {
						Intent contest = new Intent(InterviewDetails.this,
								AppBrowser.class);
						contest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						contest.putExtra("URL",
								"http://service.example/Service?req=13&user_id="
										+ Utility.getUserId());
						contest.putExtra("name", "CONTEST");
						startActivity(contest);
						InterviewDetails.this.finish();
					} else {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								InterviewDetails.this);

						// set dialog message
						alertDialogBuilder
								.setMessage(
										"Please login first to take part in contest")
								.setCancelable(false)
								.setPositiveButton(
										"Login",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												Intent intent = new Intent(
														InterviewDetails.this,
														SignIn.class);
												// Sign-in opens on top of this screen, and this
												// screen stays open.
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

						// create alert dialog
						final AlertDialog alertDialog = alertDialogBuilder
								.create();
						// Also closes on back press or an outside touch, even though the builder
						// set it as not cancelable. The later calls on the created dialog override
						// the builder.
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();
					}
					// The position is recorded in both branches; the activity finishes only when
					// the contest opens, so the login prompt stays.
					Holder.LIST_SELECTED = 10;
					break;
				case 11:
					System.out.println("-------------Brands---------------------");
					Intent brands = new Intent(InterviewDetails.this,Brands.class);
					brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(brands);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 11;
					InterviewDetails.this.finish();
					break;
				case 12:
					System.out.println("-------------restaurants---------------------");
					Intent restaurants = new Intent(InterviewDetails.this,Restaurants.class);
					restaurants.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(restaurants);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 12;
					InterviewDetails.this.finish();
					break;
				default:
					break;
				}
			}
		});
	}

	private void initComponent() {
		// Looks the detail views up in the activity layout, unlike the drawer views.
		headerName2 = (TextView) findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());

		interviewDetailProgress = (ProgressBar) findViewById(R.id.interviewDetailProgress);
		noInternetText = (TextView) findViewById(R.id.noInternetText);
		interviewDetailTitle = (TextView) findViewById(R.id.interviewDetailTitle);
		interviewDetailSource = (TextView) findViewById(R.id.interviewDetailSource);
		interviewDetailText = (WebView) findViewById(R.id.interviewDetailDesc);
		interviewDetailSource.setTypeface(Utility.getRemainFont());
		// Shows the source in a light grey, #dedede.
		interviewDetailSource.setTextColor(Color.parseColor("#dedede"));
		interviewDetailTitle.setTypeface(Utility.getRemainFont());

	}

	private ImageView menuDrawerButton, topLogo;
	private RelativeLayout actionbar;
	private ObviliaDrawer mDrawer;

	private void initActionBar() {
		menuDrawerButton = (ImageView) findViewById(R.id.menuDrawer);
		// initBanner's GetLogo later loads into topLogo.
		topLogo = (ImageView) findViewById(R.id.actionLogo);
		actionbar = (RelativeLayout) findViewById(R.id.actionBar);
		// Only the drawer button is sent to onClick. actionbar is looked up but not given a
		// listener.
		menuDrawerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Toggles the drawer: it closes if open and opens if closed.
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
		default:
			break;

		}
	}

	/**
	 * The public show and hide pairs below let code outside this class switch the loading and
	 * offline states without reaching the views.
	 */
	public void setListProgressVisible() {
		interviewDetailProgress.setVisibility(View.VISIBLE);

	}

	public void setListProgressGone() {
		interviewDetailProgress.setVisibility(View.GONE);
	}

	/**
	 * Sets the message before showing it, so the old text is never displayed.
	 */
	public void setNoIntenetTextVisible(String text) {
		noInternetText.setText(text);
		noInternetText.setVisibility(View.VISIBLE);
	}

	public void setNoIntenetTextGone() {
		noInternetText.setVisibility(View.GONE);
	}

	/**
	 * The body is passed to loadUrl, so text must be something the WebView can load, such as a
	 * URL, not raw HTML. JavaScript is enabled and the background is made transparent before
	 * loading. The source line gets the prefix "Source : ".
	 */
	public void setInterviewDetailText(String title, String text, String source) {
		interviewDetailSource.setText("Source : "+ source);
		interviewDetailText.getSettings().setJavaScriptEnabled(true);
		interviewDetailText.setBackgroundColor(Color.TRANSPARENT);
		interviewDetailText.loadUrl(text);
		interviewDetailTitle.setText(title);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN highlights the row and ACTION_UP acts and clears the highlight. Other
		// actions do nothing. Returning true for every event consumes the whole gesture, so these
		// views get no separate click handling.
		switch (v.getId()) {
		case R.id.userImage:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Logged-in users go to their profile and everyone else goes to sign-in.
				// userImage, userName and userPoints behave the same way, and all three highlight
				// userRow.
				if (util.isLogin()) {
					Intent i = new Intent(this, UserProfile.class);
					startActivity(i);
				} else {
					Intent i = new Intent(this, SignIn.class);
					startActivity(i);
				}
				// #00000000 is fully transparent, which removes the pressed highlight.
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.userName:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (util.isLogin()) {
					Intent i = new Intent(this, UserProfile.class);
					startActivity(i);
				} else {
					Intent i = new Intent(this, SignIn.class);
					startActivity(i);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.userPoints:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (util.isLogin()) {
					Intent i = new Intent(this, UserProfile.class);
					startActivity(i);
				} else {
					Intent i = new Intent(this, SignIn.class);
					startActivity(i);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		
		// The share icon and the share text both do the same thing. On release they open a chooser
		// with a plain-text message and a store link, clear the highlight and start a SendRequest
		// with Holder.SHAREING_APP_LINK.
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
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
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
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							shareBody);
					startActivity(Intent.createChooser(sharingIntent, "Share via"));
					shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
					new SendRequest(Holder.SHAREING_APP_LINK).execute();
				}
			break;
		}

		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The EasyTracker start and stop calls pair up across onStart and onStop, once per visible
		// period.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
	public void initBanner() {
		// The numeric arguments repeat the req and position values in each task's URL: 5,3 for the
		// logo and 5,6 for the middle banner.
		new GetLogo(topLogo, InterviewDetails.this,5,3)
				.execute("http://banner.example/Service?app=3&module=1&req=5&position=3");
		new ShowMiddleBanner(InterviewDetails.this,5,6)
				.execute("http://banner.example/Service?app=3&module=1&req=5&position=6&platform=android");
		
		
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		// Setting paused and cancelling the timer stops the next banner reload. A reload already
		// posted to the UI thread can still run once.
		paused = true;
		System.gc();
		if (refresh!=null) {
			refresh.cancel();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		System.gc();
		
	
	}
	/**
	 * Loads the ranking data off the UI thread. Only the first entry is used, and it goes into the
	 * drawer's user row.
	 */
	class GetData extends AsyncTask<Void, Void, Void> {

		

		@Override
		protected Void doInBackground(Void... params) {
			RankParser parser = new RankParser();
			// Writes the outer class's field from the background thread. onPostExecute reads it
			// after this returns.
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

			// If the parser returns null, size() throws, and the empty catch leaves the user row
			// unchanged. The same happens for any failure while setting the text or loading the
			// image.
			try {
				// With a list such as [A, B], only A fills the name, the points and the image. An
				// empty list changes nothing.
				if (mRankdata.size() > 0) {

					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					imageLoader.displayImage(mRankdata.get(0).getImageUrl()
							.trim(), userImage);
				}
			} catch (Exception e) {
			}

		}

	}
}
