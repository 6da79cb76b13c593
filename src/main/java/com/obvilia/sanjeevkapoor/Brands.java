/*
 * Shows a list of brand entries with a slide-out navigation drawer, a top logo, a middle banner
 * and a banner web view that reloads itself. onCreate wires the views, starts a background load of
 * rank data for the drawer header, and starts the brand-loading task with this activity. That task
 * can then call the public progress, error-text and list methods. The banner cycle runs through
 * static state: bannerCall loads the banner with a MyClient, each finished page arms a 15-second
 * timer that calls bannerCall again, and onPause stops the cycle while onResume restarts it.
 * Banner links open in a popup dialog whose web view is handled by MyClientPopup.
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
import com.aldavik.adapter.BrandListAdapter;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.asynctask.GetBannerBrands;
import com.aldavik.asynctask.GetBrands;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.asynctask.ShowMiddleBanner;
import com.aldavik.bean.BrandBean;
import com.aldavik.bean.Rank;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Brands extends Activity implements OnClickListener,OnItemClickListener,OnTouchListener
{
	/**
	 * Static because the static bannerCall reads the current longitude and latitude from it; each
	 * onCreate replaces it.
	 */
	private static Utility  util;

	private ImageLoader imageLoader;
	
	private ListView drawerList;
	private ObviliaDrawer mDrawer;
	private RelativeLayout actionbar;
	private EditText searchText;
	private RoundedImageView1 userImage;
	private TextView userName;
	private TextView notificationText;
	private TextView shareAppText;
	private TextView userPoints;
	private ImageView notificationImage;
	private ImageView shareAppImage;
	private ArrayList<Rank> mRankdata;
	private RelativeLayout notificationRow;
	private RelativeLayout shareThisAppRow;
	private RelativeLayout userRow;

	private ImageView menuDrawerButton;
	private ImageView topLogo;
	
	private TextView headerName2;
	private ListView brandListView;
	private ProgressBar brandProgress;
	private TextView noInternetText;
	private TextView categoryName;
	private ArrayList<BrandBean> brandList;
	
	/**
	 * Parallel to drawerText: both hold 13 entries, and index i is the drawer row whose click is
	 * handled by case i of the drawer switch in initDrawer. Adding a row means adding an icon, a
	 * label and a case together.
	 */
	private int []drawerIcons={R.drawable.home_drawer,R.drawable.recipes_drawer,R.drawable.video_blog_drawer,R.drawable.ask_me_drawer,R.drawable.passion_drawer,R.drawable.inspiration_drawer,R.drawable.interviews_drawer,R.drawable.like_me_drawer,R.drawable.follow_me_drawer,R.drawable.my_stories_drawer,R.drawable.contest_drawer,R.drawable.brands_drawer,R.drawable.restaurants_drawer};
	private String []drawerText={"Home","Recipes","Video Blogs","Ask Me","Passion","Inspiration","Interviews","Like Me","Follow Me","My Stories","Contest","Brands","Resturants"};

	/**
	 * These views are static so the static methods and static nested WebViewClient classes can
	 * reach them. Each onCreate or showBannerDialog call overwrites them, so they always point at
	 * the most recently created screen or dialog.
	 */
	private static ImageView outerCloseImage;
	private static WebView bannerAd;
	private static WebView outerWebView;
	private static RelativeLayout outerWebViewContainer;
	private static Dialog dialog1;
	private static ProgressBar mProgress;
	
	/**
	 * The most recently created instance; static callbacks use it to start activities and to post
	 * work to the UI thread.
	 */
	static Brands activity;
	/**
	 * The single pending banner-reload timer, or null once its reload has been issued.
	 */
	static Timer refresh;
	/**
	 * Set in onPause and cleared in onResume; timeToRefresh checks it so no reload is scheduled
	 * while the screen is in the background.
	 */
	static boolean paused;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws when the
		// feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.recipes_layout);
		// activity and util must be set before any banner work, because bannerCall, which first
		// runs from onResume, reads both statically.
		activity=this;
		util=new Utility(Brands.this);
		// initActionBar must run before initBanner, which passes topLogo to the logo task.
		initActionBar();
	
		initDrawer();
		// GetData's onPostExecute uses this loader to put the first rank entry's image into the
		// drawer header.
		imageLoader=new ImageLoader(this);
		
		bannerAd= (WebView) findViewById(R.id.ad);
		// Starts hidden; the web view is handed to the banner task on each bannerCall.
		bannerAd.setVisibility(View.GONE);
		
		outerWebView  = (WebView) findViewById(R.id.adOut);
		outerCloseImage = (ImageView) findViewById(R.id.closeAd);
		outerWebViewContainer  = (RelativeLayout) findViewById(R.id.popup_element);

		headerName2 = (TextView) findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());
		headerName2.setText("BRANDS");
		
		brandListView=(ListView) findViewById(R.id.recipesCategoryList);
		brandProgress=(ProgressBar) findViewById(R.id.recipesCategoryListProgress);
		noInternetText=(TextView) findViewById(R.id.noInternetText);
		categoryName=(TextView) findViewById(R.id.categoryName);
		// The shared layout has a category title that this screen does not use, so it is hidden.
		categoryName.setVisibility(View.GONE);
		brandListView.setOnItemClickListener(this);

		// Loads rank data off the main thread; the result fills the drawer's user name, points and
		// image.
		new GetData().execute();
		
		// The task gets this activity as well as the request, which gives it access to the public
		// list and progress methods below.
		GetBrands getBrands=new GetBrands(this,"http://content.example/Service?platform=Android&req=14");
		getBrands.execute();
		
		initBanner();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Clearing paused before bannerCall lets the banner's onPageFinished arm the refresh timer
		// again after a pause.
		paused = false;
		
		bannerCall();
	}
	
	
	public void setListProgressVisible()
	{
		brandProgress.setVisibility(View.VISIBLE);
	}
	
	public void setListProgressGone()
	{
		brandProgress.setVisibility(View.GONE);
	}
	
	public void setNoIntenetTextVisible(String text)
	{
		noInternetText.setText(text);
		noInternetText.setVisibility(View.VISIBLE);
	}
	
	public void setNoIntenetTextGone()
	{
		noInternetText.setVisibility(View.GONE);
	}	
	
	/**
	 * Keeps the list so onItemClick can look up the tapped row by position; positions are assumed
	 * to match the adapter built from the same list.
	 */
	public void setBrandListAdapter(ArrayList<BrandBean> list) 
	{
		brandList=list;
		
		BrandListAdapter brandListAdapter=new BrandListAdapter(Brands.this,list);
		brandListView.setAdapter(brandListAdapter);
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) 
	{
		// Routing depends on the entry's video flag, compared case-insensitively: "No" opens the
		// link in AppBrowser, "Yes" plays it in PlayVideo, and any other value does nothing.
		if(brandList.get(position).getIsVideo().equalsIgnoreCase("No"))
		{
			Intent intent=new Intent(Brands.this,AppBrowser.class);
			intent.putExtra("URL", brandList.get(position).getLink());
			intent.putExtra("name", "Brands");
			startActivity(intent);
		}
		else if(brandList.get(position).getIsVideo().equalsIgnoreCase("Yes"))
		{	
			Intent intent=new Intent(Brands.this,PlayVideo.class);
			intent.putExtra("videoName", brandList.get(position).getName());
			intent.putExtra("videoURL",brandList.get(position).getLink());
			startActivity(intent);
		}
	}
	
	/**
	 * Builds the banner request from util's current longitude and latitude, and hands the task the
	 * static banner views and a new MyClient. That client's onPageFinished keeps the refresh cycle
	 * going.
	 */
	public static void bannerCall()
	{
		GetBannerBrands mBannerBrands = new GetBannerBrands("http://banner.example/AddServ?platform=android&type=1218&isScr=1&location=landing&lon=" 
				+ util.getLong() + "&lat=" + util.getLati(), activity, bannerAd, util, outerWebView, outerWebViewContainer,outerCloseImage, new MyClient());
		mBannerBrands.execute();	
	}
	
	
	/**
	 * Reloads the banner once, 15 seconds after it finished loading.
	 */
	private static void timeToRefresh()
	{
		// Cancelling first keeps at most one reload pending. Checking paused after the cancel
		// means a page that finishes while paused leaves no timer behind.
		if (refresh != null)
			refresh.cancel();
		if (paused)
			return;
		refresh=new Timer();
		// Timer tasks run on a background thread, so the reload is posted to the UI thread, where
		// the WebView must be used.
		refresh.schedule(new TimerTask() 
		{
			@Override
			public void run() 
			{
				activity.runOnUiThread(new Runnable()
				{
					
					@Override
					public void run() 
					{
						try
						{
							bannerCall();
							// The timer is discarded once the reload is issued, and the next one
							// is armed by that load's onPageFinished. For example, a page
							// finishing at 0 s reloads at 15 s, and when that load finishes the
							// next reload is set for 15 s later.
							refresh.cancel();
							refresh=null;
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				});
			}
		}, 15*1000);
	}
	
	
	/**
	 * Web view client for the banner; returning true from shouldOverrideUrlLoading keeps the
	 * banner view itself from navigating away.
	 */
	public static class MyClient extends WebViewClient
	{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// tel: links open the dialer with the number filled in, without placing a call; every
			// other link opens in the popup dialog.
			if(url.startsWith("tel:"))
			{
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			    activity.startActivity(intent);
			}
			else
			{
				showBannerDialog(url);
			}
			return true;
		}	
			@Override
			public void onPageFinished(WebView view, String url)
			{
				// Each completed banner load, including each reload, arms the next 15-second
				// refresh.
				timeToRefresh();
			}
	}
	
	
	/**
	 * Web view client for the popup dialog, which uses the static dialog1 and mProgress set by
	 * showBannerDialog.
	 */
	public static class MyClientPopup extends WebViewClient
	{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
			// tel: links go to the dialer and market: links to ACTION_VIEW, and both close the
			// popup; any other link loads inside the same popup with its progress bar shown until
			// onPageFinished.
			if(url.startsWith("tel:"))
			{
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			    activity.startActivity(intent);
			    
				  try 
				  {
					dialog1.dismiss();		
				  } 
				  catch (Exception e) 
				  {
					e.printStackTrace();		
				  }
			}
			else if (url.startsWith("market:")) 
			{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(intent);	
				
				dialog1.dismiss();			  
			}
			else
			{
				mProgress.setVisibility(View.VISIBLE);
				view.loadUrl(url);
			} 			
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url) 
		{
			// The check covers a page finishing when no progress bar has been set.
			if(mProgress!=null)
			mProgress.setVisibility(View.GONE);
		}
	}
	

	/**
	 * Each call builds a new dialog and replaces dialog1 and mProgress, so MyClientPopup and the
	 * close button always act on the latest popup.
	 */
	private static void showBannerDialog(String url) 
	{
		dialog1 =  new Dialog(activity);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets only the ad layout's own drawing show.
		dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog1.setContentView(R.layout.ad);


		
		mProgress	=	(ProgressBar) dialog1.findViewById(R.id.browserProgress);
		
		ImageView close=(ImageView) dialog1.findViewById(R.id.closeAd);
		close.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				mProgress.setVisibility(View.GONE);
				dialog1.dismiss();
			}
		});

		WebView webView= (WebView) dialog1.findViewById(R.id.ad);
		webView.setWebViewClient(new MyClientPopup());
		// JavaScript and built-in zoom are enabled for the loaded banner page.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.canGoBack();
		webView.loadUrl(url);
		
		dialog1.show();
	}
	
	
	/**
	 * Passes the trimmed drawer search text as the "key" extra to Search; empty text is passed as
	 * an empty string.
	 */
	public void search()
	{
		Intent intent= new  Intent(Brands.this,Search.class);
		intent.putExtra("key", searchText.getText().toString().trim());
		startActivity(intent);
	}
	
	
	private void initDrawer()
	{
		// The drawer inflates its own layout, so its views are found through mDrawer rather than
		// the activity.
		this.mDrawer = new ObviliaDrawer(this,R.layout.drawer_layout);

		
		this.searchText			=	(EditText) mDrawer.findViewById(R.id.searchText);
		
		this.userRow			= 	(RelativeLayout) mDrawer.findViewById(R.id.userRow);
		this.userImage			= 	(RoundedImageView1) mDrawer.findViewById(R.id.userImage);
		userName				= 	(TextView) this.mDrawer.findViewById(R.id.userName);
		this.userName.setTypeface(Utility.getRemainFont());
		
		this.notificationRow	= 	(RelativeLayout) this.mDrawer.findViewById(R.id.notificationRow); 
		this.notificationImage  =	(ImageView)this.mDrawer.findViewById(R.id.notificationIcon);
		this.notificationText	=	(TextView) this.mDrawer.findViewById(R.id.notificationText);
		this.notificationText.setTypeface(Utility.getRemainFont());
		
		shareThisAppRow			=	(RelativeLayout) this.mDrawer.findViewById(R.id.shareThisAppRow);
		shareAppImage			=   (ImageView) this.mDrawer.findViewById(R.id.shareThisAppIcon);
		this.shareAppText 		=   (TextView) this.mDrawer.findViewById(R.id.shareThisAppText);
		this.shareAppText.setTypeface(Utility.getRemainFont());
		
		drawerList= (ListView) this.mDrawer.findViewById(R.id.drawerList);
		
		// Holder.LIST_SELECTED tells the adapter which row to mark; the drawer cases update it
		// before leaving.
		DrawerListAdapter  mDrawerListAdapter =new DrawerListAdapter(Brands.this, drawerText, drawerIcons,Holder.LIST_SELECTED);
		drawerList.setAdapter(mDrawerListAdapter);
		
		this.userPoints			= 	(TextView) this.mDrawer.findViewById(R.id.userPoints);
		
		// These five views route to onTouch, which consumes their touch events.
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);
		
		searchText.setOnEditorActionListener(new OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
			{
				// Only the keyboard's search action is handled; returning false for other actions
				// leaves them to the default handling.
				boolean handled = false;
				if(actionId == EditorInfo.IME_ACTION_SEARCH)
				{
					 Brands.this.search();
					 handled=true;
				}
				return handled;
			}
		});

		drawerList.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				// Most cases start the target with CLEAR_TOP, close the drawer, record the
				// position in Holder.LIST_SELECTED and finish this screen. Case 0 also adds
				// NEW_TASK when returning to Main.
				switch(position)
				{
						case 0:	//main pag			
								System.out.println("-------------recipes---------------------");
								Intent intent=new Intent(Brands.this,Main.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								mDrawer.closeDrawer();					
								Holder.LIST_SELECTED=0;
								finish();
								break;
								
						case 1:	//recipes pag			
								System.out.println("-------------recipes---------------------");
								Intent recipes=new Intent(Brands.this,RecipeCategory.class);
								recipes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(recipes);
								mDrawer.closeDrawer();					
								Holder.LIST_SELECTED=1;
								finish();
								break;
								
						case 2:	//video blogs			
								System.out.println("-------------video blog---------------------");
								Intent videoBlog=new Intent(Brands.this,VideoBlog.class);
								videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(videoBlog);
								mDrawer.closeDrawer();					
								Holder.LIST_SELECTED=2;
								finish();
								break;	
								
						case 3:		//ask me			
								System.out.println("-------------Ask me---------------------");
								Intent askMe=new Intent(Brands.this,AskMe.class);
								askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(askMe);
								mDrawer.closeDrawer();					
								Holder.LIST_SELECTED=3;
								finish();
								break;
								
						case 4:		//passion
							 	System.out.println("-------------passion---------------------");
								Intent passion=new Intent(Brands.this,Passion.class);
								// Passion serves both positions 4 and 5; only the URL and name
								// extras differ.
								passion.putExtra("URL","http://content.example/Service?platform=Android&req=9");
								passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								passion.putExtra("name", "PASSION");
								startActivity(passion);
								mDrawer.closeDrawer();					
								Holder.LIST_SELECTED=4;
								finish();
								break;								
							 
						case 5:	//inspiration				
								System.out.println("-------------Inspiration---------------------");
								Intent inspiration=new Intent(Brands.this,Passion.class);
								inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								inspiration.putExtra("URL","http://content.example/Service?platform=Android&req=10");
								inspiration.putExtra("name", "INSPIRATION");
								startActivity(inspiration);
								mDrawer.closeDrawer();					
								Holder.LIST_SELECTED=5;
								finish();
								break;
								
					
						case 6:	//interviews				
								System.out.println("-------------Interviews---------------------");
								Intent interviews=new Intent(Brands.this,Interviews.class);
								interviews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(interviews);
								mDrawer.closeDrawer();					
								Holder.LIST_SELECTED=6;
								finish();
								break;		
								
						case 7:		//facebook		
									System.out.println("-------------Facebook---------------------");
									Intent facebook=new Intent(Brands.this,Facebook1.class);
									facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(facebook);
									mDrawer.closeDrawer();					
									Holder.LIST_SELECTED=7;
									finish();
									break;			
									
						case 8://twitter				
									System.out.println("-------------twitter---------------------");
									Intent twitter=new Intent(Brands.this,Twitter.class);
									twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(twitter);
									mDrawer.closeDrawer();					
									Holder.LIST_SELECTED=8;
									finish();
									break;	
									
					
						case 9:	//my stories				
									System.out.println("-------------My Stories---------------------");
									Intent myStories=new Intent(Brands.this,MyStories.class);
									myStories.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									myStories.putExtra("URL","http://content.example/Service?platform=Android&req=12");
									myStories.putExtra("name", "My Stories");
									startActivity(myStories);
									mDrawer.closeDrawer();					
									Holder.LIST_SELECTED=9;
									finish();
									break;
					
						case 10:// Contest				
								System.out.println("============Contest-----------------------");
								// Concatenating a null user id with "" gives the string "null", so
								// that case shows the login prompt. A real id opens the contest
								// page with the id appended to its URL.
								if(!(Utility.getUserId()+"").equalsIgnoreCase("null"))
								{
									Intent contest=new Intent(Brands.this,AppBrowser.class);
									contest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									contest.putExtra("URL","http://content.example/Service?req=13&user_id="+Utility.getUserId());
									contest.putExtra("name", "CONTEST");
									startActivity(contest);
									finish();
								}
								else
								{
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Brands.this);
									
									// set dialog message
									alertDialogBuilder
										.setMessage("Please login first to take part in contest")
										.setCancelable(false)
										.setPositiveButton("Login",new DialogInterface.OnClickListener() 
										{
											public void onClick(DialogInterface dialog,int id) 
											{
												Intent intent=new Intent(Brands.this,SignIn.class);
									    		startActivity(intent);
											}
										  })
										.setNegativeButton("cancel",new DialogInterface.OnClickListener() 
										{
											public void onClick(DialogInterface dialog,int id) 
											{
												dialog.cancel();
											}
										});
				 
										// create alert dialog
										AlertDialog alertDialog = alertDialogBuilder.create();
										// Requested on the created dialog before show, so the
										// alert has no title bar.
										alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
										alertDialog.setCancelable(true);
										alertDialog.setCanceledOnTouchOutside(true);
										// show it
										alertDialog.show();
									}
					
									// Runs in both branches, so the contest row is marked even
									// when only the login prompt appears.
									Holder.LIST_SELECTED=10;
									break;				
					
						case 11: // Brands				
									System.out.println("-------------Brands---------------------");
									// Opening Brands from its own drawer starts a new instance,
									// which replaces the static references in its onCreate.
									Intent brands=new Intent(Brands.this,Brands.class);
									brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(brands);
									mDrawer.closeDrawer();					
									Holder.LIST_SELECTED=11;
									finish();
									break;
					
						case 12:	//resturents 		
							 	    System.out.println("-------------restaurants---------------------");
									Intent restaurants=new Intent(Brands.this,Restaurants.class);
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
	 * Only the drawer button gets a click listener; topLogo is kept for initBanner.
	 */
	private void initActionBar()
	{
		this.menuDrawerButton   = (ImageView) this.findViewById(R.id.menuDrawer);
		this.topLogo            = (ImageView) this.findViewById(R.id.actionLogo);
		this.actionbar  		= (RelativeLayout) this.findViewById(R.id.actionBar);
		this.menuDrawerButton.setOnClickListener(this);		
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.menuDrawer:
					
					// The same button toggles the drawer according to its current state.
					if(this.mDrawer.isDrawerOpened())
					{
						System.out.println("close drawer---------------------------------");
						this.mDrawer.closeDrawer();
					}
					else
					{
						System.out.println("open drawer---------------------------------");
						this.mDrawer.openDrawer();
					}
					break;				
	
		default:
			break;
		}
	}
		
		/**
		 * Fetches rank data in doInBackground and shows the first entry in the drawer header in
		 * onPostExecute. An empty list leaves the header as it is. Any exception, such as one
		 * caused by a null result, is caught and the header is left unchanged.
		 */
		class GetData extends AsyncTask<Void, Void, Void>
		{
			   @Override
				protected Void doInBackground(Void... params) 
				{
					RankParser mRankParser = new RankParser();
					mRankdata = mRankParser.getData();
					return null;
				}
			   
			   @Override
				protected void onPreExecute() 
				{
					super.onPreExecute();
					
				}
			   
			   @Override
				protected void onPostExecute(Void result)
				{
					super.onPostExecute(result);
				   try {
							if(mRankdata.size() > 0)
							{
								userName.setText(mRankdata.get(0).getName());
								userPoints.setText(mRankdata.get(0).getPoints());
								imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(), userImage);
							}
					} catch (Exception e)
					{
					}
				}
			   
			   
		}
			   
		/**
		 * Highlights the tapped row on ACTION_DOWN and acts on ACTION_UP; other actions, such as
		 * MOVE or CANCEL, change nothing. Returning true for every view consumes the whole
		 * gesture, so these views get no click events.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch (v.getId())
			{
			case R.id.userImage:
			case R.id.userName:
			case R.id.userPoints:
					
					if(event.getAction()==MotionEvent.ACTION_DOWN)
					{
						this.userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
					}
					else if(event.getAction()==MotionEvent.ACTION_UP)
					{
						// Logged-in users go to their profile and others go to sign-in; the row
						// highlight is cleared either way.
						if(util.isLogin())
						{
							Intent intent = new Intent(Brands.this, UserProfile.class);
							startActivity(intent);
						}
						else
						{
							Intent intent = new Intent(Brands.this, SignIn.class);
							startActivity(intent);
						}
						this.userRow.setBackgroundColor(Color.parseColor("#00000000"));
					}
					break;
			
			case R.id.shareThisAppIcon:
			case R.id.shareThisAppText:		
					if(event.getAction()==MotionEvent.ACTION_DOWN)
					{
						this.shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
					}
					else if(event.getAction()==MotionEvent.ACTION_UP)
					{	
						// Opens the system share chooser with a plain-text store link. It then
						// fires a request to Holder.SHAREING_APP_LINK, which is sent whether or
						// not the user completes the share.
						Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
						sharingIntent.setType("text/plain");
						String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
						sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Hey, I am using this application. Must download it." );
						sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody );
					    startActivity(Intent.createChooser(sharingIntent, "Share via"));	
					    shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
					    SendRequest sendRequest=new SendRequest(Holder.SHAREING_APP_LINK);
					    sendRequest.execute();
					}
					break;
					
			}
			return true;
		}	
		
		
	    @Override
	    public void onStart()
	    {
	      super.onStart();
	     
	      // Paired with activityStop in onStop so analytics can track when this screen is visible.
	      EasyTracker.getInstance().activityStart(this);
	    }
	    
	    @Override
	    public void onStop()
	    {
	      super.onStop();
	      
	      EasyTracker.getInstance().activityStop(this);
	    }
	    
		public void initBanner()
		{		
			// The logo and middle banner load once per onCreate, unlike the web banner, which
			// reloads on every resume and by timer.
			GetLogo mBannerLogo=new GetLogo(topLogo,this,5,3);
			mBannerLogo.execute("http://banner.example/Service?app=3&module=1&req=8&position=3");
			
			ShowMiddleBanner banner=new ShowMiddleBanner(this,8,6);
			banner.execute("http://banner.example/Service?app=3&module=1&req=8&position=6&platform=android");
		}	  
		
		@Override
		protected void onPause() 
		{	
			super.onPause();
			// Setting paused before cancelling means a banner load that finishes after this point
			// will not arm a new timer in timeToRefresh.
			paused = true;
			// System.gc only asks the runtime to collect garbage; nothing here depends on it
			// running.
			System.gc();
			
			if(refresh!=null)
			refresh.cancel();
		}
	  
			@Override
		protected void onDestroy()
		{
			super.onDestroy();
			System.gc();
		}	 
}
