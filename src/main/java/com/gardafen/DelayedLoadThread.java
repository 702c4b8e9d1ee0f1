package com.gardafen;

/**
 * Waits two seconds off the main thread, then reloads the owner's current tab and stops the
 * refresh spinner.
 */
final class DelayedLoadThread extends Thread {
	final HomeFragment3 owner;

	DelayedLoadThread(final HomeFragment3 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// An interrupt only ends the wait early; the load still runs.
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The task is started and the spinner ended on the main thread.
		owner.swipeRefresh.post(new Runnable() {
			@Override
			public void run() {
				new CategoryDataTask(owner).execute(new String[]{owner.url
						+ owner.tabIndex});
				owner.swipeRefresh.setRefreshing(false);
			}
		});

	}
}
