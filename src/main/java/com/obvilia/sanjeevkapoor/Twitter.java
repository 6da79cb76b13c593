/*
 * Shows a web feed page in a WebView, with a slide-in navigation drawer and banner ads that reload
 * on their own. onCreate builds the drawer and action bar, loads the feed, starts a background
 * fetch of ranking data for the drawer's user row, and starts the logo and middle-banner tasks.
 * Banner handling runs through static fields shared by the static methods and nested clients:
 * onResume calls bannerCall, MyClient schedules timeToRefresh when a banner page finishes, and the
 * timer calls bannerCall again after 15 seconds unless the activity is paused. Links tapped in a
 * banner open in a popup Dialog driven by MyClientPopup.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.webkit.WebSettings.PluginState;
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
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.asynctask.GetBannerTwitter;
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
 * Serves as click listener for the drawer menu button and as touch listener for the drawer's user
 * and share views, so both callbacks branch on the view id.
 */
public class Twitter extends Activity implements OnClickListener, OnTouchListener{
	
	private WebView webView;
	private ProgressBar progressBar;
	/**
	 * Set in onCreate to the latest created instance; the static banner methods and the static
	 * nested clients reach the activity only through this field.
	 */
	static Twitter activity;
	private static Utility util;
	private static ProgressBar mProgress;

	/**
	 * Both refer to the most recent popup built by showBannerDialog; each new popup overwrites
	 * them, so the close button and MyClientPopup always act on the latest one.
	 */
	private static Dialog dialog1;
	 /**
	  * Holds at most one pending banner reload; it is replaced in timeToRefresh, cleared once it
	  * fires, and cancelled in onPause.
	  */
	 static Timer refresh; 
	/**
	 * False between onResume and onPause; timeToRefresh reads it so a banner that finishes loading
	 * while the activity is in the background schedules no reload.
	 */
	static boolean paused;
	/**
	 * These views are only handed to GetBannerTwitter in bannerCall, which is why they live in
	 * static fields next to util and activity.
	 */
	private static WebView outerWebView;
	private static ImageView outerCloseImage;
	private static RelativeLayout outerWebViewContainer;
	private static WebView bannerAd;

	private ListView drawerList;
	private EditText searchText;

	private RelativeLayout userRow;
	private TextView userName;
	private TextView userPoints;
	private RoundedImageView1 userImage;

	private RelativeLayout notificationRow;
	private ImageView notificationImage;
	private TextView notificationText;

	private RelativeLayout shareThisAppRow;
	private ImageView shareAppImage;
	private TextView shareAppText;

	private ImageLoader imageLoader;
	private ArrayList<Rank> mRankdata;
	private ImageView menuDrawerButton;
	private ImageView topLogo;
	private RelativeLayout actionbar;
	private TextView headerName2;


	/**
	 * Parallel to drawerText: entry i of each array gives the icon and label of drawer row i, and
	 * onItemClick switches on that same index, so all three must change together.
	 */
	private int drawerIcons[] = {R.drawable.home_drawer,R.drawable.recipes_drawer,R.drawable.video_blog_drawer,R.drawable.ask_me_drawer,R.drawable.passion_drawer,R.drawable.inspiration_drawer,
			R.drawable.interviews_drawer,R.drawable.like_me_drawer,R.drawable.follow_me_drawer,R.drawable.my_stories_drawer,R.drawable.contest_drawer,R.drawable.brands_drawer,R.drawable.restaurants_drawer};
	/**
	 * Thirteen labels, matching the thirteen icons and cases 0 to 12 below; the trailing comma
	 * adds no element.
	 */
	private String drawerText[] = {"Home","Recipes","Video Blogs","Ask Me","Passion","Inspiration","Interviews","Like Me","Follow Me","My Stories","Contest","Brands","Resturants",};

