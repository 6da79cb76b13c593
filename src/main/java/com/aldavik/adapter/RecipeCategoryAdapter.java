/*
 * Lists RecipeCategoryBaen entries for the RecipeCategory activity, with each row showing a number
 * and the category name in the Utility's inner font. The whole bind is wrapped in a try block that
 * prints any exception and still returns a view.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aldavik.bean.RecipeCategoryBaen;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.R;
import com.obvilia.sanjeevkapoor.RecipeCategory;

import java.util.ArrayList;

public class RecipeCategoryAdapter extends ArrayAdapter<RecipeCategoryBaen> {

	private RecipeCategory context;
	private ArrayList<RecipeCategoryBaen> list;
	private Utility util;
	/**
	 * This field is shared across calls. getView assigns it and returns it, so after a failed bind
	 * it still holds the previous row, or null if no row was built yet.
	 */
	private View rowView;

	public RecipeCategoryAdapter(RecipeCategory context, ArrayList<RecipeCategoryBaen> list) {
		super(context, R.layout.recipes_category_list_inside, list);
		this.context = context;
		this.list = list;
		util = new Utility(context);
		System.out.println("--------------dapter==========="+list.size());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try{
		LayoutInflater inflator = (LayoutInflater) context
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		System.out.println("---------------------------------1-----------------------------------");
		rowView = inflator.inflate(R.layout.recipes_category_list_inside,
				parent, false);
		System.out.println("---------------------------------2-----------------------------------");
		TextView categoryNo = (TextView) rowView
				.findViewById(R.id.recipeCategoryNumber);
		System.out.println("---------------------------------3-----------------------------------");
		
		// Numbering starts at 2, so position 0 shows "2" and position 3 shows "5".
		categoryNo.setText((position + 2) + "");
		categoryNo.setTypeface(util.getInnerFont());

		System.out.println("---------------------------------4-----------------------------------");
		TextView categoryName = (TextView) rowView
				.findViewById(R.id.recipeCategoryText);
		categoryName.setText(list.get(position).getCategoryName());
		categoryName.setTypeface(util.getInnerFont());
		
		System.out.println("---------------------------------5-----------------------------------");
		
		}catch(Exception e){e.printStackTrace();}

		// Returns whatever rowView holds, which is the row just built when no exception occurred.
		return rowView;
	}

}
