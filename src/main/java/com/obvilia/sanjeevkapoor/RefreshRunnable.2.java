package com.obvilia.sanjeevkapoor;

class RefreshRunnable implements Runnable {
	final RefreshTask task;

	RefreshRunnable(RefreshTask o) {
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
