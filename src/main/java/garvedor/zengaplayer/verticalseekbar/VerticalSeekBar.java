/*
 * Lets the horizontal SeekBar do its own measuring, drawing and thumb placement by giving it
 * swapped dimensions, and replaces its touch handling with one that maps a touch's height to
 * progress. Because onTouchEvent reports the start and stop of tracking itself, the listener is
 * kept in a field. setProgress re-runs onSizeChanged so the thumb follows the new value.
 */
package garvedor.zengaplayer.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar turned upright: it is laid out and drawn with width and height swapped and the canvas
 * rotated, and a touch's height sets the progress (top = maximum).
 */
public class VerticalSeekBar extends SeekBar {

	/**
	 * A copy of the listener handed to the superclass, so onTouchEvent can call the start and stop
	 * tracking callbacks itself.
	 */
	private OnSeekBarChangeListener	mListener;

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
		mListener = listener;
		super.setOnSeekBarChangeListener(listener);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Passes the height as the width, so the base class lays its track out along the view's
		// height.
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// The base class measured with the specs swapped, so swapping its result back makes the
		// view tall and narrow.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected synchronized void onDraw(Canvas c) {
		// After rotating by -90 degrees the x axis points up, and shifting by -height along it
		// moves the origin to the bottom, so progress 0 is drawn at the bottom.
		c.rotate(-90);
		c.translate(-getHeight(), 0);
		super.onDraw(c);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (mListener != null)
				mListener.onStartTrackingTouch(this);
			trackTouch(event);
			break;
		case MotionEvent.ACTION_MOVE:
			trackTouch(event);
			break;
		case MotionEvent.ACTION_UP:
			trackTouch(event);
			if (mListener != null)
				mListener.onStopTrackingTouch(this);
			break;
		case MotionEvent.ACTION_CANCEL:
			if (mListener != null)
				mListener.onStopTrackingTouch(this);
			break;
		}
		// Every action is consumed, so this view keeps the rest of the gesture.
		return true;
	}

	private void trackTouch(MotionEvent event) {
		// For example, with max 100 and height 200, a touch at y 50 gives 100 - 25 = 75. A touch
		// above the top or below the bottom gives a value outside the range, and
		// SeekBar.setProgress clamps it.
		setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// moves the thumb: the SeekBar places it from its (swapped) size
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}
}
