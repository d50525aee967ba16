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
public class PhotoInfoParser {
    /**
     * Returns every entry parsed before the first malformed item; any missing key or non-object
     * element stops parsing there, and bad JSON yields an empty list.
     */
    public static List<StockEntry> parsePhotoInfos(StringResponse response) {
        List<StockEntry> data = new ArrayList<StockEntry>();
        try {
            JSONArray photos = new JSONArray(response.content);
            for (int i = 0; i < photos.length(); i++) {
                // A non-object element throws ClassCastException, and a null element throws at the
                // first getString, so parsing stops.
                JSONObject photo = (JSONObject) photos.opt(i);
                StockEntry photoInfo = new StockEntry();
                photoInfo.setTag(photo.getString("part"));
                photoInfo.setLabel(photo.getString("state"));
                photoInfo.setMarket(photo.getString("ctime"));
                photoInfo.setValue(photo.getString("pic"));
                photoInfo.setExtra(photo.getString("url1"));
                photoInfo.setCategory(photo.getString("url2"));
                photoInfo.setStatus(photo.getString("app_tg"));
                photoInfo.setNote(photo.getString("desc"));
                data.add(photoInfo);
            }
        } catch (Exception e) {
            // 解析失败时返回已解析的部分
        }
        return data;
    }

}
