/*
 * Puts one article image into the page by running setImage with the element id "img<index>", the
 * escaped image path and the index. If the image's alt text contains "K图", the day of the month is
 * appended as a "day" query, so the URL differs from one day to the next. Nothing runs once the
 * WebView is gone or the activity is destroyed.
 */
package com.elveza.android.fund.news.activity;

import java.util.Calendar;

import com.elveza.android.fund.news.bean.NewsImage;

class ImageLoadTask implements Runnable {
    final FundNewsArticleActivity activity;
    final NewsImage info;
    final int index;

    ImageLoadTask(FundNewsArticleActivity activity, NewsImage info, int index) {
        this.activity = activity;
        this.info = info;
        this.index = index;
    }

    @Override
    public void run() {
        String path = info.getSrc();
        if (info.getAlt() != null && info.getAlt().contains("K图")) {
            Calendar calendar = Calendar.getInstance();
            path += "?day=" + calendar.get(Calendar.DATE);
        }
        final String jsUrl = "javascript:setImage('img" + index + "','" + toJsLiteral(path) + "','" + index + "')";
        if (activity.webView == null || activity.destroyed) {
            return;
        }
        activity.webView.loadUrl(jsUrl);
    }

    private static String toJsLiteral(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }


}
