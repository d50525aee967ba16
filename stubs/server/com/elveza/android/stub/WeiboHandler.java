// Stand-in for Sina Weibo's open API (statuses/update, users/show), which the app's share and
// sign-in call over HTTP (tests only). It is not the real service.
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Weibo accounts that a token stands for, and the statuses posted with them. StandIn points the
 * app's Weibo address (WeiboAccount.sinaApi) here; a test gives a token to a user with
 * {@link #addUser}. statuses/update posts the status text for the token's user; users/show gives
 * the user's screen name. A refused call gets Weibo's error answer (error_code 21327 for an unknown
 * or expired token, 20012 for a text over 140 characters) with a status other than 200, as the
 * service gives it: the handler throws it, and the server answers 500 with the text in its body.
 */
public class WeiboHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A posted status: the uid of its user and its text. */
    public static class Status {
        public final String uid;
        public final String text;

        Status(String uid, String text) {
            this.uid = uid;
            this.text = text;
        }
    }

    private final Map<String, String[]> users = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The statuses posted, in order. */
    public final List<Status> statuses = Collections.synchronizedList(new ArrayList<>());

    /** Tencent Weibo's open ids by token, and the tokens that Tencent has revoked (errcode 38). */
    private final Map<String, String> txUsers = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> txRevoked = Collections.synchronizedList(new ArrayList<>());
    /** The Tencent Weibo posts, in order (uid is the open id). */
    public final List<Status> txPosts = Collections.synchronizedList(new ArrayList<>());

    public WeiboHandler(StubServer server) {
        server.on("/2/statuses/update.json", this::update);
        server.on("/2/users/show.json", this::show);
        server.on("/api/t/add", this::txAdd);
    }

    /** Lets token stand for the Tencent Weibo user with that open id. */
    public void addTxUser(String token, String openId) {
        txUsers.put(token, openId);
    }

    /** Revokes a Tencent token: posts with it get errcode 38. */
    public void revokeTx(String token) {
        txRevoked.add(token);
    }

    /**
     * Tencent's t/add: the token and open id in the address, the text in the body. Tencent
     * answers 200 with errcode 0 on success, 37 for an unknown (expired) token, 38 for a revoked one.
     */
    String txAdd(StubRequest request) {
        String token = request.param("access_token", "");
        if (txRevoked.contains(token)) {
            return GSON.toJson(map("errcode", 38, "msg", "token revoked", "ret", 3));
        }
        String openId = txUsers.get(token);
        if (openId == null || !openId.equals(request.param("openid", ""))) {
            return GSON.toJson(map("errcode", 37, "msg", "token expired", "ret", 3));
        }
        txPosts.add(new Status(openId, request.param("content", "")));
        return GSON.toJson(map("errcode", 0, "msg", "ok", "ret", 0, "data", map("id", String.valueOf(txPosts.size()))));
    }

    /** Lets token stand for the user uid with that screen name. */
    public void addUser(String token, String uid, String screenName) {
        users.put(token, new String[]{uid, screenName});
    }

    String update(StubRequest request) {
        String[] user = users.get(request.param("access_token", ""));
        if (user == null) {
            return expired(request);
        }
        String text = request.param("status", "");
        if (text.length() > 140) {
            throw new IllegalStateException(GSON.toJson(map("error", "Text too long", "error_code", 20012,
                    "request", request.path)));
        }
        statuses.add(new Status(user[0], text));
        return GSON.toJson(map("id", statuses.size(), "text", text, "user", map("idstr", user[0], "screen_name", user[1])));
    }

    String show(StubRequest request) {
        String[] user = users.get(request.param("access_token", ""));
        if (user == null || !user[0].equals(request.param("uid", ""))) {
            return expired(request);
        }
        return GSON.toJson(map("id", Long.parseLong(user[0]), "idstr", user[0], "screen_name", user[1], "name", user[1]));
    }

    private static String expired(StubRequest request) {
        throw new IllegalStateException(GSON.toJson(map("error", "expired_token", "error_code", 21327,
                "request", request.path)));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
