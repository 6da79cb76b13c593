/*
 * Launches the app's home screen through Phone, prints its class name and every text under its
 * decor view, then saves a screenshot and prints the file's path. Native graphics mode makes the
 * screenshot contain real rendering.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: `mvn -q test -Dtest=AppStart` launches it against the stub server, prints the home screen's texts and draws it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity home = Phone.start();
		System.out.println("Screen: " + home.getClass().getSimpleName());
		for (String text : Phone.texts(home.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
		System.out.println("Screenshot: " + Phone.screenshot(home, "home").getAbsolutePath());
	}
}
