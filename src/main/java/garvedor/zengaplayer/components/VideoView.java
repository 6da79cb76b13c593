/*
 * A SurfaceView that opens a MediaPlayer only once both a URI and a surface exist, and serves as
 * the MediaPlayerControl its MediaController reads. Requests made before preparation are
 * remembered: start sets mStartWhenPrepared, seekTo stores mSeekWhenPrepared, and the prepared
 * listener applies them after enabling the controller and reading the video size. The surface
 * callback ties the player to the surface's life, and onMeasure keeps the video's aspect ratio
 * inside the layout's space.
 */
package garvedor.zengaplayer.components;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.Metadata;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Plays a video from a URI on its surface through MediaPlayer, after the platform's VideoView,
 * with a MediaController as its controls.
 */
public class VideoView extends SurfaceView implements MediaPlayerControl {

	private Uri						mUri;
	private MediaPlayer				mMediaPlayer;
	private SurfaceHolder			mSurfaceHolder;
	private MediaController			mMediaController;
	private OnPreparedListener		mOnPreparedListener;
	private OnCompletionListener	mOnCompletionListener;
	/**
	 * Guards every player call: before preparation the control methods return defaults or store
	 * the request.
	 */
	protected boolean				mIsPrepared;
	private boolean					mStartWhenPrepared;
	/**
	 * Milliseconds to seek to once prepared; 0 means none, so a request for position 0 is not
	 * replayed.
	 */
	private int						mSeekWhenPrepared;
	private int						mCurrentBufferPercentage;
	private int						mVideoWidth, mVideoHeight;
	private boolean					mCanPause, mCanSeekBack, mCanSeekForward;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registered at construction, since openVideo waits for the surface this callback
		// supplies.
		getHolder().addCallback(mSHCallback);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	// keeps the video's aspect ratio inside the space the layout gives
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
		int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
		if (mVideoWidth > 0 && mVideoHeight > 0) {
			// e.g. a 1280x720 video in a 1000x1000 space: 1280 * 1000 > 1000 * 720, so height
			// becomes 1000 * 720 / 1280 = 562 and width stays 1000.
			if (mVideoWidth * height > width * mVideoHeight) {
				height = width * mVideoHeight / mVideoWidth;
			} else if (mVideoWidth * height < width * mVideoHeight) {
				width = height * mVideoWidth / mVideoHeight;
			}
		}
		setMeasuredDimension(width, height);
	}

	public void setVideoURI(Uri uri) {
		mUri = uri;
		// A new URI drops any start or seek requested for the previous one.
		mStartWhenPrepared = false;
		mSeekWhenPrepared = 0;
		openVideo();
		requestLayout();
		invalidate();
	}

	// waits for both the URI and the surface
	private void openVideo() {
		if (mUri == null || mSurfaceHolder == null)
			return;
		// Any earlier player is reset and released first, so only one player is held at a time.
		release();
		try {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnPreparedListener(mPreparedListener);
			mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
			mMediaPlayer.setOnCompletionListener(mCompletionListener);
			mMediaPlayer.setOnErrorListener(mErrorListener);
			mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
			// Reset for each new player so the controller's buffer bar does not show the previous
			// video's value.
			mCurrentBufferPercentage = 0;
			mMediaPlayer.setDataSource(getContext(), mUri);
			mMediaPlayer.setDisplay(mSurfaceHolder);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setScreenOnWhilePlaying(true);
			// prepareAsync returns at once; mIsPrepared stays false until the prepared listener
			// runs.
			mMediaPlayer.prepareAsync();
		} catch (Exception e) {
			System.out.println("Unable to open content: " + mUri);
			e.printStackTrace();
		}
	}

	private void release() {
		if (mMediaPlayer != null) {
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
			// Cleared so that later control calls store requests or return defaults instead of
			// reaching a released player.
			mIsPrepared = false;
		}
	}

	public void setMediaController(MediaController controller) {
		// A controller being replaced is hidden so its window does not stay on screen.
		if (mMediaController != null)
			mMediaController.hide();
		mMediaController = controller;
		// setMediaPlayer comes before setAnchorView, as MediaController requires, and the enabled
		// state follows whether the video is prepared yet.
		mMediaController.setMediaPlayer(this);
		mMediaController.setAnchorView(anchor());
		mMediaController.setEnabled(mIsPrepared);
	}

	/** The view the controller covers: the parent when there is one. */
	protected View anchor() {
		// A parent that is not a View, such as the root's view parent, falls back to this view.
		return getParent() instanceof View ? (View) getParent() : this;
	}

	// The controller hooks; VideoViewBlog points them at its own controller.
	protected void toggleController() {
		if (mMediaController == null)
			return;
		if (mMediaController.isShowing())
			mMediaController.hide();
		else
			mMediaController.show();
	}

	protected void enableController(boolean enabled) {
		if (mMediaController != null)
			mMediaController.setEnabled(enabled);
	}

	protected void hideController() {
		if (mMediaController != null)
			mMediaController.hide();
	}

	public void setOnPreparedListener(OnPreparedListener l) {
		mOnPreparedListener = l;
	}

	public void setOnCompletionListener(OnCompletionListener l) {
		mOnCompletionListener = l;
	}

	private MediaPlayer.OnPreparedListener			mPreparedListener			= new MediaPlayer.OnPreparedListener() {
		public void onPrepared(MediaPlayer mp) {
			mIsPrepared = true;
			// the stream says what it allows; without metadata everything is allowed
			Metadata data = MediaPlayerInternals.getMetadata(mp, false, false);
			// Each flag is false only when the metadata has the key and it says false.
			mCanPause = data == null || !data.has(Metadata.PAUSE_AVAILABLE) || data.getBoolean(Metadata.PAUSE_AVAILABLE);
			mCanSeekBack = data == null || !data.has(Metadata.SEEK_BACKWARD_AVAILABLE) || data.getBoolean(Metadata.SEEK_BACKWARD_AVAILABLE);
			mCanSeekForward = data == null || !data.has(Metadata.SEEK_FORWARD_AVAILABLE) || data.getBoolean(Metadata.SEEK_FORWARD_AVAILABLE);
			enableController(true);
			// The size is read directly here as well, so layout gets it even without a separate
			// size callback.
			mSizeChangedListener.onVideoSizeChanged(mp, mp.getVideoWidth(), mp.getVideoHeight());
			if (mSeekWhenPrepared != 0) {
				// The stored seek runs before the listener and before starting, so playback begins
				// at the kept position, e.g. after the surface was lost.
				mp.seekTo(mSeekWhenPrepared);
				mSeekWhenPrepared = 0;
			}
			if (mOnPreparedListener != null)
				mOnPreparedListener.onPrepared(mp);
			if (mStartWhenPrepared) {
				mp.start();
				mStartWhenPrepared = false;
			}
		}
	};

	private MediaPlayer.OnVideoSizeChangedListener	mSizeChangedListener		= new MediaPlayer.OnVideoSizeChangedListener() {
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
			mVideoWidth = width;
			mVideoHeight = height;
			// A size of 0 keeps the surface's current fixed size and layout.
			if (width != 0 && height != 0) {
				getHolder().setFixedSize(width, height);
				requestLayout();
			}
		}
	};

	private MediaPlayer.OnCompletionListener		mCompletionListener			= new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			// The controls are hidden when playback ends, before the owner's listener runs.
			hideController();
			if (mOnCompletionListener != null)
				mOnCompletionListener.onCompletion(mp);
		}
	};

	// false: the MediaPlayer then ends playback through the completion listener
	private MediaPlayer.OnErrorListener				mErrorListener				= new MediaPlayer.OnErrorListener() {
		public boolean onError(MediaPlayer mp, int what, int extra) {
			System.out.println("Error: " + what + "," + extra);
			return false;
		}
	};

	private MediaPlayer.OnBufferingUpdateListener	mBufferingUpdateListener	= new MediaPlayer.OnBufferingUpdateListener() {
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			mCurrentBufferPercentage = percent;
		}
	};

	/**
	 * When the surface goes (e.g. the screen is left) the player is suspended, or, where the
	 * platform cannot suspend, released with its position kept; a new surface resumes or reopens it.
	 */
	private SurfaceHolder.Callback					mSHCallback					= new SurfaceHolder.Callback() {
		public void surfaceCreated(SurfaceHolder holder) {
			mSurfaceHolder = holder;
			// An existing player here was suspended when the surface went; it gets the new
			// surface, and when resume fails openVideo replaces it with a new player.
			if (mMediaPlayer != null) {
				mMediaPlayer.setDisplay(holder);
				if (MediaPlayerInternals.resume(mMediaPlayer))
					return;
			}
			openVideo();
		}

		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		}

		public void surfaceDestroyed(SurfaceHolder holder) {
			mSurfaceHolder = null;
			hideController();
			if (mMediaPlayer != null && !MediaPlayerInternals.suspend(mMediaPlayer)) {
				// Read before release while mIsPrepared still holds; an unprepared player stores
				// 0, so the reopened video starts from the beginning.
				mSeekWhenPrepared = getCurrentPosition();
				release();
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Taps before preparation do nothing; returning false leaves the touch unconsumed.
		if (mIsPrepared)
			toggleController();
		return false;
	}

	public void start() {
		if (mIsPrepared)
			mMediaPlayer.start();
		else
			mStartWhenPrepared = true;
	}

	public void pause() {
		if (mIsPrepared && mMediaPlayer.isPlaying())
			mMediaPlayer.pause();
		// Also cancels a start requested before preparation.
		mStartWhenPrepared = false;
	}

	public int getDuration() {
		// -1 before preparation, which MediaController treats as an unknown duration and shows as
		// 00:00.
		return mIsPrepared ? mMediaPlayer.getDuration() : -1;
	}

	public int getCurrentPosition() {
		return mIsPrepared ? mMediaPlayer.getCurrentPosition() : 0;
	}

	public void seekTo(int msec) {
		if (mIsPrepared)
			mMediaPlayer.seekTo(msec);
		else
			mSeekWhenPrepared = msec;
	}

	public boolean isPlaying() {
		return mIsPrepared && mMediaPlayer.isPlaying();
	}

	public int getBufferPercentage() {
		// The last percentage reported by the buffering listener for the current player, 0 with no
		// player.
		return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
	}

	public boolean canPause() {
		return mCanPause;
	}

	public boolean canSeekBackward() {
		return mCanSeekBack;
	}

	public boolean canSeekForward() {
		return mCanSeekForward;
	}

	public int getAudioSessionId() {
		return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
	}

	// the screens lay the player out full screen in landscape
	public void setFullscreen(boolean fullscreen) {
		((Activity) getContext()).setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	public void setVolume(float leftVolume, float rightVolume) {
		if (mMediaPlayer != null)
			mMediaPlayer.setVolume(leftVolume, rightVolume);
	}
}
