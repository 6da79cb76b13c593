/*
 * Starts the app through the splash screen and checks the home screen it lands on: the header
 * texts, a twelve-cell grid holding at least nine named entries, and the version stored from the
 * server.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.aldavik.util.Utility;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashChecksTheVersionAndOpensTheHomeGrid() {
		Activity home = Phone.start();
		assertTrue(home instanceof Main);
		assertEquals(java.util.Arrays.asList("CHEF ", "EXAMPLE"), Phone.texts((View) home.findViewById(R.id.headerName1).getParent()));
		GridView grid = (GridView) home.findViewById(R.id.controllGridView);
		// containsAll checks only these nine names; the other three cells are not checked.
		assertEquals(12, grid.getAdapter().getCount());
		assertTrue(Phone.texts(grid).containsAll(java.util.Arrays.asList("RECIPES", "VIDEO BLOGS", "ASK ME", "PASSION",
				"INSPIRATION", "INTERVIEWS", "LIKE ME", "FOLLOW ME", "MY STORIES")));
		assertEquals("3", Utility.getVersion());
	}
}
