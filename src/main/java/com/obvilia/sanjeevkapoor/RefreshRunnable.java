/*
 * Reloads the banner on the UI thread, then cancels and clears the shared timer so that
 * timeToRefresh can reschedule.
 */
package com.obvilia.sanjeevkapoor;

class RefreshRunnable implements Runnable {

	final RefreshTask task;

	RefreshRunnable(RefreshTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {
			Passion.bannerCall();
			Passion.refresh.cancel();
			Passion.refresh = null;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
