/*
 * Holds app-wide constants: service URLs, request codes, preference and extra key names, menu item
 * ids and banner positions. Everything is static, so no instance is ever needed. Two plain static
 * ints act as mutable shared state, readable and writable from anywhere. Many URLs end with a
 * parameter name and "=", so the value must be appended to them. The final URLs are fixed, while
 * the activity codes further down can be reassigned at run time.
 */
package com.aldavik.util;

public class Holder {
	
	/**
	 * Mutable, starts at 0 and is shared by the whole process; any class can overwrite it with no
	 * synchronization.
	 */
	public static int LIST_SELECTED = 0;
	public static int videoBlogListSelector = 0;
	/**
	 * Ends in "req=", so a request code is appended, e.g. REQUEST_URL + CONTEST gives
	 * "...&req=13"; platform is already in the query.
	 */
	public static final String REQUEST_URL="http://app.service.example/Service?platform=Android&req=";
	/**
	 * Begins with "&", so it only forms a valid parameter when appended to a URL that already has
	 * a query string.
	 */
	public static final String PLATFORM="&platform=Android";
	public static final String CONTEST="13";
	public static final String INSPIRATION="10";
	public static final String INTERVIEW="11";
	public static final String PASSION="9";
	public static final String VIDEO_BLOG="8";
	/**
	 * Ends in "user_id=" and needs a user id appended; UPDATE_USER_POINTS and POST_MESSAGE are
	 * built the same way.
	 */
	public static final String CONTEST_URL="http://app.service.example/Service?req=13&user_id=";
	public static final String BANNER_URL="http://ads.service.example/Service?app=3&module=1";
	/**
	 * The search key is appended as it is; nothing here encodes it.
	 */
	public static final String SEARCH="http://cms.service.example/search.jsp?platform=Android&key=";
	public static final String UPDATE_USER_POINTS="http://app.service.example/Service?req=16&user_id=";
	public static final String LIVE_URL="http://app.service.example/Service?req=19&platform=Android";
	public static final String PREVIOUS_LIVE_URL="http://app.service.example/Service?req=20&platform=Android";
	public static final String POST_MESSAGE="http://app.service.example/AskMe?user_id=";
	/**
	 * These are key names, not URLs; each value is the key text itself.
	 */
	public static final String IS_CLOSEABLE = "isCloseable";
	public static final String LANDING_URL = "landingUrl";
	public static final String BRAND = "14";
	public static final String RESTAURANT = "15";
	public static final String MY_STORIES = "12";
	public static final String USER_REGISTRATION = "http://app.service.example/UserRegister?";
	public static final String PHONE_URL = "phone_url";
	public static final String TAB_URL = "tab_url";
	//notifier server
	public static final String CONTROLLER_DOMAIN = "http://controller.service.example:8080/controller/Controller?id=";
    /**
     * Has no path or trailing slash, so any path added to it must begin with "/".
     */
    public static final String SERVER_URL = "http://notify.service.example";
    public static final String SENDER_ID = "YOUR_SENDER_ID";
    public static final String NAME = "name";
    public static final String ID = "id";
    public static final String LOGO1="logo";
	//Ask me
	public static String ASKING_A_QUESTION="1";
	//take part in contest
	public static String TAKING_PART_IN_CONTEST="2";
	//view video and points
	public static String VIEW_VIDEO_POINT="3";
	//registration
	public static String REGISTRATION="4";
	//Reading Story
	public static String READING_STORY="5";
	//Reading Restaurant Navigator
	public static String READING_RESTAURANT_REVIEW="6";
	//Reading Interviews
	public static String READING_INTERVIEW="7";
	//View Banner
	public static String CLICK_ON_BRAND_AD="8";
	//View Banner presenter
	public static String BANNER_CLICK="9";
	//sharing my APP link
	public static String SHAREING_APP_LINK="10";
	/**
	 * APP_INFO is final, unlike the activity codes above; those codes reuse strings such as "8" or
	 * "10" that also appear as request codes, so the two sets mean different things.
	 */
	public static final String APP_INFO="26";
	//bottom  menu item id 's
	public static final int SANJEEV_RECIPE=1;
	/**
	 * Menu ids run from 1 to 17 with no gaps, so a new item would take 18.
	 */
	public static final int SANJEEV_VIDEO_BLOG=2;
	public static final int SANJEEV_PASSION=3;
	public static final int SANJEEV_INSPIRATION=4;
	public static final int SANJEEV_INTERVIEW=5;
	public static final int SANJEEV_STORIES=6;
	public static final int SANJEEV_CONTEST=7;
	public static final int SANJEEV_BRAND=8;
	public static final int SANJEEV_RESTAURANT=9;
	public static final int SANJEEV_ASK_ME=10;
	public static final int SANJEEV_MYPROFILE=11;
	public static final int SANJEEV_HOWTOGETPOINT=12;
	public static final int SANJEEV_CLAIMPOINT=13;
	public static final int SANJEEV_REDEEMPOINT=14;
	public static final int SANJEEV_FACEBOOK=15;
	public static final int SANJEEV_TWITTER=16;
	public static final int SANJEEV_HOMEPAGE=17;
	
	
	
	public static final String POINTS="21\t";
	public static final String REDEEM_POINTS="24";
	/**
	 * Request code, used like the others by appending it to REQUEST_URL.
	 */
	public static final String RECIPE_CATEGORY="1";
	
	public static final String CLAIM_AWARDS="25";
	public static final String LOGO="18";
	public static final String USER_RANK="17";
	/**
	 * Complete URL with its own query, so nothing is appended; the same holds for BANNER_URL.
	 */
	public static final String BANNERAD ="http://ads.service.example/AddServ?platform=android&type=1218&isScr=1";
	/**
	 * Banner position codes 1 to 3.
	 */
	public static final int BANNER_TOP = 1;
	public static final int BANNER_BOTTOM = 2;
	public static final int BANNER_TOP_BRAND_LOGO = 3;
	/**
	 * A Graph API access token is appended; the picture variant requests only the picture field.
	 */
	public static final String URL_PREFIX_ME="https://graph.facebook.com/me?access_token=";
	public static final String URL_PREFIX_ME_PICTURE="https://graph.facebook.com/me?fields=picture&access_token=";
	public static final String PLAYSTORELINK="https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
	/**
	 * The feed URL takes an appended token, while the info URL has no query at all.
	 */
	public static final String SUNNY_DATA = "https://graph.facebook.com/ExampleChefPage/feed?access_token=";
	public static final String SUNNY_INFO = "https://graph.facebook.com/ExampleChefPage";
	

}
