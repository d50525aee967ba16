/*
 * Fetches a list of entries and then their display order over two chained HTTP requests, and
 * delivers the filtered, sorted result to a Handler. requestAdConfig sends request 1. Its reply is
 * parsed, reduced to entries labelled "1", kept in appList and followed by requestSortConfig. The
 * second reply gives each entry an order by matching its status to the parsed codes. Entries
 * without a positive order are dropped, the rest are sorted and posted as message 0, and a failed
 * request posts message 1. setHandler must be called before any reply arrives, because both
 * callbacks post to the handler.
 */
package com.elveza.android.fund.fundmore.util.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.fundmore.util.parser.OrderParser;
import com.elveza.android.fund.fundmore.util.parser.AppInfoParser;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.sync.model.StockEntry;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.util.Collections;
import java.util.List;

/**
 * 获取图片配置信息及显示顺序
 */
public class AppConfigLoader implements ResponseListener {
    private static AppConfigLoader instance;
    private RequestError requestTask;
    private Handler handler;

    private AppConfigLoader(Context cxt) {
        requestTask = new RequestError(this, 1000);
    }

    /**
     * Only the first call creates the loader; the Context passed here is not stored.
     */
    public static AppConfigLoader getInstance(Context cxt) {
        if (instance == null) {
            instance = new AppConfigLoader(cxt);
        }

        return instance;
    }

    public void requestAdConfig() {
        String url = "event.fundapp.example/mobilead/cfg/android.cfg";

        HttpRequest request = new HttpRequest(url);
        // completed tells the two replies apart by requestId 1 and 2, the same values set here as
        // code on the two requests.
        request.code = 1;
        requestTask.enqueueRequest(request);
    }

    public void requestSortConfig() {
        String url = "event.fundapp.example/mobilead/cfg/android.px.cfg";

        HttpRequest request = new HttpRequest(url);
        request.code = 2;
        requestTask.enqueueRequest(request);
    }

    @Override
    public void completed(NetworkResponse t) {
        StringResponse response = (StringResponse) t;
        DebugLogger.debug(response.content);

        if (response.requestId == 1) {
            appList = AppInfoParser.parseAppInfos(response);
            if (appList != null) {
                // Walking backwards keeps each removal from shifting entries not yet visited: for
                // labels [1, 0, 1], index 2 stays, index 1 is removed and index 0 stays.
                for (int i = appList.size() - 1; i >= 0; i--) {
                    if (!appList.get(i).getLabel().equals("1")) {
                        appList.remove(i);
                    }
                }
                // The sort request is only sent after the app list is ready, since the second
                // reply depends on it.
                requestSortConfig();
            }

        } else if (response.requestId == 2) {
            // appList persists between the two replies on this singleton; a sort reply without
            // an earlier config reply is ignored.
            if (appList != null) {
                List<String[]> order = OrderParser.parseOrders(response);

                DebugLogger.debug("info size = " + appList.size() + ", order size = " + order.size());

                if (order != null && order.size() > 0) {
                    for (StockEntry info : appList) {
                        for (String[] adOrder : order) {
                            String adCode = adOrder[0];
                            String orderSr = adOrder[1];
                            // An order string that is not an integer leaves ord at 0, so a
                            // matching entry gets order 0 and is removed below.
                            int ord = 0;
                            try {
                                ord = Integer.valueOf(orderSr);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Only the first pair whose code equals the entry's status is applied:
                            // with pairs [["a","3"],["a","5"]], an entry with status "a" gets
                            // order 3.
                            if (info.getStatus().equals(adCode)) {
                                info.setOrder(ord);
                                break;
                            }
                        }
                    }
                }

                // 筛选要显示的项
                for (int i = appList.size() - 1; i >= 0; i--) {
                    // Entries with order 0 or below are dropped, including any given 0 by an
                    // unparseable order string.
                    if (appList.get(i).getOrder() <= 0) {
                        appList.remove(i);
                    }
                }
                // The sort uses the natural ordering of StockEntry.
                Collections.sort(appList);
                Message msg = handler.obtainMessage();
                msg.obj = appList;
                msg.what = 0;
                handler.sendMessage(msg);
            }

        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        // 数据请求失败
        handler.sendEmptyMessage(1);
    }

    @Override
    public boolean acceptResponse(Request request) {
        return true;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    List<StockEntry> appList = null;

}
