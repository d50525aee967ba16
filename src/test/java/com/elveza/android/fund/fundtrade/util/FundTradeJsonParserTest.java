/*
 * Feeds fixed JSON strings to FundTradeJsonParser's static parse methods and checks which bean
 * getter each field lands in. The beans are shared types whose getter names do not describe this
 * data, so the trailing comments say what each getter holds. The tests also cover the parser's own
 * rules: shares with nothing available are dropped, a non-zero ErrorCode throws, a missing total
 * profit becomes "0", and an empty tips array gives null instead of an empty list.
 */
package com.elveza.android.fund.fundtrade.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elveza.android.fund.bean.FundCategory;
import com.elveza.android.fund.fundtrade.bean.FundGroupInfo;
import com.elveza.android.fund.fundtrade.bean.FundTradeItem;
import com.elveza.android.fund.fundtrade.bean.TradeConfirmInfo;
import com.elveza.android.fund.fundtrade.bean.TradeListInfo;
import com.elveza.android.fund.fundtrade.bean.TradeRequestInfo;
import com.elveza.android.fund.ui.lineCart.LineCartItem;

import java.util.List;

import org.json.JSONException;
import org.junit.Test;

/** The holding-detail answers land in the bean fields that the holding screens read. */
public class FundTradeJsonParserTest {

    /**
     * Two Shares entries, the second with AvailableShare "0" so the filter is exercised, and one
     * FinancialShares group holding one nested share.
     */
    private static final String DETAIL = "{\"ErrorCode\":0,\"Data\":{\"FundName\":\"Growth\",\"FundType\":\"001\","
            + "\"TotalAmount\":\"1000.50\",\"TotalProfit\":\"12.30\",\"ModelType\":2,\"AvailableShare\":\"900\","
            + "\"TotalVol\":\"950\",\"UnConfirmedBuyShare\":100,\"UnConfirmedSellShare\":0,\"Navdate\":\"01-05\","
            + "\"Price\":\"1.0530\",\"CostPrice\":\"1.0100\",\"TotalProfitRate\":\"1.20%\",\"DailyRise\":\"0.50\","
            + "\"EnableSh\":true,\"EnableSg\":true,\"MinSg\":\"100\",\"IsZhFund\":false,\"UnpaidTip\":\"tip\","
            + "\"Shares\":[{\"BankName\":\"ICBC\",\"BankCode\":\"002\",\"BankCardNo\":\"6222001234\",\"ShareId\":\"S1\","
            + "\"BankAccountNo\":\"A1\",\"AvailableShare\":\"900\",\"BankCardType\":0},"
            + "{\"BankName\":\"CMB\",\"AvailableShare\":\"0\"}],"
            + "\"FinancialShares\":[{\"BankCode\":\"003\",\"AvailableShare\":\"50\",\"ExpirationDate\":\"2016-02-01\","
            + "\"ExpirationDateFormat\":\"02-01\",\"TotalShare\":\"60\",\"IsExpired\":1,\"Shares\":[{\"ShareId\":\"S9\",\"AvailableShare\":\"50\"}]}]}}";

    @Test
    public void detailFillsTheHeaderFields() throws Exception {
        TradeConfirmInfo info = FundTradeJsonParser.parseFundDetail(DETAIL);
        assertEquals("Growth", info.getFundName());
        assertEquals("1000.50", info.getFundStatus());     // 总资产
        assertEquals("12.30", info.getTradeStatus());      // 持仓盈亏
        assertEquals(2, info.getSequence());               // ModelType: 2 = normal fund header
        assertEquals("900", info.getApplyNo());            // 可用份额
        assertEquals("950", info.getOrderNo());            // 持有份额
        // UnConfirmedBuyShare is a JSON number here and comes back as a double, so the delta is
        // 0.0.
        assertEquals(100.0, info.getFeeRate(), 0.0);       // 在途买入
        assertEquals("1.0530", info.getBankCardNo());      // 最新净值
        assertEquals("01-05", info.getCardType());         // 净值日期
        assertEquals("1.0100", info.getBankLogo());        // 摊薄单价
        assertEquals("0.50", info.getCardTypeCode());      // 日涨幅
        assertEquals("tip", info.getProductName());        // 未付收益提示
        assertTrue(info.isAutoRedeem());                   // EnableSh: may sell
        assertTrue(info.isCanCancel());                    // EnableSg: may buy
        assertEquals("100", info.getTradeTime());          // MinSg
        assertFalse(info.isEnabled());                     // IsZhFund
    }

