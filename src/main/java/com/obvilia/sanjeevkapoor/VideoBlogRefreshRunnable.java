package com.obvilia.sanjeevkapoor;

class VideoBlogRefreshRunnable implements Runnable {
	final VideoBlogRefreshTask task;

	VideoBlogRefreshRunnable(VideoBlogRefreshTask o) {
		task = o;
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
