/*
 * A single Robolectric test of the video screen. It builds PlayVideo with a name and a URL and
 * supplies the surface the video view waits for. It then checks that playback starts, that a tap
 * brings up the titled controller window, and that the buffering poll stops once the screen is
 * destroyed.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import garvedor.zengaplayer.components.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
	@Test
	public void playsTheRecipeVideoWithItsController() throws Exception {
		// only the URL PlayVideo should ask for can play
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cdn.example/prevod/dal%20makhani.mp4"),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		Intent intent = new Intent().putExtra("videoName", "Dal Makhani").putExtra("videoURL", "http://cdn.example/Obvilia_Vod/dal makhani.mp4");
		ActivityController<PlayVideo> screen = Robolectric.buildActivity(PlayVideo.class, intent).setup();
		PlayVideo activity = screen.get();
		VideoView video = (VideoView) activity.findViewById(R.id.videoView);
		// the phone's surface arrives
		for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(video.getHolder());
		// Idling lets the player's prepare and start steps run before playback and the progress
		// view are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(video.isPlaying());
		assertEquals(View.GONE, activity.findViewById(R.id.videoProgress).getVisibility());

		// a tap brings up the controller bar in its own window, titled, with the download control
		long now = SystemClock.uptimeMillis();
		video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The controller bar lives in its own window, so every window root is scanned, and the
		// last one that holds channel_name is kept.
		View bar = null;
		for (View root : WindowManagerGlobal.getInstance().getWindowViews())
			bar = root.findViewById(R.id.channel_name) != null ? root : bar;
		assertEquals("Dal Makhani", ((TextView) bar.findViewById(R.id.channel_name)).getText().toString());
		assertEquals(View.VISIBLE, bar.findViewById(R.id.download1).getVisibility());

		// the buffering check ends with the screen
		assertTrue(Phone.polling(PlayVideo.class));
		screen.pause().stop().destroy();
		assertFalse(Phone.polling(PlayVideo.class));
	}
}
