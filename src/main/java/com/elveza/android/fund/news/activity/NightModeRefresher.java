package com.elveza.android.fund.news.activity;

/**
 * Told when the article screen switches between day and night mode, so that a part of the screen
 * can repaint in the new colours.
 */
interface NightModeRefresher {
	void refresh();
}
