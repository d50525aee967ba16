/*
 * Mutable holder for two strings, first and second, which start as null and are not checked.
 */
package com.elveza.android.fund.news.content;

public class TextPair {
    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
