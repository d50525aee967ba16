/*
 * Turns a string response holding a JSON array of app entries into StockEntry objects, storing
 * eight string fields of each entry in the entry's generic setters.
 */
package com.elveza.android.fund.fundmore.util.parser;

import com.elveza.android.fund.util.sync.model.StockEntry;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图片信息json数据解析
 */
public class AppInfoParser {
    public static List<StockEntry> parseAppInfos(StringResponse response) {
        List<StockEntry> data = new ArrayList<StockEntry>();
        try {
            JSONArray apps = new JSONArray(response.content);
            for (int i = 0; i < apps.length(); i++) {
                // An element that is not a JSON object fails this cast, which also stops the loop.
                JSONObject app = (JSONObject) apps.opt(i);
                StockEntry appInfo = new StockEntry();
                // getString throws on a missing key, so an entry is added only when all eight keys
                // are present.
                appInfo.setTag(app.getString("part"));
                appInfo.setLabel(app.getString("state"));
                appInfo.setMarket(app.getString("ctime"));
                appInfo.setValue(app.getString("pic"));
                appInfo.setExtra(app.getString("url1"));
                appInfo.setCategory(app.getString("url2"));
                appInfo.setStatus(app.getString("app_tg"));
                appInfo.setNote(app.getString("desc"));
                data.add(appInfo);
            }
        } catch (Exception e) {
            // 解析失败时返回已解析的部分
        }
        // Never null: a response that parses to nothing gives an empty list.
        return data;
    }

}
