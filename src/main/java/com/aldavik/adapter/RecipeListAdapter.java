/*
 * Binds each recipe in list to a freshly inflated row that shows its name, description and image,
 * and wires the row's controls to actions. The name, description, image and play button open
 * PlayVideo with the recipe's name and link, and the share button opens a send chooser and
 * executes a SendRequest. The favourite button depends on the Recipes host's favourite flag. When
 * the flag reads "yes", a click deletes the favourite, reloads the favourites from Database and
 * hands them back to the host; otherwise a click inserts one. Either path shows a short fav_dialog
 * message that a RemindTask on a new Timer dismisses two seconds later, and each task keeps its
 * own copies of the dialog and timer fields, which every click overwrites.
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
import com.obvilia.sanjeevkapoor.Recipes;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RecipeListAdapter extends ArrayAdapter<RecipeBean> {
	/**
	 * The host; besides starting intents, its favourite flag, recipeCategoryListView and
	 * setRecipeCategoryListAdapter are used by the favourite handler.
	 */
	private Recipes context;
	/**
	 * Starts as the same ArrayList handed to ArrayAdapter, until a favourite removal reassigns it
	 * to the reloaded list; listeners read their recipe from whatever this holds at click time.
	 */
	private ArrayList<RecipeBean> list;
	private Utility util;
	private ImageLoader imageLoader;
	/**
	 * Most recently created message dialog and its timer; RemindTask copies both when constructed,
	 * so each must be assigned before new RemindTask() is evaluated.
	 */
	private Dialog dialog;
	private Database database;
	private Timer timer;

	public RecipeListAdapter(Recipes context, ArrayList<RecipeBean> list) {
		super(context, R.layout.recipe_list_inside, list);
		this.context = context;
		this.list = list;
		this.util = new Utility(context);
		this.imageLoader = new ImageLoader(context);
		this.database = Database.getInstance(context);
	}

	/**
	 * position is final because the listeners below capture it; those that need a recipe look it
	 * up with list.get(position) when clicked, not when the row is bound.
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
		// trim is called on the image URL, so a bean with a null image URL throws here;
		// surrounding whitespace is stripped before the loader gets it.
		System.out.println("image:=======" + list.get(position).getImageUrl().trim());
		imageLoader.displayImage(list.get(position).getImageUrl().trim(), recipeImage);
		ImageView shareRecipe = (ImageView) rowView.findViewById(R.id.shareRecipe);
		final ImageView favRecipe = (ImageView) rowView.findViewById(R.id.favRecipe);
		ImageView moreRecipe = (ImageView) rowView.findViewById(R.id.moreRecipe);

		// Appending "" turns a null flag into "null", so a missing flag falls through to the add
		// branch instead of throwing.
		if ((context.favourite + "").equals("yes")) {
			favRecipe.setImageResource(R.drawable.unfav);
			favRecipe.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Only a positive count from delFav shows the removal message; the reload
					// below runs regardless.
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

					// Reloading replaces this adapter's list field: a non-empty result goes to the
					// host, a null result hides the list and reports no favourites, and an empty
					// non-null list leaves the screen as it is.
					list = database.getFavRecipe();
					if (list != null) {
						if (list.size() > 0) {
							context.setRecipeCategoryListAdapter(list);
						}
					}
					else {
						
						context.recipeCategoryListView.setVisibility(View.GONE);
						// If a delete succeeded and the reload then returns null, two dialogs are
						// open at once; each RemindTask copied its own dialog and timer, so both
						// still close.
						dialog = new Dialog(context);
						dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.fav_dialog);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
						TextView addRemoveMessage = (TextView) dialog.findViewById(R.id.addRemoveMessage);
						addRemoveMessage.setText("No Favourite present");
						dialog.show();
						timer = new Timer();
						timer.schedule(new RemindTask(), 2000);
					}
					
					
				}
			});
		} else {
			favRecipe.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Unlike removal, the message here does not depend on any value returned by
					// insertFav.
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
				// startActivity returns without waiting for the user's choice, so the SendRequest
				// is executed whether or not anything is actually shared.
				new SendRequest(Holder.SHAREING_APP_LINK).execute();
			}
		});

		recipeDesc.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Description, play button, image and name each start PlayVideo with the same two
				// extras, videoName and videoURL.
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
		 * Field initializers run when new RemindTask() is evaluated, right after the click handler
		 * has assigned the outer dialog and timer.
		 */
		private Dialog dialog = RecipeListAdapter.this.dialog;
		private Timer timer = RecipeListAdapter.this.timer;
		public void run() {
			System.out.format("Time's up!%n");
			// cancel ends this one-shot timer so its thread stops once run returns, and dismiss
			// then closes the dialog copied at construction.
			timer.cancel();
			dialog.dismiss();
		}
	}

}
