/*
 * Timer callback that moves to the UI thread to run the banner reload.
 */
package com.obvilia.sanjeevkapoor;

import java.util.TimerTask;

class RefreshTask extends TimerTask {

	@Override
	public void run() {
		Passion.activity.runOnUiThread(new RefreshRunnable(this));
	}

}
