/*
 * Shows the detail page for one story under "My Stories", with the app's side drawer and rotating
 * ad banners around it. onCreate reads the story URL from the launching Intent and starts
 * GetMyStoriesDetail with this activity. The public setters let outside code toggle the progress
 * bar and the no-internet message and fill in the story title and WebView. GetData loads the
 * user's rank entry into the drawer's user row in the background. The banner cycle runs through
 * static state: onResume calls bannerCall, MyClient.onPageFinished calls timeToRefresh, the timer
 * calls bannerCall again after 15 seconds, and onPause stops the cycle.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.asynctask.GetBannerMyStoryDetail;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.GetMyStoriesDetail;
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
 * The activity is its own click listener, for the menu button only, and its own touch listener,
 * for the user row and share row views in the drawer.
 */
public class MyStoryDetail extends Activity implements OnClickListener,OnTouchListener{

	//Variables
	private int[] drawerIcons			= {R.drawable.home_drawer,R.drawable.recipes_drawer,R.drawable.video_blog_drawer,R.drawable.ask_me_drawer		
											,R.drawable.passion_drawer,R.drawable.inspiration_drawer,R.drawable.interviews_drawer,R.drawable.like_me_drawer,
											R.drawable.follow_me_drawer,R.drawable.my_stories_drawer,R.drawable.contest_drawer,R.drawable.brands_drawer
											,R.drawable.restaurants_drawer};
	/**
	 * Parallel to drawerIcons: both hold 13 entries, and an index here is the drawer list
	 * position, the case number in the item click switch, and the value stored in
	 * Holder.LIST_SELECTED.
	 */
	private String[] drawerText			= {"Home","Recipes","Video Blogs","Ask Me","Passion","Inspiration","Interviews","Like Me","Follow Me",
											"My Stories","Contest","Brands","Resturants"									  };
	private String storyDetailURL;
	/**
	 * Holds at most one pending banner reload; it is null between a finished reload and the next
	 * scheduling.
	 */
	static Timer refresh;
	/**
	 * Static so the static timeToRefresh can see it; it is set true in onPause and false in
	 * onResume.
	 */
	static boolean paused;
	private String headingName;

