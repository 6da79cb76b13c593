/*
 * Shows a user profile screen. onCreate builds the action bar and a side drawer, starts background
 * tasks for the award links, the user's rank data and the ad banners, and wires the touch and
 * click handlers. The nested GetData task parses rank entries on a worker thread into the shared
 * mRankdata field. On the UI thread it then copies the first entry's name, points, rank and
 * picture into both the profile views and the drawer header. Drawer rows start other activities
 * and record the chosen index in Holder.LIST_SELECTED before this activity finishes. initActionBar
 * has to run before initBanner, because the logo task is given topLogo.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.asynctask.GetBanner;
import com.aldavik.asynctask.GetClaimAward;
import com.aldavik.asynctask.GetLogo;
import com.aldavik.asynctask.GetRedeemAward;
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

/********************
 * user profile class
 ********************/
public class UserProfile extends Activity implements OnClickListener,OnItemClickListener,OnTouchListener
{

	private Utility util;
	private static final String TAG_LOG = "UserProfile";
	//action bar objects
	private ImageView menuDrawerButton;
	private ImageView topLogo;
	private RelativeLayout actionbar;

	private TextView headerName2;
	//
	private ProgressBar interviewProgress;
	/**
	 * Shown by setNoIntenetTextVisible with whatever message the caller passes, and hidden again
	 * by setNoIntenetTextGone.
	 */
	private TextView noInternetText;

	private ObviliaDrawer mDrawer; //drawer layout and items
	private ListView drawerList;
	private EditText searchText;
	private ArrayList<InterviewBean> interviewList;
	private ListView interviewListView;
	/**
	 * Drawer header points label. initDrawer also binds userPoints to this same view, but this
	 * field keeps pointing here after onCreate rebinds userPoints, so GetData updates the drawer
	 * through it.
	 */
	private TextView mDrawerPoints;
	private RoundedImageView1 userImage;
	private TextView userName;
	private RelativeLayout notificationRow;
	private ImageView notificationImage;
	private TextView notificationText;
	private RelativeLayout shareThisAppRow;
	private ImageView shareAppImage;
	private TextView shareAppText;

	private ImageView userImageview;
	private TextView userNameText;
	/**
	 * Bound twice. initDrawer first sets it to the drawer's points view, then onCreate rebinds it
	 * to the profile's own points view, which is the one GetData fills.
	 */
	private TextView userPoints;
	private TextView userRank;
	private RelativeLayout userRow;
	/**
	 * Written by GetData on a worker thread and read in its onPostExecute on the UI thread; it
	 * stays null until the first parse returns.
	 */
	private ArrayList<Rank> mRankdata;
	private TextView redeemPoints;
	private TextView claimAwards;
	private TextView howTogainpoints;
	/**
	 * GetData loads the same picture URL through this loader into both the profile image and the
	 * drawer's rounded image.
	 */
	private ImageLoader imageLoader;


	//drawer items icons
	private int[] drawerIcons = new int[] {R.drawable.home_drawer,R.drawable.recipes_drawer,R.drawable.video_blog_drawer,
										   R.drawable.ask_me_drawer, R.drawable.passion_drawer,R.drawable.inspiration_drawer,
										   R.drawable.interviews_drawer, R.drawable.like_me_drawer,R.drawable.follow_me_drawer,
										   R.drawable.my_stories_drawer, R.drawable.contest_drawer,R.drawable.brands_drawer,
										   R.drawable.restaurants_drawer};

	//drawer items text
	private String[] drawerText = {"Home","Recipes","Video Blogs","Ask Me","Passion","Inspiration",
														   "Interviews","Like Me","Follow Me","My Stories","Contest","Brands","Resturants"};



