/*
 * Plays, full screen, a video whose URL and name come from the launching intent's extras. With a
 * network, play() wires the controller, listeners and rewritten URI; onPrepared starts playback,
 * sends a points request and starts a loop that polls the position every two seconds to show
 * buffering dots. Without a network a dialog appears and its Ok button finishes the activity, as
 * does completion of the video. The static fields are shared with the static runnable, and
 * onDestroy stops its loop.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.aldavik.asynctask.SendRequest;
import com.aldavik.util.DotsProgressBar;
import com.aldavik.util.Holder;
import com.aldavik.util.Utility;

import garvedor.zengaplayer.components.MediaController;
import garvedor.zengaplayer.components.VideoView;

public class PlayVideo extends Activity implements OnPreparedListener, OnCompletionListener{
	private ProgressBar videoProgress;
	/**
	 * makeDownloadable goes to the MediaController: "no" when a download extra is present,
	 * "download" otherwise.
	 */
	private String videoURL, videoName, makeDownloadable, download;
	private Utility util;
	private static VideoView video;
	/**
	 * Position seen at the previous poll, compared with the current one to detect a stall.
	 */
	private static int old_duration = 0;

	private static DotsProgressBar  bufferProgress;
	private static Handler mBuffering;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_layout);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);//full screen
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//full screen
		
		util = new Utility(this);
		video = (VideoView)findViewById(R.id.videoView);
		videoProgress = (ProgressBar)findViewById(R.id.videoProgress);
		
		// The launching intent must carry extras; download is checked only for null, so any value
		// it holds disables downloading.
		videoName = getIntent().getExtras().getString("videoName");
		videoURL = getIntent().getExtras().getString("videoURL");
		download = getIntent().getExtras().getString("download");
		
		if(download != null){
			makeDownloadable = "no";
		}else{
			 makeDownloadable = "download";
		}
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);// raise media volume to its maximum
		am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0); 
		 // Created on the main thread, so the posted runnable runs there and may touch the views.
		 mBuffering = new Handler();
		bufferProgress = (DotsProgressBar) findViewById(R.id.dotsProgressBar);
		bufferProgress.setVisibility(View.GONE);
		
		// The dots animate from now on while hidden; the runnable only switches their visibility.
		bufferProgress.setDotsCount(4);
		bufferProgress.start();
		
		if (util.isNetworkAvailable()) {
			play(videoURL);
		}else{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setMessage("No Network Connected.")
			.setCancelable(false).setPositiveButton("Ok",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					finish();
				}
			});
			
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// These calls override the builder's setCancelable(false), so back or an outside touch
			// dismisses the dialog without finish; only Ok closes the screen.
			alertDialog.setCancelable(true);
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();
		}
	}

	public void play(String URL) {
		videoProgress.setVisibility(View.VISIBLE);
		String url = URL;
		// Only spaces are encoded, e.g. "my clip.mp4" becomes "my%20clip.mp4"; other characters
		// pass unchanged.
		url = url.replaceAll(" ", "%20"); 
		video.requestFocus();
		// Concatenating with "" turns a null videoName into the text "null".
		MediaController controller = new MediaController(this, videoName+"",makeDownloadable);
		video.setOnCompletionListener(this);
		video.setMediaController(controller);
		video.setVideoURI(Uri.parse(makeFile(url)));
		video.setOnPreparedListener(this);
	}
	/**
	 * Replaces every "Obvilia_Vod" in the URL with "prevod"; a null URL throws.
	 */
	private static String makeFile(String stream) throws NullPointerException{
		return stream.replaceAll("Obvilia_Vod", "prevod");
			
	}
	@Override
	public void onPrepared(MediaPlayer mp) {
		// Starts polling at once; the runnable then reposts itself every 2000 ms until onDestroy.
		mBuffering.removeCallbacks(runnable);
		mBuffering.postDelayed(runnable, 0);
		video.start();
		// Each time playback is prepared, one request is sent with Holder.VIEW_VIDEO_POINT.
		new SendRequest(Holder.VIEW_VIDEO_POINT).execute();
		videoProgress.setVisibility(View.GONE);
	}
	// shows the buffering dots while playback position stalls
	static Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			int duration = video.getCurrentPosition();
			// Example: position 5000 at one poll and still 5000 two seconds later while playing
			// shows the dots; when paused, isPlaying is false, so they stay hidden.
			if(old_duration ==  duration && video.isPlaying()){
				bufferProgress.setVisibility(View.VISIBLE);
			}else{
				bufferProgress.setVisibility(View.GONE);
			}
			old_duration = duration;
			mBuffering.postDelayed(runnable, 2*1000);
		}
	};
	@Override
	public void onCompletion(MediaPlayer mp) {
		finish();
	}
	
	static int add = 0;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this the runnable keeps reposting itself and polling the static video after the
		// screen is gone.
		mBuffering.removeCallbacks(runnable);
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);

	}
	
}
