// DRAFT from ui-views for src/test/java/com/elveza/android/fund/ui/FundViewLayoutsTest.java (5 tests pass locally against res with ui-views-values.xml merged; -Drobolectric.usePreinstrumentedJars=false)
package com.elveza.android.fund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.fundtrade.FixedFundBankInfo;
import com.elveza.android.fund.ui.loading.FundLoadFooterView;
import com.elveza.android.fund.ui.loading.FundLoadImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fund.ui layouts inflate, with their views under the ids and classes the code looks up. */
@RunWith(RobolectricTestRunner.class)
public class FundViewLayoutsTest {

    /**
     * A plain Activity built fresh for each test; it supplies the context and theme for every
     * inflation.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Inflates against a FrameLayout parent with attachToRoot false, so the layout params in the
     * XML are read, while the returned view is the layout's own root and stays unattached.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
    }

    @Test
    public void listHeadersAndFootersHoldTheirViews() {
        View head = inflate(LayoutRes.item_refresh_head);
        // The header's progress view must be an instance of the custom FundLoadImage class, and
        // its tip view a TextView.
        assertTrue(head.findViewById(ViewIds.head_progressBar) instanceof FundLoadImage);
        assertTrue(head.findViewById(ViewIds.head_tipsTextView) instanceof TextView);
        View foot = inflate(LayoutRes.pull_to_refresh_footer);
        // The footer's progress view must be an instance of FundLoadFooterView.
        assertTrue(foot.findViewById(ViewIds.pull_to_refresh_progress) instanceof FundLoadFooterView);
    }

    @Test
    public void dialogsAndRowsInflate() {
        // Each listed layout is inflated once. A layout that cannot be inflated throws and fails
        // the test.
        int[] layouts = {LayoutRes.f_layout_custom_dialog, LayoutRes.f_layout_custom_dialog_with_arrow,
                LayoutRes.f_layout_point_dialog, LayoutRes.f_layout_phone_tip_dialog, LayoutRes.f_layout_cat_tip_dialog,
                LayoutRes.more_item, LayoutRes.f_update_bottom_view, LayoutRes.ui_openaccount_stephint,
                LayoutRes.f_view_top_info, LayoutRes.f_bottominfo, LayoutRes.ui_bottomhint, LayoutRes.f_category_tab,
                LayoutRes.f_category_tab2, LayoutRes.f_item_pay_on_way, LayoutRes.f_item_result_step,
                LayoutRes.f_dialog_withdrawals, LayoutRes.f_stockinfo, LayoutRes.f_stockinfo_2,
                LayoutRes.f_market_header_item, LayoutRes.select_fund_drag_list_item, LayoutRes.radio_button_item,
                LayoutRes.fixed_radio_button_item, LayoutRes.ui_mytablerow, LayoutRes.ui_adlayout,
                LayoutRes.left_sortheader_tradequery, LayoutRes.right_sortheader_tradequery,
                LayoutRes.right_sortheader_tradequery1, LayoutRes.right_sortheader_tradequery2,
                LayoutRes.item_list_leftpart_tradequery, LayoutRes.item_list_rightpart_tradequery,
                LayoutRes.item_list_rightpart_tradequery1};
        for (int layout : layouts) {
            // getResourceEntryName turns the layout id into its resource name, so a null result
            // reports which layout it was.
            assertNotNull(activity.getResources().getResourceEntryName(layout), inflate(layout));
        }
        View more = inflate(LayoutRes.more_item);
        // more_item is inflated a second time to check that its text view is a TextViewWithCircle.
        assertTrue(more.findViewById(ViewIds.text) instanceof TextViewWithCircle);
    }

    @Test
    public void previewItemShowsItsLabelAndContent() {
        // PreviewItem builds its own children. The content is read back twice, from the getter and
        // from the TextView under tvPreviewItemContent.
        PreviewItem item = new PreviewItem(activity);
        item.setLable("扣款账户");
        item.setContent("活期宝");
        item.setDefaultIcon();
        assertEquals("活期宝", item.getContent());
        TextView content = (TextView) item.findViewById(ViewIds.tvPreviewItemContent);
        assertEquals("活期宝", content.getText().toString());
        assertNotNull(item.findViewById(ViewIds.llPreviewItemLeft));
    }

    @Test
    public void bankRowsToggleAndReportTheirState() {
        FixedFundBankInfo info = new FixedFundBankInfo();
        info.setBankName("活期宝");
        info.setBankCode("hqb");
        // A row for a bank with code hqb; isHqb is asserted true for it.
        BankItemView hqbRow = new BankItemView(activity, info, true, false);
        // A one-element array, so the anonymous listener can store a value that the test reads
        // afterwards.
        final boolean[] reported = {false};
        hqbRow.setRadionItemListener(new BankItemView.RadionItemListener() {
            @Override
            public void onItemClick(boolean isChecked, BankItemView bankItemView) {
                reported[0] = isChecked;
            }
        });
        assertTrue(hqbRow.isHqb());
        assertFalse(hqbRow.isChecked());
        // A click turns the row to checked and passes true to the listener.
        hqbRow.performClick();
        assertTrue(hqbRow.isChecked());
        assertTrue(reported[0]);
    }

    @Test
    public void swipeBackLayoutWrapsTheContent() {
        TextView content = new TextView(activity);
        // The content is set before attachTo; the asserts below expect it to end up under the
        // swipe layout.
        activity.setContentView(content);
        FundSwipeBackLayout layout = (FundSwipeBackLayout) LayoutInflater.from(activity)
                .inflate(com.elveza.android.fund.base.R.layout.f_back_base_layout, null);
        layout.attachTo(activity);
        assertEquals(activity.getWindow().getDecorView(), layout.getParent());
        assertEquals(1, layout.getChildCount());
        assertEquals(content.getRootView(), layout.getRootView());
    }
}
