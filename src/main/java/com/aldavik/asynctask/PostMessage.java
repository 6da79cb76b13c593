/*
 * Submits an AskMe question as a form-encoded POST, with the user id in the query string, while a
 * modal progress dialog is shown. On success it fires SendRequest with Holder.ASKING_A_QUESTION as
 * the points id. In either case it toasts whether the question was submitted.
 */
package com.aldavik.asynctask;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.aldavik.util.Holder;
import com.aldavik.util.Utility;
import com.obvilia.sanjeevkapoor.AskMe;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PostMessage extends AsyncTask<Void, Void, Void> {

	private AskMe context; 
	private ProgressDialog dialog;
	private String postMessage;
	private boolean sent;
	
	public PostMessage(AskMe context,EditText postMessage)
	{
		this.context=context;
		// The text is captured here on the UI thread, so the background step never touches the
		// EditText.
		this.postMessage=postMessage.getText().toString();
	}
	
	@Override
	protected Void doInBackground(Void... arg0) {
		try
		{
			URL url = new URL("http://api.example/AskMe?user_id="+Utility.getUserId());

			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("POST");

			con.setDoOutput(true);
			con.setRequestProperty("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");

			con.connect();
			OutputStream out=con.getOutputStream();
			// The body is a single field, so a message of "hi there" is sent as message=hi+there.
			out.write(("message="+URLEncoder.encode(postMessage,"UTF-8")).getBytes("UTF-8"));
			out.close();

			// Opening the response completes the request. An HTTP error status makes
			// getInputStream throw, so sent stays false.
			con.getInputStream().close();
			sent=true;
			
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog=ProgressDialog.show(context, "Demo Chef", "Please wait...");
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if(sent)
			new SendRequest(Holder.ASKING_A_QUESTION).execute();
		Toast.makeText(context, sent?"Question Submitted...":"Question not submitted", Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}

	
}
