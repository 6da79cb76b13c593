/*
 * Shows PointsBean entries for the HowToGainPoints activity as rows of activity text and point
 * value, inflating points_items afresh for each position.
 */
package com.aldavik.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aldavik.bean.PointsBean;
import com.obvilia.sanjeevkapoor.HowToGainPoints;
import com.obvilia.sanjeevkapoor.R;

import java.util.ArrayList;

public class PointsListAdapter extends ArrayAdapter<PointsBean> {

	/**
	 * These view fields are overwritten on every getView call, so they hold only the most recently
	 * built row and never a particular position.
	 */
	private View rowView;
	private TextView activityText;
	private TextView pointsText;
	private HowToGainPoints context;
	private ArrayList<PointsBean> list;
	private ImageLoader imageLoader;

	public PointsListAdapter(HowToGainPoints context,
			ArrayList<PointsBean> list) {
		// Logs the whole list on construction. The count comes from the list given to super.
		super(context, R.layout.points_items, list);
		System.out
				.println("----------------list-------------------------" + list);
		imageLoader = new ImageLoader(context);
		this.list = list;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates through the HowToGainPoints activity's own inflater; parent only gives layout params.
		rowView = context.getLayoutInflater().inflate(R.layout.points_items,
				parent, false);

		activityText = (TextView) rowView.findViewById(R.id.activityTxt);
		pointsText = (TextView) rowView.findViewById(R.id.pointsTxt);

		activityText.setText(list.get(position).getText());
		pointsText.setText(list.get(position).getValue());

		return rowView;
	}

}