	private ObviliaDrawer mDrawer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, since Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.twitter_layout);
		// util and activity must be set before onResume, because bannerCall reads both statics.
		util = new Utility(this);
		activity = this;
		
		// initDrawer runs before GetData starts, because onPostExecute writes into the drawer
		// views it assigns; initActionBar must run before initBanner, which loads into topLogo.
		initDrawer();  
		initActionBar();

		imageLoader = new ImageLoader(Twitter.this);

		headerName2 = (TextView)findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());
		
		bannerAd = (WebView) findViewById(R.id.ad);
		// The banner starts hidden; nothing in this class makes it visible again.
		bannerAd.setVisibility(View.GONE);
		outerWebView = (WebView) findViewById(R.id.adOut);
		outerCloseImage = (ImageView) findViewById(R.id.closeAd);
		outerWebViewContainer = (RelativeLayout) findViewById(R.id.popup_element);

		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		webView.getSettings().setJavaScriptEnabled(true); // enable javascript
		webView.getSettings().setPluginState(PluginState.ON);
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setSupportMultipleWindows(false);

		// MyWebViewClient keeps every followed link inside this view and drives the progress bar,
		// which the back key handling in onKeyDown depends on.
		webView.setWebViewClient(new MyWebViewClient());
		webView.loadUrl("http://cdn.example/app_xml/twitter/feed.html");
		
		new GetData().execute();
		initBanner();
	}

	/**
	 * Fetches ranking data off the UI thread and stores it in mRankdata; onPostExecute then runs
	 * on the UI thread and shows the first entry in the drawer's user row.
	 */
	class GetData extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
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

			try{
				// A null list or a null image URL throws here, and the empty catch leaves the user
				// row as the layout drew it; only entry 0 is ever shown.
				if(mRankdata.size() > 0){
					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					// trim removes surrounding whitespace from the URL before the loader fetches
					// it into the rounded image view.
					imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(), userImage);
				}
			}catch(Exception e){ }
		}
	}

	protected void onResume() {
		super.onResume();
		// paused is cleared before bannerCall so that the banner's page-finished callback can
		// start the reload timer again.
		paused = false;
		bannerCall();
	}
	
	/**
	 * Builds the ad request from util's longitude and latitude and passes it, the banner views and
	 * a fresh MyClient to GetBannerTwitter. It is static so the timer's runnable can call it
	 * without an instance.
	 */
	public static void bannerCall(){
		String bannerUrl = "http://ads.example/AddServ?platform=android&type=1218&isScr=1&location=landing&lon="+ util.getLong()+ "&lat=" + util.getLati();
		GetBannerTwitter bannerTask = new GetBannerTwitter(bannerUrl, activity, bannerAd, util, outerWebView, outerWebViewContainer, outerCloseImage, new MyClient());
		bannerTask.execute();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Setting paused and cancelling the timer together stops the reload chain: a timer already
		// pending is dropped, and a page finishing later cannot schedule a new one.
		paused = true;
		System.gc();
		if(refresh!=null){
			refresh.cancel();
		}
	}
	
	/*============Refereshing banner==============*/
	private static void timeToRefresh() {

		// Cancelling first keeps at most one reload pending even if several banner pages finish
		// close together.
		if (refresh != null)
			refresh.cancel();
		if (paused)
			return;
		 // The Timer runs its task on a background thread, so the work is posted back with
		 // runOnUiThread, where bannerCall starts its AsyncTask.
		 refresh = new Timer();
		TimerTask task = new TimerTask() {
		    @Override
		    public void run() {

		        activity.runOnUiThread(new Runnable() {
		            public void run() {
		            	try{
		            		bannerCall();
		            		// After firing, the timer is disposed and cleared; the next reload is
		            		// scheduled only when the new banner's MyClient sees its page finish,
		            		// giving the cycle load, finish, wait 15 seconds, load.
		            		refresh.cancel();
		        			refresh = null;
		            	}catch (Exception e) {
							e.printStackTrace();
						}
		            }
		        });
		    }
		};
		// 15000l is a long literal of 15000 milliseconds, so each banner stays up 15 seconds after
		// it finishes loading.
		refresh.schedule(task, 15000l);
	}

	/*================= Popup for Banner=================*/
	private static void showBannerDialog(String url) {
		
		// A new Dialog is built on every banner link tap, inflated from the ad layout, with its
		// own progress bar and close button.
		dialog1= new Dialog(activity);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets only the layout's own content show around the ad.
		dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog1.setContentView(R.layout.ad);
		mProgress = (ProgressBar) dialog1.findViewById(R.id.browserProgress);
		ImageView imageView = (ImageView)dialog1.findViewById(R.id.closeAd);
		imageView.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	mProgress.setVisibility(View.GONE);
		    	dialog1.dismiss();
		    }
		});
		final WebView webView = (WebView) dialog1.findViewById(R.id.ad);
		webView.setWebViewClient(new MyClientPopup());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.canGoBack();
		webView.loadUrl(url);
		dialog1.show();

	}

	/******************* Search Functionality Starts *****************/
	
	public  void search(){
		// Sends the trimmed search text under the key "key" to the Search screen; an empty query
		// is sent as an empty string.
		Intent searchIntent = new Intent(Twitter.this, Search.class);
		searchIntent.putExtra("key",searchText.getText().toString().trim());
		startActivity(searchIntent);
	}

	/******************* Search Functionality End *****************/

	/******************* All Drawer Section Work Start *****************/

	private void initDrawer() {

		// The drawer wraps the drawer layout, so its child views are looked up through mDrawer and
		// not through the activity.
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
		drawerList.setAdapter(new DrawerListAdapter(Twitter.this, drawerText, drawerIcons, Holder.LIST_SELECTED));

		userPoints = (TextView) mDrawer.findViewById(R.id.userPoints);

		// All five views route to onTouch, which highlights the parent row on press and acts on
		// release.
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
				// Only the keyboard's search action is handled; any other action returns false so
				// the default editor behaviour still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					handled = true;
				}
				return handled;
			}
		});

		drawerList.setOnItemClickListener(new OnItemClickListener() {		

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				// Positions match the two drawer arrays. Most cases start the target with
				// CLEAR_TOP, close the drawer, record the position in Holder.LIST_SELECTED and
				// finish this activity so it does not stay behind in the back stack.
				switch(position){

				case 0: // Home
					System.out.println("-------------recipes---------------------");

					Intent homeIntent = new Intent(Twitter.this, Main.class);
					// Only the Home case adds NEW_TASK alongside CLEAR_TOP.
					homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(homeIntent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 0;

					finish();
					break;

				case 1:	// Recipes
					System.out.println("-------------recipes---------------------");

					Intent recipeIntent = new Intent(Twitter.this, RecipeCategory.class);
					recipeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(recipeIntent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 1;

					finish();
					break;

				case 2:	// Video Blog

					System.out.println("-------------video blog---------------------");
					Intent videoBlogIntent = new Intent(Twitter.this, VideoBlog.class);
					videoBlogIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(videoBlogIntent);

					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 2;

					finish();
					break;

				case 3: // Ask me

					System.out.println("-------------Ask me---------------------");
					Intent askMeIntent = new Intent(Twitter.this, AskMe.class);
					askMeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMeIntent);

					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 3;

					finish();
					break;

				case 4: // Passion

					System.out.println("-------------passion---------------------");

					Intent passionIntent = new Intent(Twitter.this, Passion.class);
					// Passion and Inspiration both open the Passion screen; they differ only in
					// the URL and name extras passed to it.
					passionIntent.putExtra("URL", "http://api.example/Service?platform=Android&req=9");
					passionIntent.putExtra("name", "PASSION");
					passionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(passionIntent);

					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 4;

					finish();
					break;

				case 5: // Inspiration

					System.out.println("-------------Inspiration---------------------");

					Intent inspirationIntent = new Intent(Twitter.this, Passion.class);
					inspirationIntent.putExtra("URL", "http://api.example/Service?platform=Android&req=10");
					inspirationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspirationIntent.putExtra("name", "INSPIRATION");
					startActivity(inspirationIntent);

					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 5;

					finish();
					break;

				case 6: // Interview

					System.out.println("-------------Interviews---------------------");
					Intent interviewIntent = new Intent(Twitter.this, Interviews.class);
					interviewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(interviewIntent);

					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 6;

					finish();
					break;

				case 7: // Facebook
					System.out.println("-------------Facebook---------------------");
					Intent fbIntent = new Intent(Twitter.this, Facebook1.class);
					fbIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(fbIntent);

					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 7;

					finish();
					break;

				case 8: // Twitter
					System.out.println("-------------twitter---------------------");
					// This row reopens this same activity; finish then removes the current
					// instance so only the new one remains.
					Intent twitterIntent = new Intent(Twitter.this, Twitter.class);
					twitterIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitterIntent);

					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 8;

					finish();
					break;

				case 9: // My Stories

					System.out.println("-------------My Stories---------------------");

					Intent storiesIntent = new Intent(Twitter.this, MyStories.class);
					storiesIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					storiesIntent.putExtra("URL", "http://api.example/Service?platform=Android&req=12");
					storiesIntent.putExtra("name", "My Stories");
					startActivity(storiesIntent);

					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 9;

					finish();
					break;

				case 10: // Contest

					System.out.println("============Contest-----------------------");
					// Concatenating with an empty string turns a null user id into the text null,
					// so a missing id, or one whose text is null in any case, counts as not logged
					// in and shows the login prompt.
					if(!(Utility.getUserId() + "").equalsIgnoreCase("null"))
					{
						Intent contestIntent = new Intent(Twitter.this, AppBrowser.class);
						contestIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						contestIntent.putExtra("URL", "http://api.example/Service?req=13&user_id="+Utility.getUserId());
						contestIntent.putExtra("name", "CONTEST");
						startActivity(contestIntent);
						// Unlike the other rows, this case closes neither the drawer nor, when
						// showing the prompt, this activity; LIST_SELECTED becomes 10 either way.
						finish();
					}else{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Twitter.this);
						// set dialog message
						alertDialogBuilder
						.setMessage("Please login first to take part in contest")
						.setCancelable(false)
						.setPositiveButton("Login",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								// if this button is clicked, open the sign in screen
								Intent signIn = new Intent(Twitter.this,SignIn.class);
								startActivity(signIn);
							}
						  })
						.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								// if this button is clicked, just close
								// the dialog box and do nothing
								dialog.cancel();
							}
						});

						AlertDialog alertDialog = alertDialogBuilder.create();	
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						// These calls on the built dialog replace the builder's
						// setCancelable(false), so the prompt can still be dismissed with the back
						// key or a tap outside it.
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();
					}

					Holder.LIST_SELECTED = 10;
					break;

				case 11: // Brands
					System.out.println("-------------Brands---------------------");
					Intent brandsIntent = new Intent(Twitter.this, Brands.class);
					brandsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(brandsIntent);

					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 11;

					finish();
					break;

				case 12: // Resturants

					System.out.println("-------------restaurants---------------------");

					Intent restaurantsIntent = new Intent(Twitter.this, Restaurants.class);
					restaurantsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(restaurantsIntent);

					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 12;

					finish();
					break;
				}
			}
		}); 
	}

	/**
	 * Wires only the menu button to onClick; topLogo is kept for initBanner and actionbar is
	 * stored only.
	 */
	private void initActionBar() {

		menuDrawerButton = (ImageView) findViewById(R.id.menuDrawer);
		topLogo = (ImageView) findViewById(R.id.actionLogo);
		actionbar = (RelativeLayout) findViewById(R.id.actionBar);
		menuDrawerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){
		case R.id.menuDrawer:
			
			// Toggles the drawer, so one button both opens and closes it.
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
	/**
	 * Press highlights the row, release performs the action and clears the highlight. Returning
	 * true consumes every event, so these views never get normal click handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch(v.getId()){

		case R.id.userImage:
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if(event.getAction() == MotionEvent.ACTION_UP) {

				// A logged-in user goes to the profile screen; anyone else goes to sign in.
				if(util.isLogin()) {
					Intent intent = new Intent(this, UserProfile.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(this, SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;

		case R.id.userName:
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if(event.getAction() == MotionEvent.ACTION_UP) {

				if(util.isLogin()) {
					Intent intent = new Intent(this, UserProfile.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(this, SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;

		case R.id.userPoints:
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if(event.getAction() == MotionEvent.ACTION_UP) {

				if(util.isLogin()) {
					Intent intent = new Intent(this, UserProfile.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(this, SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;

		case R.id.shareThisAppIcon:
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if(event.getAction() == MotionEvent.ACTION_UP) {

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));

				// The share request is sent as soon as the chooser opens; it does not wait to
				// learn whether anything was actually shared.
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;

		case R.id.shareThisAppText:
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if(event.getAction() == MotionEvent.ACTION_UP) {

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));

				new SendRequest(Holder.SHAREING_APP_LINK).execute();

			}
			break;
		}
		return true;
	}

	/******************* All Drawer Section Work End *****************/

	@Override
	public void onStart() {
		super.onStart();
		// The analytics start and stop calls pair with onStart and onStop so each visible period
		// of this screen is tracked.
		EasyTracker.getInstance().activityStart(this); 
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	public void initBanner()
	{
		// Loads into topLogo, which initActionBar assigned earlier; the numeric arguments are
		// passed through unchanged.
		GetLogo logo1 = new GetLogo(topLogo,this,16,3);
		logo1.execute("http://ads.example/Service?app=3&module=1&req=16&position=3");
		
		ShowMiddleBanner banner = new ShowMiddleBanner(this, 16, 6);
		banner.execute("http://ads.example/Service?app=3&module=1&req=16&position=6&platform=android");
	}
	
	class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			System.out.println("----------------------------------"+url);
			// Loading the link here and returning true keeps navigation inside the feed view and
			// builds the history that the back key walks through.
			view.loadUrl(url);
			return true;
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The progress bar shows from page start to page finish for every page in the feed
			// view.
			progressBar.setVisibility(View.VISIBLE);
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Errors only raise a short toast with the description.
			Toast.makeText(Twitter.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
		}
	}
	
	/*================= Banner WebView ================*/
	public static class MyClient extends WebViewClient {
		
		
		/**
		 * Dial links go to the phone dialer; every other link from the banner opens in the popup
		 * dialog, and true stops the banner view itself from navigating.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				activity.startActivity(intent);
			} 
			else {
				showBannerDialog(url);
			}
			return true;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			// Each finished banner page schedules the next reload, which keeps the refresh cycle
			// going.
			timeToRefresh();
		}
	}
	
	/*================= Ad container Open in same page ================*/
	public static class MyClientPopup extends WebViewClient {
		
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Dial links start the dialer and close the popup; the dismiss is wrapped because
			// dialog1 may no longer be showing.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				activity.startActivity(intent);
				try{
					dialog1.dismiss();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			else if(url.startsWith("market:")){

				// Store links are handed to the system to open, and the popup is closed.
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				activity.startActivity(intent);
				dialog1.dismiss();

			}else{

				// Any other link loads inside the popup, with the progress bar shown until
				// onPageFinished hides it.
				mProgress.setVisibility(View.VISIBLE);
				view.loadUrl(url);
			}
			return true;
		}

		public void onPageFinished(WebView view, String url) {

				// The null check covers a page finishing before any popup has assigned mProgress.
				if(mProgress != null){
					mProgress.setVisibility(View.GONE);
				}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the press of the back key is handled here; its release and all other keys fall
		// through to the default handling.
		int action = event.getAction();
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (action == KeyEvent.ACTION_DOWN) {
				// This checks the feed view's history, not the popup's: back steps through visited
				// feed pages and finishes the activity once none are left.
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
