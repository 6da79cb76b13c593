/*
 * Runs BannerParser on the URL passed to execute and downloads the banner image in the background
 * when the parsed map is not empty. On the UI thread it shows the image and makes it open the
 * map's "landingUrl". mData is filled in doInBackground and read again by the click listener, so
 * the listener sees the same map.
 */
package com.aldavik.asynctask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.aldavik.parser.BannerParser;
import com.aldavik.util.Holder;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * Fetches banner data from the URL in params[0], downloads its image, and shows it as a clickable
 * banner.
 */
public class GetLogo extends AsyncTask<String, Void, Void>{

	private ImageView mImageView;
	private Bitmap bitmap;
	private InputStream is=null;
	private Context mContext;
	private HashMap<String, String> mData;
	private int module,request,position;
	
	public GetLogo(ImageView imageView, Context context, int request, int position) {
		mImageView=imageView;
		mContext=context;
		module=1;
		this.request=request;
		this.position=position;
	}
	@Override
	protected Void doInBackground(String... params) {
		BannerParser parser=new BannerParser();
		mData=parser.getBanner(params[0]);
		// With an empty map no download happens, bitmap stays null and the view is left untouched.
		if(mData.size()>0){
			downloadImg();
		}
		return null;
	}
	
	// uses the phone banner if present, otherwise the tablet banner
	public  void downloadImg() throws NullPointerException {
		String img=mData.get("phone_url");
		// The literal "NA", in any case, marks a missing URL; when both the phone and tablet URLs
		// are "NA", nothing is downloaded.
		if(!img.equalsIgnoreCase("NA")){
			// Spaces become %20; for example, "a b.png" turns into "a%20b.png".
			img=img.replaceAll(" ", "%20");
			if (img == null)
				bitmap = null;
			else {
				URLConnection con;
				try {
					con = new URL(img).openConnection();
					is = con.getInputStream();
					bitmap = BitmapFactory.decodeStream(is);
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else{
			img=mData.get("tab_url");
			if(!img.equalsIgnoreCase("NA")){
				img=img.replaceAll(" ", "%20");
				if (img == null)
					bitmap = null;
				else {
					URLConnection con;
					try {
						con = new URL(img).openConnection();
						is = con.getInputStream();
						bitmap = BitmapFactory.decodeStream(is);
						is.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// A failed or skipped download leaves bitmap null, so the view's visibility and click
		// behavior stay as they were.
		if (bitmap != null){
			mImageView.setVisibility(View.VISIBLE);
			mImageView.setImageBitmap(bitmap);
			mImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(!mData.get("landingUrl").equalsIgnoreCase("NA")){
						// The click is reported through SendRequest before the view intent starts;
						// a landingUrl of "NA" makes the click do nothing.
						new SendRequest(Holder.BANNER_CLICK).execute();
						Intent intent=new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(mData.get("landingUrl")));
						mContext.startActivity(intent);
					}
				}
			});
		}
	}

}
