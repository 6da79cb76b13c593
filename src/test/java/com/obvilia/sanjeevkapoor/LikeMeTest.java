/*
 * Robolectric tests for the Facebook page screen that grid cell 6 opens. Each test sets main to
 * the launched home screen, because open() taps that screen's grid every time. The tests read the
 * screen's feed list, its dialogs and its images. The comment and like tests query the Graph feed
 * directly until the change has reached the server, then reopen the screen to check that the new
 * load lists it.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.aldavik.parser.JsonParsing;
import com.aldavik.util.Utility;
import com.facebook.Session;

/** Like me: the Facebook page screen (Facebook1) reached from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class LikeMeTest {

	private Activity main;

	private Activity open() {
		GridView grid = (GridView) main.findViewById(R.id.controllGridView);
		// The cell's child view is passed as the clicked view; getChildAt returns null when the
		// grid has not laid out that position.
		grid.performItemClick(grid.getChildAt(6), 6, 6);
		return Phone.next(main);
	}

	/** Opens Like me and waits for the page's posts. */
	private ListView feed() {
		Activity fb = open();
		ListView list = (ListView) fb.findViewById(R.id.listView);
		// The adapter stays null until the page's posts are loaded, so its presence marks the end
		// of loading.
		Phone.waitUntil(() -> list.getAdapter() != null);
		return list;
	}

	private static Dialog dialogSaying(String text) {
		// Searches every dialog shown so far and skips closed ones, because a later dialog may
		// have opened on top of the one wanted.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && texts(d).contains(text))
				return d;
		throw new AssertionError("no dialog saying " + text);
	}

	/** Taps a view and returns the dialog it opens (banners may open theirs later). */
	private static Dialog tap(View view) {
		view.performClick();
		// The dialog is read right after the click and before idling, so a dialog that opens
		// during idle cannot take its place.
		Dialog dialog = ShadowDialog.getLatestDialog();
		Phone.idle();
		return dialog;
	}

	private static Dialog comments(ListView list) {
		// Builds a fresh row view for the first post; its comment button opens that post's
		// comments dialog.
		return tap(list.getAdapter().getView(0, null, list).findViewById(R.id.commentBtn));
	}

	private static List<String> texts(Dialog dialog) {
		return Phone.texts(dialog.getWindow().getDecorView());
	}

	private static List<String> likers(ListView list) {
		// Inside the comments dialog, the like image opens a second dialog whose texts are the
		// names of the users who liked the post.
		return texts(tap(comments(list).findViewById(R.id.userLikeImg)));
	}

	private static boolean hasPicture(ImageView view) {
		// Only a BitmapDrawable holding a bitmap counts, so a missing drawable, or one that is not
		// a bitmap, does not pass.
		return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
	}

	/** The likes or comments of the first post as the Graph server now has them. */
	private static String firstPostOnServer(String part) {
		// Reads the feed from Graph with the active session's token, independently of the screen,
		// and returns the first post's likes or comments object as JSON text for substring checks.
		JSONObject feed = new JsonParsing().getJSONFromUrl("https://graph.facebook.com/ExampleChefPage/feed?access_token="
				+ Session.getActiveSession().getAccessToken());
		return feed.optJSONArray("data").optJSONObject(0).optJSONObject(part).toString();
	}

	@Test
	public void signedOutItAsksToLogInFirst() throws Exception {
		// Sets Session's private static active field to null by reflection, so the screen sees no
		// session even if an earlier test left one.
		Field active = Session.class.getDeclaredField("active");
		active.setAccessible(true);
		active.set(null, null);
		main = Phone.start();
		Activity fb = open();
		String ask = "Please login first to see Ravi Mehra facebook activities.";
		((AlertDialog) dialogSaying(ask)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Phone.idle();
		assertTrue(Phone.next(fb) instanceof SignIn);
		assertTrue(fb.isFinishing());

		// A second visit checks the negative button: it closes the screen and starts nothing.
		Activity again = open();
		((AlertDialog) dialogSaying(ask)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Phone.idle();
		assertTrue(again.isFinishing());
		assertEquals(null, shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void signedInItShowsThePagesPostsUnderItsHeader() {
		main = Phone.start();
		Phone.signIn();
		ListView list = feed();
		// The list's context is the Facebook screen itself, which also holds the page header
		// views.
		Activity fb = (Activity) list.getContext();
		// Three posts are expected. Row 0 is a text-only status, so its image is GONE, and row 1
		// is a photo post with a relative time.
		assertEquals(3, list.getAdapter().getCount());
		View status = list.getAdapter().getView(0, null, list), photo = list.getAdapter().getView(1, null, list);
		assertEquals("Tonight at six: live Ask Me. Send your questions!", ((TextView) status.findViewById(R.id.postTxt)).getText().toString());
		assertEquals(View.GONE, status.findViewById(R.id.postImg).getVisibility());
		assertEquals("Carrot halwa, the winter way.", ((TextView) photo.findViewById(R.id.postTxt)).getText().toString());
		assertTrue(((TextView) photo.findViewById(R.id.timeTxt)).getText().toString().endsWith(" ago"));
		ImageView[] pictures = { (ImageView) photo.findViewById(R.id.userImg), (ImageView) photo.findViewById(R.id.postImg),
				(ImageView) fb.findViewById(R.id.profileImg), (ImageView) fb.findViewById(R.id.coverImg) };
		// All four pictures load in the background, so the test waits for every one before it
		// inspects the cover.
		Phone.waitUntil(() -> hasPicture(pictures[0]) && hasPicture(pictures[1]) && hasPicture(pictures[2]) && hasPicture(pictures[3]));
		// the page's wide cover, not the square user picture
		Bitmap cover = ((BitmapDrawable) pictures[3].getDrawable()).getBitmap();
		assertTrue(cover.getWidth() > cover.getHeight());
		assertEquals("Demo Chef", ((TextView) fb.findViewById(R.id.nameTxt)).getText().toString());
		assertEquals("Public figure", ((TextView) fb.findViewById(R.id.categoryTxt)).getText().toString());
	}

	@Test
	public void aTypedCommentIsPostedAndTheNextLoadListsIt() {
		main = Phone.start();
		Phone.signIn();
		ListView list = feed();
		Dialog dialog = comments(list);
		// The dialog must already list the first post's existing comment before the new one is
		// typed.
		assertTrue(texts(dialog).containsAll(Arrays.asList("Vikram Shah", "Can't wait!", "2")));
		((EditText) dialog.findViewById(R.id.commentEdittext)).setText("Halwa please!");
		dialog.findViewById(R.id.postCommentBtn).performClick();
		Phone.waitUntil(() -> firstPostOnServer("comments").contains("Halwa please!"));

		// feed() reopens the screen, so the list loads anew. The dialog lists each comment as
		// name, message and time, so the user's name sits just before the message and its age just
		// after it.
		List<String> after = texts(comments(feed()));
		int at = after.indexOf("Halwa please!");
		assertEquals(Utility.getUserName(), after.get(at - 1));
		assertEquals("less than a minute ago", after.get(at + 1));
	}

	@Test
	public void theLikesListShowsWhoLikedAndALikeJoinsItOnTheNextLoad() {
		main = Phone.start();
		Phone.signIn();
		ListView list = feed();
		String me = Utility.getUserName();
		assertEquals(Arrays.asList("Asha Rao"), likers(list));

		// The like is sent from a fresh view of the first row, and the server is then polled for
		// the user's name.
		list.getAdapter().getView(0, null, list).findViewById(R.id.likeBtn).performClick();
		Phone.waitUntil(() -> firstPostOnServer("likes").contains(me));
		assertEquals(Arrays.asList("Asha Rao", me), likers(feed()));
	}

	@Test
	public void withoutANetworkItSaysSoAndCloses() {
		main = Phone.start();
		Phone.signIn();
		ConnectivityManager net = (ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline to the screen's connectivity check.
		shadowOf(net).setActiveNetworkInfo(null);
		Activity fb = open();
		((AlertDialog) dialogSaying("No Network Connected.")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Phone.idle();
		assertTrue(fb.isFinishing());
	}
}
