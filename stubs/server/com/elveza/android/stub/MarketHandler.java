// Stand-in for the app's backend: the fund market data service (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Locale;

import static com.elveza.android.stub.ConfigHandler.map;

/**
 * The market data service under UrlConfig's FundMarket address (getFundApiUrl() is
 * /FundMarket/FundMApi/ here). This issue brings what the app asks at start: the cash product's
 * income (FundRequestManager.requestCashIncomeData, FundHuoQiBao.ashx), the best seven-day yield
 * of the cash funds with its date and its multiple of the demand-deposit rate.
 */
public class MarketHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final StubServer server;
    /** The demand-deposit rate in percent that the cash yield is compared with. */
    public double depositRate = 0.35;

    public MarketHandler(StubServer server) {
        this.server = server;
        server.on("/FundMarket/FundMApi/FundHuoQiBao.ashx", this::cashIncome);
    }

    String cashIncome(StubRequest request) {
        FundCatalog.Fund best = null;
        for (FundCatalog.Fund f : server.funds.inBag("hqb")) {
            if (best == null || f.yield7d > best.yield7d) {
                best = f;
            }
        }
        if (best == null) {
            return GSON.toJson(map("ErrCode", 1, "ErrMsg", "没有活期宝基金", "Datas", null));
        }
        String multiple = String.format(Locale.ROOT, "是活期存款的%.1f倍", best.yield7d / depositRate);
        return GSON.toJson(map("ErrCode", 0, "ErrMsg", "", "Datas", map(
                "FCODE", best.code, "SHORTNAME", best.name, "FSRQ", best.yieldDate,
                "SYL", String.format(Locale.ROOT, "%.4f", best.yield7d), "Multiple", multiple)));
    }
}
