/*
 * Builds one row per video blog entry, alternating two layouts by position parity. A click hands
 * the entry's link, title and large image to the VideoBlog host and starts playback. It then
 * replaces the adapter with one over the same list whose selected value is the clicked position,
 * and stores that position in Holder.videoBlogListSelector.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavik.bean.VideoBlogBean;
import com.aldavik.util.Holder;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.R;
import com.obvilia.sanjeevkapoor.VideoBlog;

import java.util.ArrayList;

/**
 * Lists video blog entries, showing only a running number and a title. selected is the index of the
 * entry whose title is drawn in translucent white.
 */
public class VideoBlogListAdapter extends ArrayAdapter<VideoBlogBean> {
	private VideoBlog context;
	private ArrayList<VideoBlogBean> list;
	private Utility util;
	private ImageLoader imageLoader;
	/**
	 * Compared with each row's position; a value matching no position, such as -1 or list.size(),
	 * highlights nothing.
	 */
	private int selected;

	public VideoBlogListAdapter(VideoBlog context, ArrayList<VideoBlogBean> list, int selected) {
		super(context, R.layout.my_stories_list_inside_1, list);
		this.context = context;
		this.list = list;
		this.util = new Utility(context);
		this.imageLoader = new ImageLoader(context);
		this.selected = selected;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = (LayoutInflater) context.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		View rowView;
		// Even positions use my_stories_list_inside_1 and odd ones my_stories_list_inside_2, so
		// position 3, for example, takes the second layout; both branches then fill the same view
		// IDs.
		if (position % 2 == 0) {

			rowView = inflator.inflate(R.layout.my_stories_list_inside_1, parent, false);
			RelativeLayout textBack = (RelativeLayout) rowView.findViewById(R.id.textBack);
			textBack.setBackgroundResource(android.R.color.transparent);
			TextView storyTitle = (TextView) rowView.findViewById(R.id.storyTitle);
			TextView storyDesc = (TextView) rowView.findViewById(R.id.storyDesc);
			TextView storyCount = (TextView) rowView.findViewById(R.id.storyCount);
			// The count is one-based: position 0 shows "1".
			storyCount.setText((position + 1) + "");
			storyTitle.setText(list.get(position).getTitle());
			storyTitle.setTypeface(Utility.getRemainFont());
			if (position == selected) {
				// Alpha 0x44 is 68 of 255, about 27% opaque white; rows that are not selected keep
				// the layout's own text colour.
				storyTitle.setTextColor(Color.parseColor("#44FFFFFF"));
			}
			storyDesc.setVisibility(View.GONE);
			ImageView storyImage = (ImageView) rowView.findViewById(R.id.storyImage);
			storyImage.setVisibility(View.GONE);
		} else {
			rowView = inflator.inflate(R.layout.my_stories_list_inside_2, parent, false);
			RelativeLayout textBack = (RelativeLayout) rowView.findViewById(R.id.textBack);
			textBack.setBackgroundResource(android.R.color.transparent);
			TextView storyTitle = (TextView) rowView.findViewById(R.id.storyTitle);
			TextView storyDesc = (TextView) rowView.findViewById(R.id.storyDesc);
			TextView storyCount = (TextView) rowView.findViewById(R.id.storyCount);
			storyCount.setText((position + 1) + "");
			storyTitle.setText(list.get(position).getTitle());
			storyTitle.setTypeface(Utility.getRemainFont());
			storyDesc.setVisibility(View.GONE);
			ImageView storyImage = (ImageView) rowView.findViewById(R.id.storyImage);
			if (position == selected) {
				storyTitle.setTextColor(Color.parseColor("#44FFFFFF"));
			}
			storyImage.setVisibility(View.GONE);
		}

		rowView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Values are read from list at click time, and setValues runs before play with the
				// same link.
				context.setValues(list.get(position).getLink(), list.get(position).getTitle(), list.get(position).getLargeImage());
				
				context.play(list.get(position).getLink());
				// Rebuild the list so the newly selected entry is highlighted
				context.videoBlogListView.setAdapter(new VideoBlogListAdapter(context, list, position));
				// The new adapter wraps this same list object, so it shows the same entries, while
				// the static Holder field keeps the selection beyond any one adapter instance.
				Holder.videoBlogListSelector = position;
			}
		});

		return rowView;
	}

}
