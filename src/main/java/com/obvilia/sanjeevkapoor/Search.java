/*
 * Shows recipe search results for a key passed by the launching intent, beside a slide-out
 * navigation drawer. onCreate builds the action bar and drawer, reads the key and starts GetData,
 * which prepares the screen on the UI thread, URL-encodes the key and parses the search response
 * on a worker thread, then shows either the result list or the fallback text. Pressing the
 * keyboard's search action in the drawer's search box replaces searchKey and starts a fresh
 * GetData. The searchKey and mData fields are the only channel between the UI thread and the
 * background task. Drawer rows open other screens and store the chosen row index in
 * Holder.LIST_SELECTED, while touch handlers on the user and share rows tint the row on press and
 * act on release.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.RecipeSearchListAdapter;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.bean.Rank;
import com.aldavik.bean.RecipeBean;
import com.aldavik.database.Database;
import com.aldavik.parser.RecipeParser;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class Search  extends Activity implements OnClickListener, OnItemClickListener, OnTouchListener {

	
	private ImageView topLogo,menuDrawerButton;
	private TextView headerName2,noInternetText;

	private ObviliaDrawer mDrawer;
	private RelativeLayout userRow,notificationRow,shareThisAppRow;
	private TextView userPoints,userName,notificationText,shareAppText;
	private ImageView notificationImage,shareAppImage;
	private ListView drawerList;
	private EditText txtSearch,searchText;
	private RoundedImageView1 userImage;
	private RelativeLayout actionbar;
	private Utility util;
	/**
	 * Holds the latest search results; each GetData run replaces the whole list rather than
	 * appending, and onPostExecute picks between list and fallback text from its size.
	 */
	private ArrayList<RecipeBean> mData = new ArrayList<RecipeBean>();
	private ArrayList<Rank> mRankdata;

	/**
	 * Set from the intent's "key" extra in onCreate and replaced by the trimmed search-box text on
	 * each keyboard search; GetData reads it on its worker thread.
	 */
	private String searchKey;

	private ListView recipesCategoryList;

	private ProgressBar recipesCategoryListProgress;
	private Database database;

	
	
	/**
	 * Parallel to drawerText: index i of both arrays describes drawer row i, and that same index
	 * is the position switched on in the drawer click listener and stored in Holder.LIST_SELECTED.
	 * Both hold 13 entries, so a new row needs an entry in each array plus a matching case.
	 */
	private int[] drawerIcons = new int[]{ 
			R.drawable.home_drawer,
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
			R.drawable.restaurants_drawer	
	};

	private String[] drawerText = new String[]{ "Home", "Recipes", "Video Blogs", "Ask Me", "Passion", "Inspiration", "Interviews",
			"Like Me", "Follow Me", "My Stories", "Contest", "Brands", "Resturants"
	};

	public String favourite;

	private String categoryNameText;

	private String categoryURL;


	public Search() {
		super();
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search);
		util=new Utility(this);
		
		initActionBar();
		// The drawer must exist before the search box lookup below, because txtSearch is found
		// inside mDrawer's view, not the activity layout.
		initDrawer();

		getExtras();
		
		database=Database.getInstance(this);
		// getExtras() returns null for an intent without extras, so whoever starts this activity
		// has to supply a bundle; a missing "key" string leaves searchKey null.
		searchKey=getIntent().getExtras().getString("key");

		headerName2=(TextView)findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());

		noInternetText = (TextView)findViewById(R.id.noInternetText);
	
		txtSearch=(EditText) mDrawer.findViewById(R.id.txtSearch);

		recipesCategoryList = (ListView)findViewById(R.id.recipesCategoryList);
		recipesCategoryListProgress = (ProgressBar)findViewById(R.id.recipesCategoryListProgress);
		
		// Runs a new search when the keyboard's search action is pressed
		txtSearch.setOnEditorActionListener(new OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				boolean handled = false;
				// Only the search action is consumed; returning false for any other action leaves
				// it to the default editor handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					
					searchKey = txtSearch.getText().toString().trim();
					// Focus moves to the progress bar before the keyboard is hidden. The window
					// token is taken from the search box, since no view may hold focus now.
					txtSearch.clearFocus();
					recipesCategoryListProgress.requestFocus();
					
					InputMethodManager inputManager = (InputMethodManager)
							getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(txtSearch.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					
					// A fresh task is needed for every search because an AsyncTask instance can
					// execute only once.
					new GetData().execute();
					
					handled = true;
				}
				return handled;
			}
		});
		
		// First search, using the key that arrived with the intent.
		new GetData().execute();
	}

	private void initActionBar() {
		menuDrawerButton=(ImageView) findViewById(R.id.menuDrawer);
		topLogo=(ImageView) findViewById(R.id.actionLogo);
		actionbar=(RelativeLayout) findViewById(R.id.actionBar);
	
		menuDrawerButton.setOnClickListener(this);
	}

	private void getExtras() {

		System.out.println("category name:----"+categoryNameText+"--------------url-"+categoryURL);

	}

	private void initDrawer() {

		// The drawer inflates drawer_layout itself, so every drawer widget below is looked up
		// through mDrawer.
		mDrawer=new ObviliaDrawer(this, R.layout.drawer_layout);	

		searchText=(EditText)mDrawer.findViewById(R.id.searchText);
		searchText.setVisibility(View.VISIBLE);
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

		// The adapter receives the stored selection index, which the drawer click cases update
		// before leaving this screen.
		drawerList.setAdapter(new DrawerListAdapter(this, drawerText, drawerIcons, Holder.LIST_SELECTED));
		userPoints=(TextView)mDrawer.findViewById(R.id.userPoints);

		// Touch listeners, not click listeners, so onTouch can tint the row on press and act on
		// release.
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);

		drawerList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


				// Most cases start the target screen, close the drawer, record the position in
				// Holder.LIST_SELECTED and finish, so Search does not stay on the back stack.
				switch (position) {
				case 0:
					System.out.println("-------------recipes---------------------");
					Intent main = new Intent(Search.this, Main.class);
					main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// setFlags replaces all flags and addFlags ORs in another, so the Main intent
					// carries both NEW_TASK and CLEAR_TOP, while the other cases carry only
					// CLEAR_TOP.
					main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(main);
					mDrawer.closeDrawer();    
					Holder.LIST_SELECTED=0;
					finish();
					break;

				case 1:
					System.out.println("-------------recipes---------------------");
					Intent recipes = new Intent(Search.this, RecipeCategory.class);
					recipes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(recipes);
					mDrawer.closeDrawer();    
					Holder.LIST_SELECTED=1;
					finish();
					break;

				case 2:
					System.out.println("-------------video blog---------------------");
					Intent videoBlog = new Intent(Search.this, VideoBlog.class);
					videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(videoBlog);
					mDrawer.closeDrawer();    
					Holder.LIST_SELECTED=2;
					finish();
					break;

				case 3:
					System.out.println("-------------Ask me---------------------");
					Intent askMe = new Intent(Search.this, AskMe.class);
					askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMe);
					mDrawer.closeDrawer();    
					Holder.LIST_SELECTED=3;
					finish();
					break;

				case 4:
					System.out.println("-------------passion---------------------");
					Intent passion = new Intent(Search.this, Passion.class);
					passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Passion and Inspiration both open the Passion screen; they differ only in
					// the req value of the URL extra (9 or 10) and the name extra.
					passion.putExtra("URL", "http://service.recipes.example/Service?platform=Android&req=9");
					passion.putExtra("name","PASSION");
					startActivity(passion);
					mDrawer.closeDrawer();    
					Holder.LIST_SELECTED=4;
					finish();
					break;

				case 5:
					System.out.println("-------------Inspiration---------------------");
					Intent inspiration = new Intent(Search.this, Passion.class);
					inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspiration.putExtra("URL", "http://service.recipes.example/Service?platform=Android&req=10");
					inspiration.putExtra("name","INSPIRATION");
					startActivity(inspiration);
					mDrawer.closeDrawer();    
					Holder.LIST_SELECTED=5;
					finish();
					break;

				case 6:
					System.out.println("-------------Interviews---------------------");
					Intent interviews = new Intent(Search.this, Interviews.class);
					interviews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(interviews);
					mDrawer.closeDrawer();    
					Holder.LIST_SELECTED=6;
					finish();
					break;

				case 7:
					System.out.println("-------------Facebook---------------------");
					Intent facebook = new Intent(Search.this, Facebook1.class);
					facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(facebook);
					mDrawer.closeDrawer();    
					Holder.LIST_SELECTED=7;
					finish();
					break;

				case 8:
					System.out.println("-------------twitter---------------------");
					Intent twitter = new Intent(Search.this, Twitter.class);
					twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitter);
					mDrawer.closeDrawer();    
					Holder.LIST_SELECTED=8;
					finish();
					break;

				case 9:
					System.out.println("-------------My Stories---------------------");
					Intent myStories = new Intent(Search.this, MyStories.class);
					myStories.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					myStories.putExtra("URL", "http://service.recipes.example/Service?platform=Android&req=12");
					myStories.putExtra("name","My Stories");
					startActivity(myStories);
					mDrawer.closeDrawer();    
					Holder.LIST_SELECTED=9;
					finish();
					break;

				case 10:
					System.out.println("============Contest-----------------------");
					// Concatenating with "" turns a null id into the text "null", so a null id
					// takes the login branch; an id string that is literally "null", in any letter
					// case, does too.
					if(!(Utility.getUserId()+"").equalsIgnoreCase("null")){
						Intent contest = new Intent(Search.this, AppBrowser.class);
						contest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						contest.putExtra("URL", "http://service.recipes.example/Service?req=13&user_id="+Utility.getUserId());
						contest.putExtra("name","CONTEST");
						startActivity(contest);
						// Only the logged-in branch finishes Search; the dialog branch leaves the
						// activity and drawer as they are.
						finish();
					}else{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Search.this);     
						alertDialogBuilder.setMessage("Please login first to take part in contest")
						.setCancelable(false)
						.setPositiveButton("Login",
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								Intent signInIntent=new Intent(Search.this, SignIn.class);
								// SignIn is started without finishing Search, so going back from
								// sign-in returns here.
								startActivity(signInIntent);
							}
						})
						.setNegativeButton("cancel",
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
							}
						});
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						// These calls come after create(), so they override the builder's
						// setCancelable(false): the dialog can be dismissed with back or by
						// touching outside it.
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();
					}
					// Runs in both branches, so row 10 is recorded even when only the dialog was
					// shown.
					Holder.LIST_SELECTED=10;
					break;

				case 11:
					System.out.println("-------------Brands---------------------");
					Intent brands = new Intent(Search.this, Brands.class);
					brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(brands);
					mDrawer.closeDrawer();    
					Holder.LIST_SELECTED=11;
					finish();
					break;

				case 12:
					System.out.println("-------------restaurants---------------------");
					Intent restaurants = new Intent(Search.this, Restaurants.class);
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


	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (v.getId()) {

		case R.id.userName:
		case R.id.userPoints:
		case R.id.userImage:

			// Press tints the user row; release opens the profile or sign-in screen and then
			// clears the tint.
			if(event.getAction()==MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}
			else if(event.getAction()==MotionEvent.ACTION_UP){

				// util.isLogin() chooses the destination: the profile when logged in, the sign-in
				// screen otherwise.
				if(util.isLogin()){
					Intent userIntent=new Intent(Search.this,UserProfile.class);
					startActivity(userIntent);
				}else{
					Intent signInIntent=new Intent(Search.this,SignIn.class);
					startActivity(signInIntent);
				}

				// An alpha of 00 makes the colour fully transparent, which removes the press tint.
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;


		case R.id.shareThisAppIcon :
		case R.id.shareThisAppText:
			if(event.getAction()==MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			}
			else if(event.getAction()==MotionEvent.ACTION_UP){
				Intent shareIntent= new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				String shareBody="https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hey, I am using this application. Must download it.");
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody );
				// The chooser lets the user pick the sharing app on every tap, with "Share via" as
				// its title.
				startActivity(Intent.createChooser(shareIntent, "Share via"));

				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
				// The request is started right after the chooser opens, so it runs whether or not
				// a share target is then picked.
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;


		default:
			break;
		}
		// Returning true consumes every event, including ACTION_DOWN, which is what makes the view
		// deliver the later ACTION_UP here; the touched views therefore get no default touch or
		// click handling.
		return true;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}



	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		
		case R.id.menuDrawer:

			// The menu button toggles the drawer according to its current state.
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
	 * Takes no parameters and returns nothing; it reads searchKey and writes mData. onPreExecute
	 * and onPostExecute run on the UI thread and doInBackground on a worker thread, so only the
	 * worker step may block on the network.
	 */
	class GetData extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			RecipeParser parser = new RecipeParser();

			// Falls back to the raw key when it is null or encoding throws, though every Java
			// platform supports UTF-8. For example "paneer tikka" encodes to "paneer+tikka" and
			// "dal & rice" to "dal+%26+rice", so spaces and ampersands cannot split the query.
			String encodedKey = searchKey;
			try {
				if (searchKey != null) {
					encodedKey = URLEncoder.encode(searchKey, "UTF-8");
				}
			} catch (UnsupportedEncodingException e) {
			}

			// The encoded key sits between the two fixed platform parameters of the search
			// request.
			String searchUrl = "http://cms.recipes.example/search.jsp?platform=Android&key="+encodedKey+"&platform=Android";
			// The parser fetches and parses on this worker thread, and its list replaces mData for
			// onPostExecute to read.
			mData = parser.parse(searchUrl);

			return null;
		}

		@Override
		protected void onPreExecute() {

			// Hides both result views and shows the progress bar, so the previous results vanish
			// while a new search runs.
			recipesCategoryList.setVisibility(View.GONE);
			noInternetText.setVisibility(View.GONE);
			recipesCategoryListProgress.setVisibility(View.VISIBLE);

			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			// Any exception raised while updating the views is caught here, so a failed update
			// does not crash the activity.
			try {
				// A non-empty result gets a new adapter and replaces the progress bar; an empty
				// result, for whatever reason, shows noInternetText instead of the list.
				if (mData.size() > 0) {
					recipesCategoryList.setAdapter(new RecipeSearchListAdapter(Search.this, mData));
					recipesCategoryList.setVisibility(View.VISIBLE);
					noInternetText.setVisibility(View.GONE);
					recipesCategoryListProgress.setVisibility(View.GONE);
				} else {
					recipesCategoryList.setVisibility(View.GONE);
					noInternetText.setVisibility(View.VISIBLE);
					recipesCategoryListProgress.setVisibility(View.GONE);
				}
			} catch (Exception e) {
			}
		}
	}

}
