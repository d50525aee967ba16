/*
 * Builds the share content for a fund and hands it to the menu's activity result handler. It first
 * closes open dialogs, then composes a one-line sentence and a multi-line description from the
 * fund detail and the quote JSON, with wording chosen by fund kind: new, exchange-traded,
 * money-market or other. Funds that are neither new nor money-market may get a period return
 * appended, and the share link comes from the JSON with the fund code filled in. Three items are
 * filled: the sentence item, a description item sharing its title and link, and a short-message
 * item titled with the sentence.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.elveza.android.fund.bean.FundTextItem;
import com.elveza.android.fund.util.TextFormatUtil;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * 分享基金
 */
class FundShareTask implements Runnable {
    final FundDetailBottomMenu menu;
    final JSONObject fundJson;

    FundShareTask(FundDetailBottomMenu menu, JSONObject fundJson) {
        this.menu = menu;
        this.fundJson = fundJson;
    }

    @Override
    public void run() {
        // Both the menu's own dialogs and the dialog factory's dialog are closed before the share
        // data is built.
        menu.dismissDialogs();
        menu.dialogFactory.dismissDialog();
        String string;
        String desc1;
        String desc2;
        String news;
        FundTextItem weixinItem = new FundTextItem();
        weixinItem.setTitle(menu.detail.getFundName() + " " + menu.detail.getFundCode());
        FundTextItem weixin = new FundTextItem();
        weixin.setTitle(weixinItem.getTitle());
        menu.activityResultHandler.setCustomShareData(weixin);
        FundTextItem sms = new FundTextItem();
        menu.activityResultHandler.setAdShareData(sms);
        // date is later reformatted from yyyy-MM-dd to MM-dd, value is shown as a two-decimal
        // percent in parentheses, and DWJZ as a four-decimal number.
        String date = TextFormatUtil.optJsonString(fundJson, "FSRQ");
        String value = TextFormatUtil.optJsonString(fundJson, "RZDF");
        String DWJZ = TextFormatUtil.optJsonString(fundJson, "DWJZ");
        desc2 = "基金类型：" + menu.detail.getFundTypeName() + "\n"; // 添加类型
        // New funds are checked first, so a new fund that is also exchange-traded or money-market
        // still gets the subscription wording.
        if (menu.detail.isNew()) {
            string = "我刚刚在示例理财平台手机端关注了一只新基金：" + menu.detail.getFundName() + "（" + menu.detail.getFundCode() + "），";
            // The start and end are formatted as yy-MM-dd; SimpleDateFormat treats the boxed Long
            // as epoch milliseconds.
            long start = menu.detail.getSubscribeStartDate();
            long end = menu.detail.getSubscribeEndDate();
            @SuppressLint( "SimpleDateFormat" )
            SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
            String startString = format.format(Long.valueOf(start));
            String endString = format.format(Long.valueOf(end));
            string += "认购期是" + startString + "~" + endString;
            //添加期限
            if (TextFormatUtil.isEmptyValue(menu.detail.getMinSubscribe())) {
                desc2 += "认购期：" + startString + "~" + endString;
            } else {
                // The minimum subscription line follows the period only when the detail has a
                // non-empty minimum.
                desc2 += "认购期：" + startString + "~" + endString + "\n"
                        + "最低认购：" + menu.detail.getMinSubscribe();
            }
        } else if (menu.detail.isPit()) { //场内基金
            // Exchange-traded and other funds share the same clauses apart from the kind label:
            // value and date appear only when DWJZ is non-empty, and the percent in parentheses
            // appears only when value is non-empty.
            string = "我刚刚在示例理财平台手机端关注了一只场内基金：" + menu.detail.getFundName() + "（" + menu.detail.getFundCode() + "）";
            if (!TextUtils.isEmpty(DWJZ)) {
                if (TextFormatUtil.isEmptyValue(value)) {
                    string += "，" + TextFormatUtil.reformatDate(date, "yyyy-MM-dd", "MM-dd") + "净值为" + TextFormatUtil.formatStringDecimals(DWJZ, 4);
                } else {
                    string += "，" + TextFormatUtil.reformatDate(date, "yyyy-MM-dd", "MM-dd") + "净值为" + TextFormatUtil.formatStringDecimals(DWJZ, 4) + "(" + TextFormatUtil.formatWithUnit(value, 2, "%") + ")";
                }
                if (TextFormatUtil.isEmptyValue(value)) {
                    desc2 += "最新净值：" + TextFormatUtil.formatStringDecimals(DWJZ, 4);
                } else {
                    desc2 += "最新净值：" + TextFormatUtil.formatStringDecimals(DWJZ, 4) + "(" + TextFormatUtil.formatWithUnit(value, 2, "%") + ")";
                }
            }
        } else if (menu.detail.isMonetary()) { //货币基金
            // Money-market funds show DWJZ as income per ten thousand units and SYI as a
            // four-decimal 7-day annualised percent, with no change in parentheses.
            string = "我刚刚在示例理财平台手机端关注了一只货币基金：" + menu.detail.getFundName() + "（" + menu.detail.getFundCode() + "）";
            if (!TextUtils.isEmpty(DWJZ)) {
                final String syi = TextFormatUtil.optJsonString(fundJson, "SYI");
                string += "，" + TextFormatUtil.reformatDate(date, "yyyy-MM-dd", "MM-dd") + "万份收益为" + TextFormatUtil.formatStringDecimals(DWJZ, 4) + "，7日年化" + TextFormatUtil.formatWithUnit(syi, 4, "%");
                desc2 += "万份收益：" + TextFormatUtil.formatStringDecimals(DWJZ, 4) + "(" + TextFormatUtil.reformatDate(date, "yyyy-MM-dd", "MM-dd") + ")\n"
                        + "7日年化：" + TextFormatUtil.formatWithUnit(syi, 4, "%");
            }
        } else {
            // Any fund not matched by the branches above takes the generic stock-fund wording.
            string = "我刚刚在示例理财平台手机端关注了一只股基：" + menu.detail.getFundName() + "（" + menu.detail.getFundCode() + "）";
            if (!TextUtils.isEmpty(DWJZ)) {
                if (TextFormatUtil.isEmptyValue(value)) {
                    string += "，" + TextFormatUtil.reformatDate(date, "yyyy-MM-dd", "MM-dd") + "净值为" + TextFormatUtil.formatStringDecimals(DWJZ, 4);
                } else {
                    string += "，" + TextFormatUtil.reformatDate(date, "yyyy-MM-dd", "MM-dd") + "净值为" + TextFormatUtil.formatStringDecimals(DWJZ, 4) + "(" + TextFormatUtil.formatWithUnit(value, 2, "%") + ")";
                }
                if (TextFormatUtil.isEmptyValue(value)) {
                    desc2 += "最新净值：" + TextFormatUtil.formatStringDecimals(DWJZ, 4);
                } else {
                    desc2 += "最新净值：" + TextFormatUtil.formatStringDecimals(DWJZ, 4) + "(" + TextFormatUtil.formatWithUnit(value, 2, "%") + ")";
                }
            }
        }
        //加收益率
        if (fundJson != null && !menu.detail.isMonetary() && !menu.detail.isNew()) {
            // optDouble returns NaN when SYL is missing or not numeric, which skips the clause;
            // PERIODNAME must also be non-empty for it to be added.
            final double SYL = fundJson.optDouble("SYL");
            if (!Double.isNaN(SYL)) {
                final String periodName = fundJson.optString("PERIODNAME");
                if (!TextUtils.isEmpty(periodName)) {
                    string += "，" + periodName + TextFormatUtil.formatWithUnit(SYL, 2, "%");
                    desc2 += "\n" + periodName + "：" + TextFormatUtil.formatWithUnit(SYL, 2, "%");
                }
            }
        }
        // New and money-market funds end with the platform slogan; all others end with a plain
        // full stop.
        if (menu.detail.isNew() || menu.detail.isMonetary()) {
            string += "。随时随地买基金、查净值就用示例理财平台。";
        } else {
            string += "。";
        }
        desc1 = string;
        // Without JSON the link is empty; otherwise the pipe in SHAREURL is replaced by the fund
        // code, and a missing key gives an empty link.
        if (fundJson == null) {
            news = "";
        } else {
            news = fundJson.optString("SHAREURL", "");
            news = news.replace("|", menu.detail.getFundCode());
        }
        weixinItem.setValue(desc1);
        weixinItem.setUnit(news);
        weixin.setValue(desc2);
        weixin.setUnit(weixinItem.getUnit());
        // The short-message item gets only a title, which is the full sentence.
        sms.setTitle(weixinItem.getValue());
        // The sentence item is registered last, after all of its fields are set.
        menu.activityResultHandler.setShareData(weixinItem);
    }
}
