/*
 * Builds the purchase result screen straight from an Intent describing an accepted order (STATE
 * "1"), with no server involved, and checks what it renders: the processing text in the result
 * field, the hidden error line and the amount row with "元" appended to the amount. Robolectric's
 * setup() takes the activity through create, start and resume, so the views are filled before they
 * are looked up.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeStringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FundPurchaseResultActivityTest {
    @Test
    public void acceptedPurchaseShowsProcessingAndItsRows() {
        Intent intent = new Intent().putExtra("fund", new Fund("Growth", "000001")).putExtra("NAME", "Growth")
                .putExtra("AMOUNT", "1000.00").putExtra("STATE", "1").putExtra("APPLY", "2016-01-05 10:00:00")
                .putExtra("WORK", "2016-01-05").putExtra("CONFIRM", "2016-01-06").putExtra("DESC", "").putExtra("REMARK", "");
        FundPurchaseResultActivity a = Robolectric.buildActivity(FundPurchaseResultActivity.class, intent).setup().get();
        TextView result = (TextView) a.findViewById(FundTradeIds.textView_result);
        assertEquals(a.getString(FundTradeStringIds.trade_result_processing), result.getText().toString());
        assertEquals(View.GONE, a.findViewById(FundTradeIds.tv_wronginfo).getVisibility());
        // The amount row is found by its container id, and its value is then looked up inside that
        // row, which keeps the textView_value search within this one row.
        LinearLayout amountRow = (LinearLayout) a.findViewById(FundTradeIds.line3);
        assertEquals("1000.00元", ((TextView) amountRow.findViewById(FundTradeIds.textView_value)).getText().toString());
    }
}
