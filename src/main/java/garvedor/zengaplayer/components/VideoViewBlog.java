/*
 * Binds a VideoView to the blog's MediaControllerVideoBlog. setMediaController points the
 * controller at this view and at its anchor. The overridden toggle, enable and hide hooks then
 * forward to that controller, and each does nothing while no controller has been set.
 */
package garvedor.zengaplayer.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The VideoView of the video blog, with the blog's MediaControllerVideoBlog as its controls.
 */
public class VideoViewBlog extends VideoView {

	private MediaControllerVideoBlog	mMediaController;

	public VideoViewBlog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// the player must be set before the anchor (see MediaControllerVideoBlog)
	public void setMediaController(MediaControllerVideoBlog controller) {
		// A controller that is being replaced is hidden first, so it does not stay on screen once
		// it is no longer attached.
		if (mMediaController != null)
			mMediaController.hide();
		mMediaController = controller;
		// A null controller throws NullPointerException here, because the field has just been
		// overwritten.
		mMediaController.setMediaPlayer(this);
		mMediaController.setAnchorView(anchor());
		// The controls start enabled only if the video is already prepared; mIsPrepared comes from
		// the base VideoView.
		mMediaController.setEnabled(mIsPrepared);
	}

	@Override
	protected void toggleController() {
		if (mMediaController == null)
			return;
		if (mMediaController.isShowing())
			mMediaController.hide();
		else
			mMediaController.show();
	}

	@Override
	protected void enableController(boolean enabled) {
		if (mMediaController != null)
			mMediaController.setEnabled(enabled);
	}

	@Override
	protected void hideController() {
		if (mMediaController != null)
			mMediaController.hide();
	}
}
