/*
 * Shows InterviewBean entries for the Interviews activity, one freshly inflated
 * interview_list_inside row per position. Each row has its title and description in the Utility's
 * remain font, and its image value is trimmed and handed to ImageLoader.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavik.bean.InterviewBean;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.Interviews;
import com.obvilia.sanjeevkapoor.R;

import java.util.ArrayList;

public class InterviewListAdapter extends ArrayAdapter<InterviewBean> {

	private Interviews context;
	private ArrayList<InterviewBean> list;
	private Utility util;
	private ImageLoader imageLoader;

	public InterviewListAdapter(Interviews context,
			ArrayList<InterviewBean> list) {
		// The layout passed to super matters only to ArrayAdapter's default view, which getView
		// replaces. The list passed there supplies the count.
		super(context, R.layout.interview_list_inside, list);
		this.context = context;
		this.list = list;
		util = new Utility(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater comes from the application context; parent only gives the layout params.
		LayoutInflater inflator = (LayoutInflater) context
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);

		View rowView;
		rowView = inflator.inflate(R.layout.interview_list_inside, parent,
				false);

		TextView interviewTitle = (TextView) rowView
				.findViewById(R.id.interviewTitle);
		TextView interviewDesc = (TextView) rowView
				.findViewById(R.id.interviewDesc);
		interviewTitle.setText(list.get(position).getTitle());
		interviewTitle.setTypeface(util.getRemainFont());
		interviewDesc.setText(list.get(position).getDescription());
		interviewDesc.setTypeface(util.getRemainFont());

		ImageView interviewImage = (ImageView) rowView
				.findViewById(R.id.interviewImage);
		System.out.println("image:=======" + list.get(position).getImage()
				.trim());
		// trim runs on the image value, so a null image throws here and the row cannot be built.
		imageLoader.displayImage(list.get(position).getImage().trim(),
				interviewImage);

		ImageView shareRecipeView = (ImageView) rowView
				.findViewById(R.id.shareRecipe);
		ImageView favRecipeView = (ImageView) rowView
				.findViewById(R.id.favRecipe);
		ImageView moreRecipeView = (ImageView) rowView
				.findViewById(R.id.moreRecipe);
		// The row gets no click listener here, so taps reach only the ListView's own item
		// handling.
		return rowView;
	}

}
