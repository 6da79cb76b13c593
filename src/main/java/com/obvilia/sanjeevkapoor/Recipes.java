/*
 * Shows one category's recipe list, or the locally saved favourites, inside a screen that also
 * hosts a navigation drawer and a self-refreshing web banner. onCreate reads the intent extras,
 * then either starts GetRecipe with the category URL and name or loads favourites from Database.
 * It also starts GetData to fill the drawer's user row and GetLogo/ShowMiddleBanner for the header
 * art. The banner runs as a loop: bannerCall starts GetBannerRecipes with a MyClient, whose
 * onPageFinished calls timeToRefresh, which schedules the next bannerCall 15 seconds later unless
 * onPause has set paused. The banner views, popup dialog and refresh timer are static, so they
 * belong to whichever instance last ran onCreate.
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
import com.aldavik.adapter.RecipeListAdapter;
import com.aldavik.asynctask.GetBannerRecipes;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.GetRecipe;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.Rank;
import com.aldavik.bean.RecipeBean;
import com.aldavik.database.Database;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener for the drawer button, item listener for the recipe list, and
 * touch listener for the drawer's user and share views.
 */
public class Recipes extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener,View.OnTouchListener{

	
	private ObviliaDrawer mDrawer;
	private ListView drawerList;
	private TextView categoryName;
	private EditText searchText;
	
	public ListView recipeCategoryListView;
	private TextView noInternetText;
	private TextView userName;
	private TextView headerName2;
	private TextView userPoints;
	private TextView shareAppText;
	private TextView notificationText;
	private RelativeLayout notificationRow;
	private RelativeLayout shareThisAppRow;
	private RelativeLayout userRow;
	
	private RoundedImageView1 userImage;
	private ImageView menuDrawerButton;
	private ImageView shareAppImage;
	private ImageView notificationImage;
	
	private ProgressBar recipeListProgress;
	private RelativeLayout actionbar;
	private ImageView topLogo;
	private ArrayList<RecipeBean> recipeCategoryList;
	
	private String categoryURL;
	private String categoryNameText;
	public String favourite;
	/**
	 * Parallel to drawerText: index i of both arrays describes drawer row i, and that index is the
	 * position the drawer item switch handles. Both arrays hold 13 entries, 0 to 12.
	 */
	private  int drawerIcons[]={R.drawable.home_drawer,R.drawable.recipes_drawer,R.drawable.video_blog_drawer,R.drawable.ask_me_drawer,R.drawable.passion_drawer,R.drawable.inspiration_drawer,R.drawable.interviews_drawer,R.drawable.like_me_drawer,R.drawable.follow_me_drawer,R.drawable.my_stories_drawer,R.drawable.contest_drawer,R.drawable.brands_drawer,R.drawable.restaurants_drawer};

	private  String drawerText[]={"Home","Recipes","Video Blogs","Ask Me","Passion","Inspiration","Interviews","Like Me","Follow Me","My Stories","Contest","Brands","Resturants"};
	private Database database;
	private Dialog dialog;
	private Timer timer;
	/**
	 * Set in onCreate; the static banner methods and web clients use it to start activities, build
	 * dialogs and reach the UI thread.
	 */
	static Recipes activity;
	private ImageLoader imageLoader;
	/**
	 * Banner views are looked up in onCreate and handed to each GetBannerRecipes run by
	 * bannerCall.
	 */
	private static WebView bannerAd;
	private static ImageView outerCloseImage;
	private static RelativeLayout outerWebViewContainer;
	private static WebView outerWebView; 
	private static Utility util;
	/**
	 * Pending banner reload; null or cancelled when no reload is scheduled.
	 */
	static Timer refresh;
	/**
	 * True from onPause until onResume; timeToRefresh checks it so no reload is scheduled while
	 * the screen is in the background.
	 */
	static boolean paused;
	/**
	 * Popup for banner links and its spinner; showBannerDialog replaces both on each call, and
	 * MyClientPopup reads the current pair.
	 */
	private static Dialog dialog1;
	private static ProgressBar mProgress;
	
