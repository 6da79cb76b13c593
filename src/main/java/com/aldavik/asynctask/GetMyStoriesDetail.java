/*
 * Fetches story detail data from a URL with InterviewParser in the background and shows the first
 * entry's title, description and image on the MyStoryDetail screen. It then reports a
 * READING_STORY event through SendRequest. When nothing came back, a network-dependent message is
 * shown instead, and progress is hidden at the end in every case.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.bean.InterviewBean;
import com.aldavik.parser.InterviewParser;
import com.aldavik.util.Holder;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.MyStoryDetail;

import java.util.ArrayList;

public class GetMyStoriesDetail extends AsyncTask<Void, Void, Void> {

	private MyStoryDetail context;
	private String URL;
	private ArrayList<InterviewBean> interviewList;
	private Utility util;

	public GetMyStoriesDetail(MyStoryDetail context, String URL) {
		this.context = context;
		this.URL = URL;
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
			interviewList=new InterviewParser().parse(URL);
			for(int i=0;i<interviewList.size();i++){
				System.out.println("------------desc-------===="+interviewList.get(i).getDescription());
				System.out.println("------------title-------===="+interviewList.get(i).getTitle());
				System.out.println("------------date-------===="+interviewList.get(i).getDate());
				System.out.println("------------source-------===="+interviewList.get(i).getSource());
				System.out.println("------------image-------===="+interviewList.get(i).getImage());
			}
			System.out.println("-------------------------recipe category list size---------------"+interviewList.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try{
			if(interviewList.size()>0){
				context.setStoryDetailText(interviewList.get(0).getTitle(),interviewList.get(0).getDescription(),interviewList.get(0).getImage());
				// Sent only after setStoryDetailText returns, so an empty list, a null list or an
				// exception while showing the text means no request is sent.
				new SendRequest(Holder.READING_STORY).execute();
			}else if(util.isNetworkAvailable()){
				// An empty result shows "Coming Soon" with a network and "No Network Connected"
				// without.
				context.setNoIntenetTextVisible("Coming Soon");
			}else{
				context.setNoIntenetTextVisible("No Network Connected");
			}
		}catch(Exception e){
			
		}
		context.setListProgressGone();
	}
}
