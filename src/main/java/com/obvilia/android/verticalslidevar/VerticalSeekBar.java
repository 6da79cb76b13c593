/*
 * Turns touches into progress values and reports each to a single listener. Down starts tracking,
 * down, move and up set the progress from the touch's height, and up and cancel stop tracking.
 */
package com.obvilia.android.verticalslidevar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A VerticalProgressBar the user drags: the top is the maximum, the bottom zero.
 */
public class VerticalSeekBar extends VerticalProgressBar {

	public interface OnSeekBarChangeListener {
		void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);

		void onStartTrackingTouch(VerticalSeekBar seekBar);

		void onStopTrackingTouch(VerticalSeekBar seekBar);
	}

	private OnSeekBarChangeListener	mListener;

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
		mListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Disabled or without a listener, the touch is refused, so the bar keeps its value and the
		// rest of that gesture does not arrive here.
		if (!isEnabled() || mListener == null)
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mListener.onStartTrackingTouch(this);
			trackTouch(event);
			break;
		case MotionEvent.ACTION_MOVE:
			trackTouch(event);
			break;
		case MotionEvent.ACTION_UP:
			trackTouch(event);
			mListener.onStopTrackingTouch(this);
			break;
		// Cancel ends tracking without moving the progress.
		case MotionEvent.ACTION_CANCEL:
			mListener.onStopTrackingTouch(this);
			break;
		}
		return true;
	}

	// y at the bottom edge is 0, at the top edge getMax()
	private void trackTouch(MotionEvent event) {
		// e.g. height 200, max 100, touch at y 50 gives 100 * 150 / 200 = 75; touches above the
		// top or below the bottom land outside the range and setProgress clamps them.
		setProgress((int) (getMax() * (getHeight() - event.getY()) / getHeight()));
		mListener.onProgressChanged(this, getProgress(), true);
	}
}
