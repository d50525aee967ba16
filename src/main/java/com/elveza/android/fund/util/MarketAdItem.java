/*
 * Holds one market advertisement entry whose package-private fields MarketSudokuManager fills
 * directly while parsing its saved config; the constructor ignores its argument. The highlight
 * methods rewrite title or subtitle in place, so they must run after that text is assigned, and
 * the getters then return the HTML-marked text.
 */
package com.elveza.android.fund.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarketAdItem {
	String adId;
	String title;
	String subTitle;
	String image;
	String shortLink;
	String type;

	public MarketAdItem(MarketSudokuManager markets) {

	}

	/**
	 * Splits key on "|" and wraps each occurrence of every part in an orange font tag; e.g. key
	 * "bond|fund" turns "bond fund" into two tagged words. Does nothing when the subtitle or the
	 * key is empty.
	 */
	public void highlightSubTitle(String key) {

		if (!TextFormatUtil.isEmptyValue(subTitle) && !TextFormatUtil.isEmptyValue(key)) {
			subTitle = subTitle;
			String[] keys = key.split("\\|");
			for (int i = 0; i < keys.length; i++) {
				// Keys are quoted before use as regular expressions, so each matches as literal text.
				subTitle = subTitle.replaceAll(Pattern.quote(keys[i]), Matcher.quoteReplacement("<font color='#e8670c'>" + keys[i] + "</font>"));
			}
		}

	}

	/**
	 * Same splitting and wrapping as highlightSubTitle, applied to the title instead.
	 */
	public void highlightTitle(String key) {
		if (!TextFormatUtil.isEmptyValue(title) && !TextFormatUtil.isEmptyValue(key)) {

			String[] keys = key.split("\\|");
			for (int i = 0; i < keys.length; i++) {
				title = title.replaceAll(Pattern.quote(keys[i]), Matcher.quoteReplacement("<font color='#e8670c'>" + keys[i] + "</font>"));
			}
		}

	}

	private String tipColor;
	private String tip;

	public void setTipColor(String tipColor) {
		this.tipColor = tipColor;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getShortLink() {
		return shortLink;
	}

	public String getType() {
		return type;
	}

	public String getAdId() {
		return adId;
	}

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

}
