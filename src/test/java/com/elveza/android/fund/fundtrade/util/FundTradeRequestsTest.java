/*
 * Checks that the FundTradeRequests parsers turn JSON answers into the trade beans. Each test
 * feeds one literal response and asserts which JSON field lands in which getter. The getter names
 * do not follow the JSON keys, so these assertions are what pins the mapping. A single
 * DialogManager, built on a Robolectric activity, is passed to every parser call.
 */
package com.elveza.android.fund.fundtrade.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elveza.android.fund.fundtrade.bean.BankCardInfo;
import com.elveza.android.fund.fundtrade.bean.FundDetailInfo;
import com.elveza.android.fund.fundtrade.bean.FundShareDetail;
import com.elveza.android.fund.fundtrade.bean.FundTransferItem;
import com.elveza.android.fund.fundtrade.bean.TradeRecordInfo;
import com.elveza.android.fund.util.DialogManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FundTradeRequestsTest {
    /**
     * Built once for each test instance, from an activity that Robolectric has taken through
     * create, start and resume by setup().
     */
    private final DialogManager dialogs = new DialogManager(Robolectric.buildActivity(android.app.Activity.class).setup().get());

    @Test
    public void assetSummaryListsTheFundsWithCodeForSorting() {
        // The summary holds one AssetDetails entry, so getChildren() is expected to hold exactly
        // the one fund read at index 0.
        FundTransferItem item = FundTradeRequests.parseAssetSummary("{\"Success\":true,\"Data\":{\"TotalAmount\":\"2000.00\","
                + "\"TotalProfit\":\"-3.00\",\"NoAssertTip\":\"none\",\"LastExpiredDateTip\":{\"TipColour\":\"#ff0000\",\"TipContent\":\"soon\"},"
                + "\"AssetDetails\":[{\"FundName\":\"Growth\",\"FundCode\":\"000001\",\"FundType\":\"001\",\"FundNav\":\"1.05\",\"Navdate\":\"01-05\","
                + "\"DailyRise\":\"0.5\",\"UnConfirmedBuyShare\":\"100\",\"ModelType\":2,\"Tips\":[{\"TipColour\":\"#ff0000\",\"TipContent\":\"t\"}],"
                + "\"FdProfit\":\"3.00\",\"TotalAmount\":\"2000.00\"}]}}", dialogs);
        // The top-level fields map as follows: TotalAmount goes to RecordName, TotalProfit to
        // RecordCode and NoAssertTip to RecordId.
        assertEquals("2000.00", item.getRecordName());
        assertEquals("-3.00", item.getRecordCode());
        assertEquals("none", item.getRecordId());
        // LastExpiredDateTip is split: its TipContent becomes the label and its TipColour the
        // value.
        assertEquals("soon", item.getLabel());
        assertEquals("#ff0000", item.getValue());
        // The children list is typed loosely, so the cast asserts that each asset detail becomes a
        // FundDetailInfo.
        FundDetailInfo fund = (FundDetailInfo) item.getChildren().get(0);
        assertEquals("000001", fund.getFundName());         // code: sorted by NameComparator, shown in the code line
        assertEquals("Growth", fund.getFundType());         // name line
        assertEquals("001", fund.getCode());                // type x/z opens the web asset page
        // The numeric ModelType 2 is kept as the count.
        assertEquals(2, fund.getCount());
        assertEquals("1.05", fund.getShares());
        // DailyRise "0.5" comes back as "+0.5%", so the parser adds the sign and the percent mark
        // to the raw figure.
        assertEquals("+0.5%", fund.getGrowthRate());
        assertEquals("100", fund.getProfit());              // waiting for confirmation
        assertEquals("3.00", fund.getRate());               // holding profit
        assertEquals("2000.00", fund.getAmount());
        assertEquals("t", fund.getHoldings().get(0).getContent());
    }

    @Test
    public void zhSummaryListsBankAccounts() {
        // The combination summary has one ZhbAssetDetails entry, read back as the first child.
        FundShareDetail d = FundTradeRequests.parseZhAssetSummary("{\"Success\":true,\"Data\":{\"TotalAmount\":\"10\",\"TotalProfit\":\"1\","
                + "\"TotalDailyProfit\":\"0.1\",\"ZhbAssetDetails\":[{\"ReletiveBank\":\"ICBC|1234\",\"FundCode\":\"P1\",\"FundName\":\"Combo\","
                + "\"TotalAmount\":\"10\",\"DailyProfit\":\"0.1\",\"TotalProfit\":\"1\",\"BankAccountNo\":\"A1\",\"ZhTip\":{\"TipType\":1,\"TipContent\":\"c\"}}]}}", dialogs);
        // TotalDailyProfit "0.1" is exposed as the share number.
        assertEquals("0.1", d.getShareNo());
        TradeRecordInfo r = (TradeRecordInfo) d.getChildren().get(0);
        // ReletiveBank is kept as the raw "ICBC|1234", without being split at the bar.
        assertEquals("ICBC|1234", r.getOrderId());
        // DailyProfit goes to the order amount, BankAccountNo to extra, and ZhTip's content to the
        // detail.
        assertEquals("0.1", r.getOrderAmount());
        assertEquals("A1", r.getExtra());
        assertEquals("c", r.getDetail().getContent());
    }

    @Test
    public void cardListStartsWithAllCards() {
        // The JSON lists one card, but the result is expected to hold two entries.
        ArrayList<BankCardInfo> cards = FundTradeRequests.parseBankCardList("{\"Success\":true,\"Data\":{\"BankCardList\":["
                + "{\"BankName\":\"ICBC\",\"BankCode\":\"002\",\"BankCardNo\":\"6222001234\"}]}}", dialogs);
        // Index 0 is an all-banks entry added ahead of the parsed cards, so the JSON's card sits
        // at index 1.
        assertTrue(cards.get(0).isAllBanks());
        // The short name joins BankName and the card number's last four digits: "ICBC" and
        // "6222001234" give "ICBC|1234", while the full number is kept separately.
        assertEquals("ICBC|1234", cards.get(1).getShortName());
        assertEquals("6222001234", cards.get(1).getCardNumber());
    }
}
