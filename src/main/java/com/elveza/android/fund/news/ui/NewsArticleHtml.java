/*
 * Builds the complete XHTML page for one news article shown in a WebView. toHtml cleans the
 * article body through NewsTextFormatter. It adds related-link, reply-count, editor, share and
 * recommendation blocks, then wraps them in stylesheets and scripts from the app assets.
 * setArticle must be called first, because toHtml reads the article field directly. Article text
 * is HTML-encoded by escapeText, while arguments inside onclick JavaScript calls go through
 * escapeJsArg.
 */
package com.elveza.android.fund.news.ui;

import android.text.TextUtils;

import com.elveza.android.fund.news.bean.ArticleRef;
import com.elveza.android.fund.news.bean.FundNewsArticle;
import com.elveza.android.fund.news.bean.NewsColumn;
import com.elveza.android.fund.news.bean.NewsEntry;
import com.elveza.android.fund.news.content.NewsTextFormatter;
import com.elveza.android.fund.news.content.TextPair;
import com.elveza.android.fund.util.ArticleFontSizes;
import com.elveza.android.util.StringUtil;

import java.util.List;

public class NewsArticleHtml extends ItemBase {

	/**
	 * Rendered as the reply counter; toHtml resets it to 0 when the inherited checked flag is
	 * false.
	 */
	public int replyCount;
	
	private FundNewsArticle article;

