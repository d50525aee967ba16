/*
 * Fills an ordered map from numeric code strings to channel titles, with the set of entries chosen
 * by which constructor runs.
 */
package com.elveza.android.bean.info;

import java.util.LinkedHashMap;

public class InfoChannel {
    public static final int NEW_INFO_EMPTY = 9999;
    public static final int NEW_NEW_LANDMINE_REQUEST_TYPE = 50;
    public static final int NEW_NEW_NEW_LANDMINE_MY_STOCKS = 51;
    /**
     * Insertion-ordered, so iteration follows the put order below; public and mutable, so callers
     * can change it.
     */
    public LinkedHashMap<String, String> channelMap = new LinkedHashMap<String, String>();

    public InfoChannel() {
        channelMap.put("406", "股市直播");
        channelMap.put("407", "大盘分析");
        channelMap.put("415", "个股点睛");
        channelMap.put("436", "美股要闻");
        channelMap.put("423", "主力动向");
        channelMap.put("354", "公司新闻");
        channelMap.put("478", "公司评级");
        channelMap.put("417", "公司研究");
    }

    /**
     * Loads fourteen entries: the first constructor's eight plus six codes inserted after 407, so
     * from the third entry on its order differs.
     */
    public InfoChannel(Object assetsList) {
        channelMap.put("406", "股市直播");
        channelMap.put("407", "大盘分析");
        channelMap.put("396", "交易提示");
        channelMap.put("391", "最新公告");
        channelMap.put("129", "外汇新闻");
        channelMap.put("569", "黄金要闻");
        channelMap.put("512", "期市要闻");
        channelMap.put("395", "报刊头条");
        channelMap.put("415", "个股点睛");
        channelMap.put("436", "美股要闻");
        channelMap.put("423", "主力动向");
        channelMap.put("354", "公司新闻");
        channelMap.put("478", "公司评级");
        channelMap.put("417", "公司研究");
    }
}
