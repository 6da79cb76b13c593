/*
 * Downloads JSON for a fixed page from the Graph endpoint and copies selected top-level fields
 * into a string map. It also copies the cover id and source from the nested cover object. The map
 * goes to Facebook1.setcoverPhoto on the UI thread. The map exists from construction and is filled
 * key by key, so a missing field stops filling midway and the screen receives a partial or empty
 * map, never null.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;

import com.aldavik.parser.JSONStringParsing;
import com.obvilia.sanjeevkapoor.Facebook1;

import java.util.HashMap;

import org.json.JSONObject;

public class GetSanjeevInfo extends AsyncTask<Void, Void, Void> {

	private String json;
	private final String ABOUT = "about";
	private final String CATEGORY = "category";
	private final String TALKING_ABOUT_COUNT = "talking_about_count";
	private final String ID = "id";
	private final String NAME = "name";
	private final String LIKES = "likes";
	private final String COVER = "cover";
	private final String COVER_ID = "cover_id";
	private final String SOURCE = "source";

	/**
	 * Each key equals the JSON field name it was copied from, so the screen reads values by those
	 * same names.
	 */
	private HashMap<String, String> userInfo = new HashMap<String, String>();
	private Facebook1 mContext;

	public GetSanjeevInfo(Facebook1 context) {
		this.mContext = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		json = new JSONStringParsing()
				.getJSONFromUrl("https://graph.facebook.com/DemoChefPage");
		try {
			JSONObject js = new JSONObject(json);

			userInfo.put(ABOUT, js.get(ABOUT).toString());
			userInfo.put(CATEGORY, js.get(CATEGORY).toString());
			userInfo.put(TALKING_ABOUT_COUNT, js.get(TALKING_ABOUT_COUNT)
					.toString());
			userInfo.put(ID, js.get(ID).toString());
			userInfo.put(NAME, js.get(NAME).toString());
			userInfo.put(LIKES, js.get(LIKES).toString());
			// getString returns the nested cover object as JSON text, which is then parsed again
			// into its own JSONObject.
			JSONObject coverObj = new JSONObject(js.getString(COVER));

			userInfo.put(COVER_ID, coverObj.get(COVER_ID).toString());
			userInfo.put(SOURCE, coverObj.get(SOURCE).toString());

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		mContext.setcoverPhoto(userInfo);

	}
}