	//Objects
	static MyStoryDetail activity;
	/**
	 * Static, like activity and the banner views, so that the static banner methods and the static
	 * nested WebViewClients can reach them; each onCreate replaces them with the newest instance's
	 * objects.
	 */
	private static Utility util;
	private ImageLoader imageLoader;
	private ArrayList<Rank> mRankdata;
	private RelativeLayout actionbar,notificationRow,userRow,shareThisAppRow;
	private ListView drawerList;
	private ObviliaDrawer mDrawer;
	private TextView headerName2,userName,notificationText,shareAppText,noInternetText,storyDetailTitle,userPoints;
	private WebView storyDetailText;
	private EditText searchText;
	private ImageView menuDrawerButton,notificationImage,topLogo,shareAppImage;
	/**
	 * The popup opened by showBannerDialog; MyClientPopup dismisses it when it hands a tel: or
	 * market: link to another app.
	 */
	private static Dialog dialog1;
	private RoundedImageView1 userImage;
	private ProgressBar storyDetailProgress;
	private static WebView bannerAd,outerWebView;
	/**
	 * The popup's progress bar; it stays null until the first popup is shown, which is why
	 * MyClientPopup.onPageFinished checks it.
	 */
	private static ProgressBar mProgress;
	private static RelativeLayout outerWebViewContainer;
	private static ImageView outerCloseImage;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_story_detail);
		// activity and util must be set before onResume runs bannerCall, because bannerCall reads
		// both.
		activity = this;
		util = new Utility(this);
		// The order matters: initActionBar must come before initBanner, which loads into topLogo,
		// and initDrawer must come before GetData, whose onPostExecute writes to the drawer's
		// userName, userPoints and userImage.
		initActionBar();
		initDrawer();
		imageLoader = new ImageLoader(this);
		bannerAd = (WebView) findViewById(R.id.ad);
		bannerAd.setVisibility(View.GONE);
		outerWebView = (WebView) findViewById(R.id.adOut);
		outerCloseImage = (ImageView) findViewById(R.id.closeAd);
		outerWebViewContainer = (RelativeLayout) findViewById(R.id.popup_element);
		headerName2			= (TextView) findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());
		storyDetailProgress = (ProgressBar) findViewById(R.id.storyDetailListProgress);
		noInternetText		= (TextView) findViewById(R.id.noInternetText);
		storyDetailTitle	= (TextView) findViewById(R.id.storyDetailTitle);
		storyDetailText		= (WebView) findViewById(R.id.storyDetailText);

		storyDetailTitle.setTypeface(Utility.getRemainFont());

		// The launching Intent must carry a "URL" extra; with no extras at all, getExtras()
		// returns null and this line throws.
		storyDetailURL = getIntent().getExtras().getString("URL");

		headerName2.setText("MY STORIES");
		// The task receives this activity, so it can call the public setters below once the story
		// has loaded.
		new GetMyStoriesDetail(this,storyDetailURL).execute();

		new GetData().execute();

		initBanner();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing paused before bannerCall lets the next finished banner page schedule a reload
		// again.
		paused = false;
		bannerCall();
	}
	public static void bannerCall() {
		// Builds the banner request from the current coordinates held by util, with longitude and
		// then latitude appended as query values. A new MyClient is passed with the views, and
		// that client's onPageFinished keeps the refresh loop going.
		new GetBannerMyStoryDetail("http://banners.example/AddServ?platform=android&type=1218&isScr=1&location=landing&lon=" + util.getLong() + "&lat="+ util.getLati(),activity,bannerAd,util,outerWebView,outerWebViewContainer,outerCloseImage,new MyClient()).execute();
	}
	public void getExtra(){
	}
	/**
	 * Schedules one banner reload 15000 ms from now. Any pending timer is cancelled first, so
	 * repeated page-finished events never stack up more than one reload.
	 */
	private static void timeToRefresh(){

		if (refresh != null)
			refresh.cancel();
		// While the activity is paused, no new timer is created, and the cancel above has already
		// removed the old one.
		if (paused)
			return;
		refresh = new Timer();
		refresh.schedule(new TimerTask() {				
			@Override
			public void run() {

				// TimerTask runs on the Timer's background thread, so the reload is posted to the
				// UI thread, where views and AsyncTask may be used.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						try{
							bannerCall();
							// Once bannerCall has run, the timer is cancelled and cleared; the
							// next reload is scheduled only when the new banner page finishes and
							// timeToRefresh runs again.
							refresh.cancel();
							refresh = null;
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}                                      
		}, 15000);
	}
	/**
	 * Opens the clicked banner link in a transparent, untitled dialog containing its own WebView.
	 * The close icon hides the progress bar and dismisses the dialog. Further navigation inside
	 * the dialog is handled by MyClientPopup.
	 */
	private static void showBannerDialog(final String url){

		dialog1 = new Dialog(activity);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog1.setContentView(R.layout.ad);
		// Stored statically so MyClientPopup can show it when a link starts loading and hide it
		// when the page finishes.
		mProgress = (ProgressBar) dialog1.findViewById(R.id.browserProgress);
		ImageView imageView = (ImageView) dialog1.findViewById(R.id.closeAd);
		imageView.setOnClickListener(new OnClickListener()	{
			public void onClick(View v) {
				mProgress.setVisibility(View.GONE);
				dialog1.dismiss();
			}
		});
		WebView webView = (WebView) dialog1.findViewById(R.id.ad);
		webView.setWebViewClient(new MyClientPopup());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.canGoBack();
		webView.loadUrl(url);
		dialog1.show();
	}
	public void search() {

		Intent intent = new Intent(this, Search.class);
		// The query goes to Search as the "key" extra with surrounding whitespace removed; an
		// empty field sends an empty string.
		intent.putExtra("key", searchText.getText().toString().trim());
		startActivity(intent);
	}
	private void initDrawer(){

		// Setting Drawer Options
		mDrawer 		= new ObviliaDrawer(this, R.layout.drawer_layout);
		searchText		= (EditText) mDrawer.findViewById(R.id.searchText);
		userRow			= (RelativeLayout) mDrawer.findViewById(R.id.userRow);
		userImage		= (RoundedImageView1) mDrawer.findViewById(R.id.userImage);
		userName		= (TextView) mDrawer.findViewById(R.id.userName);
		userName.setTypeface(Utility.getRemainFont());
		notificationRow = (RelativeLayout) mDrawer.findViewById(R.id.notificationRow);
		notificationImage = (ImageView) mDrawer.findViewById(R.id.notificationIcon);
		notificationText = (TextView) mDrawer.findViewById(R.id.notificationText);
		notificationText.setTypeface(Utility.getRemainFont());

		// Share This App row
		shareThisAppRow = (RelativeLayout) mDrawer.findViewById(R.id.shareThisAppRow);
		shareAppImage = (ImageView) mDrawer.findViewById(R.id.shareThisAppIcon);
		shareAppText = (TextView) mDrawer.findViewById(R.id.shareThisAppText);
		shareAppText.setTypeface(Utility.getRemainFont());

		// Drawer List
		drawerList 		= (ListView) mDrawer.findViewById(R.id.drawerList);
		// The adapter receives the labels, icons and the current Holder.LIST_SELECTED value.
		drawerList.setAdapter(new DrawerListAdapter(this, drawerText, drawerIcons,Holder.LIST_SELECTED));

		// User Points 
		userPoints = (TextView) mDrawer.findViewById(R.id.userPoints);
		// All five views share onTouch, which tells them apart by view id.
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);

		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is consumed; any other action returns false
				// and keeps its default behaviour.
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					handled = true;
				}
				return handled;
			}
		});

		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent intent;
				// Each case opens the screen for that drawer row, closes the drawer, records the
				// position in Holder.LIST_SELECTED and finishes this activity, so it does not stay
				// on the back stack.
				switch(position) {
				case 0:
					System.out.println("-------------recipes---------------------");
					// Home uses NEW_TASK plus CLEAR_TOP, so any activities above an existing Main
					// are cleared.
					intent = new Intent(MyStoryDetail.this, Main.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 0;
					finish();
					break;
				case 1:
					System.out.println("-------------recipes---------------------");
					intent = new Intent(MyStoryDetail.this,RecipeCategory.class);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 1;
					finish();
					break;
				case 2:
					System.out.println("-------------video blog---------------------");
					intent = new Intent(MyStoryDetail.this,VideoBlog.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 2;
					finish();
					break;
				case 3:
					System.out.println("-------------Ask me---------------------");
					intent = new Intent(MyStoryDetail.this,AskMe.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 3;
					finish();
					break;
				case 4:
					System.out.println("-------------passion---------------------");
					// Passion serves both the Passion row and the Inspiration row (case 5); the
					// URL and name extras select the content and header.
					intent = new Intent(MyStoryDetail.this,Passion.class);
					intent.putExtra("URL", "http://content.example/Service?platform=Android&req=9");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("name", "PASSION");
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 4;
					finish();
					break;
				case 5:
					System.out.println("-------------Inspiration---------------------");
					intent = new Intent(MyStoryDetail.this,Passion.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("URL", "http://content.example/Service?platform=Android&req=10");
					intent.putExtra("name", "INSPIRATION");
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 5;
					finish();
					break;
				case 6:
					System.out.println("-------------Interviews---------------------");
					intent = new Intent(MyStoryDetail.this,Interviews.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 6;
					finish();
					break;
				case 7:
					System.out.println("-------------Facebook---------------------");
					intent = new Intent(MyStoryDetail.this,Facebook1.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 7;
					finish();
					break;
				case 8:
					System.out.println("-------------twitter---------------------");
					intent = new Intent(MyStoryDetail.this,Twitter.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 8;
					finish();
					break;
				case 9:
					System.out.println("-------------My Stories---------------------");
					intent = new Intent(MyStoryDetail.this,MyStories.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("URL", "http://content.example/Service?platform=Android&req=12");
					intent.putExtra("name", "My Stories");
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 9;
					finish();
					break;
				case 10:
					System.out.println("============Contest-----------------------");
					// Concatenating with "" turns a null user id into the text "null", so a null
					// id and a stored literal "null" both count as logged out.
					if (!(Utility.getUserId() + "").equalsIgnoreCase("null")) {
						intent = new Intent(MyStoryDetail.this,AppBrowser.class);				
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("URL", "http://content.example/Service?req=13&user_id="+Utility.getUserId());
						intent.putExtra("name", "CONTEST");
						startActivity(intent);
						Holder.LIST_SELECTED = 10;
						finish();
					}else{
						// For a logged-out user, a prompt is shown instead. Login opens SignIn and
						// leaves this activity running. Cancel dismisses the prompt and finishes
						// this activity. In this branch the drawer stays open.
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyStoryDetail.this);
						alertDialogBuilder
						.setMessage("Please login first to take part in contest")
						.setCancelable(false)
						.setPositiveButton("Login",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								Intent intent = new Intent(MyStoryDetail.this,SignIn.class);	
								startActivity(intent);
							}
						})

						.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
								finish();
							}
						});
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						// These calls override the builder's setCancelable(false), so back and a
						// tap outside the prompt also dismiss it, without finishing the activity.
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();
						Holder.LIST_SELECTED = 10;
					}
					break;
				case 11:
					System.out.println("-------------Brands---------------------");
					intent = new Intent(MyStoryDetail.this,Brands.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 11;
					finish();
					break;
				case 12:
					System.out.println("-------------restaurants---------------------");
					intent = new Intent(MyStoryDetail.this,Restaurants.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 12;
					finish();
					break;
				}
			}
		});
	}
	private void initActionBar(){
		menuDrawerButton = (ImageView)findViewById(R.id.menuDrawer);
		topLogo = (ImageView) findViewById(R.id.actionLogo);
		actionbar = (RelativeLayout)findViewById(R.id.actionBar);
		menuDrawerButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Toggles the drawer from the menu button; no other view is registered with this listener.
		switch(v.getId()) {
		case R.id.menuDrawer:
			if(mDrawer.isDrawerOpened()) {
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

	//Method For Story Detail ListView
	public void setListProgressVisible(){
		storyDetailProgress.setVisibility(View.VISIBLE);
	}
	public void setListProgressGone(){
		storyDetailProgress.setVisibility(View.GONE);
	}
	public void setNoIntenetTextVisible(String text){
		noInternetText.setText(text);
		noInternetText.setVisibility(View.VISIBLE);
	}
	public void setNoIntenetTextGone(){
		noInternetText.setVisibility(View.GONE);
	}
	/**
	 * The text argument goes to loadUrl, so the caller must pass something the WebView can load,
	 * such as a URL. The title goes to the TextView. JavaScript is enabled and the background is
	 * made transparent so the layout shows through.
	 */
	public void setStoryDetailText(String title,String text, String image){
		storyDetailText.getSettings().setJavaScriptEnabled(true);
		storyDetailText.setBackgroundColor(Color.TRANSPARENT);
		storyDetailText.loadUrl(text);
		storyDetailTitle.setText(title);
	}

	//Loads the user's rank data shown in the drawer
	class GetData extends AsyncTask<Void, Void, Void>{
		@Override
		protected Void doInBackground(Void... params) {
			// Runs on a worker thread; the parsed list is kept in mRankdata for onPostExecute,
			// which runs on the UI thread.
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
				// Only the first entry fills the user row; an empty list leaves the row unchanged.
				// Any exception, such as a null list or a null image URL, is caught and ignored.
				if(mRankdata.size() > 0){
					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(), userImage);
				}
			}catch (Exception e) {
			}
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Each row works like a button. ACTION_DOWN tints the row with the highlight color.
		// ACTION_UP performs the action and sets the row back to fully transparent. User image,
		// name and points open UserProfile when logged in and SignIn otherwise.
		switch(v.getId()){
		case R.id.userImage:
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if (event.getAction() == MotionEvent.ACTION_UP){
				if(util.isLogin()){
					Intent intent = new Intent(this,UserProfile.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(this,SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.userName:
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if (event.getAction() == MotionEvent.ACTION_UP){
				if(util.isLogin()){
					Intent intent = new Intent(this,UserProfile.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(this,SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.userPoints:
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if (event.getAction() == MotionEvent.ACTION_UP){
				if(util.isLogin()){
					Intent intent = new Intent(this,UserProfile.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(this,SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.shareThisAppIcon:
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if (event.getAction() == MotionEvent.ACTION_UP){
				// Offers a plain-text share of the store link through the system chooser; the
				// row's tint is cleared right after the chooser opens.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody );
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
				// After each share attempt, the request for Holder.SHAREING_APP_LINK is started in
				// the background.
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;
		case R.id.shareThisAppText:
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if (event.getAction() == MotionEvent.ACTION_UP){
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody );
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;
		}
		// Every event is consumed, so each view keeps receiving the gesture through ACTION_UP.
		return true;
	}
	@Override
	public void onStart() {
		super.onStart();
		// Analytics tracking for this screen starts in onStart and stops in onStop, which keeps
		// the two calls paired.
		EasyTracker.getInstance().activityStart(this);
	}
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
	public void initBanner(){
		// Loads the top logo into topLogo and a middle banner; each request uses its own service
		// URL and its own pair of numeric arguments.
		new GetLogo(topLogo,this,6,3).execute("http://banners.example/Service?app=3&module=1&req=6&position=3");
		new ShowMiddleBanner(this,6,6).execute("http://banners.example/Service?app=3&module=1&req=6&position=6&platform=android");
	}
	public static class MyClient extends WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){
			// Banner links never navigate the banner WebView itself, because true is always
			// returned. tel: links open the dialer, and any other link opens in the popup dialog.
			if (url.startsWith("tel:")){
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
				activity.startActivity(intent);
			} else{
				showBannerDialog(url);
			}
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url){
			// Each finished banner page schedules the next reload, so while the activity is
			// resumed, the banner reloads about 15 seconds after each load completes.
			timeToRefresh();
		}
	}
	public static class MyClientPopup extends WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){

			// Inside the popup, tel: and market: links go to another app through an Intent, and
			// the popup is closed. Any other link loads in the same popup WebView with the
			// progress bar shown.
			if (url.startsWith("tel:")){
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
				activity.startActivity(intent);
				try {
					dialog1.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if(url.startsWith("market:")){
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				activity.startActivity(intent);	
				dialog1.dismiss();
			} else{
				mProgress.setVisibility(View.VISIBLE);
				view.loadUrl(url);
			}
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url){
			// The progress bar may still be null, because it is only assigned when
			// showBannerDialog runs.
			if(mProgress != null){
				mProgress.setVisibility(View.GONE);
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Setting paused and cancelling the pending timer together stop the cycle: the cancelled
		// timer won't fire, and a banner that finishes loading later won't schedule a new one.
		paused = true;
		System.gc();
		if(refresh != null){
			refresh.cancel();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
