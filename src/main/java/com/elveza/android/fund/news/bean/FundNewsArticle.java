/*
 * Builds one article from a JSON object: plain fields come straight from opt calls, four list
 * fields come from JSON arrays through one helper each, and the lReply object supplies the comment
 * list and the reply counts. The list helpers and parseComments share one rule: an absent source
 * gives null, and a JSONException while reading any element turns the whole result into null
 * instead of keeping the part already read. The comment list puts every PointReplyList reply ahead
 * of the ReplyList replies and flags the first bean of each group.
 */
package com.elveza.android.fund.news.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundNewsArticle {

    private String artCode;
    private String title;
    private String shareUrl;
    private int shareCount;// 分享数
    private String shareCountValue;
    private String simTitle;
    private String url;
    private String digest;
    private int artType;
    private String mediaName;
    private String authorName;


    /**
     * replyCount, replyCountValue and pointReplyCount are derived from the lReply object in parse,
     * not from top-level keys.
     */
    private int replyCount;// 评论数量
    private int pointReplyCount;
    private String replyCountValue;
    /**
     * Null when lReply is absent, its Count is 0 or less, or parsing failed; otherwise hot replies
     * followed by normal replies.
     */
    private List<FundCommentBean> comments;// 评论列表

    private String contentCopy;
    private String contentCopyHandle;

    private int infoId;
    private int extendId;
    private boolean createFile;
    private boolean replaceKey;
    private String createTime;
    private String createTimeValue;

    /**
     * Each of these four lists is null when its array key is missing, an empty list when the array
     * is empty, and null if any element fails to parse.
     */
    private List<ArticleRef> relateArticles;
    private List<NewsColumn> relateKeys;

    private List<NewsImage> images;
    private List<NewsEntry> links;

    public String getReplyCountValue() {
        return replyCountValue;
    }

    public void setReplyCountValue(String replyCountValue) {
        this.replyCountValue = replyCountValue;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getPointReplyCount() {
        return pointReplyCount;
    }

    public void setPointReplyCount(int pointReplyCount) {
        this.pointReplyCount = pointReplyCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public List<FundCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<FundCommentBean> comments) {
        this.comments = comments;
    }

    public void setContentCopyHandle(String contentCopyHandle) {
        this.contentCopyHandle = contentCopyHandle;
    }

    public List<NewsColumn> getRelateKeys() {
        return relateKeys;
    }

    public void setRelateKeys(List<NewsColumn> relateKeys) {
        this.relateKeys = relateKeys;
    }

    public List<NewsImage> getImages() {
        return images;
    }

    public void setImages(List<NewsImage> images) {
        this.images = images;
    }

    public List<NewsEntry> getLinks() {
        return links;
    }

    public void setLinks(List<NewsEntry> links) {
        this.links = links;
    }

    public void setArtCode(String artCode) {
        this.artCode = artCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSimTitle(String simTitle) {
        this.simTitle = simTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setArtType(int artType) {
        this.artType = artType;
    }

    public String getContentCopy() {
        return contentCopy;
    }

    public void setContentCopy(String contentCopy) {
        this.contentCopy = contentCopy;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setExtendId(int extendId) {
        this.extendId = extendId;
    }

    public void setCreateFile(boolean createFile) {
        this.createFile = createFile;
    }

    public void setReplaceKey(boolean replaceKey) {
        this.replaceKey = replaceKey;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeValue() {
        return createTimeValue;
    }

    public void setCreateTimeValue(String createTimeValue) {
        this.createTimeValue = createTimeValue;
    }

    public List<ArticleRef> getRelateArticles() {
        return relateArticles;
    }

    public void setRelateArticles(List<ArticleRef> relateArticles) {
        this.relateArticles = relateArticles;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getShareCountValue() {
        return shareCountValue;
    }

    public void setShareCountValue(String shareCountValue) {
        this.shareCountValue = shareCountValue;
    }

    /**
     * item must not be null: unlike FundCommentBean.parse, this dereferences item at once. Missing
     * keys become "", 0 or false through the opt methods.
     */
    public static FundNewsArticle parse(JSONObject item) {
        FundNewsArticle mServiceArticle = new FundNewsArticle();
        mServiceArticle.setArtCode(item.optString("Art_Code"));
        mServiceArticle.setTitle(item.optString("Art_Title"));
        mServiceArticle.setShareUrl(item.optString("ShareUrl"));
        mServiceArticle.setShareCount(item.optInt("ShareCount"));
        mServiceArticle.setShareCountValue(item.optString("ShareCountValue"));
        mServiceArticle.setMediaName(item.optString("Art_Media_Name"));
        mServiceArticle.setAuthorName(item.optString("Art_Author_Name"));
        mServiceArticle.setSimTitle(item.optString("Art_SimTitle"));
        mServiceArticle.setUrl(item.optString("Art_Url"));
        mServiceArticle.setDigest(item.optString("Art_Digest"));
        mServiceArticle.setArtType(item.optInt("ArtType"));
        mServiceArticle.setContentCopy(item.optString("Art_Content_Copy"));
        mServiceArticle.setContentCopyHandle(item.optString("Art_Content_Copy_Handle"));
        mServiceArticle.setInfoId(item.optInt("InfoId"));
        // extendId is read with a lowercase first letter, unlike the neighbouring keys.
        mServiceArticle.setExtendId(item.optInt("extendId"));
        mServiceArticle.setCreateFile(item.optBoolean("IsCreateFile"));
        mServiceArticle.setReplaceKey(item.optBoolean("IsReplaceKey"));
        mServiceArticle.setCreateTime(item.optString("CreateTime"));
        mServiceArticle.setCreateTimeValue(item.optString("CreateTimeValue"));


        mServiceArticle.setRelateArticles(parseRelateArticles(item.optJSONArray("lRelateArticle")));
        mServiceArticle.setRelateKeys(parseRelateKeys(item.optJSONArray("lRelateKey")));
        mServiceArticle.setImages(parseImages(item.optJSONArray("lImage")));
        mServiceArticle.setLinks(parseLinks(item.optJSONArray("lLink")));

        // lReply may be missing; each value derived from it below then takes its default: null
        // comments, reply count 0 and count text "0".
        JSONObject lReply = item.optJSONObject("lReply");
        mServiceArticle.setComments(parseComments(lReply));
        mServiceArticle.setReplyCount(lReply == null ? 0 : lReply.optInt("Count"));
        // When lReply exists but has no CountValue key, optString gives an empty string, not "0".
        mServiceArticle.setReplyCountValue(lReply == null ? "0" : lReply.optString("CountValue"));
        // pointReplyCount is the length of PointReplyList and is computed even when Count is 0,
        // where parseComments returns null; for example Count 0 with two point replies gives no
        // comments but pointReplyCount 2.
        mServiceArticle.setPointReplyCount(
                lReply == null ? 0 : lReply.optJSONArray("PointReplyList") == null ? 0 : lReply.optJSONArray("PointReplyList").length());
        return mServiceArticle;
    }

    /**
     * Turns each element into an ArticleRef through ArticleRef.fromJson, in array order.
     * getJSONObject throws JSONException when an element is not a JSON object, which takes the
     * catch path below.
     */
    private static List<ArticleRef> parseRelateArticles(JSONArray array) {
        List<ArticleRef> relateArticleList = null;
        if (array != null && array.length() >= 0) {
            relateArticleList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    relateArticleList.add(ArticleRef.fromJson(array.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // After a failure the list is null and parsing stops, so a failure on any
                    // element ends in a clean null.
                    relateArticleList = null;
                    break;
                }
            }
        }
        return relateArticleList;
    }

    /**
     * Same pattern as parseRelateArticles, building NewsColumn entries for relateKeys.
     */
    private static List<NewsColumn> parseRelateKeys(JSONArray array) {
        List<NewsColumn> relateKeyList = null;
        if (array != null && array.length() >= 0) {
            relateKeyList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    relateKeyList.add(NewsColumn.fromJson(array.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Entries read so far are discarded, so the caller sees null, the same as for
                    // a missing array.
                    relateKeyList = null;
                    break;
                }
            }
        }
        return relateKeyList;
    }

    /**
     * Same pattern, building NewsImage entries; an array of three objects gives a three-item list
     * in array order.
     */
    private static List<NewsImage> parseImages(JSONArray array) {
        List<NewsImage> imageList = null;
        if (array != null && array.length() >= 0) {
            imageList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    imageList.add(NewsImage.fromJson(array.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                    imageList = null;
                    break;
                }
            }
        }
        return imageList;
    }

    /**
     * Same pattern again, building the links list through NewsEntry.fromJson.
     */
    private static List<NewsEntry> parseLinks(JSONArray array) {
        List<NewsEntry> linkList = null;
        if (array != null && array.length() >= 0) {
            linkList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    linkList.add(NewsEntry.fromJson(array.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                    linkList = null;
                    break;
                }
            }
        }
        return linkList;
    }

    /**
     * Worked example: Count 5, a PointReplyList of 2 and a ReplyList of 3 give a list of 5 in
     * which index 0 has isFirstHot set and index 2, the first normal reply, has isFirst set. Count
     * 0 or below gives null, not an empty list, even when the arrays hold entries.
     */
    private static List<FundCommentBean> parseComments(JSONObject lReply) {
        List<FundCommentBean> list = null;
        if (lReply == null) {
            list = null;
        } else if (lReply.optInt("Count") > 0) {
            list = new ArrayList<>();
            try {
                // A missing PointReplyList gives no hot replies. ReplyList is read without a null
                // check; if it is missing while Count > 0, a NullPointerException escapes, since
                // only JSONException is caught.
                JSONArray pointReply = lReply.optJSONArray("PointReplyList");
                List<FundCommentBean> hotReplies = new ArrayList<>();
                for (int i = 0; pointReply != null && i < pointReply.length(); i++) {
                    // FundCommentBean.parse returns a non-null bean for any non-null object, so
                    // setFirstHot below can be called on it directly.
                    FundCommentBean bean = FundCommentBean.parse((JSONObject) pointReply.get(i));
                    // Only index 0 of the hot group is flagged, so the start of that group can be
                    // found from the beans alone.
                    if (i == 0) {
                        bean.setFirstHot(true);
                    }
                    hotReplies.add(bean);
                }
                // Hot replies are added before ReplyList is read, but the catch below replaces the
                // whole list with null, so a JSONException in ReplyList loses the hot replies too.
                list.addAll(hotReplies);
                JSONArray replyList = lReply.optJSONArray("ReplyList");
                List<FundCommentBean> normalReplies = new ArrayList<>();
                for (int i = 0; i < replyList.length(); i++) {
                    FundCommentBean bean = FundCommentBean.parse((JSONObject) replyList.get(i));
                    // The first normal reply gets isFirst, not isFirstHot, so the two flags mark
                    // different group starts in the combined list.
                    if (i == 0) {
                        bean.setFirst(true);
                    }
                    normalReplies.add(bean);
                }
                list.addAll(normalReplies);
            } catch (JSONException e) {
                e.printStackTrace();
                // Any JSONException leaves no partial result: the method returns null just as when
                // lReply is missing.
                list = null;
            }
        }
        return list;
    }
}
