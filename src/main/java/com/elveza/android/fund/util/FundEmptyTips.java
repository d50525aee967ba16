/*
 * Picks the empty-list message for fund holdings: on page 0, types 0 to 4 each have their own
 * two-line prompt.
 */
package com.elveza.android.fund.util;

public class FundEmptyTips {
    public static String getEmptyFundTip(int type, int page) {
        // Only page 0 gets type-specific text; e.g. type 2 on page 1, or type 7 on page 0, falls
        // through to the generic message.
        if (page == 0) {
            if (type == 0) {
                return "您还没有买过基金产品。\n" + "2500多只基金供您选择";
            } else if (type == 1) {
                return "您还没有买过定期宝基金。\n" + "短期理财就选定期宝";
            } else if (type == 2) {
                return "您还没有买过指数宝基金。\n" + "涨了指数就赚钱";
            } else if (type == 3) {
                return  "您还没有买过高端理财基金。\n" + "良好收益，品类丰富";
            }else if(type == 4){
                return "您还没有买过组合宝。\n"+"组合宝，让基金理财更简单";
            }
        }
        return "没有符合条件的基金资产";
    }
}
