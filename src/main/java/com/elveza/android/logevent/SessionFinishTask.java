/*
 * Runnable that calls the owner's listener onComplete when flushOnExit is set, a listener exists,
 * and the app is in the background or forceExit is set.
 */
package com.elveza.android.logevent;

class SessionFinishTask implements Runnable {

	final PageEventTracker owner;
	final boolean flushOnExit;

	SessionFinishTask(PageEventTracker owner, boolean flushOnExit) {
		this.owner = owner;
		this.flushOnExit = flushOnExit;
	}

	@Override
	public void run() {
		if (flushOnExit && owner.listener != null) {
			if (LogEventContext.isInBackground(LogEventContext.getAppContext()) || owner.forceExit) {
				owner.listener.onComplete();
			}
		}
	}

}
