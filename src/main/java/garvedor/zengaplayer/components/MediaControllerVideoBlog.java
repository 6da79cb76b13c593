/*
 * Implements a floating video controller for the video blog screen: play/pause, a per-mille seek
 * bar, vertical volume and brightness bars, a share button and a list of blog videos drawn over an
 * anchor view. The constructors that take a context build a separate panel window whose decor view
 * holds this layout. setAnchorView then inflates and wires the controls, and setMediaPlayer
 * attaches the player. show() adds that window at the anchor's screen position, and hide() removes
 * it. mHandler ties these together: FADE_OUT hides after a timeout, and SHOW_PROGRESS refreshes
 * the seek bar once a second while playing. mShowing and mDragging are the shared flags that stop
 * or restart these messages. show() does nothing until an anchor has been set.
 */
package garvedor.zengaplayer.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.internal.policy.PolicyManager;
import com.aldavik.adapter.VideoBlogListAdapter;
import com.aldavik.bean.VideoBlogBean;
import com.aldavik.util.Holder;
import com.obvilia.android.verticalslidevar.VerticalProgressBar;
import com.obvilia.sanjeevkapoor.VideoBlog;

import java.util.ArrayList;

import ru.cyvavo.android.video.R;

import garvedor.zengaplayer.verticalseekbar.VerticalSeekBar;

public class MediaControllerVideoBlog extends FrameLayout {

	/**
	 * Declared as the base progress-bar type. Listeners and the image selection treat it as the
	 * vertical seek bar whenever the layout supplies that subclass.
	 */
	private VerticalProgressBar				mBrightnessBar;
	private TextView						brightnessLabel;
	/**
	 * Set by setMediaPlayer. Most handlers call into it without a null check, so it must be
	 * attached before the user can touch the controls.
	 */
	private MediaPlayerControl				mPlayer;
	private Context							mContext;
	private ProgressBar						mProgress;
	private VideoBlog						context;
	private View							mAnchor;
	private View							mRoot;
	private TextView						channelTitle;
	private ListView						listView;
	private ImageView						bannerAd;
	private WindowManager					mWindowManager;
	private Window							mWindow;
	private View							mDecor;
	private ImageView						mPauseButton, mute, brightnessDown, brightnessUp, volumeUp, full_screen, share, next, pre, videoQuality, showChannels;
	private ImageView						brightnessLevel;
	private LinearLayout					seekProgresslayout;
	/**
	 * Milliseconds that show() with no argument keeps the controller up before FADE_OUT hides it.
	 */
	private static final int				sDefaultTimeout		= 3000;
	private static final int				FADE_OUT			= 1;
	private static final int				SHOW_PROGRESS		= 2;
	private boolean							mShowing;
	private boolean							mDragging;
	private VerticalSeekBar					mVolumeBar;
	private RelativeLayout					top_bar, button_bar;
	/**
	 * Not read anywhere in this class.
	 */
	private int	BMAX,												VOLBMAX;
	/**
	 * Static, so one toggle state is shared by every instance. adButton flips it on each call, and
	 * the next instance starts from wherever the last one left it.
	 */
	private static boolean					ad					= false;
	/**
	 * Drawable alpha runs from 0 to 255, so 100 leaves the bar backgrounds and the label about 39%
	 * opaque.
	 */
	private final int						ALPHA				= 100;
	private AudioManager					audioManager;
	private String 							download			 ="";
	private String 							channelName;
	private ArrayList<VideoBlogBean>		videoBlogList;
	
	private GestureDetector					mGestureDetector;
	/**
	 * Runs on the thread that creates the controller. Every timed action (fade-out and progress
	 * refresh) goes through this one queue, so removeMessages can cancel them.
	 */
	private Handler							mHandler			= new Handler() {
																	@Override
																	public void handleMessage(Message msg) {
																		int pos;
																		switch (msg.what) {
																		case FADE_OUT:
																			hide();
																			break;
																		case SHOW_PROGRESS:
																			// The returned playback position in milliseconds
																			// sets the next delay. Position 12345 gives 12345 %
																			// 1000 = 345, so the next refresh comes 655 ms
																			// later, at the 13 s boundary.
																			pos = setProgress();
																			// The refresh loop ends on its own while the thumb
																			// is being dragged, while hidden, or when paused.
																			// show() and onStopTrackingTouch restart it.
																			if (!mDragging && mShowing && mPlayer.isPlaying()) {
																				msg = obtainMessage(SHOW_PROGRESS);
																				sendMessageDelayed(msg, (1000 - (pos % 1000)));
																			}
																			break;
																		}
																	}
																};
	/**
	 * Flipped only by onFullScreen, after the player has been told the new state.
	 */
	private boolean							isFullScreen		= false;

