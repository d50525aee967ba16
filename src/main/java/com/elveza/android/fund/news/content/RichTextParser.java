/*
 * Turns comment markup into a SpannableString in five passes: stock codes, at-mentions, URL
 * anchors, emoji, fund markers. The stock and at-mention passes rewrite the text and build a new
 * SpannableString without spans, so they run before the passes that attach spans. Each pass takes
 * the previous result as content and uses source only when content is null. Link clicks go to one
 * static SpanClickListener.
 */
package com.elveza.android.fund.news.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.elveza.android.util.log.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextParser {

    /**
     * One static listener serves every link span. Spans read it at click time, so setting it later
     * still takes effect.
     */
    static SpanClickListener clickListener;

    public static SpannableString parseRichText(final Context context, SpannableString content, String source, boolean clickable) {
        // The &nbsp; and <br> replacement changes only source, so it reaches the result only when
        // content is null.
        if (source != null) {
            source = source.replaceAll("&nbsp;", " ");
            source = source.replaceAll("<br>", "\n");
        }
        return addFundSpans(addImageSpans(addUrlSpans(addAtSpans(addStockSpans(content, source), source), source), source), source, clickable);
    }

    /**
     * 表情
     * @param content
     * @param source
     * @return
     */
    public static SpannableString addImageSpans(SpannableString content, String source) {
        // A null source returns null even when content is given. In parseRichText a null source
        // therefore makes every pass return null.
        if (null == source) {
            return null;
        }
        if (null == content) {
            content = new SpannableString(source);
        }
        // Matches a word in square brackets, such as [abc]. Tokens with no drawable in EmoticonMap
        // stay as plain text.
        Pattern pattern = Pattern.compile("\\[\\w+\\]");
        Matcher matcher = pattern.matcher(content.toString());
        while (matcher.find()) {
            Drawable drawable = EmoticonMap.getDrawable(matcher.group());
            if (null == drawable) {
                continue;
            }
            EmojiImageSpan span = new EmojiImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            synchronized (content) {
                content.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return content;
    }

    /**
     * @提及
     * @param content
     * @param source
     * @return
     */
    public static SpannableString addAtSpans(SpannableString content, String source) {
        if (null == source) {
            return null;
        }
        if (null == content) {
            content = new SpannableString(source);
        }
        // Matches an anchor whose href has the at(accountid=... nickname=...) form and whose label
        // is one token. The whole anchor is replaced by its label, so a mention ends up as plain
        // text with no span.
        Pattern pattern = Pattern.compile("<a(\\s)+href=\"EastMoneyApp:at\\(accountid=(\\S)+(\\s)+nickname=(\\S)+\\)\">\\S+</a>");
        Matcher matcher = pattern.matcher(content.toString());
        while (matcher.find()) {
            String msgData = matcher.group();
            String atWho = msgData.substring(msgData.indexOf("\">")
                    + "\">".length(), msgData.indexOf("</a>")).trim();
            Logger.log("accountid" + msgData.substring(msgData.indexOf("accountid=")
                    + "accountid=".length(), msgData.indexOf("nickname=")).trim() + msgData.substring(msgData.indexOf("nickname=")
                    + "nickname=".length(), msgData.indexOf(")\"")).trim());
            // Each match rebuilds content and drops any spans on it. replace swaps every identical
            // anchor at once, while the matcher keeps scanning the old string.
            source = content.toString().replace(msgData, atWho);
            content = new SpannableString(source);
        }
        return content;
    }

    /**
     * 证券代码
     * @param content
     * @param source
     * @return
     */
    public static SpannableString addStockSpans(SpannableString content, String source) {
        if (null == source) {
            return null;
        }
        if (null == content) {
            content = new SpannableString(source);
        }
        // Matches $name(code)$. For example, $ABC(600000)$ becomes ABC(600000) once every $ is
        // removed, and content is rebuilt with no spans.
        Pattern pattern = Pattern.compile("\\$\\s*\\w+\\s*\\([_a-zA-Z0-9\\.]+\\)\\$");
        Matcher matcher = pattern.matcher(content.toString());
        while (matcher.find()) {
            String msgData = matcher.group();
            String stockcode = msgData.trim();
            Logger.log("stockcode" + msgData.substring(msgData.indexOf("(")
                    + "(".length(), msgData.indexOf(")$")).trim() + msgData.substring(msgData.indexOf("$")
                    + "$".length(), msgData.indexOf("(")).trim());
            stockcode = stockcode.replace("$", "");
            source = content.toString().replace(msgData.trim(), stockcode);
            content = new SpannableString(source);
        }
        return content;
    }

    /**
     * 基金
     * @param content
     * @param source
     * @return
     */
    public static SpannableString addFundSpans(SpannableString content, String source, boolean clickable) {
        if (null == source) {
            return null;
        }
        if (null == content) {
            content = new SpannableString(source);
        }
        // Matches $name[code]$, where the name may include CJK characters and parentheses. For
        // $XYZ[000001]$, code is 000001 and fullName is XYZ.
        Pattern pattern = Pattern.compile("\\$\\S*?[_a-zA-Z0-9\\.\\(\\)\\u4e00-\\u9fa5]+?\\s*?\\[[_a-zA-Z0-9\\.]+?\\]\\$");
        Matcher matcher = pattern.matcher(content.toString());
        while (matcher.find()) {
            String msgData = matcher.group();
            String fundcode = msgData.trim();
            String code = msgData.substring(msgData.indexOf("[")
                    + "[".length(), msgData.indexOf("]$")).trim();
            String fullName = msgData.substring(msgData.indexOf("$")
                    + "$".length(), msgData.indexOf("[")).trim();
            Logger.log("fund" + code + fullName);
            // The marker text stays in content, and the spans cover the whole match including both
            // $ signs.
            content.setSpan(new FundLinkSpan(code, fullName), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (clickable) {
                // fundcode is the whole match, so when clickable the dashed span draws
                // $XYZ[000001]$ as it stands. When not clickable, only the colored click span is
                // set.
                content.setSpan(new DashedUnderlineSpan(fundcode), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return content;
    }

    /**
     * url
     * @param content
     * @param source
     * @return
     */
    public static SpannableString addUrlSpans(SpannableString content, String source) {
        if (null == source) {
            return null;
        }
        if (null == content) {
            content = new SpannableString(source);
        }
        // Matches an anchor whose href has the url(url=...) form and whose label is one token. The
        // dashed span draws only the label over the anchor, and the click span hands the url to
        // the listener.
        Pattern pattern = Pattern.compile("<a(\\s)+href=\"EastMoneyApp:url\\(url=(\\S)+\\)\">\\S+</a>");
        Matcher matcher = pattern.matcher(content.toString());
        while (matcher.find()) {
            String msgData = matcher.group();
            String urlname = msgData.substring(msgData.indexOf("\">")
                    + "\">".length(), msgData.indexOf("</a>")).trim();
            // url is the text between url= and the first )", so url(url=abc) gives abc.
            String url = msgData.substring(msgData.indexOf("url=")
                    + "url=".length(), msgData.indexOf(")\"")).trim();
            Logger.log("url" + url);
            content.setSpan(new UrlLinkSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new DashedUnderlineSpan(urlname), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return content;
    }

    public static void setClickListener(SpanClickListener listener) {
        // Replaces the single listener used by every UrlLinkSpan and FundLinkSpan; with null,
        // clicks do nothing.
        clickListener = listener;
    }
}
