/*
 * Shows one row per FBStatus.Likes entry. The name is set directly, and the picture is left to a
 * FacebookProfilePicture task that gets the row's ImageView and the liker's id. The list is held
 * by reference, so getCount follows whatever is in it at the time.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavik.asynctask.FacebookProfilePicture;
import com.aldavik.bean.FBStatus;
import com.obvilia.sanjeevkapoor.R;

import java.util.List;

/**
 * Lists who liked a status, with their picture and name.
 */
public class FacebookLikeAdapter extends BaseAdapter {

	private List<FBStatus.Likes> mData;
	private LayoutInflater inflater;

	public FacebookLikeAdapter(Context context, List<FBStatus.Likes> data) {
		mData = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return mData.size();
	}

	/**
	 * getItem and getItemId both return the position itself, not the Likes entry.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when one is given. A new FacebookProfilePicture task starts on every
	 * bind, including a rebind of a recycled row.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.likeitems, null);

		ImageView userImg = (ImageView) vi.findViewById(R.id.userImg);
		TextView nameTxt = (TextView) vi.findViewById(R.id.nameTxt);

		new FacebookProfilePicture(userImg, mData.get(position).getId())
				.execute();
		nameTxt.setText(mData.get(position).getName());
		return vi;
	}
}
