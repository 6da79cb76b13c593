/*
 * Drives the ASK ME screen end to end against the stub server, opening it from the third tile of
 * the home grid. The tests cover playing the next live event and a tapped earlier event, posting a
 * question and the points it earns, the sign-in and empty-question refusals, and a reminder alarm
 * whose notification reopens the screen. The media info provider registered before each test
 * accepts every source and records it in played, and tests read the last entry as the stream just
 * opened. The player opens a stream only after surface() fires the fake surface's callbacks.
 */
package com.obvilia.sanjeevkapoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.net.URL;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.aldavik.util.Utility;

import garvedor.zengaplayer.components.VideoView;

@RunWith(RobolectricTestRunner.class)
public class AskMeTest {

	// the streams the player was asked for; any of them plays
	private final List<DataSource> played = new ArrayList<DataSource>();

	@Before
	public void anyStreamPlays() {
		// Every source gets a 60000 ms duration and no preparation delay, so any stream the screen
		// asks for can play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(60000, 0);
		});
	}

	/** Opens ASK ME from the home grid and waits for the live event and the previous ones. */
	private AskMe open() {
		Activity main = Phone.start();
		GridView grid = (GridView) main.findViewById(R.id.controllGridView);
		// Position 2 is the third tile, and the test relies on that tile opening ASK ME.
		grid.performItemClick(grid.getChildAt(2), 2, 0);
		AskMe askMe = (AskMe) Phone.next(main);
		// The grid of earlier events and the play button both appear only after background loads,
		// so the test waits for both.
		Phone.waitUntil(() -> askMe.askMeGridView.getChildCount() > 0
				&& askMe.findViewById(R.id.playButton).getVisibility() == View.VISIBLE);
		return askMe;
	}

	/** The phone's surface arrives, so the player opens its stream. */
	private static VideoView surface(Activity screen) {
		VideoView video = (VideoView) screen.findViewById(R.id.videoView);
		// No real surface exists under Robolectric, so surfaceCreated is called by hand on every
		// callback registered with the fake holder; idle then runs the work it queued.
		for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(video.getHolder());
		Phone.idle();
		return video;
	}

	private static String server(String url) throws Exception {
		// The \A delimiter makes next() return the whole body as one token; an empty body would
		// throw NoSuchElementException instead.
		try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
			return in.next();
		}
	}

	private static int points() throws Exception {
		String rank = server("http://api.example/Service?req=17&user_id=" + Utility.getUserId());
		// The reply must be on one line, because . does not match a newline. If there is no
		// <points> element, the text is left unchanged and parseInt throws. If there are several,
		// the greedy prefix keeps the last.
		return Integer.parseInt(rank.replaceAll(".*<points>(\\d+)</points>.*", "$1"));
	}

	@Test
	public void playsTheNextLiveEventsStream() {
		AskMe askMe = open();
		// the schedule's next event is two weeks ahead, at 12:30
		assertEquals(LocalDate.now().plusDays(14).toString(), askMe.date);
		assertEquals("12:30:00", askMe.time);
		assertEquals(View.VISIBLE, askMe.findViewById(R.id.clock).getVisibility());

		askMe.findViewById(R.id.playButton).performClick();
		VideoView video = surface(askMe);
		assertTrue(video.isPlaying());
		assertEquals(DataSource.toDataSource("http://media.example/live/dvr104.mp4"), played.get(played.size() - 1));
		long now = SystemClock.uptimeMillis();
		// A touch on the video shows its controller in a separate window, and the loop scans every
		// window root, keeping the last one that holds the channel name.
		video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		View bar = null;
		for (View root : WindowManagerGlobal.getInstance().getWindowViews())
			bar = root.findViewById(R.id.channel_name) != null ? root : bar;
		assertEquals("Ask Me: party starters", ((TextView) bar.findViewById(R.id.channel_name)).getText().toString());
	}

	@Test
	public void playsATappedPreviousEvent() throws Exception {
		AskMe askMe = open();
		// the latest earlier event comes first
		View first = askMe.askMeGridView.getChildAt(0);
		assertEquals(List.of(LocalDate.now().minusDays(28).toString(), "18:00:00"), Phone.texts(first));
		first.performClick();
		assertTrue(surface(askMe).isPlaying());
		assertEquals(DataSource.toDataSource("http://media.example/video/askme-103.mp4"), played.get(played.size() - 1));
		// the buffering check ends with the screen
		new Instrumentation().callActivityOnDestroy(askMe);
		assertFalse(Phone.polling(AskMe.class));
	}

	@Test
	public void postsTheQuestionForTheUserAndAwardsPoints() throws Exception {
		// Posting needs a signed-in user, unlike the refusal checked in the next test.
		Phone.signIn();
		AskMe askMe = open();
		int before = points();
		EditText question = (EditText) askMe.findViewById(R.id.question);
		// The text contains a newline and accented letters, to check that both reach the server
		// unaltered.
		question.setText("How long should dough rest?\nAnd the crème brûlée?");
		askMe.findViewById(R.id.post).performClick();
		// The box is cleared right after the tap, before the server has answered.
		assertEquals("", question.getText().toString());
		Phone.waitUntil(() -> "Question Submitted...".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server("http://api.example/AskMe?user_id=" + Utility.getUserId()).contains("<message>How long should dough rest?\nAnd the crème brûlée?</message>"));
		// Points are awarded in the background, so the test polls until they have risen by exactly
		// 10. A failed server read is wrapped in an AssertionError so that it fails the wait.
		Phone.waitUntil(() -> {
			try {
				return points() == before + 10;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void askingNeedsASignedInUserAndAQuestion() throws Exception {
		AskMe askMe = open();
		EditText question = (EditText) askMe.findViewById(R.id.question);
		question.setText("Anything?");
		askMe.findViewById(R.id.post).performClick();
		// With nobody signed in, the post is refused with a dialog and the text is not sent.
		assertEquals("Please login first to ask question.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		Phone.signIn();
		question.setText("");
		askMe.findViewById(R.id.post).performClick();
		assertEquals("Please Enter your message", question.getError().toString());
		// the keyboard's action posts even an empty box; the server refuses it
		question.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Phone.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Question not submitted", ShadowToast.getTextOfLatestToast());
		Phone.idle();
		// An empty items list shows that nothing was stored for this user.
		assertEquals("<items></items>", server("http://api.example/AskMe?user_id=" + Utility.getUserId()));
	}

	@Test
	public void remindsOfTheLiveEventWithANotificationThatOpensAskMe() throws Exception {
		AskMe askMe = open();
		askMe.findViewById(R.id.clock).performClick();
		assertEquals("Alarm Set", ShadowToast.getTextOfLatestToast());
		Context app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The expected trigger is 12:30 local time on the event day, converted with the system
		// zone.
		long at = LocalDateTime.of(LocalDate.now().plusDays(14), LocalTime.of(12, 30)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
		assertEquals(at, alarm.getTriggerAtMs());

		// Firing the alarm by hand delivers its intent. The notification with id 0 is then read,
		// and sending its content intent must start AskMe.
		alarms.fireAlarm(alarm);
		Phone.idle();
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		notification.contentIntent.send();
		assertEquals(AskMe.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
