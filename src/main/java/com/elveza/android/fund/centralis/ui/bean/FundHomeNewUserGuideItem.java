/*
 * Holds one guide entry's title and subtitle, each with its own pipe-separated list of words to
 * highlight, plus a link item. getTitleFromHtml and getSubTitleFromHtml pass each text and its key
 * list through handleHotKey, which wraps each literal match of each key in an orange font tag. The
 * result is then parsed with Html.fromHtml into a styled Spanned. The plain getters still return
 * the raw strings unchanged.
 */
package com.elveza.android.fund.centralis.ui.bean;

import android.text.Html;
import android.text.Spanned;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;
import com.elveza.android.fund.util.TextFormatUtil;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FundHomeNewUserGuideItem implements Serializable {
    //标题
    private String Title;
    /**
     * Pipe-separated words within Title to color, e.g. "基金|收益" gives two keys; when
     * TextFormatUtil.isEmptyValue reports it empty, Title is shown without coloring.
     */
    private String HotKey;
    //副标题
    private String SubTitle;
    /**
     * Same format as HotKey, but applied to SubTitle.
     */
    private String SubHotKey;
    private FundHomeMoreLinkItem Link;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getHotKey() {
        return HotKey;
    }

    public void setHotKey(String hotKey) {
        HotKey = hotKey;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getSubHotKey() {
        return SubHotKey;
    }

    public void setSubHotKey(String subHotKey) {
        SubHotKey = subHotKey;
    }

    public FundHomeMoreLinkItem getLink() {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link) {
        Link = link;
    }

    @Override
    public String toString() {
        return "FundHomeNewUserGuideItem{" +
                "Title='" + Title + '\'' +
                ", HotKey='" + HotKey + '\'' +
                ", SubTitle='" + SubTitle + '\'' +
                ", SubHotKey='" + SubHotKey + '\'' +
                ", Link=" + Link +
                '}';
    }

    public Spanned getTitleFromHtml() {
        // Title itself is not escaped, so any markup already in it is parsed as HTML along with
        // the inserted font tags.
        return Html.fromHtml(handleHotKey(Title, HotKey));
    }

    public Spanned getSubTitleFromHtml() {
        return Html.fromHtml(handleHotKey(SubTitle, SubHotKey));
    }

    /**
     * 给标题热点字体上色
     */
    private String handleHotKey(String title, String hotKey) {
        // Starts as an empty string so an empty title yields "" rather than null, and
        // Html.fromHtml still gets a valid argument.
        String content = "";
        if (TextFormatUtil.isEmptyValue(title)) {
            return content;
        }
        if (!TextFormatUtil.isEmptyValue(hotKey)) {
            // split takes a regex, so the pipe must be escaped; "a|b" gives {"a", "b"}.
            String[] hotKeys = hotKey.split("\\|");
            content = title;
            // Each key is replaced in the output of the previous one, so order matters when keys
            // overlap: with keys "收益|收益率" the text 收益率 becomes <font ...>收益</font>率, and the
            // second key no longer matches it.
            for (int i = 0; i < hotKeys.length; i++) {
                // The whole key is quoted before it is used as a regex; a key such as
                // "(xx)" would otherwise become a group and fail to match the literal text.
                String redex = Pattern.quote(hotKeys[i]);//special word need trans like (xx).
                // quoteReplacement keeps any $ or \ in the key literal in the replacement; e.g.
                // "买基金" with key 基金 becomes "买<font color='#FF4400'>基金</font>".
                content = content.replaceAll(redex, Matcher.quoteReplacement("<font color='#FF4400'>"
                        + hotKeys[i] + "</font>"));
            }
        } else {
            // With no keys, the title passes through unchanged but is still parsed as HTML by the
            // caller.
            content = title;
        }
        return content;
    }
}
