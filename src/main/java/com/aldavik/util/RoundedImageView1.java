/*
 * Clips the canvas to a circle before the ImageView draws, so only the part of the image inside
 * the circle shows.
 */
package com.aldavik.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image clipped to a circle (the user's picture in the drawer).
 */
public class RoundedImageView1 extends ImageView {

	private Path circle = new Path();

	public RoundedImageView1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Rebuilt on every draw so the circle follows size changes; e.g. 100 by 80 gives center
		// (50, 40) and radius 40.
		circle.reset();
		circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.clipPath(circle);
		super.onDraw(canvas);
	}
}
