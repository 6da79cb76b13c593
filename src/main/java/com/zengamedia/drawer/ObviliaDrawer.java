/*
 * Moves the activity's content view into this FrameLayout, adds the inflated drawer with a shadow
 * strip as a second child, and puts itself back into the content root. Since the drawer is added
 * after the content it draws over it. Opening and closing only switch its visibility, with no
 * animation.
 */
package com.zengamedia.drawer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.belretro.android.libs.undergarment.R;

/**
 * Side drawer over an activity's content. Built after setContentView: it takes the content into
 * itself and lays the drawer layout over its left edge, hidden until openDrawer(). findViewById
 * reaches the content's views and the drawer's.
 */
public class ObviliaDrawer extends FrameLayout {

	private LinearLayout mPanel;

	public ObviliaDrawer(Activity activity, int layoutRes) {
		super(activity);
		ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
		// Only the first child of the content root is taken; any other children stay in the root
		// beneath this view.
		View content = root.getChildAt(0);
		// The content must leave its parent before addView, since a view can have only one parent.
		root.removeView(content);
		addView(content);

		// the drawer layout, with the shadow along its right edge
		mPanel = new LinearLayout(activity);
		LayoutInflater.from(activity).inflate(layoutRes, mPanel);
		ImageView shadow = new ImageView(activity);
		shadow.setBackgroundResource(R.drawable.decor_shadow);
		mPanel.addView(shadow, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// GONE keeps the closed drawer out of measuring and drawing.
		mPanel.setVisibility(View.GONE);
		addView(mPanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		root.addView(this);
	}

	public void openDrawer() {
		mPanel.setVisibility(View.VISIBLE);
	}

	public void closeDrawer() {
		mPanel.setVisibility(View.GONE);
	}

	public boolean isDrawerOpened() {
		return mPanel.getVisibility() == View.VISIBLE;
	}
}
