/*
 * Drives a screen with a video player area, a grid filled from AskMeBean items, a text box for
 * posting a question, a side drawer for moving to other screens, and a rotating web banner.
 * onCreate binds the views and starts background tasks, two of which receive this activity, whose
 * public setters (setAskMeAdapter, setValues, setStream, setClock and the progress and
 * offline-text helpers) fill the screen. The banner cycle runs through static state: onResume
 * calls bannerCall, MyClient.onPageFinished schedules AskMeRefreshTask after 15 seconds, and that
 * task calls bannerCall again on the UI thread. onPause sets paused and cancels the Timer so the
 * cycle stops. Playback runs from the play button through play, onPrepared and a self-reposting
 * buffering check that onDestroy removes.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.AskMeGridAdapter;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.asynctask.GetAskMeList;
import com.aldavik.asynctask.GetBannerAsk;
import com.aldavik.asynctask.GetLive;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.PostMessage;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.AskMeBean;
import com.aldavik.bean.Rank;
import com.aldavik.parser.RankParser;
import com.aldavik.util.DotsProgressBar;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import garvedor.zengaplayer.components.MediaController;
import garvedor.zengaplayer.components.VideoView;

/**
 * Implements the listener interfaces itself: onClick handles the drawer button, onTouch handles
 * the drawer's user and share rows, and onPrepared starts playback once the video is ready.
 */
public class AskMe extends Activity implements OnClickListener, OnItemClickListener, OnTouchListener, MediaPlayer.OnPreparedListener {

	private EditText searchText;
	private ObviliaDrawer mDrawer;
	private ListView drawerList;
	private ImageView menuDrawerButton;
	private ImageView topLogo;
	private RelativeLayout actionbar;
	private String categoryNameText;
	private String categoryURL;
	private RelativeLayout userRow;
	private RoundedImageView1 userImage;
	private TextView userName;
	private TextView userPoints;
	private RelativeLayout notificationRow;
	private ImageView notificationImage;
	private TextView notificationText;
	private RelativeLayout shareThisAppRow;
	private ImageView shareAppImage;
	private TextView shareAppText;
	private ArrayList<Rank> mRankdata;


	private static final int RQS_1 = 1;
	private ArrayList<AskMeBean> askMeList;

	/**
	 * Parallel to drawerText: index i gives the icon and label of drawer row i, and the same index
	 * is the case handled in the drawer's item listener, so both arrays and that switch must
	 * change together.
	 */
	private int [] drawerIcons = {R.drawable.home_drawer,
			R.drawable.recipes_drawer,
			R.drawable.video_blog_drawer,
			R.drawable.ask_me_drawer,
			R.drawable.passion_drawer,
			R.drawable.inspiration_drawer,
			R.drawable.interviews_drawer,
			R.drawable.like_me_drawer,
			R.drawable.follow_me_drawer,
			R.drawable.my_stories_drawer,
			R.drawable.contest_drawer,
			R.drawable.brands_drawer,
			R.drawable.restaurants_drawer};

	private String[] drawerText = {"Home", "Recipes", "Video Blogs", "Ask Me", "Passion", 
			"Inspiration", "Interviews", "Like Me", "Follow Me", "My Stories", "Contest", "Brands",
			"Resturants"};

	private ImageLoader imageLoader;

	public GridView askMeGridView;
	public ProgressBar askMeListProgress;

	private TextView noInternetText;

	public RelativeLayout videoTitleLayout;

	public RelativeLayout playerLayout;

	private ImageView videoImage;
	private ImageView playButton;
	private ProgressBar videoProgress;

	private RelativeLayout topBar;

	private String videoImageurl;
	private String videoURL;
	private String videoTitleName;
	public TextView previousText;

	private RelativeLayout textBox;

	private TextView headerName2;

	/**
	 * Set in onCreate and read by the static banner code, the WebView clients and
	 * AskMeRefreshTask, which reach the current screen through this reference.
	 */
	static AskMe activity;
	private static Utility util;

	private EditText message;
	private ImageView post;
	private ImageView clock;
	private static WebView bannerAd;
	private static Dialog dialog1;
	private static ProgressBar mProgress;
	/**
	 * Shared with AskMeRefreshRunnable: holds the one pending 15-second refresh, or null after a
	 * refresh has run.
	 */
	static Timer refresh;
	/**
	 * True between onPause and onResume; timeToRefresh checks it so no new refresh is scheduled
	 * while the screen is hidden.
	 */
	static boolean paused;
	
