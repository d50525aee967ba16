/*
 * Drives a SearchTextCallback subclass that records each keyword, feeding it text changes and
 * timing the searches that come out on its own thread. start must run before any text arrives, and
 * stop ends the thread; once it has stopped, no text reaches a search. The static escapeLikeText
 * is checked apart from the thread.
 */
package com.elveza.android.fund.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableStringBuilder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search boxes search once typing pauses, on the callback's own thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTextCallbackTest {

	static class Recorder extends SearchTextCallback {
		/**
		 * A copy-on-write list, because searches are added on the callback's thread while the test
		 * thread reads them.
		 */
		final List<String> searched = new CopyOnWriteArrayList<String>();

		// One of the names a screen overrides: reached through the chain from onSearchText.
		@Override
		public void onSearchText(String keyword) {
			searched.add(keyword);
		}
	}

	@Test
	public void onlyTheLastTextOfABurstIsSearched() throws Exception {
		Recorder recorder = new Recorder();
		recorder.start();
		try {
			recorder.afterTextChanged(new SpannableStringBuilder("0"));
			recorder.afterTextChanged(new SpannableStringBuilder("00"));
			recorder.afterTextChanged(new SpannableStringBuilder("000"));
			// Polls up to forty times at fifty milliseconds, two seconds in all, for the first
			// search. It then waits 400 ms more, so any late search from the burst would show up.
			for (int i = 0; i < 40 && recorder.searched.isEmpty(); i++) {
				Thread.sleep(50);
			}
			Thread.sleep(400);
			assertEquals(1, recorder.searched.size());
			assertEquals("000", recorder.searched.get(0));
		} finally {
			// Calling stop in finally ends the callback thread even when an assertion fails.
			recorder.stop();
		}
	}

	@Test
	public void nothingIsSearchedOnceStopped() throws Exception {
		Recorder recorder = new Recorder();
		recorder.start();
		recorder.stop();
		recorder.afterTextChanged(new SpannableStringBuilder("x"));
		Thread.sleep(500);
		assertTrue(recorder.searched.isEmpty());
	}

	@Test
	public void likeWildcardsAreEscapedWithSlash() {
		// Each slash is doubled, and each percent sign and underscore gets a slash before it, so
		// 50/50%_ becomes 50//50/%/_; null yields an empty string.
		assertEquals("50//50/%/_", SearchTextCallback.escapeLikeText("50/50%_"));
		assertEquals("", SearchTextCallback.escapeLikeText(null));
	}
}
