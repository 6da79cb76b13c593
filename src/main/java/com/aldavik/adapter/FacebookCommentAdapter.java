/*
 * Adapts a post's comment list for the comment dialog, reusing convertView when one is given. Each
 * bind starts a FacebookProfilePicture task for the commenter, fills in the name, message and like
 * count, and renders the created time through TimeAgo.
 */
package com.aldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavik.asynctask.FacebookProfilePicture;
import com.aldavik.bean.FBStatus;
import com.aldavik.util.TimeAgo;
import com.obvilia.sanjeevkapoor.R;

import java.util.List;

public class FacebookCommentAdapter extends BaseAdapter {

	private List<FBStatus.Comment> mData;
	private Context mContext;
	private LayoutInflater inflater = null;
	private ImageLoader imageLoader;
	private TimeAgo time;

	public FacebookCommentAdapter(Context context,
			List<FBStatus.Comment> data) {
		mData = data;
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context.getApplicationContext());
		time = new TimeAgo(context);
	}

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		// Returns the boxed position rather than the comment. The id is the position too, so ids
		// shift when the list changes.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		// Only a null convertView inflates a new row. A recycled row is refilled through the same
		// lookups, so every field must be set on each call or it keeps an earlier comment's value.
		if (convertView == null)
			vi = inflater.inflate(R.layout.fb_comment_items, null);

		ImageView userImg = (ImageView) vi.findViewById(R.id.userImg);
		TextView commentNameTxt = (TextView) vi
				.findViewById(R.id.commentNameTxt);
		TextView commentMsgTxt = (TextView) vi.findViewById(R.id.commentMsgTxt);
		TextView commentTimeTxt = (TextView) vi
				.findViewById(R.id.commentTimeTxt);
		TextView commentLikeTxt = (TextView) vi
				.findViewById(R.id.commentLikeTxt);
		Button likeCountBtn = (Button) vi
				.findViewById(R.id.likeCountBtn);

		// Started on every bind, including recycled rows, so an earlier task for the same image
		// view may still be running.
		new FacebookProfilePicture(userImg, mData.get(position)
				.getCommenterId()).execute();

		commentNameTxt.setText(mData.get(position).getName());
		commentMsgTxt.setText(mData.get(position).getMessage());
		likeCountBtn.setText(mData.get(position).getLikecount());
		commentTimeTxt.setText(time
				.timeAgo(mData.get(position).getCreatedTime()));

		return vi;
	}
}
