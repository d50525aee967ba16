// Stand-in for the app's backend: the news service (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.elveza.android.stub.ConfigHandler.map;

/**
 * The news service: the column list (Columns), a column's paged article list
 * (PagedInfoListByColumn), an article (ArticleDetail), its comments (GetNewsReplyList), posting a
 * comment or a reply to one (ReplyArticle), liking a comment and taking the like back
 * (LikeArticleReply, CancelLikeArticleReply), the dialogue under a comment (GetDialog) and a
 * special topic (TopicDetail). Comments and likes are kept per article, so a comment posted shows
 * up in the comment list and in the article's count, and a like raises the comment's like count.
 * A comment posted with a passport token is the passport user's whose current token it is
 * (PassportHandler); one with a token the passport did not issue is refused.
 * Served under UrlConfig.appNewsUrl, which ConfigHandler's service list points at <base>/FundAppNewsApi/.
 * <p>
 * Also the bulk data service's news lists (FundInfoHomeFragment, the tab of a column whose style is
 * none of 0-3): a BulkRequest posts a binary packet to the type-3 data server (ServerConfig's
 * weighted list, this server's root) asking for one channel's page, answered in the packet that
 * CountedResponse reads. And the fund bar's pages (UrlConfig.fundBarUrl, <base>/FundBar/), which
 * the fund bar tab (FundBarWebActivity) loads.
 */