	public MediaControllerVideoBlog(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Pointing mRoot at itself lets onFinishInflate wire the child controls when this view
		// comes from XML.
		mRoot = this;
		mContext = context;
	}

	@Override
	public void onFinishInflate() {
		if (mRoot != null) {
			initControllerView(mRoot);
		}

	}

	public MediaControllerVideoBlog(Context context, boolean useFastForward) {
		super(context);
		mContext = context;
		initFloatingWindow();
	}

	/**
	 * The only constructor that supplies the channel title and video list that initControllerView
	 * reads. It is also the only one that stores the VideoBlog context given to the list adapter.
	 */
	public MediaControllerVideoBlog(VideoBlog context, String channelName, ArrayList<VideoBlogBean> videoBlogList) {
		super(context);
		this.context = context;
		mContext = context;
		this.channelName = channelName;
		this.videoBlogList = videoBlogList;
		initFloatingWindow();
	}

	/**
	 * Builds a standalone window through the internal PolicyManager API, so the controller can be
	 * added to the WindowManager as its own panel above the video instead of into the activity's
	 * view tree.
	 */
	private void initFloatingWindow() {
		mGestureDetector = new GestureDetector(mContext, mGestureListener);
		mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		mWindow = PolicyManager.makeNewWindow(mContext);
		mWindow.setWindowManager(mWindowManager, null, null);
		mWindow.requestFeature(Window.FEATURE_NO_TITLE);
		mDecor = mWindow.getDecorView();
		// Attaches mTouchListener, so a down touch on the decor hides a showing controller.
		mDecor.setOnTouchListener(mTouchListener);
		mWindow.setContentView(this);
		mWindow.setBackgroundDrawableResource(android.R.color.transparent);
		// While the media controller is up, the volume keys control the music stream
		mWindow.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		// Focus settings let this view receive the key events handled in dispatchKeyEvent and
		// onKeyDown. FOCUS_AFTER_DESCENDANTS gives focus to the view itself only when no child
		// takes it.
		setFocusable(true);
		setFocusableInTouchMode(true);
		setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		requestFocus();
	}

	/**
	 * If called before setAnchorView, updatePausePlay returns early because mPauseButton is still
	 * null. The icon is then set on the next show().
	 */
	public void setMediaPlayer(MediaPlayerControl player) {
		mPlayer = player;
		updatePausePlay();
		initVolumeLevel();
	}

	/**
	 * removeAllViews makes a repeated call replace the inflated controls instead of stacking a
	 * second copy. The anchor must be set before show() will display anything.
	 */
	public void setAnchorView(View view) {
		mAnchor = view;
		android.widget.FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		removeAllViews();
		View v = makeControllerView();
		addView(v, frameParams);
	}

	protected View makeControllerView() {
		LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; the caller adds it with MATCH_PARENT frame params. Reassigning
		// mRoot also satisfies the mRoot check in updatePausePlay.
		mRoot = inflate.inflate(R.layout.media_controller_video_blog, null);
		initControllerView(mRoot);
		return mRoot;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}

	private void showBannerAd() {

	}

	/**
	 * Shows the image matching the current static flag, then flips the flag. The first call from
	 * initControllerView (flag false) sets the ads image and leaves the flag true, and each click
	 * on bannerAd alternates from there.
	 */
	private void adButton() {
		if (ad)
			bannerAd.setImageResource(R.drawable.ads_selector);
		else
			bannerAd.setImageResource(R.drawable.ads);
		ad = !ad;
	}

