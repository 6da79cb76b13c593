/*
 * Lists BrandBean entries for the Brands activity in rows whose layout alternates by index. Both
 * layouts show the description in the Utility's remain font and the logo loaded through
 * ImageLoader. A new row is inflated on every call and convertView is never reused.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavik.bean.BrandBean;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.Brands;
import com.obvilia.sanjeevkapoor.R;

import java.util.ArrayList;

public class BrandListAdapter extends ArrayAdapter<BrandBean> {

	private Brands context;
	private ArrayList<BrandBean> list;
	private Utility util;
	private ImageLoader imageLoader;

	public BrandListAdapter(Brands context, ArrayList<BrandBean> list) {
		super(context, R.layout.brands_list_inside_1, list);
		this.context = context;
		this.list = list;
		util = new Utility(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = (LayoutInflater) context
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View rowView;
		// Parity picks the layout: positions 0 and 2 get brands_list_inside_2, and 1 and 3 get
		// brands_list_inside_1.
		if (position % 2 == 0) {
			rowView = inflator.inflate(R.layout.brands_list_inside_2, parent,
					false);
			TextView brandDesc = (TextView) rowView
					.findViewById(R.id.brandDesc);
			brandDesc.setText(list.get(position).getDescription());
			brandDesc.setTypeface(util.getRemainFont());
			ImageView brandLogo = (ImageView) rowView
					.findViewById(R.id.brandLogo);
			System.out.println("image:=======" + list.get(position).getLogo()
					+ "".trim());
			// Here trim binds to the empty literal, so the logo string is passed untrimmed and a
			// null logo becomes the text "null". In the odd branch the logo itself is trimmed, and
			// a null logo there throws.
			imageLoader.displayImage(list.get(position).getLogo() + "".trim(),
					brandLogo);
		} else {
			rowView = inflator.inflate(R.layout.brands_list_inside_1, parent,
					false);
			TextView brandDesc = (TextView) rowView
					.findViewById(R.id.brandDesc);
			brandDesc.setText(list.get(position).getDescription());
			brandDesc.setTypeface(util.getRemainFont());
			ImageView brandLogo = (ImageView) rowView
					.findViewById(R.id.brandLogo);
			System.out.println("image:=======" + list.get(position).getLogo()
					.trim());
			imageLoader.displayImage(list.get(position).getLogo().trim(),
					brandLogo);
		}

		return rowView;
	}

}
