/*
 * Shows a tip inside the article page by running showTip with a key made from key and index, such
 * as "tip2" from "tip" and 2, together with the message. Both values are escaped first. Nothing
 * runs once the WebView is gone or the activity is destroyed.
 */
package com.elveza.android.fund.news.activity;

class TipShowTask implements Runnable {
    final FundNewsArticleActivity activity;
    final String key;
    final int index;
    final String message;

    TipShowTask(FundNewsArticleActivity activity, String key, int index, String message) {
        this.activity = activity;
        this.key = key;
        this.index = index;
        this.message = message;
    }

    @Override
    public void run() {
        final String jsUrl = "javascript:showTip('" + toJsLiteral(key + index) + "','" + toJsLiteral(message) + "')";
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
