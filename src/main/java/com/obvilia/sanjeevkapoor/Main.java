/*
 * Home screen activity: it shows a grid of twelve sections and a side drawer of thirteen rows
 * (Home plus the same sections), and starts the matching activity when either is tapped, storing
 * the chosen drawer row in Holder.LIST_SELECTED. A background task loads rank data and fills the
 * drawer's user row with the first entry. A web banner is loaded through GetBannerNew with a
 * MyClient, which schedules another banner load 15 seconds after each page finishes and opens
 * banner links in a popup dialog whose MyClientPopup routes dial, store and web links. That cycle
 * runs on static fields (activity, util, the banner views, the timer, the paused flag), so
 * onCreate must assign them before any banner call, and onPause halts the cycle until onResume
 * starts it again.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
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

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.ControlerGridAdapter;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.asynctask.GetBannerNew;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.Rank;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own listener: onClick serves the drawer toggle button, onItemClick the
 * section grid, and onTouch the drawer's user and share rows.
 */
public class Main extends Activity implements  OnClickListener,OnItemClickListener,OnTouchListener {
	private ImageView menuDrawerButton ;
	private ImageView topLogo;
	private GridView controllGrid;
	/**
	 * Static, like the other banner views below, because the static bannerCall and the static
	 * nested web clients reach them without an instance; each onCreate replaces them with the
	 * newest activity's views.
	 */
	private static WebView bannerAd;
	private EditText searchText;
	private RelativeLayout actionbar;
	private static Utility util;
	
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
	
	private ListView drawerList;
	private ObviliaDrawer mDrawer;
	private TextView headerName1;
	private TextView headerName2;
	
	private ArrayList<Rank> mRankdata;
	
	private ImageLoader imageLoader;
	
	/**
	 * Most recent instance, set in onCreate; the static timer code, bannerCall and both web
	 * clients use it to start activities and to post work to the UI thread.
	 */
	static Main activity;
	
	private static RelativeLayout outerWebViewContainer;
	private static WebView outerWebView;
	private static ImageView outerCloseImage;
	
	/**
	 * One-shot timer for the next banner load; null or cancelled when none is pending.
	 */
	static Timer refresh;
	/**
	 * Set by onPause and cleared by onResume; timeToRefresh checks it so a page finishing while
	 * paused schedules nothing.
	 */
	static boolean paused;
	/**
	 * The latest popup built by showBannerDialog and its progress bar; MyClientPopup dismisses and
	 * updates these, so they always refer to the most recently opened popup.
	 */
	private static Dialog dialog1;
	private static ProgressBar mProgress;
	
	/**
	 * Grid labels, paired by index with images below; both hold 12 entries, and grid position p
	 * opens the section found at drawer row p + 1.
	 */
	private String[] textValues = {"RECIPES" ,   "VIDEO BLOGS" ,  "ASK ME" , "PASSION" ,"INSPIRATION"   , 
			"INTERVIEWS" , 	"LIKE ME" ,  "FOLLOW ME" ,  "MY STORIES" , "CONTEST" ,    "BRANDS",   "RESTAURANTS"};
	
	private int[] images = {   R.drawable.recipes_icon ,   R.drawable.video_blogs_icon ,   R.drawable.ask_me_icon ,   
			R.drawable.passion_icon , R.drawable.inspiration_icon , R.drawable.interviews_icon ,  R.drawable.like_me_icon ,   
			R.drawable.tweeter_icon , R.drawable.my_stories_icon , R.drawable.contest_icon  ,    
		   R.drawable.brands_icon , R.drawable.restaurants_icon };
	
	/**
	 * Drawer icons, paired by index with drawerText; both hold 13 entries with Home at row 0, so
	 * each section's drawer index is one more than its grid index.
	 */
	private int[] drawerIcons = { R.drawable.home_drawer ,R.drawable.recipes_drawer,
								R.drawable.video_blog_drawer , R.drawable.ask_me_drawer ,
								R.drawable.passion_drawer , R.drawable.inspiration_drawer ,
								R.drawable.interviews_drawer , R.drawable.like_me_drawer ,
								R.drawable.follow_me_drawer , R.drawable.my_stories_drawer ,
								R.drawable.contest_drawer , R.drawable.brands_drawer ,
								R.drawable.restaurants_drawer};
	
