/*
 * Helpers shared by the tests to drive the app as a phone would. start() launches the activity the
 * manifest marks as launcher, and next() turns an intent that an activity started into a built and
 * shown activity. Robolectric does not follow started intents by itself, so every screen change in
 * the tests goes through next(), called after the action that starts the intent. waitUntil() and
 * idle() run the main looper while background work completes. texts() and screenshot() read and
 * draw screens, and polling() inspects a player screen's static fields.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.StubServer;

/** Does the phone's part for the start and the tests: launches the app, waits on its background work, reads and draws screens. */
public final class Phone {

	private Phone() {
	}

	/** Launches the manifest's launcher activity and lets it hand over to the screen it opens. */
	public static Activity start() {
		// Both start and signIn call StubServer.start, so a test that calls both calls it twice.
		StubServer.start();
		Application app = RuntimeEnvironment.getApplication();
		// Granting coarse location and simulating a fixed network-provider location gives the app
		// a position without any prompt.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(19.07);
		here.setLongitude(72.87);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		// The launcher is found through the package manager, so the start screen follows the
		// manifest rather than a class named here.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
		assertNotNull("no launcher activity", info);
		try {
			Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			// setup() runs create, start and resume. The launcher screen is expected to start
			// another activity, and next() waits for that and builds it.
			Activity splash = Robolectric.buildActivity(type, launch).setup().get();
			return next(splash);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Signs in as a user does: SignIn's Facebook button registers a new user on the server; waits until SignIn has finished. */
	public static void signIn() {
		StubServer.start();
		// SignIn is built directly, outside the home screen, and its Facebook button does the
		// registration.
		Activity signIn = Robolectric.buildActivity(SignIn.class).setup().get();
		signIn.findViewById(R.id.loginWithFB).performClick();
		waitUntil(signIn::isFinishing);
	}

	/** Waits until the activity starts another one, then builds and shows that one. */
	public static Activity next(Activity from) {
		// peek leaves the intent queued, so the wait does not consume it; getNextStartedActivity
		// then takes it.
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// Idling after setup runs work that the new screen posted during its lifecycle
			// callbacks.
			Activity screen = Robolectric.buildActivity(type, intent).setup().get();
			idle();
			return screen;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the main looper until the app's background work has handed its result on, 10 s at most. */
	public static void waitUntil(BooleanSupplier done) {
		// Polls every 20 ms and idles the looper each time, because background threads post their
		// results to the main looper and only idling delivers them. The test fails after 10,000
		// ms. The final idle runs whatever the last result posted.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		idle();
	}

	/** Whether a player screen's buffering check (its static runnable on its private handler) is still due to run. */
	public static boolean polling(Class<? extends Activity> screen) throws Exception {
		// Reads the private static fields mBuffering, as a Handler, and runnable, as a Runnable,
		// by name; the result is true only while that runnable is queued on that handler.
		Field handler = screen.getDeclaredField("mBuffering");
		handler.setAccessible(true);
		return ((Handler) handler.get(null)).hasCallbacks((Runnable) screen.getDeclaredField("runnable").get(null));
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the visible text views, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// Any view that is not VISIBLE (INVISIBLE or GONE) yields nothing, and neither do its
		// children.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		// Empty texts are skipped, so blank labels do not shift positions in the list.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			// The recursion is depth-first in child order, which gives the layout order that tests
			// index into.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** Draws the activity's window into target/screens/<name>.png. */
	public static File screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Each side is at least 1, because createBitmap rejects zero sizes, which a window that
		// was never laid out would have.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		// The output folder is created if needed, and an existing file of the same name is
		// overwritten.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}
}
