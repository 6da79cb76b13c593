/*
 * Lists MyStoriesBean entries for the MyStories activity with alternating layouts. Even positions
 * inflate my_stories_list_inside_1 and odd ones my_stories_list_inside_2, and both fill in a
 * 1-based number, title, description and ImageLoader image. Tapping any row opens MyStoryDetail
 * with the story's id built into a service request.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavik.bean.MyStoriesBean;
import com.aldavik.util.Holder;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.MyStories;
import com.obvilia.sanjeevkapoor.MyStoryDetail;
import com.obvilia.sanjeevkapoor.R;

import java.util.ArrayList;

public class MyStoriesListAdapter extends ArrayAdapter<MyStoriesBean> {

	private MyStories context;
	private ArrayList<MyStoriesBean> list;
	private Utility util;
	private ImageLoader imageLoader;

	public MyStoriesListAdapter(MyStories context,
			ArrayList<MyStoriesBean> list) {
		// The count comes from the list given to super. The layout named there is used only by
		// ArrayAdapter's default view, which getView replaces.
		super(context, R.layout.my_stories_list_inside_1, list);
		this.context = context;
		this.list = list;
		util = new Utility(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = (LayoutInflater) context
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);

		View rowView;
		// Parity picks the layout, so stories alternate in look: position 0 uses inside_1 and
		// position 1 uses inside_2.
		if (position % 2 == 0) {
			rowView = inflator.inflate(R.layout.my_stories_list_inside_1,
					parent, false);

			TextView storyTitle = (TextView) rowView
					.findViewById(R.id.storyTitle);
			TextView storyDesc = (TextView) rowView.findViewById(R.id.storyDesc);
			TextView storyCount = (TextView) rowView.findViewById(R.id.storyCount);
			// Shows a 1-based number, so position 4 displays "5".
			storyCount.setText((position+1)+"");
			storyTitle.setText(list.get(position).getTitle());
			storyTitle.setTypeface(util.getRemainFont());
			storyDesc.setText(list.get(position).getDescription());
			storyDesc.setTypeface(util.getRemainFont());

			ImageView storyImage = (ImageView) rowView
					.findViewById(R.id.storyImage);
			System.out.println("image:=======" + list.get(position).getImage()
					.trim());
			// The image value is trimmed first, so a null image throws while the row is built.
			imageLoader.displayImage(list.get(position).getImage().trim(),
					storyImage);
		} else {
			rowView = inflator.inflate(R.layout.my_stories_list_inside_2,
					parent, false);

			TextView storyTitle = (TextView) rowView
					.findViewById(R.id.storyTitle);
			TextView storyDesc = (TextView) rowView.findViewById(R.id.storyDesc);
			TextView storyCount = (TextView) rowView.findViewById(R.id.storyCount);
			storyCount.setText((position+1)+"");
			storyTitle.setText(list.get(position).getTitle());
			storyTitle.setTypeface(util.getRemainFont());
			storyDesc.setText(list.get(position).getDescription());
			storyDesc.setTypeface(util.getRemainFont());

			ImageView storyImage = (ImageView) rowView
					.findViewById(R.id.storyImage);
			System.out.println("image:=======" + list.get(position).getImage()
					.trim());
			imageLoader.displayImage(list.get(position).getImage().trim(),
					storyImage);
		}
		// Because position is final, the listener still names this row's story when tapped, and it
		// reads the id from the list at click time.
		rowView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens MyStoryDetail with a "URL" extra asking for this story by id.
				Intent i=new Intent(context,MyStoryDetail.class);
				// The parameter name comes from Holder.ID and the value is the bean's getId,
				// joined by plain string concatenation without encoding.
				i.putExtra("URL", "http://api.example/Service?platform=Android&req=12&"+Holder.ID+"="+list.get(position).getId());
				context.startActivity(i);
			}
		});
		return rowView;
	}

}
