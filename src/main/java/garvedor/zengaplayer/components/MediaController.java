/*
 * A FrameLayout used as the content of a separate panel window, which show() adds to the window
 * manager over the bottom of the anchor and hide() removes. A Handler drives two messages:
 * FADE_OUT hides the bar after a timeout, and SHOW_PROGRESS refreshes the seek bar and time from
 * the MediaPlayerControl and repeats while playing. The seek listener halts those refreshes during
 * a drag and seeks the player on every user change. setAnchorView inflates the controls, so show()
 * does nothing before it.
 */
package garvedor.zengaplayer.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.internal.policy.PolicyManager;
import com.obvilia.sanjeevkapoor.R;

/**
 * Media controller bar shown in its own panel window along the bottom of the anchor view:
 * play/pause, a seek bar with the time, the video's title and, when asked for, a download
 * control. setMediaPlayer must be called before setAnchorView.
 */
public class MediaController extends FrameLayout {

	private MediaPlayerControl	mPlayer;
	private Context				mContext;
	private View				mAnchor;
	private WindowManager		mWindowManager;
	private Window				mWindow;
	private View				mDecor;
	private SeekBar				mProgress;
	private TextView			mTime;
	private ImageView			mPauseButton;
	private String				title;
	private String				download;
	private static final int	sDefaultTimeout	= 3000;
	private static final int	FADE_OUT		= 1;
	private static final int	SHOW_PROGRESS	= 2;
	private boolean				mShowing;
	private boolean				mDragging;
	/**
	 * Created on the constructing thread's looper, so every hide and refresh runs on that thread;
	 * the constructor needs a thread with a looper.
	 */
	private Handler				mHandler		= new Handler() {
													@Override
													public void handleMessage(Message msg) {
														int pos;
														switch (msg.what) {
														case FADE_OUT:
															hide();
															break;
														case SHOW_PROGRESS:
															pos = setProgress();
															// ticks on each whole second of playback
															if (!mDragging && mShowing && mPlayer.isPlaying()) {
																msg = obtainMessage(SHOW_PROGRESS);
																// e.g. at position 4300 ms the next refresh comes
																// 700 ms later, at 5000.
																sendMessageDelayed(msg, (1000 - (pos % 1000)));
															}
															break;
														}
													}
												};

	/**
	 * download "download" shows the download control; anything else hides it.
	 */
	public MediaController(Activity context, String title, String download) {
		super(context);
		mContext = context;
		this.title = title;
		this.download = download;
		// The window exists from construction; its controls are only inflated by setAnchorView.
		initFloatingWindow();
	}

	private void initFloatingWindow() {
		mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		// makeNewWindow builds a bare Window outside any activity; this view becomes its content
		// and the decor view is what show() adds and hide() removes.
		mWindow = PolicyManager.makeNewWindow(mContext);
		mWindow.setWindowManager(mWindowManager, null, null);
		mWindow.requestFeature(Window.FEATURE_NO_TITLE);
		mDecor = mWindow.getDecorView();
		mWindow.setContentView(this);
		mWindow.setBackgroundDrawableResource(android.R.color.transparent);
	}

	public void setMediaPlayer(MediaPlayerControl player) {
		mPlayer = player;
		// Has no visible effect until setAnchorView has created the pause button.
		updatePausePlay();
	}

