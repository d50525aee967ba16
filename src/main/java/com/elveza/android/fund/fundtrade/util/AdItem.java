/*
 * Holds one advertisement entry taken from the cached configuration, and wraps configured keywords
 * in its title or subtitle in orange font tags for HTML display. MeConfigManager fills the
 * package-private fields directly, and which fields get set depends on the list the item came
 * from.
 */
package com.elveza.android.fund.fundtrade.util;

import com.elveza.android.fund.util.TextFormatUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdItem {

	String adId;
	String title;
	String subTitle;
	String subHotKey;
	String hotKey;
	String image;
	String shortLink;
	String type;
	
	final MeConfigManager manager;
	
	public AdItem(MeConfigManager manager) {
		this.manager = manager;
	}
	
	/**
	 * Splits subHotKey on a literal '|' and wraps every occurrence of each key in subTitle,
	 * applying the keys in order. For example, subTitle "Earn bonus" with key "bonus" becomes
	 * "Earn <font color='#FF4400'>bonus</font>". Nothing changes when either string is empty.
	 */
	public void highlightSubTitle(String subHotKey) {
		if(!TextFormatUtil.isEmptyValue(subTitle) && !TextFormatUtil.isEmptyValue(subHotKey)) {
            // Each key is quoted before use as a regex, so it matches as literal text.
            String[] ts = subHotKey.split("\\|");
            for(int i = 0 ; i < ts.length ; i++){
            	
                //添加标题变色
                subTitle = subTitle.replaceAll(Pattern.quote(ts[i]), Matcher.quoteReplacement("<font color='#FF4400'>"+ts[i]+"</font>"));
            }
		}
	}
	
	/**
	 * Applies the same rule as highlightSubTitle to title. It changes title in place, so a second
	 * call wraps the keys again inside the existing tags.
	 */
	public void highlightTitle(String hotKey) {
		if(!TextFormatUtil.isEmptyValue(title) && !TextFormatUtil.isEmptyValue(hotKey)) {
            String[] ts = hotKey.split("\\|");
            for(int i = 0 ; i < ts.length ; i++){
                //添加标题变色
                title = title.replaceAll(Pattern.quote(ts[i]), Matcher.quoteReplacement("<font color='#FF4400'>"+ts[i]+"</font>"));
            }
		}
	}
	
	public String getShortLink() {
		return shortLink;
	}
	
	public String getType() {
		return type;
	}
	
	public String getImage() {
		return image;
	}
	
	public String getHotKey() {
		return hotKey;
	}
	
	public String getSubHotKey() {
		return subHotKey;
	}
	
	public String getAdId() {
		return adId;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getSubTitle() {
		return subTitle;
	}
}
