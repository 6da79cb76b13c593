/*
 * Draws dotsCount evenly spaced circles, the one at index lit in white and the others gray.
 * start() posts a runnable that advances lit every 300 ms and redraws, and detaching from the
 * window removes it.
 */
package com.aldavik.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots with one lit in turn, shown while a video buffers.
 */
public class DotsProgressBar extends View {

	private int dotsCount = 3;
	private int lit = 0;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Runnable step = new Runnable() {
		@Override
		public void run() {
			// Wraps to 0 after the last dot; e.g. with 3 dots lit goes 0, 1, 2, 0. The runnable
			// posts itself again, so it runs until removed.
			lit = (lit + 1) % dotsCount;
			invalidate();
			postDelayed(this, 300);
		}
	};

	public DotsProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDotsCount(int count) {
		dotsCount = count;
	}

	public void start() {
		// Removing first keeps repeated start() calls from running two loops and stepping twice as
		// fast.
		removeCallbacks(step);
		post(step);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(step);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each dot gets an equal slice of the width; e.g. 120 px wide, 20 px high and 3 dots give
		// slices of 40, radius min(40, 20) / 4 = 5 and centers at 20, 60 and 100.
		float space = getWidth() / (float) dotsCount;
		float radius = Math.min(space, getHeight()) / 4f;
		for (int i = 0; i < dotsCount; i++) {
			paint.setColor(i == lit ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(space * i + space / 2, getHeight() / 2f, radius, paint);
		}
	}
}
