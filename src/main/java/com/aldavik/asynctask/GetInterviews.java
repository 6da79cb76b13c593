/*
 * Loads the interview list from a URL with InterviewParser off the UI thread, then either gives it
 * to the Interviews screen's list adapter or shows a message in place of the list. The screen's
 * progress indicator is shown in onPreExecute and hidden as the last step of onPostExecute,
 * whatever the outcome.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.bean.InterviewBean;
import com.aldavik.parser.InterviewParser;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.Interviews;

import java.util.ArrayList;

public class GetInterviews extends AsyncTask<Void, Void, Void> {

	private Interviews context;
	private String URL;
	private ArrayList<InterviewBean> interviewList;
	private Utility util;

	public GetInterviews(Interviews context, String URL) {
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
			// If parsing threw, interviewList is still null, the size call throws into the empty
			// catch, and no message is shown; the progress is still hidden below.
			if(interviewList.size()>0){
				context.setInterviewListAdapter(interviewList);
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
