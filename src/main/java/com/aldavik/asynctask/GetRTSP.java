/*
 * Progress shows first. The background step asks the controller with dvrId, quality and platform
 * and reads the whole reply. The UI step hides the progress and passes a non-empty reply on to
 * AskMe.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.aldavik.util.Holder;
import com.obvilia.sanjeevkapoor.AskMe;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Asks the stream controller for the live stream URL of a dvr id (the reply's body, trimmed)
 * and hands it to AskMe.setStream.
 */
public class GetRTSP extends AsyncTask<Void, Void, Void> {

	private AskMe context;
	private String quality, dvrId, platform, stream;
	private ProgressBar progress;

	public GetRTSP(AskMe context, String quality, String dvrId, String platform, ProgressBar progress) {
		this.context = context;
		this.quality = quality;
		this.dvrId = dvrId;
		this.platform = platform;
		this.progress = progress;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progress.setVisibility(View.VISIBLE);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// dvrId is placed straight after Holder.CONTROLLER_DOMAIN. None of the three values is
			// URL-encoded; they are sent exactly as given.
			URL url = new URL(Holder.CONTROLLER_DOMAIN + dvrId + "&quality=" + quality + "&platform=" + platform);
			System.out.println("-----------------controller url----------------" + url);
			BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
			StringBuilder body = new StringBuilder();
			String line;
			// readLine drops line breaks. Example: a reply of "abc\n" ends up as "abc" after the
			// trim, and a reply of several lines becomes one joined string.
			while ((line = reader.readLine()) != null) {
				body.append(line);
			}
			reader.close();
			stream = body.toString().trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		progress.setVisibility(View.GONE);
		System.out.println("-----------------stream----------------" + stream);
		// On any failure stream stays null and AskMe is not called. The progress bar has already
		// been hidden either way.
		if (stream != null && stream.length() > 0) {
			context.setStream(stream);
		}
	}
}