	/**
	 * Written by GetData on its background thread and read only in its onPostExecute.
	 */
	private ArrayList<Rank> mRankdata;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView adds content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recipes_layout);
		// activity and util are assigned before any banner call, because bannerCall reads both and
		// first runs from onResume, after onCreate.
		activity = this;
		util = new Utility(this);
		initActionBar();
		initDrawer();
		// getExtras has to run before categoryName.setText and the favourite check below, which
		// read the fields it sets.
		getExtras();

		database = Database.getInstance(this);
		imageLoader = new ImageLoader(this);
		bannerAd=(WebView)findViewById(R.id.ad);
		// Hidden at first; the view is passed to GetBannerRecipes on each bannerCall.
		bannerAd.setVisibility(View.GONE);
		
		outerWebView=(WebView)findViewById(R.id.adOut);
		outerCloseImage=(ImageView)findViewById(R.id.closeAd);
		outerWebViewContainer=(RelativeLayout)findViewById(R.id.popup_element);
		
		headerName2=(TextView)findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());
		recipeCategoryListView=(ListView)findViewById(R.id.recipesCategoryList);
		recipeListProgress=(ProgressBar)findViewById(R.id.recipesCategoryListProgress);
		noInternetText=(TextView)findViewById(R.id.noInternetText);
		categoryName=(TextView)findViewById(R.id.categoryName);
		categoryName.setText(categoryNameText);
		recipeCategoryListView.setOnItemClickListener(this);
		
		// Concatenating with "" turns a missing extra into the text "null", so only a value of
		// "yes", in any letter case, selects the favourites branch.
		if(!(""+favourite).equalsIgnoreCase("yes")){
			new GetRecipe(this,categoryURL,categoryNameText).execute();
		}else{
			
			recipeCategoryList=database.getFavRecipe();
            // A null result shows the "No Favourite Present" dialog; an empty list shows neither
            // the dialog nor an adapter.
            if(recipeCategoryList!=null){
                if(recipeCategoryList.size()>0){
                	setRecipeCategoryListAdapter(recipeCategoryList);
                }
            }else{
            	
               dialog=new Dialog(this);
               dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
               dialog.setContentView(R.layout.fav_dialog);
   	           // A transparent background, so only the fav_dialog layout itself is drawn.
   	           dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
   	           ((TextView)dialog.findViewById(R.id.addRemoveMessage)).setText("No Favourite Present");
   	           dialog.show(); 
   	           // RemindTask runs 2000 ms later and closes this dialog.
   	           timer = new Timer();
   	           timer.schedule(new RemindTask(),2000);
            }
			// The spinner is hidden in the favourites branch whatever the database returned, since
			// no network load follows.
			recipeListProgress.setVisibility(View.GONE);
			
		}
		// Runs in both branches, so the drawer's user row is filled either way.
		new GetData().execute();
		initBanner();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before bannerCall so that the next finished page can schedule a reload again;
		// onPause cancelled the previous timer.
		paused = false;
		bannerCall();
	}
	
	/**
	 * Reads only static fields, so it depends on onCreate having run. The request URL carries
	 * util's current longitude and latitude, and each call creates a new MyClient.
	 */
	public static void bannerCall(){
		new GetBannerRecipes("http://ads.example/AddServ?platform=android&type=1218&isScr=1&location=landing&lon="+util.getLong()+"&lat="+util.getLati(), activity, bannerAd, util, outerWebView,outerWebViewContainer,outerCloseImage, new MyClient()).execute();
	}
	// reloads the banner on the UI thread 15 seconds after it has finished loading
	private static void timeToRefresh(){
		// The loop runs as bannerCall, then the page finishes, then this method, then 15000 ms
		// later bannerCall again. Each page finish cancels refresh and, unless paused, replaces it
		// with a new Timer.
		if (refresh != null)
			refresh.cancel();
		// The check comes after the cancel, so a page that finishes while paused leaves no timer
		// behind.
		if (paused)
			return;
		refresh=new Timer();
		// Example: a banner page finishing at time t triggers bannerCall at t + 15000 ms, and the
		// page loaded by that call schedules the next one.
		refresh.schedule(new TimerTask() {

			@Override
			public void run() {
				// TimerTask runs on the Timer's own thread, so the WebView work is moved to the UI
				// thread.
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						try{
							bannerCall();
							// The timer has already fired, so it is cancelled to end its thread
							// and set to null; the next finished page creates a new one.
							refresh.cancel();
							refresh=null;
						}catch(Exception e){
							e.printStackTrace();
						}
						
					}
				});
				
			}
		},15000);
	}
	
	/**
	 * Builds a new dialog on every call: a transparent, untitled window whose WebView loads the
	 * tapped banner link with MyClientPopup, plus a close button that hides the spinner and
	 * dismisses it.
	 */
	private static void showBannerDialog(String url){
		   dialog1=new Dialog(activity);
		   // Requested before setContentView, as Android requires.
		   dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		   dialog1.setContentView(R.layout.ad);
		   mProgress=(ProgressBar)dialog1.findViewById(R.id.browserProgress);
		   ImageView imageView=(ImageView) dialog1.findViewById(R.id.closeAd);
		   imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mProgress.setVisibility(View.GONE);
				dialog1.dismiss();								
			}
		});
		   WebView webView=(WebView) dialog1.findViewById(R.id.ad);
			webView.setWebViewClient(new MyClientPopup());
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.canGoBack();
			webView.loadUrl(url);
			dialog1.show();
	}
	
	 public static class MyClient extends WebViewClient{
	     @Override
	     public boolean shouldOverrideUrlLoading(WebView view, String url) {
	    	// A tel: link opens the dialer; any other link opens the popup instead of loading
	    	// inside the small banner. Returning true stops the banner WebView from navigating by
	    	// itself.
	    	if (url.startsWith("tel:"))
	        {
	            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
	            activity.startActivity(intent);
	        }else{
	         showBannerDialog(url);
	        }
	         return true;
	     }
	     @Override
	    public void onPageFinished(WebView view, String url) {
	    	// Every finished load in the banner view schedules the next reload through
	    	// timeToRefresh.
	    	timeToRefresh();
	    }
	 }
	 
	 public static class MyClientPopup extends WebViewClient{
		 
		 @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		    		// tel: links open the dialer and close the popup, market: links go to
		    		// ACTION_VIEW and close it, and other links load in the same popup with the
		    		// spinner shown until onPageFinished hides it.
		    		if(url.startsWith("tel:"))
			        {
			            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			            activity.startActivity(intent);
			            try{
			            	dialog1.dismiss();
			            }catch(Exception e){
			            		e.printStackTrace();
			            }
			        }else if(url.startsWith("market:")){
			        
			        	Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			        	activity.startActivity(intent);
			        	dialog1.dismiss();
			        }else{
			        	mProgress.setVisibility(View.VISIBLE);
			        	view.loadUrl(url);
			        }
		            return true;
		    }
		 @Override
		    public void onPageFinished(WebView view, String url) {
		    	// Guarded because mProgress is static and may not be set yet.
		    	if(mProgress!=null)
		    		mProgress.setVisibility(View.GONE);
		    }
	 }
	 
	
	private void getExtras(){
		// getIntent().getExtras() has to be non-null here, so the activity has to be started with
		// extras; a missing key leaves its field null.
		categoryNameText=getIntent().getExtras().getString("name");
		categoryURL=getIntent().getExtras().getString("URL");
		favourite=getIntent().getExtras().getString("favourite");
		 
		System.out.println("category name:----"+categoryNameText+"--------------url-"+categoryURL);
	}
	/**
	 * Called from the drawer's keyboard search action; the trimmed text goes to Search under the
	 * key "key".
	 */
	public void search(){
		Intent intent=new Intent(Recipes.this,Search.class);
		intent.putExtra("key", searchText.getText().toString().trim());
		startActivity(intent);
	}
	
	private void initDrawer(){
		
		// The drawer inflates drawer_layout itself, so every drawer view below is found through
		// mDrawer, not the activity.
		mDrawer 	=	new ObviliaDrawer(this,R.layout.drawer_layout);
		searchText	=	(EditText) mDrawer.findViewById(R.id.searchText);
		userRow		=	(RelativeLayout) mDrawer.findViewById(R.id.userRow);
		userImage	=	(RoundedImageView1) mDrawer.findViewById(R.id.userImage);
		userName	=	(TextView) mDrawer.findViewById(R.id.userName);
		userName.setTypeface(Utility.getRemainFont());
		notificationRow	=	(RelativeLayout) mDrawer.findViewById(R.id.notificationRow);
		notificationImage=	(ImageView) mDrawer.findViewById(R.id.notificationIcon);
		notificationText	=	(TextView) mDrawer.findViewById(R.id.notificationText);
		notificationText.setTypeface(Utility.getRemainFont());
		shareThisAppRow		=	(RelativeLayout) mDrawer.findViewById(R.id.shareThisAppRow);
		shareAppImage		=	(ImageView) mDrawer.findViewById(R.id.shareThisAppIcon);
		shareAppText		=	(TextView) mDrawer.findViewById(R.id.shareThisAppText);
		shareAppText.setTypeface(Utility.getRemainFont());
		drawerList	=	(ListView) mDrawer.findViewById(R.id.drawerList);
		// Receives the current Holder.LIST_SELECTED; each drawer choice below writes its own
		// position into that field.
		drawerList.setAdapter(new DrawerListAdapter(this,drawerText,drawerIcons,Holder.LIST_SELECTED));
		userPoints	=	(TextView) mDrawer.findViewById(R.id.userPoints);
		
		
		
		// Touch listeners rather than click listeners, so onTouch can tint the row on press and
		// act on release.
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);
		
		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            // Returning false for any other editor action leaves the default handling in
	            // place.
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
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each case starts its screen, closes the drawer, stores the position in
				// Holder.LIST_SELECTED and finishes this activity so it does not stay on the back
				// stack. Rows 4 and 5 both open Passion with a different URL and title.
				switch(position){
				case 0:
					System.out.println("-------------recipes---------------------");
					Intent intent=new Intent(Recipes.this,Main.class);
					// Home alone adds FLAG_ACTIVITY_NEW_TASK to CLEAR_TOP; the other rows set only
					// CLEAR_TOP.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=0;
					finish();
					break;
				case 1:
					System.out.println("-------------recipes---------------------");
					Intent recipes=new Intent(Recipes.this,RecipeCategory.class);
					recipes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(recipes);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=1;
					finish();
					break;
				case 2:
					System.out.println("-------------video blog---------------------");
					Intent videoBlog=new Intent(Recipes.this,VideoBlog.class);
					videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(videoBlog);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=2;
					finish();
					break;
				case 3:
					System.out.println("-------------Ask me---------------------");
					Intent askMe=new Intent(Recipes.this,AskMe.class);
					askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMe);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=3;
					finish();
					break;
				
				case 4:
					System.out.println("-------------passion---------------------");
					Intent passion=new Intent(Recipes.this,Passion.class);
					passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					passion.putExtra("URL","http://content.example/Service?platform=Android&req=9");
					passion.putExtra("name","PASSION");
					startActivity(passion);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=4;
					finish();
					break;
				
				case 5:
					System.out.println("-------------Inspiration---------------------");
					Intent inspiration=new Intent(Recipes.this,Passion.class);
					inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspiration.putExtra("URL","http://content.example/Service?platform=Android&req=10");
					inspiration.putExtra("name","INSPIRATION");
					startActivity(inspiration);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=5;
					finish();
					break;
				case 6:
					System.out.println("-------------Interviews---------------------");
					Intent interviews=new Intent(Recipes.this,Interviews.class);
					interviews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(interviews);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=6;
					finish();
					break;
				
				case 7:
					System.out.println("-------------Facebook---------------------");
					Intent facebook=new Intent(Recipes.this,Facebook1.class);
					facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(facebook);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=7;
					finish();
					break;
					
				case 8:
					System.out.println("-------------twitter---------------------");
					Intent twitter=new Intent(Recipes.this,Twitter.class);
					twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitter);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=8;
					finish();
					break;
					
				case 9:
					System.out.println("-------------My Stories---------------------");
					Intent myStories=new Intent(Recipes.this,MyStories.class);
					myStories.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myStories.putExtra("URL","http://content.example/Service?platform=Android&req=12");
					myStories.putExtra("name","My Stories");
					startActivity(myStories);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=9;
					finish();
					break;
					
				case 10:
					System.out.println("============Contest-----------------------");
					// A null user id becomes the text "null" here, which counts as logged out and
					// brings up the login prompt instead of the contest page.
					if(!(""+Utility.getUserId()).equalsIgnoreCase("null")){
					Intent contest=new Intent(Recipes.this,AppBrowser.class);
					contest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					contest.putExtra("URL","http://content.example/Service?req=13&user_id="+Utility.getUserId());
					contest.putExtra("name","CONTEST");
					startActivity(contest);
					finish();
					}else{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Recipes.this);
			 
						// set dialog message
						alertDialogBuilder
							.setMessage("Please login first to take part in contest")
							.setCancelable(false)
							.setPositiveButton("Login",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									// if this button is clicked, open the sign in screen
									Intent intent = new Intent(Recipes.this,SignIn.class);
									startActivity(intent);
								}
							  })
							.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									// if this button is clicked, just close
									// the dialog box and do nothing
									dialog.cancel();
								}
							});
			 
							// create alert dialog
							AlertDialog alertDialog = alertDialogBuilder.create();
							alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							alertDialog.setCancelable(true);
							alertDialog.setCanceledOnTouchOutside(true);
							// show it
							alertDialog.show();
					}
					// Stored in both branches, although the drawer is not closed here and this
					// activity finishes only on the logged-in path.
					Holder.LIST_SELECTED=10;

					break;
				case 11:
					System.out.println("-------------Brands---------------------");
					Intent brands=new Intent(Recipes.this,Brands.class);
					brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(brands);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=11;
					finish();

					break;
				case 12:
					System.out.println("-------------restaurants---------------------");
					Intent restaurants=new Intent(Recipes.this,Restaurants.class);
					restaurants.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(restaurants);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=12;
					finish();

					break;
				
				}
			}
		});
	}
	/**
	 * Must run before initBanner, which passes topLogo to GetLogo; only the menu button gets a
	 * listener here.
	 */
	private void initActionBar(){
		menuDrawerButton=(ImageView) findViewById(R.id.menuDrawer);
		topLogo=(ImageView)findViewById(R.id.actionLogo);
		actionbar=(RelativeLayout)findViewById(R.id.actionBar);
		
		menuDrawerButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// The menu button toggles the drawer according to its current state.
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
		}

	}
	/**
	 * Public, so code holding a Recipes reference can switch the progress bar and the no-internet
	 * message.
	 */
	public void setListProgressVisible(){
		recipeListProgress.setVisibility(View.VISIBLE);
	}
	public void setListProgressGone(){
		recipeListProgress.setVisibility(View.GONE);
	}
	public void setNoIntenetTextVisible(String text){
		noInternetText.setText(text);
		noInternetText.setVisibility(View.VISIBLE);
	}
	public void setNoIntenetTextGone(){
		noInternetText.setVisibility(View.GONE);
	}
	/**
	 * Stores the list and installs a fresh RecipeListAdapter, replacing any earlier one.
	 */
	public void setRecipeCategoryListAdapter(ArrayList<RecipeBean> list){
		recipeCategoryList=list;
		recipeCategoryListView.setAdapter(new RecipeListAdapter(this,list));
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every event is consumed by returning true. Only ACTION_DOWN and ACTION_UP do anything:
		// down tints the row, up performs the action and resets the row to #00000000, which is
		// fully transparent.
		switch (v.getId()) {
		
		case R.id.userImage:
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
				
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				// The three user views behave alike: release opens UserProfile when util reports a
				// login, otherwise SignIn.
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
				// Release opens a chooser with a text/plain ACTION_SEND carrying the store link,
				// then reports the share through SendRequest with Holder.SHAREING_APP_LINK; the
				// text view below does the same.
				String shareBody = "https://play.google.com/store/apps/details?id=com.example.recipesapp";
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;
		case R.id.shareThisAppText:
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
				
				
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				String shareBody = "https://play.google.com/store/apps/details?id=com.example.recipesapp";
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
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
	
	@Override
	public void onStart() {

		super.onStart();
		// Start the analytics tracker for this activity
		EasyTracker.getInstance().activityStart(this);
	}
	@Override
	public void onStop() {

		super.onStop();
		// Stop the analytics tracker
		EasyTracker.getInstance().activityStop(this);
	}
	/**
	 * Starts the header logo task on topLogo and the middle banner task, each with its own request
	 * URL.
	 */
	public void initBanner(){
		new GetLogo(topLogo, this,1,3). execute("http://ads.example/Service?app=3&module=1&req=1&position=3");
		new ShowMiddleBanner(this, 1, 7).execute("http://ads.example/Service?app=3&module=1&req=1&position=6&platform=android");
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // Set before the timer is cancelled, so a banner page that finishes later cannot schedule
	    // another reload.
	    paused = true;
	    System.gc();
	    if(refresh!=null)
		refresh.cancel();
	}
	
	 /**
	  * Runs on the Timer's thread 2000 ms after the favourites dialog opens, then ends the timer
	  * and closes the dialog.
	  */
	 class RemindTask extends TimerTask {
	    	  public void run() {
	    	    System.out.format("Time's up!%n");
	    	   timer.cancel();
	    	   dialog.dismiss();
	    	  }
	    	}
	 
	 @Override
	protected void onDestroy() {
	   super.onDestroy();
	    System.gc();
	}
	
	/**
	 * Fetches rank data off the main thread and shows the first entry's name, points and image in
	 * the drawer's user row.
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
			try {
				// An empty list changes nothing. Any exception, such as a null list or a null
				// image URL, is swallowed and leaves the row as it was.
				if (mRankdata.size() > 0) {
					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(), userImage);
				}

			} catch (Exception e) {
			}
		}
	}
} //end of class
