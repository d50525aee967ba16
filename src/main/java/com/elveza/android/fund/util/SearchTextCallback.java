package com.elveza.android.fund.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.elveza.android.fund.util.log.DebugLogger;

/**
 * Watches a search box and hands its text to the search once typing has paused, on a worker
 * thread of its own, so that a search over a large list does not run on every key stroke and
 * never on the UI thread. Subclasses run the search in onSearchText(String) and post
 * their results to the UI thread. The worker runs between start() and stop().
 */
public abstract class SearchTextCallback implements TextWatcher, Runnable {

	/** How long the text must stay unchanged before it is searched, in milliseconds. */
	private static final long QUIET_TIME = 300;

	private Thread worker;
	private String pendingText;
	/** Counts the changes, so the worker can tell whether the text changed while it waited. */
	private int changes;

	/**
	 * Escapes the LIKE wildcards "%" and "_", and the escape character "/" itself, for a query
	 * that declares ESCAPE '/'.
	 */
	public static String escapeLikeText(String text) {
		if (text == null) {
			return "";
		}
		return text.replace("/", "//").replace("%", "/%").replace("_", "/_");
	}

	public synchronized void start() {
		if (worker == null) {
			worker = new Thread(this, "SearchTextCallback");
			worker.setDaemon(true);
			worker.start();
		}
	}

	public synchronized void stop() {
		worker = null;
		notifyAll();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		synchronized (this) {
			pendingText = s.toString();
			changes++;
			notifyAll();
		}
	}

	@Override
	public void run() {
		while (true) {
			String text;
			synchronized (this) {
				try {
					while (worker == Thread.currentThread()) {
						if (pendingText == null) {
							wait();
							continue;
						}
						int seen = changes;
						wait(QUIET_TIME);
						if (seen == changes) {
							break;
						}
					}
				} catch (InterruptedException e) {
					return;
				}
				if (worker != Thread.currentThread()) {
					return;
				}
				text = pendingText;
				pendingText = null;
			}
			try {
				onSearchText(text);
			} catch (RuntimeException e) {
				DebugLogger.error("SearchTextCallback", String.valueOf(e));
			}
		}
	}

	/** The search itself, which a subclass runs. */
	public void onSearchText(String text) {
	}
}
