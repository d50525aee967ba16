/*
 * Pairs a text with a selected flag; content starts as "" rather than null, and selected starts as
 * false.
 */
package com.elveza.android.fund.bean.fundtrade;

public class SelectableItem {
    private boolean selected;
    private String content = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
