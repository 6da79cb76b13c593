/*
 * Timer task that hands the banner refresh to AskMe's UI thread.
 */
package com.obvilia.sanjeevkapoor;

import java.util.TimerTask;

class AskMeRefreshTask extends TimerTask {

	@Override
	public void run() {

		AskMe.activity.runOnUiThread(new AskMeRefreshRunnable(AskMeRefreshTask.this));
	}
}
