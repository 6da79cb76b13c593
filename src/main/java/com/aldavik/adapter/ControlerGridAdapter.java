/*
 * Builds each cell of a home grid from two parallel arrays: the label comes from texts and the
 * drawable resource id from images at the same position. ArrayAdapter counts cells from texts
 * alone, so images needs at least as many entries as texts.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvilia.sanjeevkapoor.R;

/**
 * Home grid cells. texts and images are read at the same index.
 */
public class ControlerGridAdapter extends ArrayAdapter<String> {

	private Context context;
	private String[] texts;
	private int[] images;

	/**
	 * texts also goes to the superclass, which makes the cell count texts.length.
	 */
	public ControlerGridAdapter(Context context, String[] texts, int[] images) {
		super(context, R.layout.control_grid_item, texts);
		this.context = context;
		this.texts = texts;
		this.images = images;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = (LayoutInflater) context
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View cellView = inflator.inflate(R.layout.control_grid_item, parent,
				false);
		TextView text = (TextView) cellView.findViewById(R.id.controllerText);
		ImageView image = (ImageView) cellView
				.findViewById(R.id.controllerImage);
		text.setText(texts[position]);
		image.setImageResource(images[position]);
		return cellView;
	}

}