public class NewsHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final String PREFIX = "/FundAppNewsApi/";

    /**
     * One column (channel) of the news tab. style: 0 the fund bar (web), 1 paged list, 2 dated list,
     * 3 simple list, any other the bulk service's lists.
     */
    public static class Column {
        public final String id;
        public final String name;
        public final int style;
        public final boolean top;
        public final List<String> articleCodes = new ArrayList<>();

        Column(String id, String name, int style, boolean top) {
            this.id = id;
            this.name = name;
            this.style = style;
            this.top = top;
        }
    }

    public static class Article {
        public final String code;
        public final String title;
        public final String digest;
        public String content;
        public final String time;
        public int shareCount;
        /** The list item's Type: 0 an article, 2 a special topic (opened by TopicDetail). */
        public int type;
        public final List<String> images = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();

        public Article(String code, String title, String digest, String content, String time) {
            this.code = code;
            this.title = title;
            this.digest = digest;
            this.content = content;
            this.time = time;
        }
    }

    public static class Comment {
        public final int id;
        public final String text;
        public final String user;
        public final String time;
        /** The comment this one answers, 0 for a comment on the article itself. */
        public final int sourceId;
        /** Every comment of one dialogue carries the id of the comment that started it. */
        public final int dialogId;
        public int likes;
        public boolean liked;

        Comment(int id, String text, String user, String time, int sourceId, int dialogId) {
            this.id = id;
            this.text = text;
            this.user = user;
            this.time = time;
            this.sourceId = sourceId;
            this.dialogId = dialogId;
        }
    }

    public final List<Column> columns = new ArrayList<>();
    /** Columns offered besides the shown ones (Others): the user adds them in the channel editor. */
    public final List<Column> otherColumns = new ArrayList<>();
    public final Map<String, Article> articles = new LinkedHashMap<>();
    /** Changes whenever the column list changes; the app re-reads the columns when it differs. */
    public String columnsUpdated = "20260101120000";
    /** The bulk service's channels by channel id (FundInfoHomeFragment's four tabs), each with its own articles. */
    public final Map<Integer, Column> bulkChannels = new LinkedHashMap<>();
    /** Comments with at least this many likes are listed as hot comments on page 1. */
    public int hotLikes = 10;
    private int nextCommentId = 1000;
    private final StubServer server;

    public NewsHandler(StubServer server) {
        this.server = server;
        seed();
        server.on(PREFIX + "Columns", serialized(this::columns));
        server.on(PREFIX + "PagedInfoListByColumn", serialized(this::pagedList));
        server.on(PREFIX + "ArticleDetail", serialized(this::articleDetail));
        server.on(PREFIX + "GetNewsReplyList", serialized(this::replyList));
        server.on(PREFIX + "ReplyArticle", serialized(this::reply));
        server.on(PREFIX + "LikeArticleReply", serialized(r -> like(r, true)));
        server.on(PREFIX + "CancelLikeArticleReply", serialized(r -> like(r, false)));
        server.on(PREFIX + "GetDialog", serialized(this::dialog));
        server.on(PREFIX + "TopicDetail", serialized(this::topic));
        server.onBinary("/", request -> {
            synchronized (this) {
                return bulk(request.bytes);
            }
        });
        server.on("/FundBar/", serialized(this::fundBarPage));
        server.on("/FundBar/index.html", serialized(this::fundBarPage));
        server.on("/FundBar/FundDynamicsForFundBar.html", serialized(this::fundBarPage));
    }

    private Endpoint serialized(Endpoint endpoint) {
        return request -> {
            synchronized (this) {
                return endpoint.answer(request);
            }
        };
    }

    private void seed() {
        Column headlines = new Column("101", "要闻", 1, true);
        Column funds = new Column("102", "基金", 3, false);
        columns.add(headlines);
        columns.add(funds);
        // style 0: the fund bar's web tab, which the home page's 基金吧 entry selects by this name
        columns.add(new Column("104", "基金吧", 0, false));
        otherColumns.add(new Column("103", "理财", 3, false));
        for (int i = 1; i <= 25; i++) {
            String code = String.format(Locale.ROOT, "2026121%02d", i);
            Article a = new Article(code, "基金要闻第" + i + "篇", "摘要" + i,
                    "<p>第" + i + "篇正文</p>", String.format(Locale.ROOT, "2026-12-%02d 09:30:00", 1 + i % 14));
            articles.put(code, a);
            (i % 5 == 0 ? funds : headlines).articleCodes.add(code);
        }
        String[] bulk = {"590", "基金要闻", "12", "滚动新闻", "591", "基金观点", "594", "基金学校"};
        for (int k = 0; k < bulk.length; k += 2) {
            Column c = new Column(bulk[k], bulk[k + 1], 4, false);
            for (int i = 1 + k / 2; i <= 25; i += 4) {
                c.articleCodes.add(String.format(Locale.ROOT, "2026121%02d", i));
            }
            bulkChannels.put(Integer.valueOf(bulk[k]), c);
        }
        Article topic = new Article("T202612", "专题：基金投资指南", "年末基金配置", "", "2026-12-14 08:00:00");
        topic.type = 2;
        articles.put(topic.code, topic);
        headlines.articleCodes.add(1, topic.code);
        Article first = articles.get("202612101");
        addImage(first, 640, 320);
        addComment(first, "第一条评论", "投资者甲", 0).likes = 12;
        addComment(first, "第二条评论", "投资者乙", 0);
    }

    /**
     * Adds a picture to an article, served here (/news/img/CODE-N.png): a PNG of the given size in a
     * colour worked out from the article's code, which the article's image list (lImage) and the
     * list's thumbnail give as its address; its mark (<!--IMG#N-->, N from 0) ends the article's text.
     */
    public String addImage(Article article, int width, int height) {
        article.content += "<!--IMG#" + article.images.size() + "-->";
        String path = "/news/img/" + article.code + "-" + (article.images.size() + 1) + ".png";
        int rgb = 0x406080 + (Math.abs(article.code.hashCode()) % 0x80) * 0x10101;
        server.onBinary(path, request -> png(width, height, rgb));
        article.images.add(server.baseUrl() + path);
        return server.baseUrl() + path;
    }

    /** The users whose avatars are served: UrlConfig.avatarUrl (EastNewsAccountPortrait) + user id + "/180" or "/50". */
    private final java.util.Set<String> avatars = new java.util.HashSet<>();

    static String userId(String user) {
        return "u" + Math.abs(user.hashCode());
    }

    /** Serves the avatar of a commenter: a square of the size the address asks, in a colour from the user's id. */
    private void serveAvatar(String user) {
        String id = userId(user);
        if (avatars.add(id)) {
            int rgb = 0x808080 + (Math.abs(id.hashCode()) % 0x7f) * 0x10000;
            for (int size : new int[]{50, 180}) {
                server.onBinary("/EastNewsAccountPortrait/" + id + "/" + size, request -> png(size, size, rgb));
            }
        }
    }

    /** A PNG picture of one colour (8-bit RGB, no filter). */
    static byte[] png(int width, int height, int rgb) throws java.io.IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(packed)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    Comment addComment(Article article, String text, String user, int sourceId) {
        serveAvatar(user);
        int dialogId = 0;
        for (Comment c : article.comments) {
            if (c.id == sourceId) {
                dialogId = c.dialogId;
            }
        }
        int id = nextCommentId++;
        Comment c = new Comment(id, text, user, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()),
                sourceId, dialogId == 0 ? id : dialogId);
        article.comments.add(0, c);
        return c;
    }

    private static String ok(Object data) {
        return GSON.toJson(map("Succeed", true, "ErrorCode", 0, "Error", "", "Data", data));
    }

    private static String fail(int code, String error) {
        return GSON.toJson(map("Succeed", false, "ErrorCode", code, "Error", error, "Data", null));
    }

    private static int intParam(StubRequest r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String countValue(int count) {
        return count >= 10000 ? String.format(Locale.ROOT, "%.1f万", count / 10000.0) : String.valueOf(count);
    }

    String columns(StubRequest r) {
        List<Object> top = new ArrayList<>();
        List<Object> recommend = new ArrayList<>();
        for (Column c : columns) {
            (c.top ? top : recommend).add(map("Id", c.id, "Name", c.name, "StyleType", String.valueOf(c.style)));
        }
        List<Object> others = new ArrayList<>();
        for (Column c : otherColumns) {
            others.add(map("Id", c.id, "Name", c.name, "StyleType", String.valueOf(c.style)));
        }
        return ok(map("LastUpdate", columnsUpdated, "Top", top, "Recommend", recommend, "Others", others));
    }

    String pagedList(StubRequest r) {
        Column column = null;
        List<Column> all = new ArrayList<>(columns);
        all.addAll(otherColumns);
        for (Column c : all) {
            if (c.id.equals(r.param("ColumnId"))) {
                column = c;
            }
        }
        if (column == null) {
            return fail(-1, "栏目不存在");
        }
        int pageIndex = Math.max(1, intParam(r, "PageIndex", 1));
        int pageSize = Math.max(1, intParam(r, "PageSize", 20));
        int total = column.articleCodes.size();
        int totalPage = (total + pageSize - 1) / pageSize;
        List<Object> list = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(total, pageIndex * pageSize); i++) {
            Article a = articles.get(column.articleCodes.get(i));
            list.add(map("Code", a.code, "Title", a.title, "Digest", a.digest, "Type", a.type, "Url", "",
                    "Image", a.images.isEmpty() ? "" : a.images.get(0),
                    "ReviewCount", String.valueOf(a.comments.size()), "ReviewCountValue", countValue(a.comments.size()),
                    "ShareCount", String.valueOf(a.shareCount), "ShareCountValue", countValue(a.shareCount),
                    "CanShare", true, "CanReview", true, "IsFast", false,
                    "Time", a.time, "TimeValue", a.time.substring(5, 16), "TimePart", a.time.substring(11, 16),
                    "Tags", "", "GroupName", a.time.substring(0, 10)));
        }
        return ok(map("PageIndex", pageIndex, "PageSize", pageSize, "TotalPage", totalPage, "TotalCount", total, "List", list));
    }

    String articleDetail(StubRequest r) {
        Article a = articles.get(r.param("Code", ""));
        if (a == null) {
            return fail(-3, "资讯不存在");
        }
        List<Object> images = new ArrayList<>();
        for (int i = 0; i < a.images.size(); i++) {
            images.add(map("Id", String.valueOf(i), "Src", a.images.get(i), "Alt", "", "Width", "640", "Height", "320"));
        }
        return ok(map("Art_Code", a.code, "Art_Title", a.title, "Art_SimTitle", a.title, "Art_Digest", a.digest,
                "Art_Url", server.baseUrl() + "/news/" + a.code + ".html", "ShareUrl", server.baseUrl() + "/news/" + a.code + ".html",
                "ShareCount", a.shareCount, "ShareCountValue", countValue(a.shareCount),
                "Art_Media_Name", "基金资讯", "Art_Author_Name", "编辑部", "ArtType", 0,
                "Art_Content_Copy", a.content, "CreateTime", a.time, "CreateTimeValue", a.time.substring(5, 16),
                "lImage", images, "lLink", new ArrayList<>(), "lRelateArticle", new ArrayList<>(), "lRelateKey", new ArrayList<>(),
                "lReply", replyData(a, 1, 20)));
    }

    private Map<String, Object> commentJson(Article a, Comment c) {
        Comment source = null;
        for (Comment s : a.comments) {
            if (s.id == c.sourceId) {
                source = s;
            }
        }
        return map("ReplyId", String.valueOf(c.id), "ReplyText", c.text, "ReplyState", 0, "ReplyIP", "127.0.0.*",
                "ReplyPublishTime", c.time, "ReplyPublishTimeValue", c.time.substring(5, 16),
                "ReplyLikeCount", c.likes, "ReplyLikeCountValue", countValue(c.likes), "ReplyIsLiked", c.liked,
                "ReplyDialogId", String.valueOf(c.dialogId),
                "ReplyUser", map("UserId", userId(c.user), "UserNickname", c.user, "UserName", c.user),
                "SourceReplyId", c.sourceId, "SourceReplyText", source == null ? "" : source.text,
                "SourceReplyUserNickname", source == null ? "" : source.user);
    }

    private Map<String, Object> replyData(Article a, int pageIndex, int pageSize) {
        List<Object> hot = new ArrayList<>();
        if (pageIndex == 1) {
            for (Comment c : a.comments) {
                if (c.likes >= hotLikes) {
                    hot.add(commentJson(a, c));
                }
            }
        }
        List<Object> latest = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(a.comments.size(), pageIndex * pageSize); i++) {
            latest.add(commentJson(a, a.comments.get(i)));
        }
        return map("Count", a.comments.size(), "CountValue", countValue(a.comments.size()),
                "PointReplyList", hot, "ReplyList", latest);
    }

    String replyList(StubRequest r) {
        Article a = articles.get(r.param("artCode", ""));
        if (a == null) {
            return fail(-3, "资讯不存在");
        }
        return ok(replyData(a, Math.max(1, intParam(r, "pageIndex", 1)), Math.max(1, intParam(r, "pageSize", 20))));
    }

    String reply(StubRequest r) {
        Article a = articles.get(r.param("artCode", ""));
        if (a == null) {
            return fail(-3, "资讯不存在");
        }
        String text = r.param("text", "").trim();
        if (text.isEmpty()) {
            return fail(-2, "评论内容不能为空");
        }
        // signed in: the passport user whose current token it is; a token the passport did not issue is refused as it does
        String utoken = r.param("utoken", "");
        String uid = utoken.isEmpty() ? null : server.area(PassportHandler.class).userOfUToken(utoken);
        if (!utoken.isEmpty() && uid == null) {
            return fail(36, "登录已失效，请重新登录");
        }
        Comment c = addComment(a, text, uid == null ? "匿名用户" : server.area(TradeHandler.class).barUsers.get(uid),
                intParam(r, "huifuId", 0));
        return ok(map("Reply", commentJson(a, c)));
    }

    String like(StubRequest r, boolean like) {
        Article a = articles.get(r.param("artCode", ""));
        int id = intParam(r, "replyid", -1);
        if (a != null) {
            for (Comment c : a.comments) {
                if (c.id == id) {
                    if (c.liked != like) {
                        c.liked = like;
                        c.likes += like ? 1 : -1;
                    }
                    return ok(map("ReplyLikeCount", c.likes, "ReplyLikeCountValue", countValue(c.likes)));
                }
            }
        }
        return fail(-4, "评论不存在");
    }

    String dialog(StubRequest r) {
        Article a = articles.get(r.param("artCode", ""));
        if (a == null) {
            return fail(-3, "资讯不存在");
        }
        int dialogId = intParam(r, "Dialogid", -1);
        List<Comment> talk = new ArrayList<>();
        for (Comment c : a.comments) {
            if (c.dialogId == dialogId) {
                talk.add(0, c); // oldest first
            }
        }
        int pageIndex = Math.max(1, intParam(r, "pageIndex", 1));
        int pageSize = Math.max(1, intParam(r, "pageSize", 20));
        List<Object> list = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(talk.size(), pageIndex * pageSize); i++) {
            list.add(commentJson(a, talk.get(i)));
        }
        return ok(map("Count", talk.size(), "CountValue", countValue(talk.size()), "ReplyList", list));
    }

    String topic(StubRequest r) {
        String code = r.param("Code", "");
        Article topic = articles.get(code);
        List<Object> content = new ArrayList<>();
        for (Article a : articles.values()) {
            if (content.size() < 3 && a.type == 0) {
                content.add(map("Title", a.title, "SubTitle", "", "TitleDigest", a.digest, "ImgUrl", "", "JumpType", 0,
                        "Code", a.code, "Art_ReviewCount", String.valueOf(a.comments.size()),
                        "Art_ReviewCountValue", countValue(a.comments.size())));
            }
        }
        return ok(map(
                "topicBanner", map("Topic_Code", code, "Topic_Title", topic == null ? "专题" + code : topic.title, "Topic_SimTitle", "专题",
                        "Topic_Url", server.baseUrl() + "/topic/" + code + ".html", "Topic_BannerImage", "",
                        "ShareUrl", server.baseUrl() + "/topic/" + code + ".html"),
                "topicInfo", java.util.Arrays.asList(
                        map("Id", "1", "ModuleName", "导读", "ModuleType", 0,
                                "content", java.util.Arrays.asList(map("TitleDigest", "本期专题导读"))),
                        map("Id", "2", "ModuleName", "相关文章", "ModuleType", 1, "content", content))));
    }

    /**
     * A BulkRequest: its 73-byte header (the request id, which the app reads the answer under, at
     * byte 62), then channel id, page index (from 0) and page size. The answer is the packet
     * CountedResponse.parsePacket reads: size, message id, owner, result 1 (0 and an error id for an
     * unknown channel), type, not compressed, reserve; then the body head (owner, value id, endian,
     * script type, content length, the request id, a byte, version, the channel's record count) and
     * the content: a count, then per article its code, title (60 bytes gb2312), source and author (30
     * each), date yyyyMMdd, time HHmmss, digest (200), "channel|code" (25, UTF-8) and the shown flag 1.
     */
    byte[] bulk(byte[] request) {
        ByteBuffer in = ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN);
        int requestId = in.getInt(62);
        Column column = bulkChannels.get(in.getInt(73));
        int pageIndex = Math.max(0, in.getInt(77));
        int pageSize = Math.max(1, in.getInt(81));
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        if (column == null) {
            return le(le(le(le(le(head, 9, 4), 0x1054, 2), 0, 4), 0, 1), 1, 2).toByteArray(); // result 0, error id 1
        }
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        int total = column.articleCodes.size();
        int from = Math.min(total, pageIndex * pageSize), to = Math.min(total, from + pageSize);
        le(content, to - from, 4);
        for (int i = from; i < to; i++) {
            Article a = articles.get(column.articleCodes.get(i));
            le(content, Integer.parseInt(a.code), 4);
            text(content, a.title, 60, "GB2312");
            text(content, "基金资讯", 30, "GB2312");
            text(content, "编辑部", 30, "GB2312");
            le(content, Integer.parseInt(a.time.substring(0, 10).replace("-", "")), 4);
            le(content, Integer.parseInt(a.time.substring(11).replace(":", "")), 4);
            text(content, a.digest, 200, "GB2312");
            text(content, column.id + "|" + a.code, 25, "UTF-8");
            le(content, 1, 1);
        }
        byte[] records = content.toByteArray();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        le(le(le(le(le(le(le(le(le(body, 0, 4), 0, 4), 0, 2), 0, 2), records.length, 4), requestId, 4), 0, 1), 0, 2), total, 4);
        body.write(records, 0, records.length);
        int size = 2 + 4 + 1 + 1 + 1 + 4 + body.size();
        le(le(le(le(le(le(le(head, size, 4), 0x1054, 2), 0, 4), 1, 1), 0, 1), 0, 1), 0, 4);
        head.write(body.toByteArray(), 0, body.size());
        return head.toByteArray();
    }

    private static ByteArrayOutputStream le(ByteArrayOutputStream out, int value, int width) {
        for (int i = 0; i < width; i++) {
            out.write(value >>> (8 * i) & 0xff);
        }
        return out;
    }

    private static void text(ByteArrayOutputStream out, String text, int width, String charset) {
        byte[] bytes = text.getBytes(java.nio.charset.Charset.forName(charset));
        for (int i = 0; i < width; i++) {
            out.write(i < bytes.length ? bytes[i] : 0);
        }
    }

    /**
     * The fund bar: its home (index.html, which the fund bar tab loads, or the bare address) lists a bar for each fund of
     * the shared catalogue, linking to that fund's bar page (FundDynamicsForFundBar.html, the page
     * FundBarWebActivity opens on its own with the fund code after "postid=of"); a fund's page names
     * the fund asked for (fundcode), or says it has no bar.
     */
    String fundBarPage(StubRequest r) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        if (!r.path.toLowerCase(Locale.ROOT).endsWith("/funddynamicsforfundbar.html")) {
            page.append("基金吧</title></head><body><ul>");
            for (FundCatalog.Fund f : server.funds.all()) {
                page.append("<li><a href=\"").append(server.baseUrl()).append("/FundBar/FundDynamicsForFundBar.html?fundcode=")
                        .append(f.code).append("#terminal=true&&postid=of").append(f.code).append("\">")
                        .append(f.name).append("吧</a></li>");
            }
            return page.append("</ul></body></html>").toString();
        }
        FundCatalog.Fund f = server.funds.find(r.param("fundcode", ""));
        return page.append(f == null ? "基金吧</title></head><body>该基金暂无基金吧" : f.name + "吧</title></head><body>" + f.code + " " + f.name)
                .append("</body></html>").toString();
    }
}