	public String toHtml() {
		String from = article.getCreateTimeValue();
		// A null creation time becomes an empty string instead of "null" in the page.
		if(article.getCreateTimeValue()==null){
			from = "";
		}else{
			from = article.getCreateTimeValue();
		}
		if(!checked)
		{
			replyCount = 0;
		}
		// The body passes through NewsTextFormatter in order: image replacement, related links and
		// codes when links exist, style removal, then empty paragraph removal.
		String content = NewsTextFormatter.replaceImages(article.getContentCopy(),
				article.getImages());

		List<NewsEntry> links = article.getLinks();
		TextPair tpair;
		// tpair's first part is the related-link markup for the 'xgstock' block; its second part
		// is the content that replaceRelatedCodes then processes. Without links, first is set to
		// "", so that block renders empty.
		if (links != null && !links.isEmpty()) {
			tpair = NewsTextFormatter.parseRelatedLinks(content,
					links);
			content = NewsTextFormatter.replaceRelatedCodes(tpair.getSecond(),
					links);
		} else {
			tpair = new TextPair();
			tpair.setFirst("");
		}
		content = NewsTextFormatter.removeNonColorStyles(content);
		content = NewsTextFormatter.removeEmptyParagraphs(content);

		int fontSize = ArticleFontSizes.getArticleFontSize();

		String media = "";
		// A blank name, or the literal string "null", leaves media empty.
		if (!StringUtil.isBlank(article.getMediaName()) && !article.getMediaName().equals("null")) {
			media = article.getMediaName();
		}
		String editor = "";
		// The editor line is added for every media name except the two listed, including an empty
		// one.
		if (!media.equals("示例资讯站") && !media.equals("样本投资站"))
			editor = "<div class='texteditor' id='editor'>编辑：示例资讯站</div>";

		String relatelink = tpair.getFirst();
		if (StringUtil.isBlank(relatelink)) {
			relatelink = "";
		}
		List<ArticleRef> relateArticles = article.getRelateArticles();
		List<NewsColumn> relateKeys = article.getRelateKeys();
		StringBuilder builderRelatedNews = new StringBuilder();
		// The recommendations block appears when either list has entries.
		if ((relateArticles != null && relateArticles.size() > 0)
				|| (relateKeys != null && relateKeys.size() > 0)) {
			builderRelatedNews.append("<div class='xgnews'>").append("<div class='xgnewst'>")
					.append("相关推荐");
			if (relateKeys != null && relateKeys.size() > 0) {
				builderRelatedNews.append("<div class='xgkey'>");
				for (int i = 0; i < relateKeys.size(); i++) {
					// The key URL falls back from the app URL to the WAP URL to the web URL
					// whenever the previous one is blank.
					String mAppUrl = relateKeys.get(i).getAppUrl();
					if(StringUtil.isBlank(mAppUrl)){
						mAppUrl = relateKeys.get(i).getWapUrl();
					}
					if(StringUtil.isBlank(mAppUrl)){
						mAppUrl = relateKeys.get(i).getWebUrl();
					}
					// escapeJsArg protects the quoted script argument, and escapeText protects the
					// visible name.
					builderRelatedNews.append("<span onclick =\"window.android.onRelatedKeyClicked('"+escapeJsArg(mAppUrl)+"')\" >").append(
						escapeText(relateKeys.get(i).getName())).append("</span>");
				}
				builderRelatedNews.append("</div></div>");
			}
			int len = relateArticles == null ? 0 : relateArticles.size();
			if( len > 0) {
				builderRelatedNews.append("<ul>");
				for (int i = 0; i < len; i++) {
					// This local shadows the article field, so inside the loop article is the
					// related ArticleRef.
					ArticleRef article = relateArticles.get(i);
					builderRelatedNews.append("<li onclick=\"window.android.onRelatedNewsClicked('"+escapeJsArg(article.getArticleCode())+"')\" >").append(
							escapeText(article.getArticleTitle())).append("</li>");
				}
				builderRelatedNews.append("</ul>");
			}
			builderRelatedNews.append("</div>");
		}
		// content and relatelink are appended as raw markup, while the other text fields are
		// encoded. A zero reply count keeps the counter in the layout but hidden. The onclick
		// handlers call methods on window.android, so the WebView must expose an object under that
		// name.
		String html = new StringBuilder()
				.append("<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>")
				.append("<html xmlns='http://www.w3.org/1999/xhtml'>")
				.append("<head>")
				.append("<meta http-equiv='Content-Type' content='text/html; charset=utf-8' />")
				.append("<meta name='viewport' content='width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0'/>")
				.append("<title></title>")
				.append("<link type='text/css' rel='stylesheet' href='file:///android_asset/css/fundtable.css'/>")
				.append("<link type='text/css' rel='stylesheet' href='file:///android_asset/css/news_article.css'/>")
				.append("<style type='text/css'>.zwtext{ font-size:")
				.append(ArticleFontSizes.getArticleFontSizeCss(fontSize))
				.append("; }</style>")
				.append("<script  type='text/javascript' src='file:///android_asset/js/news_article.js'></script>")
				.append("</head>")
				.append("<body>")
				.append("   <div class='mbody'>")
				.append("       <div class='pagetitle'>")
				.append("           <div class='atitle' id='title'>")
				.append(escapeText(article.getTitle()))
				.append("</div>")
				.append("           <div class='atime'>")
				.append("               <div class='afrom' id='from'>").append(escapeText(from)).append("&nbsp;&nbsp;")
				.append(escapeText(media)).append("</div>")
				.append("               <div  class='treplys' id='replycount' onclick='window.android.showReply(true)' ").append(replyCount > 0 ? "" : "style='visibility:hidden;'").append(">")
				.append(NewsTextFormatter.formatCount(replyCount))
				.append("评论</div>")
				.append("           </div>")
				.append("       </div>")
				.append("       <div class='xgstock'>")
				.append(relatelink)
				.append("</div>")
				.append("       <article id='newsContent' class='zwtext'>")
				.append(content)
				.append("</article>")
				.append(editor)
				.append("       <div class='zwshare'>正文分享至&nbsp;&nbsp;<span onclick='window.android.onWXFShareClicked()'><em class='wx'></em>微信</span><span onclick='window.android.onWXPYQShareClicked()'><em class='pyq'></em>朋友圈</span><span onclick='window.android.onSinaWBShareClicked()'><em class='wb'></em>新浪微博</span></div>")
				.append("   </div>")
				.append(builderRelatedNews.toString())
				.append("<script  type='text/javascript' src='file:///android_asset/js/news_article_imgjump.js'></script>")
				.append("<script  type='text/javascript'  src='file:///android_asset/js/news_article_tablescroll.js'></script>")
				.append("<script  type='text/javascript'  src='file:///android_asset/js/news_article_openacc.js'></script>")
				.append("<script  type='text/javascript'  src='file:///android_asset/js/news_article_removea.js'></script>")
				.append("</body>")
				.append("</html>")
				.toString();
		return html;
	}

	/**
	 * Returns this so the call can be chained with toHtml.
	 */
	public NewsArticleHtml setArticle(FundNewsArticle article) {
		this.article = article;
		return this;
	}

	/**
	 * String.valueOf turns null into the text "null" before encoding; htmlEncode escapes <, >, &,
	 * and single and double quotes.
	 */
	private static String escapeText(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * The value is first escaped for a single-quoted JavaScript string, then HTML-encoded because
	 * it sits inside an onclick attribute. For example, O'Neil becomes O\'Neil and then
	 * O\&#39;Neil; the browser decodes the attribute back to O\'Neil for the script.
	 */
	private static String escapeJsArg(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				// U+2028 and U+2029 end a line inside a JavaScript string literal, so they are
				// escaped like \n and \r.
				case '\u2028': sb.append("\\u2028"); break;
				case '\u2029': sb.append("\\u2029"); break;
				default: sb.append(c);
			}
		}
		return TextUtils.htmlEncode(sb.toString());
	}

}
