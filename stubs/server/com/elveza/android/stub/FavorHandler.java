// Stand-in for the app's backend: the passport favourites (自选基金 synced with the account) (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.elveza.android.stub.ConfigHandler.map;

/**
 * The favourites service under UrlConfig.getFundApiUrl() (/FundMarket/FundMApi/): FundFavor.ashx with Operation
 * g (list), a (add), d (delete), u (set the order), and FundFavorModify.ashx (merge the phone's list at sign-in). fund/util/FavorRequests builds
 * the requests (Uid = the passport user's id, Fcodes = codes joined by "_" as WatchlistManager.joinEntryCodes writes
 * them); fund/util/xml/SelfFundSynchronizer and StockSyncManager read the answers: ErrCode "0" is success, ErrMsg the
 * error text, and the list comes as Datas.list, the codes joined by "_" in the user's order. Each user's list is kept
 * here, so an add shows up in the next list.
 */
public class FavorHandler {
    private static final Gson GSON = new Gson();

    /** Each passport user's favourite codes, in order. */
    public final Map<String, List<String>> lists = new LinkedHashMap<>();

    public FavorHandler(StubServer server) {
        server.on("/FundMarket/FundMApi/FundFavor.ashx", this::favor);
        server.on("/FundMarket/FundMApi/FundFavorModify.ashx", this::modify);
    }

    public synchronized List<String> list(String uid) {
        List<String> list = lists.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(uid, list);
        }
        return list;
    }

    static List<String> codes(String joined) {
        List<String> codes = new ArrayList<>();
        if (joined != null) {
            for (String c : joined.split("[_,]")) {
                if (!c.trim().isEmpty()) {
                    codes.add(c.trim());
                }
            }
        }
        return codes;
    }

    synchronized String favor(StubRequest request) {
        String uid = request.param("Uid", "");
        if (uid.isEmpty()) {
            return error("1002", "请先登录通行证");
        }
        List<String> list = list(uid);
        String op = request.param("Operation", "g");
        List<String> given = codes(request.param("Fcodes", ""));
        switch (op) {
        case "a":
            // New codes go to the front, as the app shows a fund just added first.
            for (int i = given.size() - 1; i >= 0; i--) {
                list.remove(given.get(i));
                list.add(0, given.get(i));
            }
            break;
        case "d":
            list.removeAll(given);
            break;
        case "u":
            list.clear();
            list.addAll(given);
            break;
        case "g":
            break;
        default:
            return error("1003", "未知操作:" + op);
        }
        return ok(list);
    }

    /**
     * The merge at sign-in (SelfFundSynchronizer.mergeFunds): Fcode carries the phone's codes joined by "," (none when
     * its list is empty); they go first, the account's own follow, and the merged list is answered, which the app
     * takes as its list.
     */
    synchronized String modify(StubRequest request) {
        String uid = request.param("Uid", "");
        List<String> given = codes(request.param("Fcode", ""));
        if (uid.isEmpty()) {
            return error("1002", "请先登录通行证");
        }
        List<String> list = list(uid);
        list.removeAll(given);
        list.addAll(0, given);
        return ok(list);
    }

    static String ok(List<String> list) {
        return GSON.toJson(map("ErrCode", "0", "ErrMsg", "", "Datas", map("list", String.join("_", list))));
    }

    static String error(String code, String message) {
        return GSON.toJson(map("ErrCode", code, "ErrMsg", message, "Datas", null));
    }
}
