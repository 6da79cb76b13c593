/*
 * Stores login state, user and Facebook ids, user name and version in the private preferences file
 * "any_prefname". It also builds typefaces from assets, snapshots the last network location and
 * checks connectivity. The preferences and context are static fields set only by the constructor.
 * A Utility must therefore be constructed before any static getter or setter runs, or those calls
 * throw NullPointerException. Each new instance replaces the shared preferences and context for
 * all callers.
 */
package com.aldavik.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utility {

	/**
	 * Key for the login flag, held per instance; it is still read from the one shared preferences
	 * file.
	 */
	private final String login="login";
	private static final String FACEBOOK_ID="facebook";
	private static final String ID="id";
	private static final String USERNAME="userName";
	private static final String VERSION="version";
	 private static final String ID_1="1";
	 private static final String ID_2="2";
	 private static final String ID_3="3";
	 private static final String STATUS_1="status_1";
	 private static final String STATUS_2="status_2";
	 private static final String STATUS_3="status_3";
	 private static final String SPLASH_IMAGE_URL="splash_image_url";
	 private static final String HOME_LANDSCAPE_URL="home_landscape_url";
	 private static final String HOME_POTRAITE_URL="home_potraite_url";
	 private static final String CONTEST_TOPIC="topic";
	 private static final String ALARM_ID="alarm_id";
	 private static final String CONTEST_STATUS="contest_status";
	 /**
	  * Static, so shared by all instances: the most recently constructed Utility decides which
	  * context and preferences are used.
	  */
	 private static SharedPreferences pref;
	 private static Context context;
	 private Location currentLocation;
	 private double currentLatitude;
	 private double currentLongitude;
	 public Utility(Context context){
		 Utility.context=context;
		   pref = context.getApplicationContext().getSharedPreferences("any_prefname", Context.MODE_PRIVATE);
		   LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		   // Read once here; getLastKnownLocation returns null when there is no fix, the next line
		   // then throws, and the catch leaves latitude and longitude at 0.0.
		   currentLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		   try{
			   currentLatitude = currentLocation.getLatitude();
		   currentLongitude = currentLocation.getLongitude();
		   }catch(Exception e){
		   e.printStackTrace();
		   }
	}
	 
	 /**
	  * Returns the constructor's snapshot, which is never refreshed, and 0.0 if no location was
	  * known.
	  */
	 public double getLati(){
		 return currentLatitude;
	 }
	 
	 public double getLong(){
		 return currentLongitude;
	 }
	 
	 /**
	  * Loads a new Typeface from assets on every call.
	  */
	 public Typeface getFont(){
		 return Typeface.createFromAsset(context.getAssets(), "fonts/ALINIM_.ttf");
	 }
	 
	/**
	 * Written with synchronous commit; nothing in this class sets the flag back to false.
	 */
	public void setLogin(){
		Editor editor = pref.edit();
		editor.putBoolean(login, true);
		editor.commit();
	}
	
	public static void setUserName(String name){
		Editor editor = pref.edit();
		editor.putString(USERNAME, name);
		editor.commit();
	}
	
	public static void setFbId(String id){
		
		Editor editor = pref.edit();
		editor.putString(FACEBOOK_ID, id);
		editor.commit();
	}
	
	/**
	 * Null until setFbId has stored a value.
	 */
	public static String getFbId(){
		
		return pref.getString(FACEBOOK_ID, null);
		
	}
	
	/**
	 * Prints the id to standard output, then stores it.
	 */
	public static void setUserId(String id){
		System.out.println("USER ID ------------------------------------------"+id);
		Editor editor = pref.edit();
		editor.putString(ID, id);
		editor.commit();
		
		
	}
	
	public static String getUserName(){
		
		
		return pref.getString(USERNAME, null);
		
	}
	
	public static String getUserId(){
		return pref.getString(ID, null);
	}
	
	public boolean isLogin(){

		return pref.getBoolean(login, false);
		
	}
	
	public static void setVersion(String version){
		Editor editor = pref.edit();

		editor.putString(VERSION, version);
		editor.commit();
		
	}
	
	/**
	 * Returns "0" when no version has been stored.
	 */
	public static String getVersion(){
		System.out.println("---------------pref----------------------"+pref);
		return pref.getString(VERSION, "0");
	}
	

	/**
	 * Static, but needs the context set by a constructed instance.
	 */
	public static Typeface getHeaderFont(){
		return Typeface.createFromAsset(context.getAssets(), "fonts/AlineaInciseMedium.ttf");
	}


	
	public static Typeface getInnerFont(){
		
		return Typeface.createFromAsset(context.getAssets(), "fonts/franklin_gothic_medium_cond.TTF");
	}
	
	public static Typeface getRemainFont(){
		return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Medium.ttf");
	}
	/**
	 * False both when there is no active network, which returns null, and when that network is not
	 * connected.
	 */
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
