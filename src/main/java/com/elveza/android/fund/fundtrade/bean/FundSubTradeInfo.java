/*
 * Holds one title and content text pair together with an integer priority that defaults to 0.
 */
package com.elveza.android.fund.fundtrade.bean;

public class FundSubTradeInfo {
    private String title;
    private String content;
    private int priority;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
