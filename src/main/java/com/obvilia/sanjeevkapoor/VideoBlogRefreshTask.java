/*
 * A TimerTask that, each time it runs, posts a VideoBlogRefreshRunnable to VideoBlog's static
 * activity.
 */
package com.obvilia.sanjeevkapoor;

import java.util.TimerTask;

class VideoBlogRefreshTask extends TimerTask
{
	@Override
	public void run()
	{
		// The timer thread must not touch views, so the reload runs on the UI thread.
		VideoBlog.activity.runOnUiThread( new VideoBlogRefreshRunnable( this ) );
		
	}
}
