// Stand-in for the app's backend: feedback and log upload services (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The feedback service (FundFeedback, UrlConfig.feedbackUrl) and the log upload (FundLogUpload,
 * UrlConfig.logUploadUrl), both under the service list that ConfigHandler hands out.
 * <ul>
 * <li>FundFeedback takes a feedback (Version, FeedbackType, Telephone, Customno, Content, Plat,
 * FeedbackID) and answers {"ErrCode":"0","Datas":{"FeedbackID":...}}; an empty Content, or a
 * service set to refuse, answers a non-zero ErrCode with its message. A request that carries a
 * FeedbackID of an earlier feedback (the photos sent after it, as a multipart form with the
 * feedback's fields and one image part) is added to that feedback; one without an image is
 * refused.</li>
 * <li>FundLogUpload keeps the log sent with it and answers {"Succeed":true}.</li>
 * </ul>
 */
public class FeedbackHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One feedback as the service keeps it. */
    public static class Feedback {
        public String id;
        public String type;
        public String telephone;
        public String customerNo;
        public String content;
        public String version;
        public String plat;
        public int attachments;
    }

    /** The feedbacks received, in order. */
    public final List<Feedback> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** The logs uploaded, in order (the Log parameter as received). */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    /** Set by a test to make the feedback service refuse every feedback. */
    public volatile boolean refuse;

    private int nextId = 1000;

    public FeedbackHandler(StubServer server) {
        server.on("/FundFeedback", this::feedback);
        server.on("/FundLogUpload", this::logUpload);
    }

    synchronized String feedback(StubRequest request) {
        if (refuse) {
            return GSON.toJson(map("ErrCode", "500", "ErrMsg", "服务暂不可用", "Datas", null));
        }
        Form form = Form.of(request);
        String earlier = form != null ? form.fields.getOrDefault("FeedbackID", "") : request.param("FeedbackID", "");
        if (!earlier.isEmpty()) {
            for (Feedback f : feedbacks) {
                if (f.id.equals(earlier)) {
                    if (form == null || form.images == 0) {
                        return GSON.toJson(map("ErrCode", "2", "ErrMsg", "没有图片", "Datas", null));
                    }
                    f.attachments += form.images;
                    return GSON.toJson(map("ErrCode", "0", "ErrMsg", "", "Datas", map("FeedbackID", f.id)));
                }
            }
            return GSON.toJson(map("ErrCode", "404", "ErrMsg", "反馈不存在", "Datas", null));
        }
        String content = request.param("Content", "");
        if (content.trim().isEmpty()) {
            return GSON.toJson(map("ErrCode", "1", "ErrMsg", "反馈内容不能为空", "Datas", null));
        }
        Feedback f = new Feedback();
        f.id = "FB" + (nextId++);
        f.type = request.param("FeedbackType", "");
        f.telephone = request.param("Telephone", "");
        f.customerNo = request.param("Customno", "");
        f.content = content;
        f.version = request.param("Version", "");
        f.plat = request.param("Plat", "");
        feedbacks.add(f);
        return GSON.toJson(map("ErrCode", "0", "ErrMsg", "", "Datas", map("FeedbackID", f.id)));
    }

    String logUpload(StubRequest request) {
        String log = request.param("Log");
        if (log == null) {
            return GSON.toJson(map("Succeed", false, "Message", "no log"));
        }
        logs.add(log);
        return GSON.toJson(map("Succeed", true, "Message", ""));
    }

    /** A multipart form (a photo sent after its feedback): its text fields and its image parts. */
    static class Form {
        final Map<String, String> fields = new LinkedHashMap<>();
        int images;

        /** The form of a multipart request, null for any other. */
        static Form of(StubRequest request) {
            String type = request.header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0 || !type.startsWith("multipart/form-data")) {
                return null;
            }
            Form form = new Form();
            for (String part : request.body.split(Pattern.quote("--" + type.substring(at + 9).trim()))) {
                int split = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (split < 0 || name < 0 || name > split) {
                    continue; // before the first part, or the closing "--"
                }
                String head = part.substring(0, split);
                if (head.contains("filename=")) {
                    if (head.contains("Content-Type: image/") && part.length() > split + 6) {
                        form.images++;
                    }
                } else {
                    String value = part.substring(split + 4);
                    form.fields.put(head.substring(name + 6, head.indexOf('"', name + 6)),
                            value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
                }
            }
            return form;
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
