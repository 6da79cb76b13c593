/*
 * Holds a progress value between 0 and a maximum that starts at 100 and draws nothing of its own.
 * setProgress clamps into that range and setMax pulls the progress down when the new maximum is
 * below it.
 */
package com.obvilia.android.verticalslidevar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical progress value; its background image (set by its user) shows the level.
 */
public class VerticalProgressBar extends View {

	private int	mMax	= 100;
	private int	mProgress;

	public VerticalProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMax(int max) {
		mMax = max;
		if (mProgress > max)
			mProgress = max;
	}

	public int getMax() {
		return mMax;
	}

	public void setProgress(int progress) {
		// e.g. with max 100, -5 becomes 0 and 130 becomes 100.
		mProgress = Math.max(0, Math.min(progress, mMax));
	}

	public int getProgress() {
		return mProgress;
	}
}