	private static VideoView videoView;
	private static Handler mBuffering;
	/**
	 * Playback position seen at the previous buffering check; shared static state of runnable.
	 */
	private static int old_duration = 0;
	private static RelativeLayout outerWebViewContainer;
	private static DotsProgressBar bufferProgress;
	private static WebView outerWebView;
	private static ImageView outerCloseImage;
	/**
	 * Reminder date and time, set by setClock and read by the clock button.
	 */
	public String date;
	public String time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after content is
		// added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ask_me_layout);
		// The static fields are assigned here before anything static reads them; onResume, which
		// calls bannerCall, always runs after onCreate.
		activity=this;
		util=new Utility(this);
		imageLoader=new ImageLoader(this);
		// initActionBar must run before initBanner, which hands topLogo to GetLogo.
		initActionBar();
		initDrawer();
		getExtras();
		bannerAd=(WebView)findViewById(R.id.ad);
		bannerAd.setVisibility(View.GONE);
		outerWebView=(WebView)findViewById(R.id.adOut);
		outerCloseImage=(ImageView)findViewById(R.id.closeAd);
		outerWebViewContainer=(RelativeLayout)findViewById(R.id.popup_element);
		headerName2=(TextView)findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());
		askMeGridView=(GridView)findViewById(R.id.askMeGridView);
		askMeListProgress=(ProgressBar)findViewById(R.id.recipesCategoryListProgress);
		noInternetText=(TextView)findViewById(R.id.noInternetText);
		videoTitleLayout=(RelativeLayout)findViewById(R.id.videoTitle);
		playerLayout=(RelativeLayout)findViewById(R.id.playerLayout);
		topBar=(RelativeLayout)findViewById(R.id.topBar);
		videoImage=(ImageView)findViewById(R.id.videoImage);
		playButton=(ImageView)findViewById(R.id.playButton);
		videoView =(VideoView)findViewById(R.id.videoView);
		videoView.setVisibility(View.GONE);
		playButton.setVisibility(View.GONE);
		videoProgress=(ProgressBar)findViewById(R.id.videoProgress);
		textBox=(RelativeLayout)findViewById(R.id.textBox);
		previousText=(TextView)findViewById(R.id.previousText);
		previousText.setVisibility(View.GONE);
		mBuffering= new Handler();
		bufferProgress=(DotsProgressBar)findViewById(R.id.dotsProgressBar);
		// The dots animate from the start but stay hidden until runnable detects a stall.
		bufferProgress.setVisibility(View.GONE);
		bufferProgress.setDotsCount(4);
		bufferProgress.start();

		playButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button is made visible only by setValues or setStream, and both also assign
				// videoURL.
				play(videoURL);
			}
		});

		message=(EditText)findViewById(R.id.question);
		post=(ImageView)findViewById(R.id.post);
		clock=(ImageView)findViewById(R.id.clock);
		
		clock.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				System.out.println("date======"+date);
				System.out.println("time======"+time);
				// Both values stay null until setClock accepts a pair; in that case setReminder
				// parses "null null", fails and sets nothing.
				setReminder(date,time);
			}
		});
		post.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Posting needs a logged-in user and non-empty text; otherwise the user gets an
				// inline error on the field or a login prompt.
				if(util.isLogin()){

					if(!message.getText().toString().equalsIgnoreCase("")){
						new PostMessage(AskMe.this,message).execute();
						message.setText("");

					}else{
						message.setError("Please Enter your message");
					}
				}else{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AskMe.this);

					alertDialogBuilder.setMessage("Please login first to ask question.")
					.setCancelable(false)
					.setPositiveButton("Login", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Intent intent=new Intent(AskMe.this, SignIn.class);
							startActivity(intent);
							// Either button closes this screen; Login first opens SignIn.
							finish();
						}
					})

					.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							finish();
						}
					});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// These override the builder's setCancelable(false), so Back or a tap outside
					// dismisses the dialog without finishing the activity.
					alertDialog.setCancelable(true);
					alertDialog.setCanceledOnTouchOutside(true);
					alertDialog.show();
				}
			}
		});

		askMeGridView.setOnItemClickListener(this);

		// GetData fills the drawer's user row; GetAskMeList and GetLive run in parallel with it
		// and receive this activity along with their service URL.
		new GetData().execute();
		new GetAskMeList(AskMe.this,"http://service.example/Service?req=20&platform=Android").execute();
		new GetLive(this,"http://service.example/Service?req=19&platform=Android").execute();
		headerName2.setText("ASK ME");
		initBanner();
		
		message.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int actionId,
					KeyEvent arg2) {

				boolean handled = false;

				// Only the search action posts; returning false for other actions leaves them to
				// the default handling.
				if(actionId==EditorInfo.IME_ACTION_SEARCH){

					new PostMessage(AskMe.this,message).execute();
					message.setText("");
					handled=true;
				}

				return handled;
			}
		});

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		bannerCall();
	}
	
	/**
	 * Static so AskMeRefreshRunnable can reload the banner; it relies on util, bannerAd and the
	 * outer ad views set in onCreate, and passes the device longitude and latitude as query
	 * values. A new MyClient is attached on every call, so every finished load schedules the next
	 * refresh.
	 */
	public static void bannerCall(){
		new GetBannerAsk("http://ads.example/AddServ?platform=android&type=1218&isScr=1&location=landing&lon="+util.getLong()+"&lat="+util.getLati(),AskMe.activity,bannerAd,util,outerWebView,outerWebViewContainer,outerCloseImage,new AskMe.MyClient()).execute();
	}
	/**
	 * Cancelling first keeps at most one pending refresh even when onPageFinished fires several
	 * times; the delay 15*1000 is 15,000 ms, so a loaded banner is replaced about 15 seconds later
	 * unless the screen is paused.
	 */
	private static void timeToRefresh() {
		if (refresh != null)
			refresh.cancel();
		if (paused)
			return;
		refresh=new Timer();
		refresh.schedule(new AskMeRefreshTask(), 15*1000);
	}
	
	/**
	 * Opens a tapped banner link in a separate dialog; dialog1 and mProgress are static so
	 * MyClientPopup and the close button can reach the newest dialog. Each call creates a fresh
	 * Dialog and overwrites both fields.
	 */
	private static void showBannerDialog(String url) {
		dialog1=new Dialog(activity);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog1.setContentView(R.layout.ad);
		mProgress=(ProgressBar)dialog1.findViewById(R.id.browserProgress);
		ImageView imageView=(ImageView)dialog1.findViewById(R.id.closeAd);
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mProgress.setVisibility(View.GONE);
				dialog1.dismiss();

			}
		});
		WebView webView=(WebView)dialog1.findViewById(R.id.ad);
		webView.setWebViewClient(new MyClientPopup());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.canGoBack();
		webView.loadUrl(url);
		dialog1.show();
	}
	
	/**
	 * Attached to the banner WebView: returning true from shouldOverrideUrlLoading keeps the
	 * banner itself from navigating, so tel: links open the dialer and every other link opens the
	 * popup.
	 */
	public static class MyClient extends WebViewClient {


		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			if(url.startsWith("tel:")){

				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				AskMe.activity.startActivity(intent);
			}else{
				showBannerDialog(url);
			}

			return true; 
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			// Each completed banner load starts the 15-second wait for the next one.
			timeToRefresh();
		}
	}
	
	/**
	 * Handles navigation inside the popup dialog: tel: and market: links leave the app through an
	 * Intent and close the dialog, while any other link loads in the same WebView with the
	 * progress bar shown until onPageFinished.
	 */
	public static class MyClientPopup extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			if(url.startsWith("tel:")){

				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				AskMe.activity.startActivity(intent);
				try {
					dialog1.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(url.startsWith("market:")){
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				AskMe.activity.startActivity(intent);
				dialog1.dismiss();
			}else{
				mProgress.setVisibility(View.VISIBLE);
				view.loadUrl(url);
			}

			return true; 
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			if(mProgress!=null)
				mProgress.setVisibility(View.GONE);
		}
	}

	/**
	 * Loads the top logo into topLogo and the middle banner; the last constructor argument of each
	 * task matches the position value in its URL.
	 */
	public void initBanner(){

		new GetLogo(topLogo,this,10,3).execute("http://ads.example/Service?app=3&module=1&req=10&position=3");
		new ShowMiddleBanner(this,10,6).execute("http://ads.example/Service?app=3&module=1&req=10&position=6&platform=android");

	}

	private void getExtras() {

		System.out.println("category name:----"+categoryNameText+"--------------url-"+categoryURL);
	}

	/**
	 * Opens Search with the trimmed drawer text under the extra "key"; empty text is passed on as
	 * an empty string.
	 */
	public void search(){

		Intent intent=new Intent(this,Search.class);
		intent.putExtra("key", searchText.getText().toString().trim());
		startActivity(intent);
	}


	/**
	 * The drawer has its own layout, so its views are looked up on mDrawer rather than on the
	 * activity. DrawerListAdapter is built with the current Holder.LIST_SELECTED, which each
	 * drawer choice updates before leaving.
	 */
	private void initDrawer() {

		mDrawer = new ObviliaDrawer(this, R.layout.drawer_layout);

		searchText=(EditText)mDrawer.findViewById(R.id.searchText);

		userRow=(RelativeLayout)mDrawer.findViewById(R.id.userRow);
		userImage=(RoundedImageView1)mDrawer.findViewById(R.id.userImage);
		userName=(TextView)mDrawer.findViewById(R.id.userName);
		userName.setTypeface(Utility.getRemainFont());
		notificationRow=(RelativeLayout)mDrawer.findViewById(R.id.notificationRow);
		notificationImage=(ImageView)mDrawer.findViewById(R.id.notificationIcon);
		notificationText=(TextView)mDrawer.findViewById(R.id.notificationText);
		notificationText.setTypeface(Utility.getRemainFont());
		shareThisAppRow=(RelativeLayout)mDrawer.findViewById(R.id.shareThisAppRow);
		shareAppImage=(ImageView)mDrawer.findViewById(R.id.shareThisAppIcon);
		shareAppText=(TextView)mDrawer.findViewById(R.id.shareThisAppText);
		shareAppText.setTypeface(Utility.getRemainFont());
		drawerList=(ListView)mDrawer.findViewById(R.id.drawerList);
		drawerList.setAdapter(new DrawerListAdapter(this, drawerText, drawerIcons,Holder.LIST_SELECTED));
		userPoints=(TextView) mDrawer.findViewById(R.id.userPoints);

		// The user and share rows use touch listeners rather than click listeners, so onTouch can
		// tint the row on press and act on release.
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);

		searchText.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int actionId,
					KeyEvent arg2) {

				boolean handled = false;

				if(actionId==EditorInfo.IME_ACTION_SEARCH){

					search();
					handled=true;
				}

				return handled;
			}
		});

		drawerList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				// Each entry opens its screen with FLAG_ACTIVITY_CLEAR_TOP, closes the drawer,
				// records its index in Holder.LIST_SELECTED and finishes this activity; Home alone
				// also adds FLAG_ACTIVITY_NEW_TASK, and entry 3 restarts this same activity.
				switch (position) {

				case 0:
					System.out.println("-------------recipes---------------------");
					Intent intent=new Intent(AskMe.this,Main.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=0;
					finish();
					break;
				case 1:
					System.out.println("-------------recipes---------------------");
					Intent recipes=new Intent(AskMe.this,RecipeCategory.class);
					recipes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(recipes);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=1;
					finish();
					break;

				case 2:
					System.out.println("-------------video blog---------------------");
					Intent videoBlog=new Intent(AskMe.this,VideoBlog.class);
					videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(videoBlog);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=2;
					finish();
					break;

				case 3:
					System.out.println("-------------Ask me---------------------");
					Intent askMe=new Intent(AskMe.this,AskMe.class);
					askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMe);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=3;
					finish();
					break;
				case 4:
					System.out.println("-------------passion---------------------");
					Intent passion=new Intent(AskMe.this,Passion.class);
					passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					passion.putExtra("URL", "http://service.example/Service?platform=Android&req=9");
					passion.putExtra("name", "PASSION");
					startActivity(passion);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=4;
					finish();
					break;

				case 5:
					System.out.println("-------------Inspiration---------------------");
					Intent inspiration=new Intent(AskMe.this,Passion.class);
					inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspiration.putExtra("URL", "http://service.example/Service?platform=Android&req=10");
					inspiration.putExtra("name", "INSPIRATION");
					startActivity(inspiration);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=5;
					finish();
					break;

				case 6:
					System.out.println("-------------Interviews---------------------");
					Intent interviews=new Intent(AskMe.this,Interviews.class);
					interviews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(interviews);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=6;
					finish();
					break;


				case 7:
					System.out.println("-------------Facebook---------------------");
					Intent facebook=new Intent(AskMe.this,Facebook1.class);
					facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(facebook);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=7;
					finish();
					break;

				case 8:
					System.out.println("-------------twitter---------------------");
					Intent twitter=new Intent(AskMe.this,Twitter.class);
					twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitter);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=8;
					finish();
					break;

				case 9:
					System.out.println("-------------My Stories---------------------");
					Intent myStories=new Intent(AskMe.this,MyStories.class);
					myStories.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myStories.putExtra("URL", "http://service.example/Service?platform=Android&req=12");
					myStories.putExtra("name", "My Stories");
					startActivity(myStories);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=9;
					finish();
					break;

				case 10:

					System.out.println("============Contest-----------------------");

					// The id is turned into a string first, so a null id becomes "null" and leads
					// to the login prompt instead of the contest page.
					if(!((Utility.getUserId()+"").equalsIgnoreCase("null"))){
						Intent contest=new Intent(AskMe.this,AppBrowser.class);
						contest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						contest.putExtra("URL", "http://service.example/Service?req=13&user_id="+Utility.getUserId());
						contest.putExtra("name", "CONTEST");
						startActivity(contest);
						finish();
					}else{

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AskMe.this);

						alertDialogBuilder.setMessage("Please login first to take part in contest")
						.setCancelable(false)
						.setPositiveButton("Login", new DialogInterface.OnClickListener() {
							// Unlike the post prompt, neither button here finishes the activity.
							public void onClick(DialogInterface dialog, int id) {
								Intent intent=new Intent(AskMe.this, SignIn.class);
								startActivity(intent);
							}
						})
						.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();
					}


					// Set whichever branch ran, and in this case the drawer is left open.
					Holder.LIST_SELECTED=10;
					break;

				case 11:
					System.out.println("-------------Brands---------------------");
					Intent brands=new Intent(AskMe.this,Brands.class);
					brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(brands);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=11;
					finish();
					break;

				case 12:
					System.out.println("-------------restaurants---------------------");
					Intent restaurants=new Intent(AskMe.this,Restaurants.class);
					restaurants.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(restaurants);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=12;
					finish();
					break;


				default:
					break;
				}


			}
		});

	}


	/**
	 * Only the menu button gets a listener; topLogo is kept for initBanner and actionbar for the
	 * landscape layout.
	 */
	private void initActionBar() {

		menuDrawerButton=(ImageView)findViewById(R.id.menuDrawer);
		topLogo=(ImageView)findViewById(R.id.actionLogo);
		actionbar=(RelativeLayout)findViewById(R.id.actionBar);
		menuDrawerButton.setOnClickListener(this);

	}

	/**
	 * Only the drawer button is routed here; it toggles the drawer according to its current state.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.menuDrawer:

			if(mDrawer.isDrawerOpened()){
				System.out.println("close drawer---------------------------------");
				mDrawer.closeDrawer();
			}else{
				System.out.println("open drawer---------------------------------");
				mDrawer.openDrawer();
			}
			break;


		default:
			break;
		}
	}

	public void setListProgressVisible(){
		askMeListProgress.setVisibility(View.VISIBLE);
	}

	public void setListProgressGone(){
		askMeListProgress.setVisibility(View.GONE);
	}

	public void setNoIntenetTextVisible(String text){
		noInternetText.setText(text);
		noInternetText.setVisibility(View.VISIBLE);
	}

	public void setNoIntenetTextGone(){
		noInternetText.setVisibility(View.GONE);
	}

	/**
	 * Keeps the list in askMeList and replaces the grid adapter; if building the adapter throws,
	 * the grid keeps whatever adapter it had.
	 */
	public void setAskMeAdapter(ArrayList<AskMeBean> video){

		this.askMeList=video;
		try{
			askMeGridView.setAdapter(new AskMeGridAdapter(this,video));
		}catch(Exception e){

		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}

	/**
	 * Either value equal to "NA", in any letter case, leaves the screen and the stored reminder
	 * unchanged. Otherwise the title layout is shown and the pair is kept for the clock button,
	 * which expects date as yyyy-MM-dd and time as HH:mm:ss.
	 */
	public void setClock(String date,String time){
		if(date.equalsIgnoreCase("NA") || time.equalsIgnoreCase("NA")){
			
		}else {
			videoTitleLayout.setVisibility(View.VISIBLE);
			this.date=date;
			this.time=time;
		}
	}
	/**
	 * Stores the video data and shows its thumbnail. isLive equal to "no" shows the play button at
	 * once and liveClock equal to "yes" shows the title layout, both compared ignoring case; for
	 * any other isLive value the button stays hidden until setStream is called.
	 */
	public void setValues(String videoUrl, String videoName,String VideoImage,String isLive,String liveClock){

		videoTitleName=videoName;
		videoURL=videoUrl;
		videoImageurl=VideoImage;
		
		if(isLive.equalsIgnoreCase("no")){
			playButton.setVisibility(View.VISIBLE);
		}
		if(liveClock.equalsIgnoreCase("yes")){
			videoTitleLayout.setVisibility(View.VISIBLE);
		}
	
		System.out.println("---------video Imaeg---------------------"+videoImageurl);
		videoImage.setVisibility(View.VISIBLE);
		imageLoader.displayImage(videoImageurl,videoImage);
	}

	/**
	 * Replaces videoURL, so a later tap plays this stream rather than the one from setValues.
	 */
	public void setStream(String Stream){
		playButton.setVisibility(View.VISIBLE);
		videoURL=Stream;
	}

	/**
	 * Every touch is consumed by returning true: ACTION_DOWN tints the row and ACTION_UP performs
	 * the action and clears the tint. Profile taps open UserProfile when logged in and SignIn
	 * otherwise; share taps open a plain-text chooser and report the share through SendRequest.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (v.getId()) {
		case R.id.userImage:
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if(event.getAction()==MotionEvent.ACTION_UP){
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

		case R.id.userName:
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if(event.getAction()==MotionEvent.ACTION_UP){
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

			if(event.getAction()==MotionEvent.ACTION_DOWN){
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			}else if(event.getAction()==MotionEvent.ACTION_UP){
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

		case R.id.shareThisAppIcon:

			if(event.getAction()==MotionEvent.ACTION_DOWN){
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));


				new SendRequest(Holder.SHAREING_APP_LINK).execute();

			}

			break;

		case R.id.shareThisAppText:

			if(event.getAction()==MotionEvent.ACTION_DOWN){
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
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

	/**
	 * Joins date and time and parses them with the pattern yyyy-MM-dd HH:mm:ss in English; a parse
	 * failure returns before any alarm is set. The parsed instant is used as a wall-clock time
	 * with RTC_WAKEUP, so AlarmReceiver fires then even if the device sleeps.
	 */
	private void setReminder(String date, String time){
		
		String dateTime=date+" "+time;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
		Date date1=new Date();
		try {
			date1 = sdf.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
			return;
		}
		
		System.out.println("-----------------------------------------"+date1);
		long when = date1.getTime();
		Intent intent = new Intent(getBaseContext(), AlarmReceiver.class); 
		// The same request code, the same Intent and flags 0 yield the same PendingIntent, so
		// setting a reminder again replaces the earlier one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), RQS_1, intent, 0);  
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);  
		alarmManager.set(AlarmManager.RTC_WAKEUP, when, pendingIntent);
		Toast.makeText(this, "Alarm Set", Toast.LENGTH_SHORT).show();

		// Sent only after the alarm is set; a failed parse skips it.
		new SendRequest("3").execute();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reports this screen's start and stop to the analytics tracker.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Setting paused before cancelling stops both the pending refresh and any reschedule from
		// a banner load that finishes while paused.
		paused = true;
		System.gc();
		if(refresh!=null){
			refresh.cancel();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// runnable reposts itself every 2 seconds on the static handler, so without this the
		// polling would continue after the activity is gone.
		mBuffering.removeCallbacks(runnable);
		System.gc();
	}

	/**
	 * Swaps the thumbnail for the VideoView and starts preparing; playback itself begins in
	 * onPrepared. Spaces become %20 before the URI is parsed, so "my clip.mp4" becomes
	 * "my%20clip.mp4", and makeFile then rewrites the path.
	 */
	public void play(String URL){

		videoProgress.setVisibility(View.VISIBLE);
		playButton.setVisibility(View.GONE);
		videoImage.setVisibility(View.GONE);
		videoView.setVisibility(View.VISIBLE);
		String url=URL;
		url=url.replaceAll(" ", "%20");
		videoView.requestFocus();
		// A MediaController is created on every call and carries the video title; appending ""
		// turns a null title into the text "null".
		MediaController mc = new MediaController(this,videoTitleName+"","");
		videoView.setMediaController(mc);
		videoView.setVideoURI(Uri.parse(makeFile(url))); 
		videoView.setOnPreparedListener(this);
	}

	// Switches the VOD stream path to its preview variant.
	private static String makeFile(String stream) throws NullPointerException {
		// replaceAll treats its first argument as a regular expression; this pattern has no
		// special characters, so every occurrence is replaced literally.
		return stream.replaceAll("Obvilia_Vod", "prevod");
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Removing first keeps a single polling loop when a video is prepared again; posting with
		// delay 0 runs the first check at once, and VIEW_VIDEO_POINT is reported on each prepare.
		mBuffering.removeCallbacks(runnable);
		mBuffering.postDelayed(runnable,0);
		videoView.start();
		new SendRequest(Holder.VIEW_VIDEO_POINT).execute();
		videoProgress.setVisibility(View.GONE);

	}

	// Polls the playback position every 2 seconds and shows the buffering dots while it is stalled.
	static Runnable runnable=new Runnable() {

		@Override
		public void run() {

			int duration=videoView.getCurrentPosition();

			// A stall means the position has not moved since the previous check while the player
			// reports it is playing: 12000 at one check and 12000 two seconds later shows the
			// dots, and any movement hides them.
			if(old_duration==duration && videoView.isPlaying()){
				bufferProgress.setVisibility(View.VISIBLE);
			}else{

				bufferProgress.setVisibility(View.GONE);
			}
			// old_duration is static, so the first check after a new video compares against the
			// last position of the previous one.
			old_duration=duration;
			mBuffering.postDelayed(runnable,2000);

		}
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Landscape hides the bars, title, grid and text box and goes full screen with zero player
		// margins; portrait shows the bars, grid and text box again with 8-pixel side and top
		// margins. A new MediaController is attached in both cases.
		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

			MediaController mc = new MediaController(this,videoTitleName+"","");
			videoView.setMediaController(mc);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			topBar.setVisibility(View.GONE);
			actionbar.setVisibility(View.GONE);
			videoTitleLayout.setVisibility(View.GONE);
			askMeGridView.setVisibility(View.GONE);
			textBox.setVisibility(View.GONE);
			// The cast requires playerLayout's parent to be a LinearLayout.
			LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) playerLayout.getLayoutParams();
			parms.setMargins(0, 0,0, 0);
			playerLayout.setLayoutParams(parms);

		} 
		else{

			MediaController mc = new MediaController(this,videoTitleName+"","");
			videoView.setMediaController(mc);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			topBar.setVisibility(View.VISIBLE);
			actionbar.setVisibility(View.VISIBLE);
			textBox.setVisibility(View.VISIBLE);
			askMeGridView.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) playerLayout.getLayoutParams();
			parms.setMargins(8, 8, 8, 0);
			playerLayout.setLayoutParams(parms);
		}
	}

	/**
	 * Loads rank data off the UI thread and shows the first entry's name, points and image in the
	 * drawer's user row. An empty or null list, or any error while filling the views, leaves the
	 * row as it was.
	 */
	class GetData extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected Void doInBackground(Void... params) {
			RankParser parser=new RankParser();
			// Written on the background thread and read only in onPostExecute, which runs after
			// doInBackground has returned.
			mRankdata=parser.getData();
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
				if(mRankdata.size()>0){
					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());

					imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(), userImage);

				}
			}
			catch(Exception e){
			}

		}
	}
}