	/**
	 * Order matters here. initActionBar must set topLogo before initBanner hands it to GetLogo.
	 * initDrawer runs before userPoints is rebound below, so the drawer's points view keeps its
	 * touch listener while the field ends up on the profile view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_profile_layout);

		//creating util class instance
		util = new Utility(this);

		//init action bar
		initActionBar();
		//init drawer
		initDrawer();
		
		imageLoader = new ImageLoader(this);
		
		headerName2 = (TextView)findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());
		headerName2.setText("MY PROFILE");

		//progress bar
		interviewProgress = (ProgressBar)findViewById(R.id.interviewDetailProgress);
		// interviewProgress doubles as the loading indicator for the rank data; GetData hides it
		// whether the load succeeds or throws.
		noInternetText = (TextView)findViewById(R.id.noInternetText);
		
		userImageview = (ImageView)findViewById(R.id.userImage1);
		userNameText = (TextView)findViewById(R.id.userName1);
		userPoints = (TextView)findViewById(R.id.userPoints1);
		userRank = (TextView)findViewById(R.id.userRank1);
		howTogainpoints = (TextView)findViewById(R.id.howtoGainPoints);
		redeemPoints = (TextView)findViewById(R.id.redeemPoints);
		claimAwards = (TextView)findViewById(R.id.claim_awards); 
		
		// Both start hidden and nothing in this class shows them again; the views are handed to
		// the award tasks below.
		redeemPoints.setVisibility(View.GONE);
		claimAwards.setVisibility(View.GONE);
		
		// An inner listener opens HowToGainPoints directly, since the activity's own onClick only
		// handles the drawer button.
		howTogainpoints.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserProfile.this,HowToGainPoints.class);
				startActivity(intent);
			}
		});
		
		// The user id is appended by string concatenation, so a null id becomes the text null in
		// the query. These three tasks run independently with no ordering between them.
		new GetRedeemAward(this,redeemPoints).execute("http://content.example/Service?platform=Android&req=24&user_id="+Utility.getUserId());
		new GetClaimAward(this,claimAwards).execute("http://content.example/Service?platform=Android&req=25&user_id="+Utility.getUserId());
		new GetData().execute();
		
		//init banner
		initBanner();

	}


	//search method
	public void search()
	{
		// Reached from the keyboard search action wired in initDrawer. The query is trimmed and
		// passed under the extra "key", and it may be empty.
		Intent search = new Intent(UserProfile.this,Search.class);
		search.putExtra("key", searchText.getText().toString().trim());
		startActivity(search);
	}

	/********************
	 * method to init the drawer
	 ********************/
	private void initDrawer()
	{
		// Builds the drawer from drawer_layout and looks up its views through mDrawer rather than
		// the activity, because they live in the drawer's layout. It must run after setContentView
		// and before onCreate rebinds userPoints.
		mDrawer = new ObviliaDrawer(this,R.layout.drawer_layout);

		//finding views of drawer layout
		searchText = (EditText)mDrawer.findViewById(R.id.searchText);
		
		userRow = (RelativeLayout)mDrawer.findViewById(R.id.userRow);
		userImage = (RoundedImageView1)mDrawer.findViewById(R.id.userImage);
		userName = (TextView)mDrawer.findViewById(R.id.userName);
		userName.setTypeface(Utility.getRemainFont());
		mDrawerPoints = (TextView)mDrawer.findViewById(R.id.userPoints);

		notificationRow = (RelativeLayout)mDrawer.findViewById(R.id.notificationRow);
		notificationImage = (ImageView)mDrawer.findViewById(R.id.notificationIcon);
		notificationText = (TextView)mDrawer.findViewById(R.id.notificationText);
		notificationText.setTypeface(Utility.getRemainFont());

		shareThisAppRow = (RelativeLayout)mDrawer.findViewById(R.id.shareThisAppRow);
		shareAppImage = (ImageView)mDrawer.findViewById(R.id.shareThisAppIcon);
		shareAppText = (TextView)mDrawer.findViewById(R.id.shareThisAppText);
		shareAppText.setTypeface(Utility.getRemainFont());

		drawerList = (ListView)mDrawer.findViewById(R.id.drawerList);
		// drawerText and drawerIcons are parallel 13-entry arrays. Each index matches a case in
		// the item click switch below and the value stored in Holder.LIST_SELECTED, which the
		// adapter receives here.
		drawerList.setAdapter(new DrawerListAdapter(this,drawerText,drawerIcons,Holder.LIST_SELECTED));
		
		// This is the same view that mDrawerPoints holds. The touch listener attached below stays
		// on that view even after onCreate reassigns this field.
		userPoints = (TextView)mDrawer.findViewById(R.id.userPoints);
		
		//adding on touch listner
		userPoints.setOnTouchListener(this);
		// All five views share the activity's onTouch, which tells them apart by view id.
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);


