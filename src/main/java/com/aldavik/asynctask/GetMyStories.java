/*
 * Supplies the MyStories screen with its story list. When stories are already stored in the local
 * Database it reads them from there; otherwise it parses them from the URL and stores each one.
 * The list then goes to the screen's adapter, or a message is shown instead; progress is shown
 * before loading and hidden afterwards in every case.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.bean.MyStoriesBean;
import com.aldavik.database.Database;
import com.aldavik.parser.MyStoriesParser;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.MyStories;

import java.util.ArrayList;

public class GetMyStories extends AsyncTask<Void, Void, Void> {

	private MyStories context;
	private String URL;
	private ArrayList<MyStoriesBean> storyList;
	private Utility util;
	private Database database;

	public GetMyStories(MyStories context, String URL) {
		this.context = context;
		this.URL = URL;
		database=Database.getInstance(context);
		util=new Utility(context);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		context.setListProgressVisible();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Once stories are stored, this task does not fetch the URL again, so later runs show
			// the stored list.
			if(database.isMyStories()){
				storyList=database.getMyStories();				
				System.out.println("----------------------database-------------------------");
			}else{
				storyList=new MyStoriesParser().parse(URL);			
				for(int i=0;i<storyList.size();i++){
					// Each parsed story's id, title, image and description is inserted one at a
					// time. An exception part way leaves the earlier rows stored and storyList
					// still set, so the full parsed list is shown.
					database.insertMyStory(storyList.get(i).getId(),storyList.get(i).getTitle(),storyList.get(i).getImage(),storyList.get(i).getDescription());
					System.out.println("------------desc-------===="+storyList.get(i).getDescription());
					System.out.println("------------image-------===="+storyList.get(i).getImage());
					System.out.println("------------title-------===="+storyList.get(i).getTitle());
					System.out.println("------------id-------===="+storyList.get(i).getId());
				}
			}
			System.out.println("-------------------------recipe category list size---------------"+storyList.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try{
			// A null list from a failed load gets the same message as an empty one.
			if(storyList!=null && storyList.size()>0){
				context.setMyStoriesListAdapter(storyList);
			}else if(util.isNetworkAvailable()){
				context.setNoIntenetTextVisible("Coming Soon");
			}else{
				context.setNoIntenetTextVisible("No Network Connected");
			}
		}catch(Exception e){
			
		}
		context.setListProgressGone();
	}
}
