package com.elveza.android.fund.fundtrade.activity.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FundPurchaseResultActivityTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void acceptedPurchaseShowsProcessingAndItsRows() {
        Intent intent = new Intent().putExtra("fund", new Fund("Growth", "000001")).putExtra("NAME", "Growth")
                .putExtra("AMOUNT", "1000.00").putExtra("STATE", "1").putExtra("APPLY", "2016-01-05 10:00:00")
                .putExtra("WORK", "2016-01-05").putExtra("CONFIRM", "2016-01-06").putExtra("DESC", "").putExtra("REMARK", "");
        FundPurchaseResultActivity a = Robolectric.buildActivity(FundPurchaseResultActivity.class, intent).setup().get();
        TextView result = (TextView) a.findViewById(FundTradeIds.textView_result);
        assertEquals(a.getString(FundTradeStringIds.trade_result_processing), result.getText().toString());
        assertEquals(View.GONE, a.findViewById(FundTradeIds.tv_wronginfo).getVisibility());
        LinearLayout amountRow = (LinearLayout) a.findViewById(FundTradeIds.line3);
        assertEquals("1000.00元", ((TextView) amountRow.findViewById(FundTradeIds.textView_value)).getText().toString());
        // the first, middle and last rows' backgrounds tell them apart, and their labels read on them (4.5 : 1)
        Set<Integer> backgrounds = new HashSet<>();
        for (int id : new int[] {FundTradeIds.line0, FundTradeIds.line3, FundTradeIds.line8}) {
            View row = a.findViewById(id);
            int background = ((BitmapDrawable) row.getBackground()).getBitmap().getPixel(0, 0);
            int label = ((TextView) row.findViewById(FundTradeIds.textView_name)).getCurrentTextColor();
            assertTrue(String.format("#%06x on #%06x", label & 0xffffff, background & 0xffffff),
                    (luminance(background) + 0.05) / (luminance(label) + 0.05) >= 4.5);
            backgrounds.add(background);
        }
        assertEquals(3, backgrounds.size());
    }

    /** The relative luminance of a colour, as WCAG defines it. */
    private static double luminance(int color) {
        double sum = 0;
        int[] channels = {Color.red(color), Color.green(color), Color.blue(color)};
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = channels[i] / 255.0;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }
}
