/*
 * Shows a scrollable list of interviews, a slide-out navigation drawer with the user's summary, a
 * header logo, a middle banner and a banner ad that reloads itself. onCreate finds the views,
 * starts GetInterviews for the list and GetData for the drawer's user row, and starts the logo and
 * middle-banner tasks. The refreshing banner uses static fields (the current activity, Utility,
 * the banner views, the popup dialog) so the static bannerCall and the nested WebViewClient
 * classes can reach them. Because onCreate assigns those fields, it must run before bannerCall.
 * Each finished banner load schedules the next one through timeToRefresh, and the paused flag set
 * in onPause stops that cycle until onResume. Tapping an interview opens InterviewDetails with a
 * URL built from that row's id.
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
import com.aldavik.adapter.InterviewListAdapter;
import com.aldavik.asynctask.GetBannerInterviews;
import com.aldavik.asynctask.GetInterviews;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.InterviewBean;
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
 * Acts as click listener for the drawer button, item listener for the interview list and touch
 * listener for the drawer rows, choosing the action by view id.
 */
public class Interviews extends Activity implements OnClickListener, OnItemClickListener, OnTouchListener {

	/**
	 * Parallel to drawerText and to the drawer click switch, 13 entries each: index i is drawer
	 * row i, so all three must keep the same order and length.
	 */
	private int[] drawerIcons = { R.drawable.home_drawer,
			R.drawable.recipes_drawer, R.drawable.video_blog_drawer,
			R.drawable.ask_me_drawer, R.drawable.passion_drawer,
			R.drawable.inspiration_drawer, R.drawable.interviews_drawer,
			R.drawable.like_me_drawer, R.drawable.follow_me_drawer,
			R.drawable.my_stories_drawer, R.drawable.contest_drawer,
			R.drawable.brands_drawer, R.drawable.restaurants_drawer

	};
	private String[] drawerText = { "Home", "Recipes", "Video Blogs",
			"Ask Me", "Passion", "Inspiration", "Interviews",
			"Like Me", "Follow Me", "My Stories", "Contest", "Brands", "Resturants" };
	/**
	 * Static so the static banner methods and nested WebViewClient classes can start activities
	 * and post to the UI thread; it refers to the most recently created instance.
	 */
	static Interviews activity;
	/**
	 * Pending banner reload timer; null when none was ever scheduled or after the scheduled reload
	 * has run.
	 */
	static Timer refresh;
	/**
	 * True between onPause and onResume; timeToRefresh checks it so no reload is scheduled while
	 * the screen is in the background.
	 */
	static boolean paused;

	private ObviliaDrawer mDrawer;
	private ListView drawerList;
	private RelativeLayout userRow;
	private RoundedImageView1 userImage;
	private TextView userName;
	private TextView userPoints;
	private RelativeLayout notificationRow;
	private ImageView notificationImage;
	/**
	 * Written by GetData on a background thread and read in its onPostExecute; only the first
	 * entry is shown.
	 */
	private ArrayList<Rank> mRankdata;
	private ImageLoader imageLoader;
	private TextView notificationText;
	private ImageView shareAppImage;
	private TextView shareAppText;
	private RelativeLayout shareThisAppRow;
	private ImageView menuDrawerButton;
	private ImageView topLogo;
	private RelativeLayout actionbar;
	private TextView headerName2;
	private ListView interviewListView;
	private ProgressBar interviewProgress;
	private TextView noInternetText;
	/**
	 * These static views and Utility are passed to GetBannerInterviews by bannerCall and are
	 * assigned only in onCreate.
	 */
	private static WebView bannerAd;
	private static Utility util;
	private static ProgressBar mProgress;
	/**
	 * Each showBannerDialog call replaces dialog1 and mProgress, so the close button and
	 * MyClientPopup always act on the latest popup.
	 */
	private static Dialog dialog1;
	