	private String[] drawerText = {"Home","Recipes","Video Blogs","Ask Me","Passion","Inspiration","Interviews","Like Me","Follow Me","My Stories","Contest","Brands","Resturants"};
	   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Has to come before setContentView, since the platform refuses window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // Assigned before any banner work, because bannerCall and the nested clients read this
        // static reference.
        activity = this;
        controllGrid = (GridView) findViewById(R.id.controllGridView);
        bannerAd     = (WebView)   findViewById(R.id.ad);
        outerWebView = (WebView)   findViewById(R.id.adOut);
        outerCloseImage    = (ImageView) findViewById(R.id.closeAd);
        outerWebViewContainer = (RelativeLayout) findViewById(R.id.popup_element);
      	
        // util is static and read by bannerCall for the location values in the banner URL, so it
        // must exist before onResume calls bannerCall.
        util = new Utility(this);
        imageLoader = new ImageLoader(Main.this);
        initDrawer();
        // Runs before initBanner at the end of onCreate, because GetLogo draws into topLogo, which
        // is only assigned here.
        initActionBar();
        
        controllGrid.setAdapter(new ControlerGridAdapter(this, textValues, images));
        controllGrid.setOnItemClickListener(this);
        
        headerName1 = (TextView) findViewById(R.id.headerName1);
        headerName2 = (TextView) findViewById(R.id.headerName2);
        headerName1.setTypeface(Utility.getHeaderFont());
        headerName2.setTypeface(Utility.getHeaderFont());
        
        // Loads rank data off the UI thread; its result fills the drawer's user row, which
        // initDrawer has just created.
        new GetData().execute();
        
        
        // Logs a Base64 SHA-1 digest of each certificate the package is signed with; every failure
        // is only logged, so onCreate still goes on to initBanner.
        try {
    	    PackageInfo info = getPackageManager().getPackageInfo("com.obvilia.sanjeevkapoor",
    	            PackageManager.GET_SIGNATURES);
    	    for (android.content.pm.Signature signature : info.signatures) {
    	        // A fresh digest per signature keeps each certificate's hash separate from the
    	        // others.
    	        MessageDigest md = MessageDigest.getInstance("SHA");
    	        md.update(signature.toByteArray());
    	     	// A SHA-1 digest is 20 bytes, which Base64 turns into 28 characters; the default mode
    	     	// also appends a line break.
    	     	String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
    	        Log.e("hash key", hashKey);
    	        System.out.println("=======hash code====================" + hashKey);
    	    }
    	} catch (NameNotFoundException e) {
    	    Log.e("name not found", e.toString());
    	} catch (NoSuchAlgorithmException e) {
    	    Log.e("no such an algorithm", e.toString());
    	} catch (Exception e) {
    	    Log.e("exception", e.toString());
    	}
        
