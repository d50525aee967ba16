/*
 * Converts news JSON into beans: a flat article list, a topic banner, and topic entries grouped by
 * module. Two static values are shared across calls and threads. parseTopicList stores the digest
 * of ModuleType 0 content and counts modules, which getModuleCount returns. parseTopicBanner
 * copies that digest into the banner prefix, so parseTopicList has to run first for the prefix to
 * come from the same response.
 */
package com.elveza.android.fund.news.content;

import java.util.ArrayList;
import java.util.List;

import com.elveza.android.fund.news.bean.NewsInfo;
import com.elveza.android.fund.news.bean.NewsMetaInfo;
import com.elveza.android.fund.news.bean.NewsSubItem;
import com.elveza.android.fund.news.bean.NewsTopic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsJsonParser {

    /**
     * Null until a ModuleType 0 module with content is parsed. Each content item of such a module
     * overwrites it, so the last one wins.
     */
    private static String bannerDigest;
    /**
     * Reset to 0 at the start of each parseTopicList call.
     */
    private static int moduleCount = 0;

    /**
     * Requires a List array, since getJSONArray throws without one. Every item field is optional,
     * defaulting to "", 0, "0" or false.
     */
    public static List<NewsInfo> parseArticleList(JSONObject json) throws JSONException {
        List<NewsInfo> newsList = new ArrayList<NewsInfo>();
        JSONArray list = json.getJSONArray("List");
        for (int i = 0; i < list.length(); i++) {
            NewsInfo info = new NewsInfo();
            // Each setter takes the JSON key shown beside it, such as Image into setSummary and
            // ReviewCount into setAuthor. Read the mapping here rather than from the bean's names.
            info.setId(list.getJSONObject(i).optString("Code", ""));
            info.setTitle(list.getJSONObject(i).optString("Title", ""));
            info.setType(list.getJSONObject(i).optInt("TitleColor", 0));
            info.setSummary(list.getJSONObject(i).optString("Image", ""));
            info.setContent(list.getJSONObject(i).optString("Digest", ""));
            info.setAuthor(list.getJSONObject(i).optString("ReviewCount", "0"));
            info.setImageUrl(list.getJSONObject(i).optString("ReviewCountValue", "0"));
            info.setUrl(list.getJSONObject(i).optString("Url", ""));
            info.setPosition(list.getJSONObject(i).optInt("Type", 0));
            info.setUpdateTime(list.getJSONObject(i).optString("ShareCount", "0"));
            info.setPublishTime(list.getJSONObject(i).optString("ShareCountValue", "0"));
            info.setPinned(list.getJSONObject(i).optBoolean("CanShare", false));
            info.setUnread(list.getJSONObject(i).optBoolean("CanReview", false));

            info.setSource(list.getJSONObject(i).optString("Time", ""));
            info.setCategory(list.getJSONObject(i).optString("TimeValue", ""));
            info.setKeywords(list.getJSONObject(i).optString("TimePart", ""));
            info.setExtra(list.getJSONObject(i).optString("Tags", ""));
            info.setCommentable(list.getJSONObject(i).optBoolean("IsFast", false));
            // visible and enabled start false for every parsed item.
            info.setVisible(false);
            // The Chinese literal is the group name used when GroupName is missing.
            info.setSubtitle(list.getJSONObject(i).optString("GroupName", "暂缺"));
            info.setEnabled(false);
            newsList.add(info);
        }
        return newsList;
    }

    /**
     * Unlike the article list, every key here uses getString, so any missing key throws
     * JSONException.
     */
    public static NewsMetaInfo parseTopicBanner(JSONObject json) throws JSONException {
        NewsMetaInfo info = new NewsMetaInfo();
        JSONObject object = json.getJSONObject("topicBanner");
        info.setKey(object.getString("Topic_Code"));
        info.setValue(object.getString("Topic_Title"));
        info.setLabel(object.getString("Topic_SimTitle"));
        info.setDescription(object.getString("Topic_Url"));
        info.setHint(object.getString("Topic_BannerImage"));
        // The prefix comes from static state left by parseTopicList, not from this JSON. It is
        // null if no ModuleType 0 content has been parsed yet.
        info.setPrefix(bannerDigest);
        info.setSuffix(object.getString("ShareUrl"));
        return info;
    }

    public static int getModuleCount() {
        return moduleCount;
    }

    public static List<NewsTopic> parseTopicList(JSONObject topics) throws JSONException {
        moduleCount = 0;
        List<NewsTopic> topicList = new ArrayList<>();
        JSONObject moduleObject;
        JSONObject contentObject;
        JSONArray moduleList = topics.getJSONArray("topicInfo");
        for (int j = 0; j < moduleList.length(); j++) {
            moduleObject = moduleList.getJSONObject(j);
            // Modules with an empty content array are skipped and not counted.
            if (moduleObject.getJSONArray("content").length() > 0) {
                String lastModuleName = null;
                JSONArray contentArray = moduleObject.getJSONArray("content");
                for (int k = 0; k < contentArray.length(); k++) {
                    contentObject = contentArray.getJSONObject(k);
                    // ModuleType 0 items only update bannerDigest and produce no topic.
                    if ( moduleObject.getInt("ModuleType") == 0 ) {
                        bannerDigest = contentObject.getString("TitleDigest");
                    } else {
                        NewsTopic topic = new NewsTopic();
                        topic.setId(moduleObject.getString("Id"));
                        topic.setName(moduleObject.getString("ModuleName"));
                        // count holds the module type, not a number of items.
                        topic.setCount(moduleObject.getInt("ModuleType"));
                        topic.setDescription(contentObject.getString("Title"));
                        topic.setImageUrl(contentObject.getString("SubTitle"));
                        topic.setShareUrl(contentObject.getString("TitleDigest"));
                        topic.setSummary(contentObject.getString("ImgUrl"));
                        topic.setSortOrder(contentObject.getInt("JumpType"));
                        topic.setCreateTime(contentObject.getString("Code"));
                        topic.setUpdateTime(contentObject.getString("Art_ReviewCount"));
                        topic.setIcon(contentObject.getString("Art_ReviewCountValue"));

                        // Only ModuleType 2 items read a topicImg array, turning each element into
                        // a NewsSubItem of ImgUrl and TitleDigest. Other types leave items unset.
                        if ( moduleObject.getInt("ModuleType") == 2 ) {
                            JSONArray topicImgs = contentObject.getJSONArray("topicImg");
                            NewsSubItem[] items = new NewsSubItem[topicImgs.length()];
                            for (int m = 0; m < topicImgs.length(); m++) {
                                JSONObject object = topicImgs.getJSONObject(m);
                                NewsSubItem item = new NewsSubItem();
                                item.setKey(object.getString("ImgUrl"));
                                item.setValue(object.getString("TitleDigest"));
                                items[m] = item;
                            }
                            topic.setItems(items);
                        }
                        // lastModuleName is null only until the first topic of a module is built,
                        // so only that topic gets a title and raises moduleCount. Modules A with 3
                        // items and B with 2 give titles "1" and "2" and a count of 2.
                        if (lastModuleName == null && !moduleObject.getString("ModuleName").equals(lastModuleName)) {
                            lastModuleName = moduleObject.getString("ModuleName");
                            moduleCount++;
                            topic.setTitle(moduleCount + "");
                        }
                        topicList.add(topic);
                    }
                }
            }
        }
        return topicList;
    }
}
