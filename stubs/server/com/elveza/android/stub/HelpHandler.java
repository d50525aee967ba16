// Stand-in for the app's help centre pages (ApiUrls.helpUrl, from AppEnvironment's help address),
// which the more list, the fund detail, the favourites toolbar and the plan screens open in a web
// view (tests only). It is not the real service.
package com.elveza.android.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The help centre: its questions by number; m/ lists them, m/q_NUMBER.html shows one. Served under
 * /help/, the help address that StandIn gives the app.
 */
public class HelpHandler {
    /** The questions by number: title and answer. */
    final Map<String, String[]> questions = new LinkedHashMap<>();

    public HelpHandler(StubServer server) {
        questions.put("375", new String[] {"定投扣款规则", "定投在每个扣款日从绑定的银行卡扣款，遇节假日顺延到下一个交易日。"});
        questions.put("489", new String[] {"如何恢复定投", "暂停的定投计划可以在计划详情中恢复，恢复后从下一个扣款日起继续扣款。"});
        questions.put("890", new String[] {"买卖规则", "交易日15:00前提交的申购和赎回按当日净值确认，15:00后按下一个交易日净值确认。"});
        questions.put("938", new String[] {"自选基金", "在基金详情中点击加自选即可关注基金，自选列表可以排序和删除。"});
        server.on("/help/m", this::index);
        for (String number : questions.keySet()) {
            server.on("/help/m/q_" + number + ".html", request -> question(number));
        }
    }

    String index(StubRequest request) {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>帮助中心</title></head><body><h1>帮助中心</h1><ul>");
        for (Map.Entry<String, String[]> q : questions.entrySet()) {
            page.append("<li><a href=\"q_").append(q.getKey()).append(".html\">").append(q.getValue()[0]).append("</a></li>");
        }
        return page.append("</ul></body></html>").toString();
    }

    String question(String number) {
        String[] q = questions.get(number);
        return "<html><head><meta charset=\"utf-8\"><title>" + q[0] + "</title></head><body><h1>" + q[0] + "</h1><p>"
                + q[1] + "</p><p><a href=\"./\">帮助中心</a></p></body></html>";
    }
}
