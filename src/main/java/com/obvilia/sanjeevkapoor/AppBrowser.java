/*
 * Shows a web page whose address arrives in the launching Intent, inside a screen that also has a
 * slide-out navigation drawer. onCreate builds the action bar, then the drawer, then reads the
 * extras, so the title and URL are ready before the WebView is set up. With a network it loads the
 * URL and starts GetData; without one it shows a notice in place of the page. GetData fetches rank
 * data off the main thread and fills the drawer's user row from the first entry. Drawer taps start
 * other screens and record the chosen position in Holder.LIST_SELECTED, and the back key walks the
 * WebView history before closing the screen.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.adapter.DrawerListAdapter;
import com.aldavik.adapter.ImageLoader;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.bean.Rank;
import com.aldavik.parser.RankParser;
import com.aldavik.util.Holder;
import com.aldavik.util.RoundedImageView1;
import com.aldavik.util.Utility;
import com.zengamedia.drawer.ObviliaDrawer;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the drawer menu button and its own touch listener for the
 * drawer's user and share views, so onClick and onTouch dispatch on the view id.
 */
public class AppBrowser extends Activity implements View.OnClickListener,View.OnTouchListener {

	private Utility util;
	private ObviliaDrawer mDrawer;
	private RelativeLayout userRow,notificationRow,shareThisAppRow;
	private RoundedImageView1 userImage;
	private TextView userName,notificationText,shareAppText,userPoints;
	private ImageView notificationImage,shareAppImage;
	private ListView drawerList;
	private ImageLoader imageLoader; 
	private ImageView menuDrawerButton,topLogo;
	private RelativeLayout actionbar;
	private TextView headerName2,noInternetText;
	private WebView webView;
	/**
	 * Filled by getExtras from the launching Intent; categoryNameText holds the text "null" rather
	 * than a null reference when the extra is missing.
	 */
	private String categoryNameText,URL,contest;
	private ProgressBar browserProgress;
	/**
	 * Paired by index with drawerText, 13 entries each; onItemClick positions 0 to 12 follow this
	 * same order, so adding or moving an entry means changing both arrays and the switch together.
	 */
	private int drawerIcons[]={R.drawable.home_drawer,R.drawable.recipes_drawer,R.drawable.video_blog_drawer,R.drawable.ask_me_drawer,
			R.drawable.passion_drawer,R.drawable.inspiration_drawer,R.drawable.interviews_drawer,R.drawable.like_me_drawer,
			R.drawable.follow_me_drawer,R.drawable.my_stories_drawer,R.drawable.contest_drawer,R.drawable.brands_drawer,R.drawable.restaurants_drawer};
	private String[] drawerText=new String[]{"Home","Recipes","Video Blogs","Ask Me","Passion","Inspiration","Interviews","Like Me","Follow Me","My Stories","Contest","Brands","Resturants"};
	/**
	 * Written by GetData.doInBackground on a worker thread and read only in onPostExecute on the
	 * main thread.
	 */
	private ArrayList<Rank> mRankdata ; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview_layout);
		util=new Utility(this);
		initActionBar();
		initDrawer();
		// Must run before the header text is set below, which reads categoryNameText; it also
		// requires the Intent to carry extras, since getExtras() returns null otherwise.
		getExtras();
		imageLoader=new ImageLoader(AppBrowser.this); 
		headerName2=(TextView) findViewById(R.id.headerName2);
		headerName2.setTypeface(Utility.getHeaderFont());
		// The comparison is against the text "null" because getExtras uses String.valueOf, so a
		// missing name leaves the layout's own header text.
		if(!categoryNameText.equalsIgnoreCase("null"))
		{
			headerName2.setText(categoryNameText);
		}
		webView=(WebView) findViewById(R.id.webView);
		browserProgress=(ProgressBar) findViewById(R.id.recipesCategoryListProgress);
		noInternetText=(TextView) findViewById(R.id.noInternetText);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getSettings().setAllowFileAccess(false); 
		// The custom client keeps every link inside this WebView and shows the progress bar
		// between page start and finish.
		webView.setWebViewClient(new MyWebViewClient());
		if(util.isNetworkAvailable())
		{
			// URL must be non-null here; trim drops surrounding whitespace that would otherwise be
			// part of the requested address.
			webView.loadUrl(URL.trim());
			// The rank fetch starts only when a network was found, so offline the drawer's user
			// row keeps its layout values.
			new GetData().execute();
		}
		else
		{

			// Offline, the WebView is hidden entirely and the notice takes its place; nothing
			// retries when a connection returns.
			noInternetText.setText("No Internet Connected");
			noInternetText.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		}
	}
	private void getExtras() {
		// String.valueOf turns a missing "name" extra into the text "null", which onCreate checks
		// for.
		categoryNameText=String.valueOf(getIntent().getExtras().getString("name"));
		URL=getIntent().getExtras().getString("URL");
		contest=	getIntent().getExtras().getString("contest");
		System.out.println("category name:----"+categoryNameText+"--------------url-"+URL);
	}
	private void initDrawer(){
		mDrawer =new ObviliaDrawer(this ,R.layout.drawer_layout); 
		userRow=(RelativeLayout) mDrawer.findViewById(R.id.userRow);
		userImage=(RoundedImageView1) mDrawer.findViewById(R.id.userImage);
		userName=(TextView)mDrawer.findViewById(R.id.userName);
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
		// The adapter gets the shared Holder.LIST_SELECTED value, which onItemClick updates before
		// leaving this screen.
		drawerList.setAdapter(new DrawerListAdapter(this,drawerText,drawerIcons,Holder.LIST_SELECTED));
		userPoints=(TextView) mDrawer.findViewById(R.id.userPoints);
		// These views get touch, not click, listeners so onTouch can highlight the row on press
		// and act on release.
		userPoints.setOnTouchListener(this);
		userImage.setOnTouchListener(this);
		userName.setOnTouchListener(this);
		shareAppImage.setOnTouchListener(this);
		shareAppText.setOnTouchListener(this);
		// positions follow the order of drawerText
		drawerList.setOnItemClickListener(
				new ListView.OnItemClickListener()  
		{
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				switch(position)
				{
				case 0:
					System.out.println("-------------Home---------------------");
					Intent intent=new Intent(AppBrowser.this,Main.class);
					// NEW_TASK plus CLEAR_TOP lets an existing Main instance come forward with the
					// activities above it cleared, and finish() below drops this screen as well.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=0;
					finish();
					break;
				case 1:
					System.out.println("-------------recipes---------------------");
					Intent recipes=new Intent(AppBrowser.this,RecipeCategory.class);
					recipes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(recipes);	
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=1;
					finish();
					break;
				case 2:
					System.out.println("-------------video blog---------------------");
					Intent videoBlog=new Intent(AppBrowser.this,VideoBlog.class);
					videoBlog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(videoBlog);	
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=2;
					finish();
					break;
				case 3:
					System.out.println("-------------Ask me---------------------");
					Intent askMe=new Intent(AppBrowser.this,AskMe.class);
					askMe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(askMe);	
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=3;
					finish();
					break;
				case 4:
					System.out.println("-------------passion---------------------");
					Intent passion=new Intent(AppBrowser.this,Passion.class);
					// Passion and Inspiration open the same Passion screen and differ only in the
					// request URL and title passed as extras.
					passion.putExtra("URL", "http://service.example/Service?platform=Android&req=9");
					passion.putExtra("name", "PASSION");
					passion.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(passion);	
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=4;
					finish();
					break;
				case 5:
					System.out.println("-------------Inspiration---------------------");
					Intent inspiration=new Intent(AppBrowser.this,Passion.class);
					inspiration.putExtra("URL", "http://service.example/Service?platform=Android&req=10");
					inspiration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					inspiration.putExtra("name", "INSPIRATION");
					startActivity(inspiration);	
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=5;
					finish();
					break;
				case 6:
					System.out.println("-------------Interviews---------------------");
					Intent interviews=new Intent(AppBrowser.this,Interviews.class);
					interviews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(interviews);	
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=6;
					finish();
					break;
				case 7:
					System.out.println("-------------Facebook---------------------");
					Intent facebook=new Intent(AppBrowser.this,Facebook1.class);
					facebook.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(facebook);	
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=7;
					finish();
					break;
				case 8:
					System.out.println("-------------twitter---------------------");
					Intent twitter=new Intent(AppBrowser.this,Twitter.class);
					twitter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(twitter);	
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=8;
					finish();
					break;
				case 9:
					System.out.println("-------------My Stories---------------------");
					Intent myStories=new Intent(AppBrowser.this,MyStories.class);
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
					// Appending "" turns a null user id into the text "null"; for example a null
					// id gives "null", the test fails, and the login dialog opens instead.
					if(!(Utility.getUserId()+"").equalsIgnoreCase("null"))
					{
						// Starts a fresh AppBrowser on the contest page, carrying the user id in
						// the URL, then finishes this one; the drawer is not closed first because
						// this screen is going away.
						Intent contest=new Intent(AppBrowser.this,AppBrowser.class);
						contest.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						contest.putExtra("URL", "http://service.example/Service?req=13&user_id="+Utility.getUserId());
						contest.putExtra("name", "CONTEST");
						startActivity(contest);
						finish();
					}
					else
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AppBrowser.this);
						alertDialogBuilder.setMessage("Please login first to take part in contest")
						.setCancelable(false)
						.setPositiveButton("Login",
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {

								Intent intent=new Intent(AppBrowser.this,SignIn.class);
								startActivity(intent);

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
						// Applied after create(), so it overrides the builder's
						// setCancelable(false): the back key and outside taps dismiss the dialog.
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();

					}
					// Set in both branches, so position 10 is recorded even when only the login
					// dialog was shown and this screen stays open.
					Holder.LIST_SELECTED=10;
					break;
				case 11:
					System.out.println("-------------Brands---------------------");
					Intent brands=new Intent(AppBrowser.this,Brands.class);
					brands.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(brands);	
					mDrawer.closeDrawer();
					Holder.LIST_SELECTED=11;
					finish();
					break;
				case 12:
					System.out.println("-------------restaurants---------------------");
					Intent restaurants=new Intent(AppBrowser.this,Restaurants.class);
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
	private void initActionBar()
	{
		menuDrawerButton=(ImageView) findViewById(R.id.menuDrawer);
		topLogo=(ImageView) findViewById(R.id.actionLogo);
		actionbar=(RelativeLayout) findViewById(R.id.actionBar);	
		menuDrawerButton.setOnClickListener(this);	
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menuDrawer:
			// The same menu button toggles the drawer, choosing open or close from its current
			// state.
			if(mDrawer.isDrawerOpened())
			{
				System.out.println("close drawer---------------------------------");
				mDrawer.closeDrawer();
			}
			else
			{
				System.out.println("open drawer---------------------------------");

				mDrawer.openDrawer();
			}
			break;

		default:
			break;
		}

	}
	/**
	 * Public so other code holding this activity can show a message in the offline notice area or
	 * hide it again.
	 */
	public void setNoIntenetTextVisible(String txt)
	{
		noInternetText.setText(txt);
		noInternetText.setVisibility(View.VISIBLE);
	}
	public void setNoIntenetTextGone()
	{
		noInternetText.setVisibility(View.GONE);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{ 
		// Only the key-down action is handled; every other key or action falls through to the
		// default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN)
		{
			switch (keyCode)
			{
			case KeyEvent.KEYCODE_BACK:
				// Back first steps through pages visited inside the WebView; only at the first
				// page does it close the screen, and returning true consumes the key in both
				// cases.
				if (webView.canGoBack()) 
				{
					webView.goBack();
				}
				else
				{
					finish();

				}
				return true;
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returning true from shouldOverrideUrlLoading after calling loadUrl keeps each followed link
	 * in this WebView instead of handing it to another app.
	 */
	class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			// Paired with onPageFinished: the bar is visible from each page start until that page
			// finishes.
			browserProgress.setVisibility(View.VISIBLE);
		}
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			browserProgress.setVisibility(View.GONE);
		}

	}
	/**
	 * Each handled view highlights its row on ACTION_DOWN and acts on ACTION_UP, setting the row
	 * transparent again after acting; returning true for every event makes these views consume the
	 * whole gesture.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.userImage:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// The login state picks the target: signed-in users go to their profile, others to
				// sign-in.
				if(util.isLogin())
				{


					Intent intent=new Intent(AppBrowser.this,UserProfile.class);
					startActivity(intent);
				}
				else
				{
					Intent intent=new Intent(AppBrowser.this,SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		// The user name and points views repeat the user image's behaviour, so the whole user row
		// reacts alike.
		case R.id.userName:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if(util.isLogin())
				{


					Intent intent=new Intent(AppBrowser.this,UserProfile.class);
					startActivity(intent);
				}
				else
				{
					Intent intent=new Intent(AppBrowser.this,SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.userPoints:

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				userRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if(util.isLogin())
				{


					Intent intent=new Intent(AppBrowser.this,UserProfile.class);
					startActivity(intent);
				}
				else
				{
					Intent intent=new Intent(AppBrowser.this,SignIn.class);
					startActivity(intent);
				}
				userRow.setBackgroundColor(Color.parseColor("#00000000"));
			}
			break;
		case R.id.shareThisAppIcon:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Builds a plain-text share with a fixed subject and the store link as body, and
				// shows the system chooser titled "Share via".
				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(	android.content.Intent.EXTRA_SUBJECT,"Hey, I am using this application. Must download it."	);
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
				// A SendRequest with Holder.SHAREING_APP_LINK is started each time the chooser
				// opens, whether or not the user completes a share.
				new	SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
			break;
		// The share text repeats the share icon's behaviour so either part of the row starts the
		// same share.
		case R.id.shareThisAppText:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				shareThisAppRow.setBackgroundColor(Color.parseColor("#a65e7a"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(	android.content.Intent.EXTRA_SUBJECT,	"Hey, I am using this application. Must download it."	);
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				shareThisAppRow.setBackgroundColor(Color.parseColor("#00000000"));
				new	SendRequest(Holder.SHAREING_APP_LINK).execute();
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
	    // Paired with activityStop in onStop so the analytics tracker sees this screen's visible
	    // period.
	    EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance().activityStop(this);
	}
	protected void onPause() {
		super.onPause();
		// System.gc only asks the runtime to collect; it does not force or guarantee a collection.
		System.gc();
	}
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	/**
	 * Runs RankParser.getData off the main thread and applies the result to the drawer's views on
	 * the main thread after it finishes.
	 */
	class GetData extends AsyncTask<Void,Void,Void>
	{
		@Override
		protected Void doInBackground(Void... params) {
			RankParser jsonParser = new RankParser();
			// Assigns the shared field rather than returning the list, so onPostExecute reads it
			// from mRankdata.
			mRankdata = jsonParser.getData();
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Any exception here is caught and ignored; for example a null list from the parser
			// raises NullPointerException at size(), and the user row keeps its layout values.
			try
			{
				// Only the first rank entry is used; an empty list leaves the name, points and
				// image unchanged.
				if(mRankdata.size()>0)
				{
					userName.setText(mRankdata.get(0).getName());
					userPoints.setText(mRankdata.get(0).getPoints());
					// The image URL is trimmed before ImageLoader fetches it into the rounded user
					// image.
					imageLoader.displayImage(mRankdata.get(0).getImageUrl().trim(), userImage);
				}
			}catch(Exception e){}
		}

	}

}
