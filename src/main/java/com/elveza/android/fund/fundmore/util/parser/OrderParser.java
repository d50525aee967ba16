/*
 * Parses a JSON object whose "ttjj" array holds small arrays into a list of [code, order] string
 * pairs, taking the first two elements of each inner array.
 */
package com.elveza.android.fund.fundmore.util.parser;

import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 显示顺序解析
 */
public class OrderParser {
    public static List<String[]> parseOrders(StringResponse response) {
        List<String[]> data = new ArrayList<String[]>();

        JSONObject mObject = null;
        try {
            mObject = new JSONObject(response.content);
            JSONArray childs = mObject.getJSONArray("ttjj");

            for (int i = 0; i < childs.length(); i++) {
                // An element that is not an array ends parsing at that point, and the pairs
                // already added are returned; content that is not JSON gives an empty list.
                JSONArray child = (JSONArray) childs.opt(i);
                data.add(new String[] {
                        child.optString(0), child.optString(1)
                });
            }
        } catch (Exception e) {
            // 解析失败时返回已解析的部分
        }
        return data;
    }

}
