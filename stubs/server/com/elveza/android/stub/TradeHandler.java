// Stand-in for the app's backend: the trade service (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import static com.elveza.android.stub.ConfigHandler.map;

/**
 * The trade service under the saved trade base address (AppEnvironment's baseAddress):
 * /Business/home/, /Business/hqb/, /Business/dqb/, /Business/zsb/, /Trade/home/, /User/home/.
 * This issue brings what the app asks at start: the fund list with its version
 * (FundUpdateInfoService) and the cash, fixed-term and index product lists (FundRequestManager).
 * Replies carry Success, ErrorCode, FirstError and Data as the app reads them.
 */
public class TradeHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final StubServer server;

    public TradeHandler(StubServer server) {
        this.server = server;
        server.on("/Business/home/GetAllFundsDirect", this::allFunds);
        server.on("/Business/hqb/GetCashBagFunds", this::cashBagFunds);
        server.on("/Business/dqb/dqbfunds", this::fixedBagFunds);
        server.on("/Business/zsb/GetIndexBagRechargeList", this::indexBagFunds);
    }

    /** The whole fund list when the app's guestversion is not the current one; else "up to date". */
    String allFunds(StubRequest request) {
        String version = String.valueOf(server.funds.version());
        if (version.equals(request.param("guestversion"))) {
            return failure(0, "基金列表已是最新");
        }
        List<List<String>> rows = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            List<String> row = new ArrayList<>();
            row.add(f.code);
            row.add(f.name);
            row.add(f.pinyin);
            row.add(f.company);
            row.add(f.companyCode);
            row.add(f.fundType);
            row.add(f.riskLevel);
            row.add(f.risk);
            row.add(f.chargeType);
            row.add(f.chargeMethod);
            row.add(String.valueOf(f.canRengou));
            row.add(String.valueOf(f.canShengou));
            row.add(String.valueOf(f.minRengou));
            row.add(String.valueOf(f.minShengou));
            row.add(String.valueOf(f.minShuhui));
            row.add(String.valueOf(f.minChicang));
            row.add(f.disableSgReason);
            rows.add(row);
        }
        return success(map("Version", version, "Datas", rows));
    }

    String cashBagFunds(StubRequest request) {
        List<Object> list = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.inBag("hqb")) {
            list.add(map("fundCode", f.code, "fundName", f.name));
        }
        return success(list);
    }

    String fixedBagFunds(StubRequest request) {
        List<Object> list = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.inBag("dqb")) {
            list.add(map("FundCode", f.code, "FundName", f.name, "Max", String.valueOf(f.max),
                    "MinSgInvested", String.valueOf(f.minShengou)));
        }
        return success(map("FixedBagFundList", list));
    }

    String indexBagFunds(StubRequest request) {
        List<Object> list = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.inBag("zsb")) {
            list.add(map("FundCode", f.code, "FundName", f.name));
        }
        return success(map("IndexBagRechargeList", list));
    }

    static String success(Object data) {
        return GSON.toJson(map("Success", true, "ErrorCode", 0, "FirstError", "", "Data", data));
    }

    static String failure(int errorCode, String message) {
        return GSON.toJson(map("Success", false, "ErrorCode", errorCode, "FirstError", message, "Data", null));
    }
}