	private static RelativeLayout outerWebViewContainer;
	private static WebView outerWebView;
	private static ImageView outerCloseImage;
	private TextView categoryName;
	private EditText searchText;
	/**
	 * Same list object given to the adapter, so a row position indexes it directly in onItemClick;
	 * null until setInterviewListAdapter runs.
	 */
	private ArrayList<InterviewBean> interviewList;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recipes_layout);
		// Set before any banner code runs, since the static banner helpers read it.
		activity = this;

		util = new Utility(this);

		initActionBar();
		initDrawer();
		this.imageLoader=new ImageLoader(this);
		bannerAd=(WebView) findViewById(R.id.ad);
		bannerAd.setVisibility(View.GONE);
		
		outerWebView=(WebView) findViewById(R.id.adOut);
		
		outerCloseImage=(ImageView) findViewById(R.id.closeAd);
		outerWebViewContainer=(RelativeLayout) findViewById(R.id.popup_element);
				
		headerName2=(TextView)findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());
		interviewListView=(ListView)findViewById(R.id.recipesCategoryList);
		interviewProgress=(ProgressBar)findViewById(R.id.recipesCategoryListProgress);
		noInternetText=(TextView)findViewById(R.id.noInternetText);
		categoryName=(TextView)findViewById(R.id.categoryName);
		// The shared recipes layout has a category label that this screen keeps hidden.
		categoryName.setVisibility(View.GONE);
		interviewListView.setOnItemClickListener(this);
		// The list loads asynchronously; onItemClick later extends this same base URL with an item
		// id.
		new GetInterviews(this, "http://content.example/Service?platform=Android&req=11").execute();
		new GetData().execute();
		headerName2.setText("INTERVIEWS");
		// Logo and middle banner load once here; the self-refreshing banner is started from
		// onResume instead.
		initBanner();
	}
	
	
	@Override
	protected void onResume() {
	
		super.onResume();
		// Cleared before bannerCall so the load it starts can schedule the next reload in
		// onPageFinished.
		paused = false;
	
		bannerCall();
	}
	/**
	 * Appends the device longitude and latitude from Utility to the ad request; passing a new
	 * MyClient means every finished banner page schedules the next call.
	 */
	public static void bannerCall(){
		new GetBannerInterviews("http://ads.example/AddServ?platform=android&type=1218&isScr=1&location=landing&lon="+util.getLong()+"&" +
				"lat="+util.getLati(), activity, bannerAd, util, outerWebView, outerWebViewContainer, outerCloseImage, new MyClient()).execute();
	}
	// Reloads the banner once, 15 seconds after it finished loading
	private static void timeToRefresh(){
		// Each finished banner load cancels the previous Timer and builds a new one, unless the
		// screen is paused.
		if (refresh != null)
			refresh.cancel();
		if (paused)
			return;
		refresh =new Timer();
		refresh.schedule(new TimerTask() {
			
			@Override
			public void run() {
				// TimerTask runs on the Timer's own thread, and WebView calls must happen on the
				// UI thread, so the reload is posted there.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						try {
							bannerCall();
							// Cancelling and clearing after the reload means the next
							// onPageFinished finds no pending timer to cancel.
							refresh.cancel();
							refresh=null;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				
			}
		}, 15000); 
	}
	/**
	 * Opens a tapped banner link in a title-less dialog whose WebView uses MyClientPopup, so
	 * further taps inside it stay in the dialog.
	 */
	private static void showBannerDialog(String url){
		dialog1 = new Dialog(activity);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The transparent background leaves only the ad layout visible.
		dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog1.setContentView(R.layout.ad);
		mProgress = (ProgressBar)dialog1.findViewById(R.id.browserProgress);
		ImageView closeImage=(ImageView) dialog1.findViewById(R.id.closeAd);
		closeImage.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				// Hides the spinner before dismissing so a page still loading does not leave it
				// visible on the next popup.
				mProgress.setVisibility(View.GONE);
				dialog1.dismiss();
			}
		});
		WebView webView=(WebView) dialog1.findViewById(R.id.ad);
		webView.setWebViewClient(new MyClientPopup());
		// JavaScript is switched on for the ad pages shown here; the inline banner's WebView
		// settings are left to GetBannerInterviews.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.canGoBack();
		webView.loadUrl(url);
		dialog1.show();
	}
	
	/**
	 * Client for the inline banner: a tel: link opens the dialer with the number filled in, and
	 * any other link opens in the popup dialog instead of the banner.
	 */
	public static class MyClient extends WebViewClient { 
      

        @Override 
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	if (url.startsWith("tel:")) {
          	  
    			Intent intent = new Intent(Intent.ACTION_DIAL,
    			Uri.parse(url));
    			activity.startActivity(intent);
            }
        	else{
        		
        		showBannerDialog(url);
        	
        	}
            // Returning true marks the URL as handled, so the banner WebView itself never
            // navigates away.
            return true; 
        }
        @Override
        public void onPageFinished(WebView view, String url) {
        	 // Every finished banner page schedules one reload 15 seconds later; that reload
        	 // finishes a page again, so the cycle repeats until paused.
        	 timeToRefresh();
        }
    }
	
	/**
	 * Client for the popup: tel: opens the dialer and closes the popup, market: passes the link to
	 * whatever app handles it and closes the popup, anything else loads in place with the spinner
	 * shown.
	 */
	public static class MyClientPopup extends WebViewClient { 
	      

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
            }
        	else if (url.startsWith("market:")) {
        	   Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
        	   activity.startActivity(intent);
        	   dialog1.dismiss();
        	}else
            {
                mProgress.setVisibility(View.VISIBLE);
                view.loadUrl(url);
            }
            return true; 
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Guarded because mProgress stays null until the first popup has been built.
            if (mProgress != null)
            	mProgress.setVisibility(View.GONE);

        }
    }

	/**
	 * Sends the trimmed drawer search text to Search under the extra key "key"; called by the
	 * keyboard search action.
	 */
	public void search(){
		Intent intent = new Intent(this, Search.class);
		intent.putExtra("key", searchText.getText().toString().trim());
		startActivity(intent);
	}

	private void initDrawer() {
		mDrawer = new ObviliaDrawer(this,R.layout.drawer_layout);
		searchText=(EditText) mDrawer.findViewById(R.id.searchText);
		userRow=(RelativeLayout) mDrawer.findViewById(R.id.userRow);
		userImage=(RoundedImageView1) mDrawer.findViewById(R.id.userImage);
		userName=(TextView) mDrawer.findViewById(R.id.userName);
		userName.setTypeface(Utility.getRemainFont());
		notificationRow=(RelativeLayout) mDrawer.findViewById(R.id.notificationRow);
		notificationImage=(ImageView) mDrawer.findViewById(R.id.notificationIcon);
		notificationText=(TextView) mDrawer.findViewById(R.id.notificationText);
		notificationText.setTypeface(Utility.getRemainFont());
		shareThisAppRow=(RelativeLayout) mDrawer.findViewById(R.id.shareThisAppRow);
		shareAppImage=(ImageView) mDrawer.findViewById(R.id.shareThisAppIcon);
		shareAppText=(TextView) mDrawer.findViewById(R.id.shareThisAppText);
		shareAppText.setTypeface(Utility.getRemainFont());

		drawerList=(ListView) mDrawer.findViewById(R.id.drawerList);
		// The adapter gets Holder.LIST_SELECTED, the index each drawer case stores before leaving
		// a screen.
		drawerList.setAdapter(new DrawerListAdapter(this,drawerText, drawerIcons,Holder.LIST_SELECTED));

		userPoints=(TextView) mDrawer.findViewById(R.id.userPoints);
		// These views use the touch handler rather than click listeners, so onTouch colours the
		// row on press and acts on release.
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);
		
		searchText.setOnEditorActionListener(new OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled =false;
				// Only the IME search action is consumed; returning false for other actions leaves
				// them to the editor's default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
					search();
					handled = true;
				}
				return handled;
			}
		});

		drawerList.setOnItemClickListener( new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				
				// position is the tapped row and matches the index in drawerText and drawerIcons. Each
				// case stores that index in Holder.LIST_SELECTED so the next screen's drawer
				// highlights it, then finishes this screen.
				switch (position) {

				case 0:
				{
					System.out.println("-------------recipes---------------------");
				
					Intent homeActivity = new Intent(Interviews.this, Main.class);
					// Home alone adds NEW_TASK to CLEAR_TOP; with CLEAR_TOP an existing instance
					// of the target in the task is brought forward and the activities above it are
					// finished.
					homeActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					homeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(homeActivity);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=0;
					finish();
					break;
				
				}
				
				case 1:
				{
					System.out.println("-------------recipes---------------------");
				
					Intent recipesActivity = new Intent(Interviews.this, RecipeCategory.class);
					recipesActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(recipesActivity);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=1;
					finish();
					break;
				
				}
				

				case 2:
				{
					System.out.println("-------------video blog---------------------");

					Intent videoBlog = new Intent(Interviews.this, VideoBlog.class);
					videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(videoBlog);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=2;
					finish();
					break;
				
				}
				case 3:
				{
					System.out.println("-------------Ask me---------------------");

					Intent askMe = new Intent(Interviews.this, AskMe.class);
					askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMe);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=3;
					finish();
					break;
				}
				case 4:
				{
					System.out.println("-------------passion---------------------");

					Intent passionBlog = new Intent(Interviews.this, Passion.class);
					// Passion is a shared screen driven by the feed URL and header name extras;
					// case 5 opens the same class with a different feed.
					passionBlog.putExtra("URL", "http://content.example/Service?platform=Android&req=9");
					passionBlog.putExtra("name","PASSION");
					passionBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(passionBlog);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=4;
					finish();
					break;
				}
				case 5:
				{
					System.out.println("-------------Inspiration---------------------");
				
					Intent inspirationBlog = new Intent(Interviews.this, Passion.class);
					inspirationBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspirationBlog.putExtra("URL", "http://content.example/Service?platform=Android&req=10");
					inspirationBlog.putExtra("name","INSPIRATION");
					startActivity(inspirationBlog);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=5;
					finish();
					break;
				}
				case 6:
				{
					System.out.println("-------------Interviews---------------------");
				
					// Reselecting Interviews starts a new instance of this screen and finishes the
					// current one, so the list, drawer and banners load again.
					Intent interviews = new Intent(Interviews.this, Interviews.class);
					interviews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(interviews);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=6;
					finish();
					break;
				}
				
				case 7:
				{
					System.out.println("-------------Facebook---------------------");

					Intent facebook = new Intent(Interviews.this, Facebook1.class);
					facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(facebook);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=7;
					finish();
					break;
				}
				
				case 8:
				{
					System.out.println("-------------twitter---------------------");

					Intent twitter = new Intent(Interviews.this, Twitter.class);
					twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitter);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=8;
					finish();
					break;
				}
				
				case 9:
				{
					System.out.println("-------------My Stories---------------------");

					Intent myStories = new Intent(Interviews.this, MyStories.class);
					myStories.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myStories.putExtra("URL","http://content.example/Service?platform=Android&req=12");
					myStories.putExtra("name","My Stories");
					startActivity(myStories);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=9;
					finish();
					break;
				}
				case 10:
					System.out.println("============Contest-----------------------");
					// String concatenation turns a null user id into the text "null", so this
					// branch runs when no user id is stored; otherwise the contest page opens
					// directly.
					if((""+Utility.getUserId()).equalsIgnoreCase("null")){
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Interviews.this);
						
						alertDialogBuilder
								.setMessage("Please login first to take part in contest")
								.setCancelable(false)
								.setPositiveButton("Login",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										Intent i=new Intent(Interviews.this,SignIn.class);
										startActivity(i);
										
									}
								  })
								.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										dialog.cancel();
										// Cancel also finishes this screen, while Login starts
										// SignIn and leaves this screen in the back stack.
										finish();
									}
								});
		 
					// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();
		 
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						// This later call overrides the builder's setCancelable(false), so the
						// back key or an outside tap dismisses the dialog without finishing the
						// screen.
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();
					}
					else{
						Intent i=new Intent(Interviews.this,AppBrowser.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// The contest page is personalised by appending the stored user id as
						// user_id.
						i.putExtra("URL","http://content.example/Service?req=13&user_id="+Utility.getUserId());
						i.putExtra("name","CONTEST");
						startActivity(i);
						finish();
					}
					Holder.LIST_SELECTED=10;
					break;
					
				case 11:
					{
						System.out.println("-------------Brands---------------------");
						
							Intent brands = new Intent(Interviews.this, Brands.class);
							brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(brands);
							mDrawer.closeDrawer();
							Holder.LIST_SELECTED=11;
							finish();
							break;
						}
						
					case 12:
					{
						System.out.println("-------------restaurants---------------------");
					
						Intent restaurants = new Intent(Interviews.this, Restaurants.class);
						restaurants.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(restaurants);
						mDrawer.closeDrawer();
						Holder.LIST_SELECTED=12;
						finish();
						break;
					}
						
					// Positions outside 0 to 12 do nothing.
					default:
					break;
			}
		
			}
				});


	}


	/**
	 * Only the menu button gets a listener here; topLogo is filled later by GetLogo in initBanner.
	 */
	private void initActionBar() {

		menuDrawerButton=(ImageView) findViewById(R.id.menuDrawer);
		topLogo=(ImageView) findViewById(R.id.actionLogo);
		actionbar=(RelativeLayout) findViewById(R.id.actionBar);

		menuDrawerButton.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// The menu button is the only view registered with this listener, and each tap toggles the
		// drawer.
		switch (v.getId()) {
		case R.id.menuDrawer:
			if (mDrawer.isDrawerOpened()) {
				System.out.println("close drawer---------------------------------");
				
				mDrawer.closeDrawer(); 

			}
			else {
				System.out.println("open drawer---------------------------------");
				mDrawer.openDrawer(); 

			}
			break;
		}


	}
	
	/**
	 * Public setters for the list's spinner, no-connection message and adapter, so code outside
	 * this class can update the list area.
	 */
	public void setListProgressVisible(){
		interviewProgress.setVisibility(View.VISIBLE);
	}
	public void setListProgressGone(){
		interviewProgress.setVisibility(View.GONE);
	}
	public void setNoIntenetTextVisible(String text){
		noInternetText.setText(text);
		noInternetText.setVisibility(View.VISIBLE);
	}
	public void setNoIntenetTextGone(){
		noInternetText.setVisibility(View.GONE);
	}
	public void setInterviewListAdapter( final ArrayList<InterviewBean> data) {
		// Kept so onItemClick can map a tapped position back to its InterviewBean.
		interviewList=data;
		interviewListView.setAdapter(new InterviewListAdapter(this,data));
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	
		Intent intent=new Intent(this,InterviewDetails.class);
		// Builds the detail URL from the list request plus a parameter named by Holder.ID; for an
		// interview whose getId returns 42 it ends in "&" + Holder.ID + "=42".
		intent.putExtra("URL", "http://content.example/Service?platform=Android&req=11&"+Holder.ID+"="+interviewList.get(position).getId());
		
		startActivity(intent);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each registered view highlights its row on ACTION_DOWN, then acts and clears the
		// highlight on ACTION_UP; other actions change nothing. Returning true consumes every
		// event, so these views get no separate click handling.
		switch (v.getId()) {
		case R.id.userImage:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				
				// Logged-in users go to their profile, everyone else to sign-in, and the same rule
				// repeats for the name and points views.
				if(util.isLogin()){
					Intent intent=new Intent(this,UserProfile.class);
					startActivity(intent);
				} else{
					Intent intent=new Intent(this,SignIn.class);
					startActivity(intent);
				}
				// "#00000000" is fully transparent ARGB, which removes the press highlight.
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.userName:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				
				if(util.isLogin()){
					Intent intent=new Intent(this,UserProfile.class);
					startActivity(intent);
				}else{
					Intent intent=new Intent(this,SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.userPoints:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				
				if(util.isLogin()){
					Intent intent=new Intent(this,UserProfile.class);
					startActivity(intent);
				} else{
					Intent intent=new Intent(this,SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.shareThisAppIcon:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				
				// Offers the store link as plain text through a chooser; startActivity returns at
				// once, so the SendRequest below starts without waiting for the user's choice.
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;
		case R.id.shareThisAppText:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;
		}
		return true;
	}
	/**
	 * Loads rank data with RankParser off the UI thread, then fills the drawer's name, points and
	 * picture from the first entry on the UI thread.
	 */
	class GetData extends AsyncTask<Void, Void, Void> {


		@Override
		protected Void doInBackground(Void... params) {
			final RankParser parser = new RankParser();
			mRankdata = null;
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
				// A null result or a failing field access throws inside the try, and the catch
				// leaves the row as it was.
				if(mRankdata.size()>0){
					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					// The image URL is trimmed before loading, so leading or trailing spaces from
					// the feed do not reach ImageLoader.
					imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(), userImage);
				}
			} catch (Exception e) {}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// EasyTracker screen tracking is paired with onStart and onStop so each visible period is
		// recorded.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
	public void initBanner(){
		// Each task gets its target view or this activity plus two numeric arguments; both run
		// once per onCreate and, unlike bannerCall, do not refresh.
		new GetLogo(topLogo, this, 5, 3).execute("http://ads.example/Service?app=3&module=1&req=5&position=3");
		new ShowMiddleBanner(this, 5, 6).execute("http://ads.example/Service?app=3&module=1&req=5&position=6&platform=android");
	}
	@Override
	protected void onPause() {
		
		super.onPause();
		// Setting paused and cancelling the pending timer stops the reload cycle in the
		// background; onResume calls bannerCall again to restart it.
		paused = true;
		System.gc();
		 if(refresh!=null)
			refresh.cancel();
	}
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		System.gc();
	}
}