       initBanner();
       
    }
    
    @Override
    protected void onResume() {
    	// Clearing paused lets timeToRefresh schedule again, and bannerCall starts a new load
    	// whose finished page restarts the 15-second cycle; rank data is fetched again so the user
    	// row shows current values.
    	super.onResume();
    	paused = false;
    	new GetData().execute();
    	bannerCall();
    }
    
    /**
		this is made for banner 
	*/
	static public void bannerCall(){
		// The URL carries the device longitude and latitude from util; the banner view, the popup
		// views and a new MyClient go to GetBannerNew. Relies on activity and util having been set
		// by onCreate.
		new GetBannerNew("http://ads.provider.example/AddServ?platform=android&type=1218&isScr=1&location=landing&lon="+util.getLong()+"&lat="+util.getLati(),activity,bannerAd,util,outerWebView,outerWebViewContainer,outerCloseImage,new MyClient()).execute();
	}
	
	/**
	 * Any pending timer is cancelled first, so repeated page finishes leave at most one load
	 * waiting, and nothing is scheduled while paused.
	 */
	static private void timeToRefresh(){
		
		// reload the banner once after 15 seconds
		
		if (refresh != null)
			refresh.cancel();
		if (paused)
			return;
		refresh = new Timer();
		refresh.schedule(new TimerTask() {
		  @Override
		  public void run() {
		     // The TimerTask runs on the timer's own thread, so the load is posted to the UI
		     // thread, where WebView and AsyncTask work has to start.
		     activity.runOnUiThread(new Runnable() {
		        public void run() {
		        	try {
		        		bannerCall();
		        		// The timer has fired its only task; cancelling ends its thread and null
		        		// marks that no load is pending.
		        		refresh.cancel();
		        		refresh = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
		        }
		      });
		  }},15000);
		
	}
		
   
	/**
	  this is made for when click on banner it will show a pop up to a showing text, call etc 
	*/
	static private void showBannerDialog(String url) {
		
		// A new dialog on every call; the static dialog1 and mProgress are replaced so
		// MyClientPopup acts on this one.
		dialog1 = new Dialog(activity);
	 	
	    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // A transparent window background, so only the ad layout's own drawing shows around the
	    // content.
	    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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
	 	
	 	WebView webView = (WebView) dialog1.findViewById(R.id.ad);
	 	// MyClientPopup keeps further web links inside this dialog and hands dial and store links
	 	// to other apps.
	 	webView.setWebViewClient(new MyClientPopup());
	 	webView.getSettings().setJavaScriptEnabled(true);
	 	webView.getSettings().setBuiltInZoomControls(true);
	 	
	 	webView.canGoBack();
	 	webView.loadUrl(url);

	 	dialog1.show();
	}
   
    
   /**
    * Opens Search with the trimmed drawer search text under the "key" extra; an empty box sends an
    * empty string.
    */
   public void search(){
    	Intent search = new Intent(this, Search.class);
    	search.putExtra("key", searchText.getText().toString().trim());
    	startActivity(search);
    }
    
    private void initDrawer(){
    	
    	
    	// The drawer inflates drawer_layout, so every drawer view below is found through mDrawer
    	// rather than the activity layout.
    	mDrawer = new ObviliaDrawer(this,R.layout.drawer_layout);
    	searchText = (EditText) mDrawer.findViewById(R.id.searchText);
    	
    	userRow   = (RelativeLayout) mDrawer.findViewById(R.id.userRow);
    	userImage = (RoundedImageView1) mDrawer.findViewById(R.id.userImage);
        userName  = (TextView) mDrawer.findViewById(R.id.userName);
        userName.setTypeface(Utility.getRemainFont());
        userPoints= (TextView) mDrawer.findViewById(R.id.userPoints);
    	
        notificationRow   = (RelativeLayout) mDrawer.findViewById(R.id.notificationRow);
        notificationImage = (ImageView) mDrawer.findViewById(R.id.notificationIcon);
        notificationText  = (TextView) mDrawer.findViewById(R.id.notificationText);
        notificationText.setTypeface(Utility.getRemainFont());
        
        shareThisAppRow   = (RelativeLayout) mDrawer.findViewById(R.id.shareThisAppRow);
        shareAppImage     = (ImageView) mDrawer.findViewById(R.id.shareThisAppIcon);
        shareAppText      = (TextView) mDrawer.findViewById(R.id.shareThisAppText);
        shareAppText.setTypeface(Utility.getRemainFont());
        
        drawerList = (ListView) mDrawer.findViewById(R.id.drawerList);
        
        drawerList.setAdapter(new DrawerListAdapter(this,drawerText,drawerIcons,Holder.LIST_SELECTED));
     
        // The three user-row views and the two share-row views share this activity's onTouch,
        // which highlights the row on press and acts on release.
        userPoints.setOnTouchListener(this);
        userImage.setOnTouchListener(this);
        userName.setOnTouchListener(this);
        shareAppImage.setOnTouchListener(this);
        shareAppText.setOnTouchListener(this);
        
    	searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is handled; returning false for any other
				// action leaves it to the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					 mDrawer.closeDrawer();
				    return true;
				  }
				return false;
			}
		});
        
        drawerList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				
				// Positions follow drawerText: 0 is Home and 1 to 12 are the sections. Each case
				// stores its position in Holder.LIST_SELECTED, the value this class passes to
				// DrawerListAdapter when building the drawer.
				switch (position) {
				case 0: 
					
					
					System.out.println("-------------recipes---------------------");
					// Home starts this activity again; CLEAR_TOP closes any activities stacked
					// above an existing Main in the task, and NEW_TASK is set as well.
					Intent main = new Intent(Main.this,Main.class);
					main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(main); 
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED  = 0;	
					break;
				case 1:
					
					System.out.println("-------------recipes---------------------");
					Intent recipes = new Intent(Main.this,RecipeCategory.class);
					// CLEAR_TOP: if this section is already in the task, the activities above it
					// are closed instead of another copy being piled on top.
					recipes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(recipes);
					mDrawer.closeDrawer(); 
					Holder.LIST_SELECTED  = 1;	
					break;
				case 2:
					
					System.out.println("-------------video blog---------------------");
					Intent videoBlog = new Intent(Main.this,VideoBlog.class);
					videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(videoBlog);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED  = 2;	
					break;
				case 3:
					
					
					System.out.println("-------------Ask me---------------------");
					Intent askMe = new Intent(Main.this,AskMe.class);
					askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMe);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED  = 3;
					
					break;
				case 4:
					
					System.out.println("-------------passion---------------------");
					Intent passion = new Intent(Main.this,Passion.class);
					// Passion, Inspiration and My Stories each pass a service URL and a title
					// under "URL" and "name"; Passion and Inspiration open the same activity and
					// differ only in these extras.
					passion.putExtra("URL", "http://recipes.provider.example/Service?platform=Android&req=9");
					passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					passion.putExtra("name", "PASSION");
					startActivity(passion);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED  = 4;
					
					break;
				case 5:
					
					System.out.println("-------------Inspiration---------------------");
					Intent inspiration = new Intent(Main.this,Passion.class);
					inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspiration.putExtra("URL", "http://recipes.provider.example/Service?platform=Android&req=10");
					inspiration.putExtra("name", "INSPIRATION");
					startActivity(inspiration);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED  = 5;
					
					
					break;
				case 6:
					System.out.println("-------------Interviews---------------------");
					Intent interviews = new Intent(Main.this,Interviews.class);
					interviews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(interviews);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED  = 6;
					break;
				case 7:
					
					System.out.println("-------------Facebook---------------------");
					Intent facebook = new Intent(Main.this,Facebook1.class);
					facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(facebook);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED  = 7;
					
					break;
				case 8:
					System.out.println("-------------twitter---------------------");
					Intent twitter = new Intent(Main.this,Twitter.class);
					twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitter);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED  = 8;
					break;
				case 9:
					
					System.out.println("-------------My Stories---------------------");
					Intent myStories = new Intent(Main.this,MyStories.class);
					myStories.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myStories.putExtra("URL", "http://recipes.provider.example/Service?platform=Android&req=12");
					myStories.putExtra("name", "My Stories");
					startActivity(myStories);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED  = 9;
					
					break;
				case 10:
					
					System.out.println("============Contest-----------------------");
					  
					// The id is turned into text first, so a null id and the literal text "null"
					// both count as logged out. Example: getUserId() returning null gives ""+null
					// = "null", which matches and shows the login prompt.
					if((""+Utility.getUserId()).equalsIgnoreCase("null")){
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);

						// set dialog message
						alertDialogBuilder
							.setMessage("Please login first to take part in contest")
							.setCancelable(false)
							.setPositiveButton("Login",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									Intent intent = new Intent(Main.this,SignIn.class);
									startActivity(intent);
								}
							  })
							.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.cancel();
								}
							});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();
						// The builder made the dialog non-cancelable; these calls make the created
						// dialog close on Back and on a touch outside it.
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						// show it
						alertDialog.show();
					}
					else{
						// Logged in: the contest page opens in AppBrowser with the user id
						// appended to the service URL.
						Intent contest = new Intent(Main.this,AppBrowser.class);
						contest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						contest.putExtra("URL", "http://recipes.provider.example/Service?req=13&user_id="+Utility.getUserId());
						contest.putExtra("name", "CONTEST");
						startActivity(contest);
					}
					
					
					
					
					// Stored for both the login prompt and the contest branch.
					Holder.LIST_SELECTED  = 10;
					
					break;
				case 11:
					
					System.out.println("-------------Brands---------------------");
					Intent brands = new Intent(Main.this,Brands.class);
					brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(brands);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED  = 11;
					
					break;
				case 12:
					
					System.out.println("-------------restaurants---------------------");
					Intent restaurants = new Intent(Main.this,Restaurants.class);
					restaurants.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(restaurants);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED  = 12;
					
					break;
				default:
					break;
				}
			}
		});
    }
    
    private void initActionBar(){
    
    	// Only the menu button gets a click listener here; topLogo is filled later by initBanner.
    	menuDrawerButton = (ImageView) findViewById(R.id.menuDrawer);
    	topLogo  = (ImageView)    findViewById(R.id.actionLogo);
    	actionbar = (RelativeLayout) findViewById(R.id.actionBar);
    	menuDrawerButton.setOnClickListener(this);
    }
    
	@Override
	public void onClick(View v) {
		
		//for menu drawer
		switch (v.getId()) {
		case R.id.menuDrawer:
			   // Each tap of the menu button flips the drawer between open and closed.
			   if(mDrawer.isDrawerOpened()==true){
					System.out.println("close drawer---------------------------------");
				 mDrawer.closeDrawer();
				}
				else{
					System.out.println("open drawer---------------------------------");
					mDrawer.openDrawer();
				} 
					break;
	      default:
			break;
		}
		
		
	}
	


	@Override	
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Grid positions follow textValues and have no Home entry, so each case stores position +
		// 1 to match drawer numbering. Example: grid position 3 (PASSION) stores 4, the drawer's
		// Passion row. Unlike the drawer cases, these intents set no flags.
		switch (position) {
		case 0: 
			System.out.println("-------------recipes---------------------");
			Intent recipes = new Intent(Main.this,RecipeCategory.class);
			startActivity(recipes); 
			Holder.LIST_SELECTED  = 1;	
			break;
		case 1:
			
			System.out.println("-------------video blog---------------------");
			Intent videoBlog = new Intent(Main.this,VideoBlog.class);
			startActivity(videoBlog);
			Holder.LIST_SELECTED  = 2;	
			break;
		case 2:
			
			System.out.println("-------------Ask me---------------------");
			Intent askMe = new Intent(Main.this,AskMe.class);
			startActivity(askMe);
			Holder.LIST_SELECTED  = 3;
			
			break;
		case 3:
			
			System.out.println("-------------passion---------------------");
			Intent passion = new Intent(Main.this,Passion.class);
			passion.putExtra("URL", "http://recipes.provider.example/Service?platform=Android&req=9");
			passion.putExtra("name", "PASSION");
			startActivity(passion);
			Holder.LIST_SELECTED  = 4;
			
			break;
		case 4:
			
			System.out.println("-------------Inspiration---------------------");
			Intent inspiration = new Intent(Main.this,Passion.class);
			inspiration.putExtra("URL", "http://recipes.provider.example/Service?platform=Android&req=10");
			inspiration.putExtra("name", "INSPIRATION");
			startActivity(inspiration);
			Holder.LIST_SELECTED  = 5;
			
			
			break;
		case 5:
			System.out.println("-------------Interviews---------------------");
			Intent interviews = new Intent(Main.this,Interviews.class);
			startActivity(interviews);
			Holder.LIST_SELECTED  = 6;
			break;
		case 6:
			
			System.out.println("-------------Facebook---------------------");
			Intent facebook = new Intent(Main.this,Facebook1.class);
			startActivity(facebook);
			Holder.LIST_SELECTED  = 7;
			
			break;
		case 7:
			System.out.println("-------------twitter---------------------");
			Intent twitter = new Intent(Main.this,Twitter.class);
			startActivity(twitter);
			Holder.LIST_SELECTED  = 8;
			break;
		case 8:
			
			System.out.println("-------------My Stories---------------------");
			Intent myStories = new Intent(Main.this,MyStories.class);
			myStories.putExtra("URL", "http://recipes.provider.example/Service?platform=Android&req=12");
			myStories.putExtra("name", "My Stories");
			startActivity(myStories);
			Holder.LIST_SELECTED  = 9;
			
			break;
		case 9:
			
			System.out.println("============Contest-----------------------");
			  
			// Same logged-out test as the drawer: a null or "null" user id brings up the login
			// prompt instead of the contest.
			if((""+Utility.getUserId()).equalsIgnoreCase("null")){
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);

				// set dialog message
				alertDialogBuilder
					.setMessage("Please login first to take part in contest")
					.setCancelable(false)
					.setPositiveButton("Login",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							Intent intent = new Intent(Main.this,SignIn.class);
							startActivity(intent);
						}
					  })
					.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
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
			else{
				Intent contest = new Intent(Main.this,AppBrowser.class);
				contest.putExtra("URL", "http://recipes.provider.example/Service?req=13&user_id="+Utility.getUserId());
				
				contest.putExtra("name", "CONTEST");
				
				
				startActivity(contest);
			} 
			Holder.LIST_SELECTED  = 10;
			
			break;
		case 10:
			
			System.out.println("-------------Brands---------------------");
			Intent brands = new Intent(Main.this,Brands.class);
			startActivity(brands);
			Holder.LIST_SELECTED  = 11;
			
			break;
		case 11:
			
			System.out.println("-------------restaurants---------------------");
			Intent restaurants = new Intent(Main.this,Restaurants.class);
			
			startActivity(restaurants);
			Holder.LIST_SELECTED  = 12;
			
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Returning true below consumes ACTION_DOWN, which is what lets this listener receive the
		// matching ACTION_UP; the views' own click handling never runs.
		switch (v.getId()) {
		case R.id.userImage:
			
			
			if(event.getAction()==MotionEvent.ACTION_DOWN){			
				// Highlights the whole user row while pressed; on release #00000000, a fully
				// transparent ARGB value, clears the highlight.
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}
			else if (event.getAction()==MotionEvent.ACTION_UP){
				
				//user authentication
				
				if(util.isLogin()){
					
					// util.isLogin picks the target: a logged-in user gets UserProfile, anyone
					// else SignIn; userName and userPoints below repeat this for their own
					// touches.
					Intent userProfile = new Intent(Main.this,UserProfile.class);
					startActivity(userProfile);
				}
				else{
					
					Intent signIn = new Intent(Main.this,SignIn.class);
					startActivity(signIn);
				}
				
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			
			break;
		case R.id.userName:
			if(event.getAction()==MotionEvent.ACTION_DOWN){			
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}
			
			else if (event.getAction()==MotionEvent.ACTION_UP){
				
				//user authentication
				
				if(util.isLogin()){
				
					Intent userProfile = new Intent(Main.this,UserProfile.class);
					startActivity(userProfile);
					
				}
				else{
					
					Intent signIn = new Intent(Main.this,SignIn.class);
					startActivity(signIn);
				}
				
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			
			break;
		case R.id.userPoints:
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}
			
			else if (event.getAction()==MotionEvent.ACTION_UP){
				
				
				if(util.isLogin()){
					
					Intent userProfile = new Intent(Main.this,UserProfile.class);
					startActivity(userProfile);
					
				}
				else{
					
					Intent signIn = new Intent(Main.this,SignIn.class);
					startActivity(signIn);
				}
				
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			
			break;
		case R.id.shareThisAppIcon:
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}
			
			else if (event.getAction()==MotionEvent.ACTION_UP){
				//Start app sharing here ...
				
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				// A plain-text ACTION_SEND offered through a chooser, with the app's store page
				// link as the text; the share icon and the share text do the same thing.
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hey, I am using this application. Must download it.");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
				
				// Sent right after the chooser opens, without waiting for the user to pick a
				// target or to cancel.
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			
			break;
			
		case R.id.shareThisAppText:
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}
			
			else if (event.getAction()==MotionEvent.ACTION_UP){
				//Start app sharing here ...
				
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
	
	@Override
	public void onStart() {
		super.onStart();
		// activityStart here and activityStop in onStop are paired so analytics covers each period
		// the screen is visible.
		EasyTracker.getInstance().activityStart(this);
	  }
	
	 @Override
	  public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance().activityStop(this);
	  }
	 
	 public void initBanner(){
		 // Both loads run as async tasks against the ad service; GetLogo needs topLogo, which
		 // initActionBar assigned earlier in onCreate.
		 new GetLogo(topLogo ,  this, 17, 3).execute("http://ads.provider.example/Service?app=3&module=1&req=17&position=3"); 
			new ShowMiddleBanner(this,17,7).execute("http://ads.provider.example/Service?app=3&module=1&req=17&position=6&platform=android"); 
		 
	 }
	 
	 /**
	  * Parses rank data on a background thread, then on the UI thread shows the first entry's
	  * name, points and image in the drawer's user row.
	  */
	 class GetData extends AsyncTask<Void, Void, Void> {

			@Override
			protected Void doInBackground(Void... params) {
				RankParser parser = new RankParser();
				// mRankdata is replaced by the parser result; onPostExecute reads it only after
				// this method returns.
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
				// An empty list leaves the row unchanged; a null list or any other failure is
				// caught and ignored, so the row keeps its previous text.
				try {
					if (mRankdata.size() > 0) {
						userName.setText(mRankdata.get(0).getName());
						userPoints.setText(mRankdata.get(0).getPoints());
						imageLoader.displayImage(mRankdata.get(0).getImageUrl(), userImage);
					}
				} catch (Exception e) {
					
				}
			}
		}
	 

		/**
		 * Web client handed to GetBannerNew with each banner load: dial links open the dialer and
		 * any other link opens in the popup dialog; returning true stops the banner WebView from
		 * navigating itself.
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
				// Each finished banner page schedules the next load, giving a cycle of roughly 15
				// seconds until onPause stops it.
				timeToRefresh();
			}
		}
		
		/**
		 * Client for the popup's WebView: dial and market links open in other apps and close the
		 * popup, while other links load inside the popup with its progress bar shown until
		 * onPageFinished hides it.
		 */
		public static class MyClientPopup  extends WebViewClient {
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
				} else if(url.startsWith("market:")){
				    Intent intent = new Intent(Intent.ACTION_VIEW,
					        Uri.parse(url));
					    activity.startActivity(intent);
					    dialog1.dismiss();
				}
				else {
					mProgress.setVisibility(View.VISIBLE);
					view.loadUrl(url);
				}
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				// mProgress stays null until the first popup has been built.
				if(mProgress!=null){
					mProgress.setVisibility(View.GONE);	
				}
			}
		}
		
		@Override
		protected void onPause() {
			// paused stops timeToRefresh from scheduling, and cancelling drops a load already
			// pending; onResume restarts the cycle with a fresh bannerCall.
			super.onPause();
			paused = true;
			// System.gc only asks the runtime to collect; it may be ignored.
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
