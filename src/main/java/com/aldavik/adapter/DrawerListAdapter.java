/*
 * Builds navigation drawer rows from parallel arrays of labels and icon resources. Each position
 * inflates drawer_list_inside with the label in the Utility's remain font, and the row whose index
 * equals selected gets a fixed background and white text.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.R;

public class DrawerListAdapter extends ArrayAdapter<String> {

	private Context context;
	private String[] menuText;
	private int[] icons;
	private Utility util;
	private int selected;

	public DrawerListAdapter(Context context, String[] menuText, int[] icons,
			int selected) {
		// The count comes from menuText, so icons must hold at least as many entries or the icon
		// lookup throws.
		super(context, R.layout.drawer_list_inside, menuText);
		this.context = context;
		this.menuText = menuText;
		this.icons = icons;
		this.selected = selected;
		util = new Utility(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = (LayoutInflater) context
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);

		View rowView = inflator.inflate(R.layout.drawer_list_inside, parent,
				false);
		TextView text = (TextView) rowView.findViewById(R.id.sideMenuText);
		ImageView menuIcon = (ImageView) rowView
				.findViewById(R.id.sideMenuImage);
		text.setText(menuText[position]);
		text.setTypeface(util.getRemainFont());
		menuIcon.setImageResource(icons[position]);
		// A selected value outside the list's range, such as -1, highlights no row. Other rows
		// keep the layout's own colors because each row is freshly inflated.
		if (position == selected) {
			rowView.setBackgroundColor(Color.parseColor("#a65e7a"));
			text.setTextColor(Color.parseColor("#ffffff"));
		}
		return rowView;
	}

}
