/*
 * Plays video blogs from the home grid's VIDEO BLOGS cell and drives the player's controller the
 * way a finger would. Every test goes through playSecond, which relies on the media info provider
 * that the @Before method installs and fires the surface callbacks by hand. controller() then
 * finds the controller's own window, and tap() sends touches into it. Points are read straight
 * from the server's rank feed, so the test that checks them signs in first.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.aldavik.util.Utility;

import garvedor.zengaplayer.components.VideoViewBlog;

@RunWith(RobolectricTestRunner.class)
public class VideoBlogTest {

	// the videos the player was asked for; any of them plays
	private final List<DataSource> played = new ArrayList<DataSource>();

	/**
	 * The provider is static in ShadowMediaPlayer, while played belongs to this test's instance,
	 * so it is set again before every test. Every source reports a 60000 ms clip.
	 */
	@Before
	public void anyVideoPlays() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(60000, 0);
		});
	}

	/** Opens VIDEO BLOGS from the home grid, taps the list's second entry and lets the phone's surface arrive. */
	private VideoBlog playSecond() {
		Activity main = Phone.start();
		GridView grid = (GridView) main.findViewById(R.id.controllGridView);
		// Position 1 of the home grid is VIDEO BLOGS.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		VideoBlog blog = (VideoBlog) Phone.next(main);
		Phone.waitUntil(() -> blog.videoBlogListView.getChildCount() > 0);
		// Before any tap, the title shows the first entry.
		assertEquals("Knife skills for beginners", blog.videoTitle.getText().toString());
		assertEquals(List.of("2", "Tempering spices"), Phone.texts(blog.videoBlogListView.getChildAt(1)));
		// Row 1 is the second entry. The fake holder never fires its callbacks itself, so they are
		// called by hand.
		blog.videoBlogListView.getChildAt(1).performClick();
		VideoViewBlog video = (VideoViewBlog) blog.findViewById(R.id.videoView);
		for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(video.getHolder());
		Phone.idle();
		return blog;
	}

	private static int points() throws Exception {
		// The \A delimiter makes the whole response the Scanner's single token, and the regex
		// keeps only the digits inside the points tag. A reply with no points tag stays unchanged,
		// so parseInt throws.
		try (Scanner in = new Scanner(new URL("http://api.example/Service?req=17&user_id=" + Utility.getUserId()).openStream()).useDelimiter("\\A")) {
			return Integer.parseInt(in.next().replaceAll(".*<points>(\\d+)</points>.*", "$1"));
		}
	}

	/** The controller's window. */
	private static View controller() {
		View bar = null;
		// The controller lives in a window of its own, so every window root is scanned and the
		// last one holding the volume bar is kept. The result is null when no window has one.
		for (View root : WindowManagerGlobal.getInstance().getWindowViews())
			bar = root.findViewById(R.id.volumeBar) != null ? root : bar;
		return bar;
	}

	/** A finger's tap at the centre of the controller's view id: the control drawn there acts. */
	private static void tap(View bar, int id) {
		View view = bar.findViewById(id);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The centre of the view in window coordinates, which is what the root's touch dispatch
		// expects.
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same spot go to the window root, so whichever control is hit
		// there acts, unlike performClick on the view itself.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		Phone.idle();
	}

	@Test
	public void playsATappedEntryMarksItsRowAndAwardsPoints() throws Exception {
		Phone.signIn();
		int before = points();
		VideoBlog blog = playSecond();
		VideoViewBlog video = (VideoViewBlog) blog.findViewById(R.id.videoView);
		assertTrue(video.isPlaying());
		assertEquals(DataSource.toDataSource("http://media.example/video/tempering.mp4"), played.get(played.size() - 1));
		assertEquals("Tempering spices", blog.videoTitle.getText().toString());
		TextView marked = (TextView) blog.videoBlogListView.getChildAt(1).findViewById(R.id.storyTitle);
		// The played row's title turns a translucent white.
		assertEquals(Color.parseColor("#44FFFFFF"), marked.getCurrentTextColor());
		assertEquals("Tempering spices", ((TextView) controller().findViewById(R.id.channel_name)).getText().toString());
		// Destroying the activity must stop VideoBlog's polling. The 5 points for watching arrive
		// later, so the test waits for them.
		new Instrumentation().callActivityOnDestroy(blog);
		assertFalse(Phone.polling(VideoBlog.class));
		Phone.waitUntil(() -> {
			// points() throws checked exceptions, so the wait condition wraps any failure as an
			// AssertionError.
			try {
				return points() == before + 5;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void theControllerPausesSeeksSetsVolumeAndBrightnessSharesAndLists() {
		VideoBlog blog = playSecond();
		VideoViewBlog video = (VideoViewBlog) blog.findViewById(R.id.videoView);
		View bar = controller();
		tap(bar, R.id.pause);
		assertFalse(video.isPlaying());
		tap(bar, R.id.pause);
		assertTrue(video.isPlaying());

		// the seek bar runs over thousandths of the video
		SeekBar seek = (SeekBar) bar.findViewById(R.id.mediacontroller_progress);
		// 500 thousandths of the 60000 ms clip is 30000 ms, the position checked below.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
		Phone.idle();
		assertEquals(30000, video.getCurrentPosition());

		AudioManager audio = (AudioManager) blog.getSystemService(Context.AUDIO_SERVICE);
		// A single tap on volume up already reaches the stream's maximum.
		tap(bar, R.id.volumeUp);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("100%", ((TextView) bar.findViewById(R.id.brightnessLabel)).getText().toString());
		tap(bar, R.id.mute);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		tap(bar, R.id.brightnessDown);
		// Brightness is a window attribute: down sets it to 0.2, and up sets it back to 1.
		assertEquals(0.2f, blog.getWindow().getAttributes().screenBrightness, 0);
		tap(bar, R.id.brightnessUp);
		assertEquals(1f, blog.getWindow().getAttributes().screenBrightness, 0);

		// sharing pauses the video
		tap(bar, R.id.share);
		Intent chooser = shadowOf(blog).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		assertFalse(video.isPlaying());

		// the list inside the controller plays what it is tapped on
		ListView list = (ListView) bar.findViewById(R.id.videoList);
		// The controller's list holds all four entries; tapping entry 0 switches the title back to
		// the first one.
		assertEquals(4, list.getAdapter().getCount());
		list.getChildAt(0).performClick();
		assertEquals("Knife skills for beginners", blog.videoTitle.getText().toString());
	}
}
