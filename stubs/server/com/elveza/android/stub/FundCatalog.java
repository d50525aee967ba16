// Stand-in for the app's backend: the fund products that the stand-in server's areas share (tests only).
package com.elveza.android.stub;

import java.util.ArrayList;
import java.util.List;

/**
 * The funds on offer, held in memory. The list has a version that goes up with every change, as
 * the app's fund list download (guestversion) expects. Market and trade areas read and change it.
 */
public class FundCatalog {

    /**
     * One fund product; the fields follow the app's FundInfo and the trade product lists. The risk
     * level counts 1 (低风险) to 5 (高风险), as the market's fund detail reads it; the trade list
     * sends it one lower (RiskLevels' keys 0 to 4).
     */
    public static class Fund {
        public String code, name, pinyin, company, companyCode, fundType;
        public String riskLevel, risk, chargeType, chargeMethod;
        public boolean canRengou, canShengou = true;
        public double minRengou, minShengou, minShuhui, minChicang;
        public String disableSgReason = "";
        /** Net value per share. */
        public double nav;
        /** The product account it belongs to: "hqb" (cash), "dqb" (fixed term), "zsb" (index), or null. */
        public String bag;
        /** Most a fixed-term product takes, in yuan. */
        public double max;
        /** Days of one term of a fixed-term product: a deposit falls due that many days after it is made. */
        public int termDays;
        /** Seven-day annualised yield in percent, for money-market and fixed-term funds; its date. */
        public double yield7d;
        public String yieldDate = "";
        /** The fund's manager and its net assets in yuan (the detail's 基金经理 and 规模). */
        public String manager = "";
        public double netAssets;

        Fund(String code, String name, String pinyin, String company, String companyCode,
             String fundType, String riskLevel, String risk, double nav, double minShengou, String bag) {
            this.code = code;
            this.name = name;
            this.pinyin = pinyin;
            this.company = company;
            this.companyCode = companyCode;
            this.fundType = fundType;
            this.riskLevel = riskLevel;
            this.risk = risk;
            // the trade list's charge type: "0" front-end (the buy screen computes the fee), else back-end;
            // the charge method is its name as the buy screens print it
            this.chargeType = "0";
            this.chargeMethod = "前端收费";
            this.nav = nav;
            this.minShengou = minShengou;
            this.minRengou = minShengou;
            this.minShuhui = 10;
            this.minChicang = 10;
            this.bag = bag;
            this.max = "dqb".equals(bag) ? 500000 : 0;
            this.termDays = "dqb".equals(bag) ? 90 : 0;
        }
    }

    private final List<Fund> funds = new ArrayList<>();
    /** Newer than the list the app brings with it (version 1), so that the app downloads this one. */
    private int version = 2;

    FundCatalog() {
        Fund cash = new Fund("900001", "远山货币A", "YSHBA", "远山基金", "80000001", "货币型", "1", "低风险", 1.0, 0.01, "hqb");
        cash.yield7d = 2.456;
        cash.yieldDate = "2026-12-11";
        funds.add(cash);
        Fund fixed = new Fund("900002", "远山稳利债券", "YSWLZQ", "远山基金", "80000001", "债券型", "2", "中低风险", 1.0832, 100, "dqb");
        fixed.yield7d = 4.2;
        fixed.yieldDate = "2026-12-11";
        funds.add(fixed);
        funds.add(new Fund("900003", "青禾沪深300指数", "QHHS300ZS", "青禾基金", "80000002", "指数型", "4", "中高风险", 1.2465, 100, "zsb"));
        funds.add(new Fund("900004", "青禾成长混合", "QHCZHH", "青禾基金", "80000002", "混合型", "5", "高风险", 2.3170, 100, null));
        funds.add(new Fund("900005", "远山蓝筹股票", "YSLCGP", "远山基金", "80000001", "股票型", "5", "高风险", 1.7702, 1000, null));
        funds.add(new Fund("900006", "青禾中证500指数", "QHZZ500ZS", "青禾基金", "80000002", "指数型", "4", "中高风险", 0.9318, 500, "zsb"));
        manage("900001", "林晓岚", 8.6218e9);
        manage("900002", "周明远", 1.5472e9);
        manage("900003", "陈青禾", 3.0915e9);
        manage("900004", "许文博", 1.6832e9);
        manage("900005", "林晓岚、王立", 6.207e8);
        manage("900006", "陈青禾", 1.8860e9);
    }

    private void manage(String code, String manager, double netAssets) {
        find(code).manager = manager;
        find(code).netAssets = netAssets;
    }

    public synchronized List<Fund> all() {
        return new ArrayList<>(funds);
    }

    public synchronized Fund find(String code) {
        for (Fund fund : funds) {
            if (fund.code.equals(code)) {
                return fund;
            }
        }
        return null;
    }

    public synchronized List<Fund> inBag(String bag) {
        List<Fund> list = new ArrayList<>();
        for (Fund fund : funds) {
            if (bag.equals(fund.bag)) {
                list.add(fund);
            }
        }
        return list;
    }

    public synchronized void add(Fund fund) {
        funds.add(fund);
        version++;
    }

    public synchronized int version() {
        return version;
    }
}
