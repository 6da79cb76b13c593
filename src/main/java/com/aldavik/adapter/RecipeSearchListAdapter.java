/*
 * Shows recipe rows for the Search host, including the name, description and image display, the
 * PlayVideo taps and the share action. In favourite mode a click deletes the favourite from
 * Database and, when the delete reports rows, shows a removal message. It then drops the bean from
 * the adapter itself rather than reloading anything from the database. Outside that mode a click
 * inserts the favourite and shows an added message. Each message dialog is closed two seconds
 * later by a RemindTask on its own Timer, which copies the dialog and timer fields when
 * constructed.
 */
package com.aldavik.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavik.asynctask.SendRequest;
import com.aldavik.bean.RecipeBean;
import com.aldavik.database.Database;
import com.aldavik.util.Holder;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.PlayVideo;
import com.obvilia.sanjeevkapoor.R;
import com.obvilia.sanjeevkapoor.Search;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Same row layout and click behaviour as RecipeListAdapter, bound to the Search activity. Removing
 * a favourite takes its row out of the displayed list.
 */
public class RecipeSearchListAdapter extends ArrayAdapter<RecipeBean> {
	private Search context;
	/**
	 * The same ArrayList passed to ArrayAdapter, so remove() shrinks this list too; with three
	 * results, removing position 0 makes the former position 1 the new position 0 for later
	 * list.get calls.
	 */
	private ArrayList<RecipeBean> list;
	private Utility util;
	private ImageLoader imageLoader;
	/**
	 * Latest message dialog and timer; each click overwrites them, and RemindTask takes its own
	 * copies when it is created.
	 */
	private Dialog dialog;
	private Database database;
	private Timer timer;

	public RecipeSearchListAdapter(Search context, ArrayList<RecipeBean> list) {
		super(context, R.layout.recipe_list_inside, list);
		this.context = context;
		this.list = list;
		this.util = new Utility(context);
		this.imageLoader = new ImageLoader(context);
		this.database = Database.getInstance(context);
	}

	/**
	 * Each call inflates a new row; listeners capture the final position and look up the bean only
	 * when clicked.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = (LayoutInflater) context.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		View rowView = inflator.inflate(R.layout.recipe_list_inside, parent, false);

		TextView recipeName = (TextView) rowView.findViewById(R.id.recipeName);
		TextView recipeDesc = (TextView) rowView.findViewById(R.id.recipeDesc);
		recipeName.setText(list.get(position).getName());
		recipeName.setTypeface(Utility.getRemainFont());
		recipeDesc.setText(list.get(position).getDescription());
		recipeDesc.setTypeface(Utility.getRemainFont());
		ImageView recipeImage = (ImageView) rowView.findViewById(R.id.recipeImage);
		ImageView playButton = (ImageView) rowView.findViewById(R.id.recipeImageplay);
		// A null image URL throws at trim; whitespace around it is dropped before the loader gets
		// it.
		System.out.println("image:=======" + list.get(position).getImageUrl().trim());
		imageLoader.displayImage(list.get(position).getImageUrl().trim(), recipeImage);
		ImageView shareRecipe = (ImageView) rowView.findViewById(R.id.shareRecipe);
		final ImageView favRecipe = (ImageView) rowView.findViewById(R.id.favRecipe);
		ImageView moreRecipe = (ImageView) rowView.findViewById(R.id.moreRecipe);

		// Concatenating "" makes a null flag read "null", which selects the add branch.
		if ((context.favourite + "").equals("yes")) {
			favRecipe.setImageResource(R.drawable.unfav);
			favRecipe.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Only a positive count shows the removal message, but the remove call after
					// the if runs whatever delFav returned, so the row leaves the results even
					// when no database row was deleted.
					int status = database.delFav(list.get(position).getUid());
					if (status > 0) {

						dialog = new Dialog(context);
						dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.fav_dialog);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
						TextView addRemoveMessage = (TextView) dialog.findViewById(R.id.addRemoveMessage);
						addRemoveMessage.setText("Removed from favourites");
						dialog.show();
						timer = new Timer();
						// RemindTask closes this dialog after 2000 ms.
						timer.schedule(new RemindTask(), 2000);
					}

					// The row leaves the displayed list, and the rows are bound again to their
					// new positions.
					remove(list.get(position));
				}
			});
		} else {
			favRecipe.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The added message is shown without reading any value returned by insertFav.
					database.insertFav(list.get(position).getUid());
					dialog = new Dialog(context);
					dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.fav_dialog);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					TextView addRemoveMessage = (TextView) dialog.findViewById(R.id.addRemoveMessage);
					addRemoveMessage.setText("Added in Favourite");
					dialog.show();
					timer = new Timer();
					timer.schedule(new RemindTask(), 2000);
				}
			});
		}

		shareRecipe.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "https://play.google.com/store/apps/details?id=com.obvilia.sanjeevkapoor";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hi, I am viewing the recipe on Chef Example official App");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
				// startActivity does not wait for the chooser, so the SendRequest is executed even
				// if sharing is cancelled.
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
		});

		recipeDesc.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Description, play button, image and name each open PlayVideo with videoName and
				// videoURL from the bean at this position.
				Intent i = new Intent(context, PlayVideo.class);
				i.putExtra("videoName", list.get(position).getName());
				i.putExtra("videoURL", list.get(position).getLink());
				context.startActivity(i);
			}
		});

		playButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(context, PlayVideo.class);
				i.putExtra("videoName", list.get(position).getName());
				i.putExtra("videoURL", list.get(position).getLink());
				context.startActivity(i);
			}
		});

		recipeImage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(context, PlayVideo.class);
				i.putExtra("videoName", list.get(position).getName());
				i.putExtra("videoURL", list.get(position).getLink());
				context.startActivity(i);
			}
		});

		recipeName.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(context, PlayVideo.class);
				i.putExtra("videoName", list.get(position).getName());
				i.putExtra("videoURL", list.get(position).getLink());
				context.startActivity(i);
			}
		});

		return rowView;
	}

	// Closes the favourites dialog once the delay has passed: the one shown when it was made.
	class RemindTask extends TimerTask {
		/**
		 * Copied from the outer fields when new RemindTask() is evaluated, just after the handler
		 * assigned them.
		 */
		private Dialog dialog = RecipeSearchListAdapter.this.dialog;
		private Timer timer = RecipeSearchListAdapter.this.timer;
		public void run() {
			System.out.format("Time's up!%n");
			// cancel ends this single-use timer's thread once run returns; dismiss closes the
			// dialog copied at construction.
			timer.cancel();
			dialog.dismiss();
		}
	}

}
