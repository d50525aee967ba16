/*
 * Holds the Stockbar fields attached to a reply, filled by parse from a JSON object and kept
 * inside FundCommentBean as replyGuba. parse returns null for a null object, so a reply without a
 * ReplyGuba key keeps a null reference, while missing keys inside the object give "" or 0. It is
 * Serializable so a FundCommentBean holding it can be serialized as a whole.
 */
package com.elveza.android.fund.news.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class FundReplyGuba implements Serializable {
    /**
     * Field names match the JSON keys read in parse one for one, capital first letter included.
     */
    private int StockbarType;
    private String StockbarCode;
    private String StockbarName;
    private String StockbarMarket;
    private int StockbarQuote;
    private int StockbarExchange;
    private String StockbarExternalCode;

    public int getStockbarType() {
        return StockbarType;
    }

    public void setStockbarType(int stockbarType) {
        StockbarType = stockbarType;
    }

    public String getStockbarCode() {
        return StockbarCode;
    }

    public void setStockbarCode(String stockbarCode) {
        StockbarCode = stockbarCode;
    }

    public String getStockbarName() {
        return StockbarName;
    }

    public void setStockbarName(String stockbarName) {
        StockbarName = stockbarName;
    }

    public String getStockbarMarket() {
        return StockbarMarket;
    }

    public void setStockbarMarket(String stockbarMarket) {
        StockbarMarket = stockbarMarket;
    }

    public int getStockbarQuote() {
        return StockbarQuote;
    }

    public void setStockbarQuote(int stockbarQuote) {
        StockbarQuote = stockbarQuote;
    }

    public int getStockbarExchange() {
        return StockbarExchange;
    }

    public void setStockbarExchange(int stockbarExchange) {
        StockbarExchange = stockbarExchange;
    }

    public String getStockbarExternalCode() {
        return StockbarExternalCode;
    }

    public void setStockbarExternalCode(String stockbarExternalCode) {
        StockbarExternalCode = stockbarExternalCode;
    }

    /**
     * Seven keys are read with optInt or optString; a value that can't be read as the wanted type
     * gives the default instead of an exception, so parse does not throw for a non-null item.
     */
    public static FundReplyGuba parse(JSONObject item) {
        FundReplyGuba result = null;
        if (item != null) {
            result = new FundReplyGuba();
            result.setStockbarType(item.optInt("StockbarType"));
            result.setStockbarCode(item.optString("StockbarCode"));
            result.setStockbarName(item.optString("StockbarName"));
            result.setStockbarMarket(item.optString("StockbarMarket"));
            result.setStockbarQuote(item.optInt("StockbarQuote"));
            result.setStockbarExchange(item.optInt("StockbarExchange"));
            result.setStockbarExternalCode(item.optString("StockbarExternalCode"));
        }
        return result;
    }

}
