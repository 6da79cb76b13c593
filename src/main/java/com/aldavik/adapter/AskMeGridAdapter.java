/*
 * Feeds a grid of AskMeBean items held by the AskMe activity. Each cell is inflated fresh from
 * ask_me_grid_item, its small image is loaded through ImageLoader, and its date and time are
 * shown. Tapping a cell first hands the item's link, title and large image, with two "no" flags,
 * to the activity's setValues, and then calls play with the same link, so the activity always gets
 * both calls in that order.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavik.bean.AskMeBean;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.AskMe;
import com.obvilia.sanjeevkapoor.R;

import java.util.ArrayList;

public class AskMeGridAdapter extends BaseAdapter {

	private AskMe context;
	ArrayList<AskMeBean> list;
	private ImageLoader imageLoader;
	private Utility util;

	public AskMeGridAdapter(AskMe context, ArrayList<AskMeBean> list) {
		this.context = context;
		this.list = list;
		util = new Utility(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		// The count follows the backing list directly, so the list must not be null, and changes
		// to it show only after the grid is refreshed.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = new View(context);
		gridView = inflator.inflate(R.layout.ask_me_grid_item, null);
		ImageView askMeImage = (ImageView) gridView
				.findViewById(R.id.askMeImage);
		imageLoader.displayImage(list.get(position).getSmall(), askMeImage);
		TextView date = (TextView) gridView.findViewById(R.id.askMeDate);
		TextView time = (TextView) gridView.findViewById(R.id.askMeTime);
		date.setText(list.get(position).getDate());
		time.setText(list.get(position).getTime());
		gridView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// position is final, so the listener reads the item from the shared list at tap
				// time rather than copying it at bind time.
				context.setValues(list.get(position).getLink(), list.get(
						position).getTitle(), list.get(position).getLarge(),
						"no", "no");
				context.play(list.get(position).getLink());
			}
		});
		return gridView;
	}

}
