package com.obvilia.sanjeevkapoor;

class RefreshRunnable implements Runnable {

	final RefreshTask task;

	RefreshRunnable(RefreshTask t) {
		task = t;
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
