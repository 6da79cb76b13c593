/*
 * Posted by VideoBlogRefreshTask, it calls VideoBlog.bannerCall and then cancels and nulls
 * VideoBlog.refresh. All of it sits in one try, so an exception is printed on the UI thread
 * instead of being thrown, and one from bannerCall skips the cancel.
 */
package com.obvilia.sanjeevkapoor;

class VideoBlogRefreshRunnable implements Runnable {
	final VideoBlogRefreshTask task;

	VideoBlogRefreshRunnable(VideoBlogRefreshTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {

			// Reloads the banner, then clears the spent timer so onPause skips it.
			VideoBlog.bannerCall();

			VideoBlog.refresh.cancel();
			VideoBlog.refresh = null;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