    @Test
    public void sharesDropThoseWithNothingAvailable() throws Exception {
        TradeConfirmInfo info = FundTradeJsonParser.parseFundDetail(DETAIL);
        // Of the two Shares entries, only the ICBC one survives, because the CMB entry's
        // AvailableShare is "0".
        assertEquals(1, info.getDetails().size());
        FundTradeItem share = info.getDetails().get(0);
        assertEquals("ICBC", share.getItemCode());         // bank name
        assertEquals("002", share.getItemName());          // bank code
        assertEquals("6222001234", share.getUnitPrice());  // card number
        assertEquals("S1", share.getMarketValue());        // share id
        assertEquals("900", share.getCostPrice());         // available share
        assertEquals("A1", share.getChangePercent());      // bank account
        // Groups come from FinancialShares, and each group's nested Shares become its items.
        FundGroupInfo group = info.getGroups().get(0);
        assertEquals("2016-02-01", group.getCode());       // expiration date, compared with the 15:00 cut-off
        assertEquals("02-01", group.getSubtitle());        // expiration date as shown
        assertEquals("60", group.getProfitLoss());         // total share
        assertEquals(1, group.getCount());                 // IsExpired
        assertEquals("S9", group.getItems().get(0).getMarketValue());
    }

    /**
     * Any exception passes this test, so the message text is not checked.
     */
    @Test(expected = Exception.class)
    public void anErrorCodeThrowsItsMessage() throws Exception {
        FundTradeJsonParser.parseFundDetail("{\"ErrorCode\":1,\"ErrorMessage\":\"no\"}");
    }

    @Test
    public void recordsCarryTheFundNameAndCount() throws JSONException {
        TradeListInfo list = FundTradeJsonParser.parseTransactionRecords("{\"ErrorCode\":0,\"Data\":{\"TotalCount\":23,"
                + "\"FundName\":\"Growth\",\"TransactionRecords\":[{\"SerialNumber\":\"N1\",\"TransactionType\":22,"
                + "\"TransactionTypeName\":\"买入\",\"TransactionDate\":\"2016-01-05\",\"TransactionCountString\":\"100.00元\","
                + "\"TransactionStateName\":\"成功\",\"Colour\":\"#ff0000\",\"Nav\":\"1.05\",\"EnableConfirmInfo\":true}]}}");
        // TotalCount is taken from Data rather than counted: one record is parsed but the count
        // reads 23.
        assertEquals(23, list.getTotalCount());
        TradeRequestInfo r = list.getItems().get(0);
        // FundName sits at the Data level and is copied into each record.
        assertEquals("Growth", r.getAccountId());
        assertEquals("N1", r.getFundCode());
        assertEquals(22, r.getRequestType());
        assertEquals("买入", r.getFeeAmount());
        assertEquals("100.00元", r.getRemark());
        assertEquals("2016-01-05", r.getBankAccount());
        assertEquals("成功", r.getChannelCode());
        assertEquals("#ff0000", r.getToken());
        assertEquals("1.05", r.getReference());
        // EnableConfirmInfo is read into the urgent flag.
        assertTrue(r.isUrgent());
    }

    @Test
    public void profitPointsDefaultTheirTotalToZero() throws JSONException {
        // The point has no total-profit field, which is the case the default covers.
        List<LineCartItem> points = FundTradeJsonParser.parseProfitList("{\"ErrorCode\":0,\"Data\":{\"ProfitList\":["
                + "{\"FundNav\":\"1.0100\",\"Navdate\":\"01-04\",\"DailyProfit\":\"-1.00\",\"DailyRise\":\"-0.10\",\"Shares\":\"950\"}]}}");
        LineCartItem p = points.get(0);
        assertEquals("0", p.getColor());                   // 持仓盈亏, absent -> "0"
        assertEquals("1.0100", p.getLabel());
        assertEquals("01-04", p.getDate());
        assertEquals("-1.00", p.getName());
        assertEquals("-0.10", p.getRemark());
        assertEquals("950", p.getExtra());
    }

    @Test
    public void tipsBecomeCategories() throws JSONException {
        List<FundCategory> tips = FundTradeJsonParser.parseTips("{\"ErrorCode\":0,\"Data\":{\"Tips\":[{\"Seconds\":5,\"Message\":\"<b>hi</b>\"}]}}");
        assertEquals("<b>hi</b>", tips.get(0).getCategoryName());
        // An empty Tips array gives null, not an empty list, so callers must check for null.
        assertNull(FundTradeJsonParser.parseTips("{\"ErrorCode\":0,\"Data\":{\"Tips\":[]}}"));
    }
}
