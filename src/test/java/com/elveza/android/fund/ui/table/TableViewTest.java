/*
 * Builds a TableView inside a bare Robolectric activity, gives it the trade-query header layouts
 * and a TradeQueryRequestAdapter, then pushes rows through updateTableData and reads back the two
 * ListViews it holds, one for the fund cells and one for the figure cells. The tests follow a
 * fixed order of calls: attach the table to a content view, set the headers and the adapter, and
 * only then update the data. The scroll test also drains the main looper, so posted layout and
 * scroll work actually runs before the mask is checked.
 */
package com.elveza.android.fund.ui.table;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.busi.query.TradeQueryRequestAdapter;
import com.elveza.android.fund.busi.query.TradeQueryRequestData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trade query table shows one row per record, the fund on the left and the figures on the right. */
@RunWith(RobolectricTestRunner.class)
public class TableViewTest {

    /**
     * Builds one record with an empty volume; the right-hand row turns its amount and page name
     * into a figure cell and an action cell.
     */
    private static TradeQueryRequestData row(String code, String name, String type, String amount, String page) {
        TradeQueryRequestData data = new TradeQueryRequestData();
        data.setFundCode(code);
        data.setFundName(name);
        data.setBusinType(type);
        data.setAppAmount(amount);
        data.setAppVol("");
        data.setPageName(page);
        return data;
    }

    @Test
    public void rowsFillBothPartsOfTheTable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null attribute set builds the table from code alone; adding it to a root that becomes
        // the content view gives it a window before any data arrives.
        TableView table = new TableView(activity, null);
        FrameLayout root = new FrameLayout(activity);
        root.addView(table);
        activity.setContentView(root);
        table.setLeftHeader(LayoutRes.left_sortheader_tradequery);
        table.setRightHeader(LayoutRes.right_sortheader_tradequery1);

        List<TradeQueryRequestData> rows = new ArrayList<TradeQueryRequestData>();
        rows.add(row("000001", "华夏成长", "申购", "1000", "申购"));
        rows.add(row("110022", "易方达消费", "赎回", "", "未知页面"));
        table.setTableAdapter(new TradeQueryRequestAdapter(activity, null, rows));
        // The header list is null here, and each list is still expected to hold two rows, one per
        // record.
        table.updateTableData(false, null, rows);

        ListView left = (ListView) table.findViewById(ViewIds.leftpartlist);
        ListView right = (ListView) table.findViewById(ViewIds.rightpartlist);
        assertEquals(2, left.getAdapter().getCount());
        assertEquals(2, right.getAdapter().getCount());

        // A null convertView makes the adapter inflate a fresh row, so the cells are read as the
        // adapter would first draw them.
        View firstLeft = left.getAdapter().getView(0, null, left);
        assertEquals("000001", ((TextView) firstLeft.findViewById(ViewIds.tv_fund_code)).getText().toString());
        View secondRight = right.getAdapter().getView(1, null, right);
        assertEquals("赎回", ((TextView) secondRight.findViewById(ViewIds.col1)).getText().toString());
        // The second record has an empty amount, so col2_1 shows the placeholder rather than a
        // blank cell.
        assertEquals("an empty amount is still to be fixed", "待定",
                ((TextView) secondRight.findViewById(ViewIds.col2_1)).getText().toString());
        // Its page name is not a known detail page, so the action cell is INVISIBLE rather than
        // GONE and keeps its space in the row.
        assertEquals("a row without a detail page hides its action", View.INVISIBLE,
                secondRight.findViewById(ViewIds.col3).getVisibility());
    }

    /** A table on its own screen, as the query screens hold it. */
    private static TableView shownTable(Activity activity) {
        TableView table = new TableView(activity, null);
        FrameLayout root = new FrameLayout(activity);
        root.addView(table);
        activity.setContentView(root);
        return table;
    }

    @Test
    public void headerRowsCanArriveAfterATableBuiltWithout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TableView table = shownTable(activity);
        List<TradeQueryRequestData> rows = new ArrayList<TradeQueryRequestData>();
        rows.add(row("000001", "华夏成长", "申购", "1000", "申购"));
        table.setTableAdapter(new TradeQueryRequestAdapter(activity, null, rows));

        // Headers arrive only with the data, after the adapter is set; the left list must still
        // report one row, so the header list passed here adds nothing to that count.
        table.updateTableData(false, Collections.singletonList(row("基金", "名称", "类型", "金额", "")), rows);

        assertEquals(1, ((ListView) table.findViewById(ViewIds.leftpartlist)).getAdapter().getCount());
    }

    /**
     * A 640dp-wide screen is taken to be wide enough for the right-hand columns to fit without
     * scrolling.
     */
    @Test
    @Config(qualifiers = "w640dp")
    public void scrollStepHidesTheMaskWhenTheRightPartFits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TableView table = shownTable(activity);
        table.setLeftHeader(LayoutRes.left_sortheader_tradequery);
        table.setRightHeader(LayoutRes.right_sortheader_tradequery1);
        List<TradeQueryRequestData> rows = new ArrayList<TradeQueryRequestData>();
        rows.add(row("000001", "华夏成长", "申购", "1000", "申购"));
        table.setTableAdapter(new TradeQueryRequestAdapter(activity, null, rows));
        table.updateTableData(false, null, rows);
        // Idling the main looper lets posted layout work finish before the mask is tested.
        shadowOf(Looper.getMainLooper()).idle();

        // The mask is forced visible first, so a GONE mask at the end can only come from the
        // scroll step.
        table.setMaskVisibility(true);
        table.setScrollStep(10);
        // Main-looper tasks run one at a time, up to twenty, which gives the step's posted work
        // room to finish; the mask must end GONE because nothing is left to scroll.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        assertEquals(View.GONE, table.findViewById(ViewIds.mask).getVisibility());
    }
}
