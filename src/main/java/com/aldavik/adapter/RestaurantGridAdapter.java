/*
 * Shows one logo per RestaurantBean, loaded by URL through ImageLoader. The bitmap cache behind
 * ImageLoader is static, so a logo loaded once is shown at once on later binds.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.aldavik.bean.RestaurantBean;
import com.obvilia.sanjeevkapoor.R;

import java.util.ArrayList;

/**
 * Restaurant logos in a grid. Taps are handled by the grid's listener (Restaurants).
 */
public class RestaurantGridAdapter extends ArrayAdapter<RestaurantBean> {

	private Context context;
	private ArrayList<RestaurantBean> list;
	private ImageLoader imageLoader;

	/**
	 * The list also backs ArrayAdapter, so the cell count is list.size().
	 */
	public RestaurantGridAdapter(Context context, ArrayList<RestaurantBean> list) {
		super(context, R.layout.restaurant_grid_inside, list);
		this.context = context;
		this.list = list;
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = (LayoutInflater) context
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View cellView = inflator.inflate(R.layout.restaurant_grid_inside,
				parent, false);
		ImageView restaurantLogo = (ImageView) cellView
				.findViewById(R.id.restaurantLogo);
		imageLoader.displayImage(list.get(position).getLogo(), restaurantLogo);
		return cellView;
	}

}
