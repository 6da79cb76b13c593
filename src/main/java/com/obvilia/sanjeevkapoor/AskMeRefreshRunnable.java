/*
 * Runs on the UI thread for a fired refresh: reloads the AskMe banner, then cancels and clears the
 * shared Timer.
 */
package com.obvilia.sanjeevkapoor;

class AskMeRefreshRunnable implements Runnable {

	final AskMeRefreshTask refreshTask;

	AskMeRefreshRunnable(AskMeRefreshTask task){

		this.refreshTask=task;
	}

	@Override
	public void run() {

		try{
			AskMe.bannerCall();
			AskMe.refresh.cancel();
			AskMe.refresh=null;
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

}
