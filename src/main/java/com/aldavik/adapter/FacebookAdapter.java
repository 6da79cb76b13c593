/*
 * Binds Facebook posts (FBStatus) to list rows and drives the actions on each post. For each row
 * it starts a FacebookProfilePicture task, loads the post picture through ImageLoader, formats the
 * created time with TimeAgo, and wires a like button to FacebookUtil.like. The comment button
 * opens a dialog that lists the post's commentData through FacebookCommentAdapter and posts new
 * text through FacebookUtil.postComment. From that dialog, a second dialog lists likesData through
 * FacebookLikeAdapter. Every action finds its post by the row's final position in the shared mData
 * list.
 */
package com.aldavik.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldavik.asynctask.FacebookProfilePicture;
import com.aldavik.bean.FBStatus;
import com.aldavik.util.FacebookUtil;
import com.aldavik.util.TimeAgo;
import com.obvilia.sanjeevkapoor.R;

import java.util.ArrayList;

public class FacebookAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<FBStatus> mData;
	private LayoutInflater inflater = null;
	private TimeAgo time;
	private ImageLoader imageLoader;
	private FacebookUtil fbUtil;

	/**
	 * The same context builds both dialogs, so it must be one that can host a dialog window, such
	 * as an Activity.
	 */
	public FacebookAdapter(Context c, ArrayList<FBStatus> data) {
		mContext = c;
		mData = data;
		imageLoader = new ImageLoader(c.getApplicationContext());
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		time = new TimeAgo(c);
		fbUtil = new FacebookUtil(c);
	}

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so every bind also
		// starts a fresh profile-picture task.
		View vi = inflater.inflate(R.layout.facebook_items, null);

		ImageView userImg = (ImageView) vi.findViewById(R.id.userImg);
		TextView postTxt = (TextView) vi.findViewById(R.id.postTxt);
		ImageView postImg = (ImageView) vi.findViewById(R.id.postImg);
		TextView timeTxt = (TextView) vi.findViewById(R.id.timeTxt);
		TextView likeTxt = (TextView) vi.findViewById(R.id.likeTxt);
		TextView commentTxt = (TextView) vi.findViewById(R.id.commentTxt);
		ImageButton likeBtn = (ImageButton) vi.findViewById(R.id.likeBtn);
		ImageButton commentBtn = (ImageButton) vi.findViewById(R.id.commentBtn);

		// The task is given userImg and the post's getCatId value, and it starts each time the row
		// is built.
		new FacebookProfilePicture(userImg, mData.get(position).getCatId())
				.execute();

		postTxt.setText(mData.get(position).getStory());
		// A null picture makes trim throw, and any failure from the loader is caught too. Either
		// way the post image is hidden so the row still shows its text.
		try {
			imageLoader.displayImage(mData.get(position).getPicture().trim(),
					postImg);
		} catch (Exception e) {
			e.printStackTrace();
			postImg.setVisibility(View.GONE);
		}

		timeTxt.setText(time.timeAgo(mData.get(position).getCreatedTime()));

		likeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fbUtil.like(mData.get(position).getPostId());
			}
		});

		commentBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new dialog is built on each tap, so its list reflects the post's comment data
				// at that moment.
				final Dialog dialog = new Dialog(mContext);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.comment_dialog);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);

				ImageView likeImg = (ImageView) dialog.findViewById(R.id.likeImg);
				ImageView userLikeImg = (ImageView) dialog.findViewById(R.id.userLikeImg);
				TextView userLikesTxt = (TextView) dialog.findViewById(R.id.userLikes);
				ListView listView = (ListView) dialog.findViewById(R.id.listView);
				ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.progressBar);
				final EditText commentEdittext = (EditText) dialog.findViewById(R.id.commentEdittext);
				ImageButton postCommentBtn = (ImageButton) dialog.findViewById(R.id.postCommentBtn);
				
				FacebookCommentAdapter commentAdapter = new FacebookCommentAdapter(
						mContext, mData.get(position).commentData);
				listView.setAdapter(commentAdapter);

				// Sends whatever text is in the box, including an empty string. The comment list
				// shown in this dialog is not refreshed afterwards.
				postCommentBtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						fbUtil.postComment(commentEdittext.getText().toString(), mData
								.get(position).getPostId());
						
					}
				});
				
				likeImg.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						
					}
				});
				
				userLikeImg.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// This inner dialog shadows the outer variable, so the back button
						// dismisses only the likes dialog and leaves the comment dialog open
						// beneath it.
						final Dialog dialog = new Dialog(mContext);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						dialog.setContentView(R.layout.like_dialog);
						dialog.setCancelable(true);
						dialog.setCanceledOnTouchOutside(true);
						
						ImageButton backImgBtn = (ImageButton) dialog.findViewById(R.id.backImgBtn);
						ListView listView = (ListView) dialog.findViewById(R.id.listView);
						
						FacebookLikeAdapter likeAdapter = new FacebookLikeAdapter(mContext, mData.get(position).likesData);
						listView.setAdapter(likeAdapter);
						
						backImgBtn.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						
						dialog.show();
					}
				});
				
				dialog.show();
			}
		});
		return vi;
	}
}