	public void setAnchorView(View view) {
		mAnchor = view;
		// Clearing first lets a new anchor replace the old controls instead of stacking a second
		// set.
		removeAllViews();
		LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(R.layout.media_controller, null);
		initControllerView(v);
		addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private void initControllerView(View v) {
		((TextView) v.findViewById(R.id.channel_name)).setText(title);
		mPauseButton = (ImageView) v.findViewById(R.id.pause);
		mPauseButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				doPauseResume();
				show();
			}
		});
		mProgress = (SeekBar) v.findViewById(R.id.mediacontroller_progress);
		mProgress.setOnSeekBarChangeListener(mSeekListener);
		// thousandths of the duration
		mProgress.setMax(1000);
		mTime = (TextView) v.findViewById(R.id.timeTxt);
		ImageView downloadButton = (ImageView) v.findViewById(R.id.download1);
		// download must not be null here; the comparison ignores case, so "DOWNLOAD" also shows
		// the control.
		downloadButton.setVisibility(download.equalsIgnoreCase("download") ? VISIBLE : GONE);
		downloadButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("download click------------------------------------------");
			}
		});
		updatePausePlay();
	}

	public void show() {
		show(sDefaultTimeout);
	}

	/**
	 * timeout in milliseconds; 0 keeps the controller up until hide().
	 */
	public void show(int timeout) {
		// Only the first call places the window, since adding the same decor twice is not allowed;
		// later calls just refresh the controls and restart the timeout.
		if (!mShowing && mAnchor != null) {
			setProgress();
			int[] anchorpos = new int[2];
			mAnchor.getLocationOnScreen(anchorpos);
			// the bar's own height puts it on the anchor's bottom edge
			mDecor.measure(MeasureSpec.makeMeasureSpec(mAnchor.getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(mAnchor.getHeight(), MeasureSpec.AT_MOST));

			WindowManager.LayoutParams p = new WindowManager.LayoutParams();
			p.gravity = Gravity.TOP | Gravity.LEFT;
			p.width = mAnchor.getWidth();
			p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			p.x = anchorpos[0];
			// e.g. anchor at y 100, 600 high, bar 80 high: y = 100 + 600 - 80 = 620, so the bar's
			// bottom meets the anchor's bottom.
			p.y = anchorpos[1] + mAnchor.getHeight() - mDecor.getMeasuredHeight();
			p.format = PixelFormat.TRANSLUCENT;
			p.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
			// keys stay with the activity
			p.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			mWindowManager.addView(mDecor, p);
			mShowing = true;
		}
		updatePausePlay();
		// Starts a refresh now; the handler repeats it only while showing, playing and not
		// dragging.
		mHandler.sendEmptyMessage(SHOW_PROGRESS);
		if (timeout != 0) {
			// Any pending FADE_OUT is replaced, so each show restarts the countdown.
			mHandler.removeMessages(FADE_OUT);
			mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout);
		}
	}

	public boolean isShowing() {
		return mShowing;
	}

	public void hide() {
		// Before setAnchorView nothing was ever added, so there is nothing to remove.
		if (mAnchor == null)
			return;
		if (mShowing) {
			try {
				// Stops the refresh loop so it does not keep updating controls whose window is
				// gone.
				mHandler.removeMessages(SHOW_PROGRESS);
				mWindowManager.removeView(mDecor);
			} catch (IllegalArgumentException ex) {
				// The window manager throws when the decor is not attached; mShowing is still
				// cleared below, so the next show adds it again.
				Log.w("MediaController", "already removed");
			}
			mShowing = false;
		}
	}

	// returns the position in ms; 0 with no player or while dragging
	private int setProgress() {
		if (mPlayer == null || mDragging || mProgress == null)
			return 0;
		int position = mPlayer.getCurrentPosition();
		int duration = mPlayer.getDuration();
		// e.g. 30000 ms into 120000 ms gives 1000 * 30000 / 120000 = 250; the long math keeps 1000
		// * position from overflowing an int on long videos. A duration of 0 or less leaves the
		// bar where it was.
		if (duration > 0)
			mProgress.setProgress((int) (1000L * position / duration));
		// A buffer percentage of 0 to 100 times 10 fits the 0 to 1000 scale.
		mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
		setTime(position, duration);
		return position;
	}

	private void setTime(int position, int duration) {
		mTime.setText(stringForTime(position) + " / " + stringForTime(duration));
	}

	// e.g. 754000 -> "12:34", 3754000 -> "1:02:34"
	private String stringForTime(int timeMs) {
		// Negative times, such as the -1 duration of an unprepared player, show as 00:00.
		int totalSeconds = Math.max(timeMs, 0) / 1000;
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		if (hours > 0)
			return String.format("%d:%02d:%02d", hours, minutes, seconds);
		return String.format("%02d:%02d", minutes, seconds);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch on the bar keeps it up for another default timeout.
		show();
		return true;
	}

	private void updatePausePlay() {
		if (mPauseButton == null || mPlayer == null)
			return;
		if (mPlayer.isPlaying())
			mPauseButton.setImageResource(R.drawable.pause);
		else
			mPauseButton.setImageResource(R.drawable.play);
	}

	private void doPauseResume() {
		if (mPlayer.isPlaying())
			mPlayer.pause();
		else
			mPlayer.start();
		updatePausePlay();
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (mPauseButton != null)
			mPauseButton.setEnabled(enabled && mPlayer.canPause());
		if (mProgress != null)
			mProgress.setEnabled(enabled);
		super.setEnabled(enabled);
	}

	private SeekBar.OnSeekBarChangeListener	mSeekListener	= new SeekBar.OnSeekBarChangeListener() {
		public void onStartTrackingTouch(SeekBar bar) {
			// A one-hour timeout keeps the bar up through the drag; onStopTrackingTouch shows it
			// again with the default timeout.
			show(3600000);
			// With mDragging set, setProgress returns early and the handler stops rescheduling, so
			// the thumb is not moved under the finger.
			mDragging = true;
			mHandler.removeMessages(SHOW_PROGRESS);
		}

		public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
			if (!fromuser)
				return;
			int duration = mPlayer.getDuration();
			// Seeks on every change, not only on release; e.g. progress 250 of a 120000 ms video
			// seeks to 30000, and the long cast keeps duration * 1000 from overflowing.
			int newposition = (int) ((long) duration * progress / 1000L);
			mPlayer.seekTo(newposition);
			// The time text follows the thumb while setProgress is held off by mDragging.
			setTime(newposition, duration);
		}

		public void onStopTrackingTouch(SeekBar bar) {
			mDragging = false;
			setProgress();
			updatePausePlay();
			show();
		}
	};
}
