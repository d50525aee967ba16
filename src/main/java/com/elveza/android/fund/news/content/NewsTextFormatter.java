/*
 * Rewrites news article HTML before display. It drops empty paragraphs and non-color style
 * attributes, turns labels and link placeholders into anchors, swaps image placeholders for
 * tappable spans, and formats counts. Link targets come from NewsEntry values, trying getUrlApp,
 * then getUrlM, then getUrlW. Anchors that call window.android receive their arguments through
 * escapeJsString, and no state is kept between calls.
 */
package com.elveza.android.fund.news.content;

import android.text.TextUtils;

import com.elveza.android.fund.news.bean.NewsEntry;
import com.elveza.android.fund.news.bean.NewsImage;
import com.elveza.android.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsTextFormatter {

	public static String removeEmptyParagraphs(String text) {
		// Matches a paragraph holding only a line break, such as <p><br></p>, <p ><br/></p> or
		// <p><br /></p>, and deletes every such occurrence.
		Pattern pattern = Pattern.compile("<p\\s*><br\\s*/?></p>");
		Matcher matcher = pattern.matcher(text);
		text = matcher.replaceAll("");
		return text;
	}

	/**
	 * Each non-null label found in the text is replaced everywhere by an anchor showing the
	 * entry's getText value. A URL that is blank or the text "null" falls through to the next
	 * source.
	 */
	public static String replaceRelatedCodes(String text,
			List<NewsEntry> labelsNewslist) {
		String replaceTxt = text;
		int relatedCodesInfoCount = labelsNewslist.size();
		for (int i = 0; i < relatedCodesInfoCount; i++) {
			if (labelsNewslist.get(i) == null
					|| labelsNewslist.get(i).getLabel() == null) {
				continue;
			}
			String newsLabel = labelsNewslist.get(i).getLabel();
			if (replaceTxt.contains(newsLabel)) {
				String url = labelsNewslist.get(i).getUrlApp();
				if (StringUtil.isBlank(url) || url.equals("null")) {
					url = labelsNewslist.get(i).getUrlM();
				}
				if (StringUtil.isBlank(url) || url.equals("null")) {
					url = labelsNewslist.get(i).getUrlW();
				}

				// The isin=ttjj parameter is added once with the right separator, so x.html
				// becomes x.html?isin=ttjj and x?id=1 becomes x?id=1&isin=ttjj.
				if (!url.contains("isin=ttjj")) {
					if (url.contains("?"))
						url += "&isin=ttjj";
					else
						url += "?isin=ttjj";
				}
				replaceTxt = replaceTxt.replace(
						newsLabel,
						NewsTextFormatter.buildLink(url, labelsNewslist.get(i)
								.getText()));
			}
		}
		return replaceTxt;
	}

	public static String buildLink(String url, String newsLabel) {
		String replaceTxt = "<a href='" + TextUtils.htmlEncode(String.valueOf(url)) + "'>"
				+ TextUtils.htmlEncode(String.valueOf(newsLabel)) + "</a>";
		return replaceTxt;
	}

	private static String escapeJsString(String value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<'
					|| c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public static String removeNonColorStyles(String text) {
		String replaceTxt = text;
		// The lazy match runs from style=" to the next double quote. Whole attributes without the
		// word color are deleted, along with any identical copies elsewhere in the text.
		Pattern p_Style = Pattern.compile("(style=\").*?\\\"");
		Matcher m_Style = p_Style.matcher(replaceTxt);
		while (m_Style.find()) {
			String key = m_Style.group();
			if (!key.contains("color")) {
				replaceTxt = replaceTxt.replace(key, "");
			}
		}
		return replaceTxt;
	}

	/**
	 * Replaces each <span id="..."><!--Link#n--></span> whose id contains stock_ or bk_ with an
	 * anchor from buildStockLink. The pair's first string holds the first seven anchors, each
	 * preceded by a space, and the second holds the rewritten text. A placeholder that fails to
	 * convert is logged and left as it was.
	 */
	public static TextPair parseRelatedLinks(String text,
			List<NewsEntry> labelsNewslist) {

		TextPair pair = new TextPair();

		String replaceTxt = text;
		String relatedCodes = "";
		int stockCount_stock = 0;
		Pattern p_stockCode = Pattern
				.compile("<span id=\"[A-Za-z0-9_\\.]+\"><!--Link#(\\d*)--></span>");
		Matcher m_stockCode = p_stockCode.matcher(replaceTxt);

		while (m_stockCode.find()) {
			String key = m_stockCode.group();
			try {
				if (key.contains("stock_")) {
					String link = buildStockLink(key, labelsNewslist, "stock_");
					replaceTxt = replaceTxt.replace(key, link);

					if (stockCount_stock < 7) {
						relatedCodes += (" " + link);
					}
					++stockCount_stock;
				} else if (key.contains("bk_")) {
					String link = buildStockLink(key, labelsNewslist, "bk_");
					replaceTxt = replaceTxt.replace(key, link);

					if (stockCount_stock < 7) {
						relatedCodes += (" " + link);
					}
					++stockCount_stock;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		pair.setSecond(replaceTxt);
		if (stockCount_stock == 0) {
			relatedCodes = "";
		}
		pair.setFirst(relatedCodes);

		return pair;
	}

	private static String buildStockLink(String link,
			List<NewsEntry> labelsNewslist, String relatedCodeType) {
		String replaceTxt = link;

		String mKey = link;
		// subKey is the id text between the type prefix and the closing quote. For example, id
		// stock_1234561 gives 1234561, whose last digit 1 selects SH for the code SH123456.
		String subKey = mKey.substring(
				mKey.indexOf(relatedCodeType) + relatedCodeType.length(),
				mKey.indexOf("\"" + ">")).trim();
		String url = "";
		if (relatedCodeType.equals("stock_")) {
			String market = subKey.substring(subKey.length() - 1);
			String stockCode = subKey.substring(0, subKey.length() - 1);
			String code = getMarketPrefix(market) + stockCode;
			url = code;
		} else if (relatedCodeType.equals("bk_")) {

			// A three-digit board number is padded to four digits before the BI prefix, so bk_477
			// becomes BI0477.
			if (subKey.length() == 3)
				subKey = "0" + subKey;
			subKey = "BI" + subKey;
			url = subKey;
		} else {
			return replaceTxt;
		}

		// The number after Link# indexes labelsNewslist; an empty or out-of-range number throws,
		// and parseRelatedLinks catches it.
		String originalCode = mKey.substring(mKey.indexOf("<!--Link#")
				+ "<!--Link#".length(), mKey.indexOf("-->"));
		String name = labelsNewslist.get(Integer.parseInt(originalCode))
				.getText();
		String urlForReading = labelsNewslist.get(
				Integer.parseInt(originalCode)).getUrlM();

		String urlFinal = labelsNewslist.get(Integer.parseInt(originalCode))
				.getUrlApp();
		if (StringUtil.isBlank(urlFinal) || urlFinal.equals("null")) {
			if (StringUtil.isBlank(urlForReading)
					|| urlForReading.equals("null")) {
				urlFinal = labelsNewslist.get(Integer.parseInt(originalCode))
						.getUrlW();
			} else {
				urlFinal = urlForReading;
			}
		}

		if (!urlFinal.contains("isin=ttjj")) {
			if (urlFinal.contains("?"))
				urlFinal += "&isin=ttjj";
			else
				urlFinal += "?isin=ttjj";
		}

		mKey = "<a href='javascript:void(0);'  onclick=\"window.android.clickRelatedCode('"
				+ escapeJsString(url) + "','" + escapeJsString(name) + "','"
				+ escapeJsString(urlFinal) + "')\">"
				+ TextUtils.htmlEncode(String.valueOf(name))
				+ "</a>";
		replaceTxt = mKey;

		return replaceTxt;
	}

	/**
	 * Each placeholder <!--IMG#i--> with i below the list size becomes a span showing a bundled
	 * placeholder image. The same index names the span's ids and is passed to
	 * window.android.showImage.
	 */
	public static String replaceImages(String text, List<NewsImage> imageList) {
		String result = text;
		int imageCount = imageList.size();
		for (int i = 0; i < imageCount; i++) {
			String key = "<!--IMG#" + i + "-->";
			String replacement = buildImageSpan("file:///android_asset/img/news_ic_dfcfw.png", i);
			if (result.contains(key)) {
				result = result.replace(key, replacement);
			}
		}
		return result;
	}

	private static String buildImageSpan(String imgURL, int index) {
		String img = " <span class='imgcontent' id='imgcontent" + index
				+ "' name='unloadimg' onclick='window.android.showImage(" + index
				+ ",this.name)'>  <img class='tipimg' src='" + imgURL + "'/>  "
				+ "<span class='imgtip'  id='tip" + index + "'>[点击查看]</span>  "
				+ "<img class='showimg'  id='img" + index + "'  src='' name='showpic'/>  </span> ";
		return img;

	}

	/**
	 * Code 2 gives SZ, 5 gives HK| with its separator, and 1 or anything else gives SH.
	 */
	public static String getMarketPrefix(String marketType) {

		String market = "SH";
		
		if (marketType.equals("1")) {
			market = "SH";
		} else if (marketType.equals("2")) {
			market = "SZ";
		} else if (marketType.equals("5")) {
			market = "HK|";
		} else {
			market = "SH";
		}

		return market;
	}

	/**
	 * Counts of 10000 or more are shown in units of 万 with one decimal, so 12345 becomes 1.2万 and
	 * 10000 becomes 1.0万. Smaller counts print as plain integers.
	 */
	public static String formatCount(int i) {
		if (i >= 10000) {
			double d = i / (double) 10000;
			DecimalFormat df = new DecimalFormat("#.0");
			return df.format(d) + "万";
		} else {
			return i + "";
		}
	}

}
