// Stand-in for the app's index quote service (ApiUrls.numericAppUrl, JS.aspx), which the price
// bar, the home page's index view and the plan recovery screen poll (tests only). It is not the
// real service.
package com.elveza.android.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stock indexes and their levels. A request names indexes in cmd (code and market digit, such
 * as 0000011, comma separated) and a callback name in cb; the answer is that callback called with
 * one text row per known index, as BottomInfo, StockIndexView and FundThrowDetailRecoveryActivity
 * read them: market, code, name, level, change, change rate with "%", time (yyyy-MM-dd HH:mm:ss,
 * the time of the request). Each request moves every index it names by one tick.
 */
public class IndexQuoteHandler {
    /** One index: its name, the last close and the current level. */
    static class Index {
        final String name;
        final double close;
        double level;
        int ticks;

        Index(String name, double close) {
            this.name = name;
            this.close = close;
            this.level = close;
        }
    }

    /** The indexes by code and market digit, as cmd names them. */
    final Map<String, Index> indexes = new LinkedHashMap<>();

    public IndexQuoteHandler(StubServer server) {
        indexes.put("0000011", new Index("上证指数", 3050.12));
        indexes.put("3990012", new Index("深证成指", 9630.45));
        indexes.put("3990062", new Index("创业板指", 1850.30));
        indexes.put("0003001", new Index("沪深300", 3560.78));
        server.on("/EM_Finance2014NumericApplication/JS.aspx", this::quotes);
    }

    synchronized String quotes(StubRequest request) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<String> rows = new ArrayList<>();
        for (String cmd : request.param("cmd", "").split(",")) {
            Index index = indexes.get(cmd.trim());
            if (index == null) {
                continue;
            }
            // a small swing about the close, up and down in turn
            index.ticks++;
            index.level = index.close * (1 + ((index.ticks % 7) - 3) * 0.001);
            double change = index.level - index.close;
            String code = cmd.trim().substring(0, cmd.trim().length() - 1);
            String market = cmd.trim().substring(cmd.trim().length() - 1);
            rows.add("\"" + market + "," + code + "," + index.name + ","
                    + String.format(Locale.ROOT, "%.2f", index.level) + ","
                    + String.format(Locale.ROOT, "%.2f", change) + ","
                    + String.format(Locale.ROOT, "%.2f", change / index.close * 100) + "%," + time + "\"");
        }
        return request.param("cb", "callback") + "([" + String.join(",", rows) + "])";
    }
}
