/*
 * Parses AskMe entries from a URL in the background, then uses the first entry to set the clock
 * and to fill and show the player. When that entry has a dvr id, it also starts a GetRTSP task.
 * With no entries, the player and video title layouts are hidden; progress is hidden last in every
 * case.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;
import android.view.View;

import com.aldavik.bean.AskMeBean;
import com.aldavik.parser.AskMeParser;
import com.obvilia.sanjeevkapoor.AskMe;

import java.util.ArrayList;

public class GetLive extends AsyncTask<Void, Void, Void> {

	private AskMe context;
	private String URL;
	public static String LIVE_STREAM_URL;
	private ArrayList<AskMeBean> askMeList;

	public GetLive(AskMe context, String URL) {
		this.context = context;
		this.URL = URL;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		context.setListProgressVisible();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {			
			askMeList=new AskMeParser().parse(URL);
			System.out.println("inter--------------------------size----"+askMeList.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try{
			// Entry 0's dvr id, unless "NA" in any case, starts one GetRTSP task for its stream.
			if(askMeList.size()>0){
				System.out.println("-----------------dvrid----------------"+askMeList.get(0).getDvr_id());
				if(!askMeList.get(0).getDvr_id().equalsIgnoreCase("NA")){
					System.out.println("Inside------------------------------------------------");
					// Along with the dvr id and the screen's progress view, the fixed strings "3g"
					// and "android" are passed.
					new GetRTSP(context, "3g", askMeList.get(0).getDvr_id(), "android",context.askMeListProgress).execute();
				}
			}
			System.out.println("-------------------------recipe category list size---------------"+askMeList.size());
			if(askMeList.size()>0){
				// Appending "" turns date and time into strings, so a null value arrives as the
				// text "null".
				context.setClock(askMeList.get(0).getDate()+"", askMeList.get(0).getTime()+"");
				System.out.println("------setValue call-----------------------------");
				context.playerLayout.setVisibility(View.VISIBLE);
				// Besides the entry's link, title, large and live values, the fixed string "yes"
				// is passed.
				context.setValues(askMeList.get(0).getLink(), askMeList.get(0).getTitle(), askMeList.get(0).getLarge(),"yes",askMeList.get(0).getIsLive());				
				context.setNoIntenetTextGone();
			}else{
					// No entries hide both the player and the title layout. A null list from a
					// failed parse throws into the empty catch before this point, leaving the
					// layouts as they were.
					context.playerLayout.setVisibility(View.GONE);
					context.videoTitleLayout.setVisibility(View.GONE);
			}
		}catch(Exception e){
			
		}
		context.setListProgressGone();
	}
}