		//calling search listener
		searchText.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Only the search action is consumed. Returning false for any other action leaves
				// it to the editor's default handling.
				if( actionId == EditorInfo.IME_ACTION_SEARCH ){
					search();
				    handled = true;
				}

				return handled;
			}


		});

		//adding list item click listener
		drawerList.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				
				// Every case except 10 starts its target with FLAG_ACTIVITY_CLEAR_TOP, closes the
				// drawer, records the position in Holder.LIST_SELECTED and finishes this activity.
				switch (position) {
				case 0: //home
					
					
					System.out.println("-------------recipes---------------------");
					Intent main = new Intent(UserProfile.this,Main.class);
					main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(main);
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 0;
					UserProfile.this.finish();
					break;
				case 1: //recipes
					
					
					System.out.println("-------------recipes---------------------");
					Intent recipes = new Intent(UserProfile.this,RecipeCategory.class);
					recipes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(recipes);
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 1;
					UserProfile.this.finish();
					break;
				case 2: //video blogs
					
					

					System.out.println("-------------video blog---------------------");
					Intent videoBlog = new Intent(UserProfile.this,VideoBlog.class);
					videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(videoBlog);
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 2;
					UserProfile.this.finish();
					break;
				case 3: //ask me
					System.out.println("-------------Ask me---------------------");
					Intent askMe = new Intent(UserProfile.this,AskMe.class);
					askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMe);
			
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED =3;
					UserProfile.this.finish();
					break;
				case 4: // passion
					System.out.println("-------------passion---------------------");
					Intent passion = new Intent(UserProfile.this,Passion.class);
					// Positions 4 and 5 both open Passion and differ only in the URL and name
					// extras.
					passion.putExtra("URL","http://content.example/Service?platform=Android&req=9");
					passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					passion.putExtra("name","PASSION");
					startActivity(passion);
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 4;
					UserProfile.this.finish();
					break;
				case 5: //inspiration
					System.out.println("-------------Inspiration---------------------");
					Intent inspiration = new Intent(UserProfile.this,Passion.class);
					inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspiration.putExtra("URL","http://content.example/Service?platform=Android&req=10");
					inspiration.putExtra("name","INSPIRATION");
					startActivity(inspiration);
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 5;
					UserProfile.this.finish();
					break;
				case 6: //interviews
					System.out.println("-------------Interviews---------------------");
					Intent interviews = new Intent(UserProfile.this,Interviews.class);
					interviews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(interviews);
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 6;
					UserProfile.this.finish();
					break;
				case 7: //facebook
					System.out.println("-------------Facebook---------------------");
					Intent facebook = new Intent(UserProfile.this,Facebook1.class);
					facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(facebook);
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 7;
					UserProfile.this.finish();
					break;
				case 8: //twitter
					System.out.println("-------------twitter---------------------");
					Intent twitter = new Intent(UserProfile.this,Twitter.class);
					twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitter);
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 8;
					UserProfile.this.finish();
					break;
				case 9: //my stories
					System.out.println("-------------My Stories---------------------");
					Intent myStories = new Intent(UserProfile.this,MyStories.class);
					myStories.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myStories.putExtra("URL","http://content.example/Service?platform=Android&req=12");
					myStories.putExtra("name","My Stories");
					startActivity(myStories);
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 9;
					UserProfile.this.finish();
					break;
				case 10: //Contest
					System.out.println("============Contest-----------------------");
					// Concatenating with an empty string turns a null id into the text null. So a
					// null id and the literal string null both count as not logged in here.
					if( !(""+Utility.getUserId()).equalsIgnoreCase("null"))
					{
						// The logged-in branch finishes this activity without closing the drawer,
						// unlike the other cases.
						Intent intent = new Intent(UserProfile.this,AppBrowser.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("URL","http://content.example/Service?req=13&user_id="+Utility.getUserId());
						intent.putExtra("name","CONTEST");
						startActivity(intent);
						UserProfile.this.finish();

					
					}else
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UserProfile.this);

						alertDialogBuilder.setMessage("Please login first to take part in contest")
						.setCancelable(false)
						.setPositiveButton("Login",new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog,int id) 
							{
								// Login opens SignIn but leaves this activity running underneath.
								Intent intent = new Intent(UserProfile.this,SignIn.class);
								startActivity(intent);							
							}
						})
						.setNegativeButton("cancel",new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog,int id) 
							{
								dialog.cancel();
								// Cancel dismisses the dialog and also finishes this activity.
								UserProfile.this.finish();
							}
						});

						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						// These calls on the built dialog override the builder's
						// setCancelable(false). Back or an outside touch therefore dismisses it
						// without running either button, which leaves this activity open.
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();
					
					}
					// This is set in both branches, including when the user is sent to log in
					// instead.
					Holder.LIST_SELECTED =10;

					break;

				case 11: //brands
					System.out.println("-------------Brands---------------------");
					Intent brands = new Intent(UserProfile.this,Brands.class);
					brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(brands);
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 11;
					UserProfile.this.finish();
					break;
				case 12: //restaurants
					System.out.println("-------------restaurants---------------------");
					Intent restaurants = new Intent(UserProfile.this,Restaurants.class);
					restaurants.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(restaurants);
					//closing drawer
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED = 12;
					UserProfile.this.finish();
					break;

					
					
				}

			}

		});

	}

	

	/******************
	 * method to init the action bar
	 ******************/
	private void initActionBar()
	{
		//findind views of action bar
		menuDrawerButton = (ImageView)findViewById(R.id.menuDrawer);
		topLogo = (ImageView)findViewById(R.id.actionLogo);
		actionbar = (RelativeLayout)findViewById(R.id.actionBar);

		//adding on click listener
		menuDrawerButton.setOnClickListener(this);
	}




	// on click listener for the button against the actionbar
	@Override
	public void onClick(View v)
	{
		// Only the drawer button is registered with this listener, and it toggles the drawer based
		// on its current state.
		switch (v.getId())
		{
		//on click listener to open the drawer
		case R.id.menuDrawer:
			if (mDrawer.isDrawerOpened())
			{
				System.out.println("close drawer---------------------------------");
				mDrawer.closeDrawer();
			} else
			{
				System.out.println("open drawer---------------------------------");
				mDrawer.openDrawer();
			}
			break;

		
		}
    }

  //show gone the progress bar
	public void setListProgressVisible()
	{
		interviewProgress.setVisibility(View.VISIBLE);
	}
	public void setListProgressGone()
	{
		interviewProgress.setVisibility(View.GONE);
	}

	public void setNoIntenetTextVisible(String text)
	{
		// The text is set before the view is shown, so the new message is already in place when it
		// becomes visible.
		noInternetText.setText(text);
		noInternetText.setVisibility(View.VISIBLE);
	}
	public void setNoIntenetTextGone()
	{
		noInternetText.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {


		Intent intent = new Intent(UserProfile.this,InterviewDetails.class);
		intent.putExtra("URL", "http://content.example/Service?platform=Android&req=11"+interviewList.get(position).getId());
		startActivity(intent);

	}


	//on touch listener implementation
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each case highlights its row on ACTION_DOWN, then acts and clears the highlight on
		// ACTION_UP; other actions such as move are ignored. Returning true for every event
		// consumes it, so these views never reach their click callbacks.
		switch (v.getId()) {
		
		case R.id.userImage:

			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				// The user-row views open another UserProfile instance when logged in and SignIn
				// otherwise. The three user cases differ only in the view id.
				if( util.isLogin() )
				{
					Intent intent = new Intent(UserProfile.this,UserProfile.class);
					startActivity(intent);
				}else
				{
					Intent intent = new Intent(UserProfile.this,SignIn.class);
					startActivity(intent);
				}
				
				// "#00000000" has zero alpha, so the row becomes fully transparent and the
				// highlight is removed.
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.userName:

			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				if( util.isLogin() )
				{
					Intent intent = new Intent(UserProfile.this,UserProfile.class);
					startActivity(intent);
				}else
				{
					Intent intent = new Intent(UserProfile.this,SignIn.class);
					startActivity(intent);
				}
				
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;

		case R.id.userPoints:

			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
				
			}else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				if( util.isLogin() )
				{
					Intent intent = new Intent(UserProfile.this,UserProfile.class);
					startActivity(intent);
				}else
				{
					Intent intent = new Intent(UserProfile.this,SignIn.class);
					startActivity(intent);
				}
			
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;

			//share app
		case R.id.shareThisAppIcon:
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
				
			}else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				// The chooser lets the user pick an app to share through. SendRequest is started
				// right after it, whether or not the share is completed.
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
		// Same behaviour as the share icon, so the icon and its label act as one target.
		case R.id.shareThisAppText:
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			}else if(event.getAction() == MotionEvent.ACTION_UP)
			{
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
		// Paired with activityStop in onStop, so the tracker sees the span during which the
		// activity is visible.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
	
	// banner ads
	private WebView topBanner,bottomBanner;
	private RelativeLayout bottomBannerLayout;
	private RelativeLayout topBannerLayout;
	private ImageButton closeTopbanner,closeAd;
	/**
	 * Each ad slot gets its own task. The URL's position parameter matches the last numeric
	 * argument (1, 2, 3 or 6), and its req value matches the 11 before it. The close buttons hide
	 * the whole banner layout, not just the WebView.
	 */
	public void initBanner() 
	{
		topBanner = (WebView) findViewById(R.id.topBanner);
		// Transparent, so the layout behind shows through until content loads.
		topBanner.setBackgroundColor(Color.TRANSPARENT);
				
		bottomBanner = (WebView) findViewById(R.id.bottomBanner);
		// Only the bottom banner has JavaScript enabled; the top one keeps the WebView default.
		bottomBanner.getSettings().setJavaScriptEnabled(true);
		bottomBanner.setBackgroundColor(Color.TRANSPARENT);

		bottomBannerLayout = (RelativeLayout)findViewById(R.id.bottomBannerLayout);
		topBannerLayout = (RelativeLayout)findViewById(R.id.topBannerLayout);
		closeTopbanner = (ImageButton)findViewById(R.id.closeTopBanner);
		closeAd = (ImageButton)findViewById(R.id.closeAd);
		
		closeAd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bottomBannerLayout.setVisibility(View.GONE);
			}
		});
		closeTopbanner.setOnClickListener( new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				topBannerLayout.setVisibility(View.GONE);
			}
		});
		// The top and bottom tasks receive the banner's close button and layout along with the
		// WebView.
		new GetBanner(topBanner,this,closeTopbanner,topBannerLayout,11,1).execute("http://ads.example/Service?app=3&module=1&req=11&position=1");
		
		new GetBanner(bottomBanner,this,closeAd,bottomBannerLayout,11,2).execute("http://ads.example/Service?app=3&module=1&req=11&position=2");
		// This uses topLogo, which initActionBar set earlier in onCreate.
		new GetLogo(topLogo,this,11,3).execute("http://ads.example/Service?app=3&module=1&req=11&position=3");
		new ShowMiddleBanner(this,11,6).execute("http://ads.example/Service?app=3&module=1&req=11&position=6&platform=android");

	}
	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	
	/**
	 * Loads rank entries for the profile off the UI thread. doInBackground stores the parsed list
	 * in the outer mRankdata field instead of returning it, and onPostExecute reads that field
	 * back on the UI thread.
	 */
	class GetData extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params) 
		{
			RankParser parser = new RankParser();
			mRankdata = null;
			mRankdata = parser.getData();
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
			try 
			{
				// A null result from the parser throws here and lands in the catch, which hides the
				// progress bar too. An empty list skips the update and only hides the
				// progress bar. Only the first entry is ever shown.
				if( mRankdata.size() > 0 )
				{
					Log.d(TAG_LOG, "profile pic-----------"+mRankdata.get(0).getImageUrl().trim());
					// The profile views are filled here, and the drawer header below is filled
					// from the same entry.
					userNameText.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					userRank.setText(mRankdata.get(0).getRank());
					System.out.println("---------------------------mememmememememememem--------------------------");
					// userImageview is the profile picture; userImage below is the drawer's
					// rounded copy of the same URL.
					imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(), userImageview);
					
					userName.setText(mRankdata.get(0).getName());
					mDrawerPoints.setText(mRankdata.get(0).getPoints());
					imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(), userImage);
					
				}
				interviewProgress.setVisibility(View.GONE);
			} catch (Exception e) 
			{
				e.printStackTrace();
				interviewProgress.setVisibility(View.GONE);
			}
		}
	}

}