	/**
	 * Looks up every control in v, so v must be the controller layout. channelName must be
	 * non-null here because it is trimmed without a check.
	 */
	private void initControllerView(View v) {
		bannerAd = (ImageView) v.findViewById(R.id.bannerAd);
		brightnessDown = (ImageView) v.findViewById(R.id.brightnessDown);
		brightnessUp = (ImageView) v.findViewById(R.id.brightnessUp);
		volumeUp = (ImageView) v.findViewById(R.id.volumeUp);
		showChannels = (ImageView) v.findViewById(R.id.download1);
		mute = (ImageView) v.findViewById(R.id.mute);
		top_bar = (RelativeLayout) v.findViewById(R.id.topBar);
		button_bar = (RelativeLayout) v.findViewById(R.id.buttom_bar);
		channelTitle = (TextView) v.findViewById(R.id.channel_name);
		brightnessLabel = (TextView) v.findViewById(R.id.brightnessLabel);
		brightnessLevel = (ImageView) v.findViewById(R.id.brightnessLevel);
		brightnessLabel.setBackgroundResource(R.drawable.progress_shape);
		brightnessLabel.getBackground().setAlpha(ALPHA);
		top_bar.getBackground().setAlpha(ALPHA);
		button_bar.getBackground().setAlpha(ALPHA);
		System.out.println("channelTitle..................." + channelTitle + "---------------------" + channelName);
		// Leading and trailing whitespace is stripped before display.
		channelTitle.setText(channelName.trim());
		full_screen = (ImageView) v.findViewById(R.id.full_screen);
		share = (ImageView) v.findViewById(R.id.share);
		next = (ImageView) v.findViewById(R.id.next);
		pre = (ImageView) v.findViewById(R.id.pre);
		share.setOnClickListener(shareListener);

		adButton();
		listView = (ListView) v.findViewById(R.id.videoList);
		// Holder.videoBlogListSelector is passed straight through to the adapter together with the
		// stored list.
		listView.setAdapter(new VideoBlogListAdapter(context, videoBlogList, Holder.videoBlogListSelector));

		bannerAd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				adButton();
			}
		});
		// Each requestFocus below moves focus again. Among those that succeed, the last one (the
		// pause button further down) ends up focused.
		bannerAd.requestFocus();

		showBannerAd();
		if (mute != null) {
			mute.requestFocus();
			mute.setOnClickListener(mMuteListener);
		}
		if (volumeUp != null) {
			volumeUp.requestFocus();
			volumeUp.setOnClickListener(mVolumeUp);
		}
		if (brightnessDown != null) {
			brightnessDown.requestFocus();
			brightnessDown.setOnClickListener(mBrightnessDown);
		}
		if (brightnessUp != null) {
			brightnessUp.requestFocus();
			brightnessUp.setOnClickListener(mBrightnessUp);
		}
		if (download.equalsIgnoreCase("download")) {
			showChannels.setVisibility(GONE);
		} else {
			showChannels.setVisibility(GONE);
		}
		showChannels.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("click------------------------------------------");
			}
		});

		full_screen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		mPauseButton = (ImageView) v.findViewById(R.id.pause);
		if (mPauseButton != null) {
			mPauseButton.requestFocus();
			mPauseButton.setOnClickListener(mPauseListener);
		}
		videoQuality = (ImageView) v.findViewById(R.id.videoQuality);
		videoQuality.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		mProgress = (ProgressBar) v.findViewById(R.id.mediacontroller_progress);
		if (mProgress != null) {
			if (mProgress instanceof SeekBar) {
				SeekBar seeker = (SeekBar) mProgress;
				seeker.setOnSeekBarChangeListener(mSeekListener);
			}
			// The seek bar works in per-mille of the duration. setProgress and mSeekListener both
			// scale by 1000 to convert to and from milliseconds.
			mProgress.setMax(1000);
		}

		mVolumeBar = (VerticalSeekBar) v.findViewById(R.id.volumeBar);
		mBrightnessBar = (com.obvilia.android.verticalslidevar.VerticalSeekBar) v.findViewById(R.id.brightnessBar);
		// Volume Bar
		mVolumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		mVolumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		showVoulumeProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		// BrightnessBar
		mBrightnessBar.setMax(100);
		int brightnessImage = R.drawable.vertbar5;
		mBrightnessBar.setBackgroundResource(brightnessImage);

		mVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				show();
				brightnessLabel.setVisibility(View.GONE);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// 3600000 ms is one hour, so the controller stays up while the thumb is held.
				// onStopTrackingTouch returns to the default 3 s timeout.
				show(3600000);
				brightnessLabel.setVisibility(View.VISIBLE);
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// FLAG_SHOW_UI also shows the system volume panel on each change.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_SHOW_UI);
				// Turns the level into a label percentage with integer division. Progress 9 gives
				// 900 / 15 = 60, and progress 7 gives 700 / 15 = 46.
				int volume = (100 * progress) / 15;
				setBrightLabel(volume);
				showVoulumeProgress(progress);

			}
		});

		// Fetched again as the base type. The instanceof check attaches the drag listener only
		// when the layout provides the seek-bar subclass.
		mBrightnessBar = (VerticalProgressBar) v.findViewById(R.id.brightnessBar);
		System.out.println("=======================bright==============" + brightnessImage);
		if (mBrightnessBar != null) {
			if (mBrightnessBar instanceof com.obvilia.android.verticalslidevar.VerticalSeekBar) {
				com.obvilia.android.verticalslidevar.VerticalSeekBar brightnessSeekBar = (com.obvilia.android.verticalslidevar.VerticalSeekBar) mBrightnessBar;
				brightnessSeekBar.setOnSeekBarChangeListener(mBrightnessLevelListener);
			}
			// Writes the system-wide brightness mode, which Android allows only for apps granted
			// WRITE_SETTINGS. The level itself is changed later per window through
			// screenBrightness, not in system settings.
			android.provider.Settings.System.putInt(mContext.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE,
			android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			mBrightnessBar.setBackgroundResource(brightnessImage);
			// Capped at 90 so that progress + 10 in mBrightnessLevelListener stays at or below
			// 100.
			mBrightnessBar.setMax(90);
		}

	}

	private Window getActivityWindow() {
		// Assumes the context is an Activity. The brightness handlers call getWindow on the result
		// without a null check.
		return ((mContext == null) ? null : ((Activity) mContext).getWindow());
	}

	public void show() {
		show(sDefaultTimeout);
	}

	/**
	 * A player class built against an interface without canPause throws
	 * IncompatibleClassChangeError. The error is swallowed and the pause button stays as it was.
	 */
	private void disableUnsupportedButtons() {
		try {
			if (mPauseButton != null && !mPlayer.canPause()) {
				mPauseButton.setEnabled(false);
			}
		} catch (IncompatibleClassChangeError ex) {
		}
	}

	public void show(int timeout) {
		// The window is added only when it is not already up and an anchor exists. Later calls
		// skip to refreshing the icon, the progress loop and the fade timer.
		if (!mShowing && mAnchor != null) {
			setProgress();

			if (mPauseButton != null) {
				mPauseButton.requestFocus();
			}
			disableUnsupportedButtons();

			int[] anchorpos = new int[2];
			mAnchor.getLocationOnScreen(anchorpos);

			WindowManager.LayoutParams p = new WindowManager.LayoutParams();
			p.gravity = Gravity.TOP | Gravity.LEFT;

			// Width and height equal the anchor's, so the offset terms below are zero. An anchor
			// at screen position (0, 120) places the panel at x = 0, y = 120 with the same size.
			p.width = mAnchor.getWidth();
			p.height = mAnchor.getHeight();
			p.x = anchorpos[0] + (mAnchor.getWidth() - p.width);
			p.y = anchorpos[1] + (mAnchor.getHeight() - p.height);

			p.format = PixelFormat.TRANSLUCENT;
			// A panel window type with FLAG_ALT_FOCUSABLE_IM, so the controller window does not
			// interact with the soft keyboard the way a normal focusable window would.
			p.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
			p.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
			p.token = null;
			p.windowAnimations = 0;

			// Anchors narrower than 768 px select the small-drawable mode.
			if (mAnchor.getWidth() < 768) {
				scaleDrawables(true);
			} else {
				scaleDrawables(false);
			}

			// After this line mShowing must become true, or a later show() would add the same
			// decor a second time.
			mWindowManager.addView(mDecor, p);
			mShowing = true;
		}
		updatePausePlay();

		mHandler.sendEmptyMessage(SHOW_PROGRESS);

		Message msg = mHandler.obtainMessage(FADE_OUT);
		// A timeout of 0 schedules no fade-out. Any FADE_OUT already queued stays pending, because
		// removeMessages runs only inside this branch.
		if (timeout != 0) {
			mHandler.removeMessages(FADE_OUT);
			mHandler.sendMessageDelayed(msg, timeout);
		}
	}

	private void scaleDrawables(boolean small) {
	}

	/**
	 * Small mode sizes the view to two thirds of its drawable's minimum size, so 90 px becomes 60
	 * px. Otherwise it falls back to wrap_content. The view must have a drawable.
	 */
	private void scaleDrawable(ImageView view, boolean small) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (small) {
			lp.width = (view.getDrawable().getMinimumWidth() * 2) / 3;
			lp.height = (view.getDrawable().getMinimumHeight() * 2) / 3;
		} else {
			lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		view.setLayoutParams(lp);
	}

	public boolean isShowing() {
		return mShowing;
	}

	/**
	 * Does nothing until an anchor has been set, which mirrors the guard in show().
	 */
	public void hide() {
		if (mAnchor == null)
			return;

		if (mShowing) {
			try {
				// Progress updates stop before the window goes away, so no refresh touches a
				// detached view.
				mHandler.removeMessages(SHOW_PROGRESS);
				mWindowManager.removeView(mDecor);
			} catch (IllegalArgumentException ex) {
				Log.w("MediaController", "already removed");
			}
			mShowing = false;
		}
	}

	/**
	 * Returns the playback position in milliseconds, or 0 while no player is set or the thumb is
	 * dragged. With 0, the handler's next delay is a full 1000 ms.
	 */
	private int setProgress() {
		int position = 0;
		if (mPlayer == null || mDragging) {
			return 0;
		}

		position = mPlayer.getCurrentPosition();
		int duration = mPlayer.getDuration();
		if (mProgress != null) {
			if (duration > 0) {
				// Scaled in long arithmetic, because 1000 × position overflows int after about
				// 35.8 minutes. Position 30000 of duration 120000 gives 250. A non-positive
				// duration leaves the primary progress untouched.
				long pos = 1000L * position / duration;
				mProgress.setProgress((int) pos);
			}
			int percent = mPlayer.getBufferPercentage();
			// Buffer percent times 10 fits the 0..1000 scale, so 40% buffered becomes 400.
			mProgress.setSecondaryProgress(percent * 10);

		}
		return position;
	}

	/**
	 * Events the gesture detector reports as handled, such as the second tap of a double tap, do
	 * not reshow the controller. Returning true keeps the rest of the gesture's events coming to
	 * this view.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (mGestureDetector.onTouchEvent(event)) {
			// DO NOTHING
		} else
			show();
		return true;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		show();
		// Returning false leaves the trackball event unconsumed after reshowing.
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		// Only the first down of a key counts, so holding or releasing play/pause toggles playback
		// just once.
		final boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
		if (uniqueDown && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
			doPauseResume();
			show();
			if (mPauseButton != null) {
				mPauseButton.requestFocus();
			}
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
			if (mPlayer.isPlaying()) {
				mPlayer.pause();
				updatePausePlay();
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			Log.d("Default Volume value", Integer.toString(((AudioManager) (getContext()).getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC)));
			// Volume keys go through normal dispatch, where onKeyDown below adjusts the music
			// stream when it receives them. They do not reshow the controller here.
			return super.dispatchKeyEvent(event);
		} else if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU) {
			show();
			return super.dispatchKeyEvent(event);
		} else {
			hide();
		}
		return true;
	}

	private void onFullScreen() {
		mPlayer.setFullscreen(!isFullScreen);
		isFullScreen = !isFullScreen;
	}

	private void updatePausePlay() {
		if (mRoot == null || mPauseButton == null)
			return;

		// While playing the button shows the pause image, which is the action a tap will take.
		if (mPlayer.isPlaying())
			mPauseButton.setImageResource(R.drawable.pause);
		else
			mPauseButton.setImageResource(R.drawable.play);
	}

	private void initVolumeLevel() {
	}

	/**
	 * Always toggles, never only pauses: a paused player starts again. The share button calls it
	 * only while playing, so there it only pauses.
	 */
	private void doPauseResume() {
		if (mPlayer.isPlaying())
			mPlayer.pause();
		else
			mPlayer.start();
		updatePausePlay();
	}

	/**
	 * Also used by the volume bar, so the label shows whichever bar is being dragged.
	 */
	private void setBrightLabel(int progress) {
		brightnessLabel.setText(Integer.toString(progress) + "%");
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (mPauseButton != null) {
			mPauseButton.setEnabled(enabled);
		}
		if (mProgress != null) {
			mProgress.setEnabled(enabled);
		}
		// Runs after enabling, so setEnabled(true) does not re-enable the pause button for a
		// player that cannot pause.
		disableUnsupportedButtons();
		super.setEnabled(enabled);
	}

	/**
	 * Set on the window's decor. A down touch that reaches it hides a showing controller, and
	 * returning false leaves the event to the decor's normal handling.
	 */
	private OnTouchListener				mTouchListener			= new OnTouchListener() {
																	public boolean onTouch(View v, MotionEvent event) {
																		if (event.getAction() == MotionEvent.ACTION_DOWN) {
																			if (mShowing) {
																				hide();
																			}
																		}
																		return false;
																	}
																};

	// ------------------------Listener----------------------------------

	private OnClickListener				nextChannelListener		= new android.view.View.OnClickListener() {

																	@Override
																	public void onClick(View v) {

																	}
																};

	private OnClickListener				preChannelListener		= new android.view.View.OnClickListener() {

																	@Override
																	public void onClick(View v) {
																	}
																};

	/**
	 * Casts the view's context to Activity to start the share chooser. ACTION_SEND with text/plain
	 * lets any app accepting plain text receive the link and subject.
	 */
	private OnClickListener				shareListener			= new android.view.View.OnClickListener() {

																	@Override
																	public void onClick(View v) {
																		Activity activity = ((Activity) MediaControllerVideoBlog.this.getContext());
																		String extra = "https://play.google.com/store/apps/details?id=com.example.recipeapp";
																		Intent share = new Intent(Intent.ACTION_SEND);
																		share.setType("text/plain");

																		share.putExtra(Intent.EXTRA_TEXT, extra);
																		share.putExtra(Intent.EXTRA_SUBJECT, "Hi, I am viewing the recipe on Chef Example official App");

																		activity.startActivity(Intent.createChooser(share, "Share Via"));
																		// Pauses a playing video; a paused one stays paused.
																		if (mPlayer.isPlaying())
																			doPauseResume();

																	}
																};

	private OnClickListener				mPauseListener			= new View.OnClickListener() {
																	// Reshowing restarts the 3 s fade timer, so the
																	// controller stays up right after a tap.
																	public void onClick(View v) {
																		doPauseResume();
																		show();
																	}
																};

	private OnClickListener				mVolumeUp				= new View.OnClickListener() {
																	public void onClick(View v) {
																		// Sets the player's own left and right gain to full,
																		// while the bar and its image are set to the
																		// stream's maximum level.
																		mPlayer.setVolume(1f, 1f);
																		mVolumeBar.setProgress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
																		showVoulumeProgress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
																		show();
																	}
																};

	private OnClickListener				mBrightnessDown			= new View.OnClickListener() {
																	public void onClick(View v) {
																		// Changes brightness only for the activity's window
																		// through screenBrightness, a 0..1 value, and leaves
																		// the system setting alone. Only the bar's image
																		// changes; its progress stays where it was.
																		WindowManager.LayoutParams lp = getActivityWindow().getAttributes();
																		lp.screenBrightness = 0.2f;
																		getActivityWindow().setAttributes(lp);
																		mBrightnessBar.setBackgroundResource(R.drawable.vertbar1);
																		show();
																	}
																};

	private OnClickListener				mBrightnessUp			= new View.OnClickListener() {
																	public void onClick(View v) {
																		WindowManager.LayoutParams lp = getActivityWindow().getAttributes();
																		// 1f is the maximum window brightness. The top
																		// image, vertbar10, is shown to match.
																		lp.screenBrightness = 1f;
																		getActivityWindow().setAttributes(lp);
																		mBrightnessBar.setBackgroundResource(R.drawable.vertbar10);
																		show();
																	}
																};

	private OnClickListener				mMuteListener			= new View.OnClickListener() {
																	public void onClick(View v) {

																		// Sets the lowest image directly and moves the bar
																		// to 0. Any change in volume comes from the bar's
																		// own change listener.
																		mVolumeBar.setBackgroundResource(R.drawable.vertbar1);
																		mVolumeBar.setProgress(0);
																		show();
																	}
																};

	private SeekBar.OnSeekBarChangeListener		mSeekListener			= new SeekBar.OnSeekBarChangeListener() {
																	public void onStartTrackingTouch(SeekBar bar) {
																		// Holds the controller up and cancels the refresh
																		// loop, so periodic updates do not move the thumb
																		// under the finger.
																		show(3600000);

																		mDragging = true;
																		mHandler.removeMessages(SHOW_PROGRESS);
																	}

																	public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
																		// Programmatic updates from setProgress also land
																		// here. Skipping them keeps the periodic refresh
																		// from seeking the player.
																		if (!fromuser) {
																			// We're not interested in programmatically generated changes to
																			// the progress bar's position.
																			return;
																		}
																		long duration = mPlayer.getDuration();
																		// Converts per-mille back to milliseconds in long
																		// arithmetic. Duration 120000 with progress 250
																		// seeks to 30000.
																		long newposition = (duration * progress) / 1000L;
																		mPlayer.seekTo((int) newposition);
																	}

																	public void onStopTrackingTouch(SeekBar bar) {
																		// Cleared before setProgress, which returns 0
																		// without updating while dragging is still set.
																		mDragging = false;
																		setProgress();
																		updatePausePlay();
																		show();
																		// Ensure that progress is properly updated in the future,
																		// the call to show() does not guarantee this because it is a
																		// no-op if we are already showing.
																		mHandler.sendEmptyMessage(SHOW_PROGRESS);
																	}
																};


	private GestureDetector.SimpleOnGestureListener		mGestureListener		= new GestureDetector.SimpleOnGestureListener() {
																	public void onLongPress(MotionEvent e) {
																	}

																	// A double tap anywhere on the controller toggles
																	// play and pause. Returning true tells the detector
																	// that the tap was consumed, so onTouchEvent does
																	// not also reshow.
																	public boolean onDoubleTap(MotionEvent e) {
																		System.out.println("*********************************double tab****************************************");
																		doPauseResume();
																		return true;
																	}

																};

	private com.obvilia.android.verticalslidevar.VerticalSeekBar.OnSeekBarChangeListener		mBrightnessLevelListener	= new com.obvilia.android.verticalslidevar.VerticalSeekBar.OnSeekBarChangeListener() {

																		@Override
																		public void onProgressChanged(com.obvilia.android.verticalslidevar.VerticalSeekBar seekBar, int progress, boolean fromUser) {
																			if (fromUser) {
																				WindowManager.LayoutParams lp = getActivityWindow().getAttributes();
																				// Progress 0..90 plus 10 maps to 0.10..1.00, so the
																				// screen never goes fully dark; progress 35 gives
																				// 0.45. Each image below covers ten percent,
																				// e.g. percent = 45 selects vertbar5.
																				lp.screenBrightness = (float) (progress + 10) / 100;
																				getActivityWindow().setAttributes(lp);
																				int percent = progress + 10;
																				System.out.println("value of brightness progress-------------------" + (percent + 10) / 100f);
																				// percent ranges from 10 to 100 here. An exact 10
																				// takes the first branch, and each later branch
																				// covers a half-open span of ten, such as 41..50.
																				if (percent <= 10) {
																					mBrightnessBar.setBackgroundResource(R.drawable.vertbar1);
																					System.out.println("----------Img1");
																				} else if (percent <= 20 && percent > 10) {
																					System.out.println("----------Img2");
																					mBrightnessBar.setBackgroundResource(R.drawable.vertbar2);
																				} else if (percent <= 30 && percent > 20) {
																					mBrightnessBar.setBackgroundResource(R.drawable.vertbar3);
																					System.out.println("----------Img3");
																				} else if (percent <= 40 && percent > 30) {
																					mBrightnessBar.setBackgroundResource(R.drawable.vertbar4);
																					System.out.println("----------Img4");
																				} else if (percent <= 50 && percent > 40) {
																					System.out.println("----------Img5");
																					mBrightnessBar.setBackgroundResource(R.drawable.vertbar5);
																				} else if (percent <= 60 && percent > 50) {
																					System.out.println("----------Img6");
																					mBrightnessBar.setBackgroundResource(R.drawable.vertbar6);
																				} else if (percent <= 70 && percent > 60) {
																					System.out.println("----------Img7");
																					mBrightnessBar.setBackgroundResource(R.drawable.vertbar7);
																				} else if (percent <= 80 && percent > 70) {
																					System.out.println("----------Img8");
																					mBrightnessBar.setBackgroundResource(R.drawable.vertbar8);
																				} else if (percent <= 90 && percent > 80) {
																					System.out.println("----------Img9");
																					mBrightnessBar.setBackgroundResource(R.drawable.vertbar9);
																				} else if (percent <= 100 && percent > 90) {
																					System.out.println("----------Img10");
																					mBrightnessBar.setBackgroundResource(R.drawable.vertbar10);
																				}
																				// The label shows the offset value, so the bar's
																				// bottom reads 10%, not 0%.
																				setBrightLabel(percent);
																			}
																		}

																		@Override
																		public void onStartTrackingTouch(com.obvilia.android.verticalslidevar.VerticalSeekBar seekBar) {
																			// Keeps the controller up for an hour while the
																			// brightness thumb is held, and shows the percentage
																			// label alongside.
																			show(3600000);
																			brightnessLabel.setVisibility(View.VISIBLE); // Visible the Label
																		}

																		@Override
																		public void onStopTrackingTouch(com.obvilia.android.verticalslidevar.VerticalSeekBar seekBar) {
																			show();
																			brightnessLabel.setVisibility(View.GONE);

																		}
																	};

	/**
	 * Calls show() first, so any volume update also displays the controller and restarts its fade
	 * timer. It then maps stream levels 0..15 to ten images in uneven steps: 0..1 gives vertbar1,
	 * 4 gives vertbar3, 9 gives vertbar6, 15 gives vertbar10. A level above 15 leaves the image
	 * unchanged.
	 */
	public void showVoulumeProgress(int progress) {
		show();
		if (progress <= 1) {
			mVolumeBar.setBackgroundResource(R.drawable.vertbar1);
			System.out.println("----------Img1");
		} else if (progress <= 3 && progress > 1) {
			System.out.println("----------Img2");
			mVolumeBar.setBackgroundResource(R.drawable.vertbar2);
		} else if (progress <= 4 && progress > 3) {
			mVolumeBar.setBackgroundResource(R.drawable.vertbar3);
			System.out.println("----------Img3");
		} else if (progress <= 6 && progress > 4) {
			mVolumeBar.setBackgroundResource(R.drawable.vertbar4);
			System.out.println("----------Img4");
		} else if (progress <= 8 && progress > 6) {
			System.out.println("----------Img5");
			mVolumeBar.setBackgroundResource(R.drawable.vertbar5);
		} else if (progress <= 9 && progress > 8) {
			System.out.println("----------Img6");
			mVolumeBar.setBackgroundResource(R.drawable.vertbar6);
		} else if (progress <= 10 && progress > 9) {
			System.out.println("----------Img7");
			mVolumeBar.setBackgroundResource(R.drawable.vertbar7);
		} else if (progress <= 12 && progress > 10) {
			System.out.println("----------Img8");
			mVolumeBar.setBackgroundResource(R.drawable.vertbar8);
		} else if (progress <= 14 && progress > 12) {
			System.out.println("----------Img9");
			mVolumeBar.setBackgroundResource(R.drawable.vertbar9);
		} else if (progress <= 15 && progress > 14) {
			System.out.println("----------Img10");
			mVolumeBar.setBackgroundResource(R.drawable.vertbar10);
		}
	}

	/**
	 * Uses the same 0..15 level-to-image table as showVoulumeProgress, but applied to the
	 * brightness bar. It also reshows the controller first.
	 */
	public void showBrightnessProgress(int progress) {
		show();
		if (progress <= 1) {
			mBrightnessBar.setBackgroundResource(R.drawable.vertbar1);
			System.out.println("----------Img1");
		} else if (progress <= 3 && progress > 1) {
			System.out.println("----------Img2");
			mBrightnessBar.setBackgroundResource(R.drawable.vertbar2);
		} else if (progress <= 4 && progress > 3) {
			mBrightnessBar.setBackgroundResource(R.drawable.vertbar3);
			System.out.println("----------Img3");
		} else if (progress <= 6 && progress > 4) {
			mBrightnessBar.setBackgroundResource(R.drawable.vertbar4);
			System.out.println("----------Img4");
		} else if (progress <= 8 && progress > 6) {
			System.out.println("----------Img5");
			mBrightnessBar.setBackgroundResource(R.drawable.vertbar5);
		} else if (progress <= 9 && progress > 8) {
			System.out.println("----------Img6");
			mBrightnessBar.setBackgroundResource(R.drawable.vertbar6);
		} else if (progress <= 10 && progress > 9) {
			System.out.println("----------Img7");
			mBrightnessBar.setBackgroundResource(R.drawable.vertbar7);
		} else if (progress <= 12 && progress > 10) {
			System.out.println("----------Img8");
			mBrightnessBar.setBackgroundResource(R.drawable.vertbar8);
		} else if (progress <= 14 && progress > 12) {
			System.out.println("----------Img9");
			mBrightnessBar.setBackgroundResource(R.drawable.vertbar9);
		} else if (progress <= 15 && progress > 14) {
			System.out.println("----------Img10");
			mBrightnessBar.setBackgroundResource(R.drawable.vertbar10);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {

		case KeyEvent.KEYCODE_VOLUME_UP:

			// Moves the music stream up one step and shows the system volume panel. The image is
			// then redrawn from the stream's actual level, so at maximum it stays on vertbar10.
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			showVoulumeProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			System.out.println("++++++++++++++UP++++++++++++++++++++++++++++");
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:

			// Moves the stream down one step. Reading the level back afterwards keeps the image
			// right even when the stream is already at 0.
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			showVoulumeProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			System.out.println("++++++++++++++DOWN++++++++++++++++++++++++++++");
			break;
		default:
			// Returns false for every other key and does not call the superclass, so those keys go
			// unhandled at this view.
			handled = false;
		}
		return handled;
	}

	// ------------------------Listener End----------------------------------
}
