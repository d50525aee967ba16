/*
 * Robolectric tests of GTitleBar and TitleBarConfigurator.setupTitleBar. Each test builds a
 * ButtonsActivity, makes a new bar its only content, and then checks the bar's title, subtitle and
 * buttons. Clicks must reach the activity through the LeftButtonListener and DismissListener it
 * implements. Two tests drive the bar directly: the title text size in mode 1 on a dense screen,
 * and the page indicator after a page count of zero.
 */
package com.elveza.android.fund.busi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.base.ViewIds;

import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every screen's title bar: setupTitleBar fills it and wires its buttons to the screen. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    /** A screen that handles its own back and right buttons. */
    public static class ButtonsActivity extends Activity implements LeftButtonListener, DismissListener {
        /**
         * Click counters; the tests assert on them to prove a button press reached the screen.
         */
        int backs;
        int dismisses;

        @Override
        public void onLeftButtonClick() {
            backs++;
        }

        @Override
        public void onDismiss() {
            dismisses++;
        }
    }

    /**
     * Replaces the activity's content with a FrameLayout holding only the bar, so the bar is part
     * of the window and findViewById works on it.
     */
    private GTitleBar addTitleBar(Activity activity) {
        GTitleBar bar = new GTitleBar(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(bar);
        activity.setContentView(root);
        return bar;
    }

    @Test
    public void plainFlagShowsTitleAndBackButton() {
        ButtonsActivity activity = Robolectric.buildActivity(ButtonsActivity.class).setup().get();
        GTitleBar bar = addTitleBar(activity);

        // Flag 10 gives the title with a back button labelled "返回" and hides the right button.
        TitleBarConfigurator.setupTitleBar(activity, bar, 10, "交易查询");

        assertEquals("交易查询", bar.getTitleName());
        assertEquals("返回", bar.getLeftButton().getText().toString());
        assertEquals(View.VISIBLE, bar.getLeftButton().getVisibility());
        assertEquals(View.GONE, bar.getRightButton().getVisibility());

        // The activity implements LeftButtonListener, so the back button calls its
        // onLeftButtonClick.
        bar.getLeftButton().performClick();
        assertEquals(1, activity.backs);
    }

    @Test
    public void subtitleShowsWhenGiven() {
        ButtonsActivity activity = Robolectric.buildActivity(ButtonsActivity.class).setup().get();
        GTitleBar bar = addTitleBar(activity);

        // The overload with a fifth argument shows it as a subtitle under the title.
        TitleBarConfigurator.setupTitleBar(activity, bar, 10, "我的足迹", "最近30天");

        assertEquals(View.VISIBLE, bar.getSubTitleNameView().getVisibility());
        assertEquals("最近30天", bar.getSubTitleNameView().getText().toString());
    }

    @Test
    public void rightButtonReachesTheScreen() {
        ButtonsActivity activity = Robolectric.buildActivity(ButtonsActivity.class).setup().get();
        GTitleBar bar = addTitleBar(activity);

        // Flag 23 shows the right button; clicking it calls the activity's onDismiss.
        TitleBarConfigurator.setupTitleBar(activity, bar, 23, "基金净值");

        assertEquals(View.VISIBLE, bar.getRightButton().getVisibility());
        bar.getRightButton().performClick();
        assertEquals(1, activity.dismisses);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void titleModeSizesTheTitleOnceOnADenseScreen() {
        ButtonsActivity activity = Robolectric.buildActivity(ButtonsActivity.class).setup().get();
        GTitleBar bar = addTitleBar(activity);

        // On xhdpi the density is 2 and getDimension already returns pixels, so a size scaled by
        // density a second time would come out double and fail the 0.5 px check.
        bar.setTitleMode(1);

        assertEquals(activity.getResources().getDimension(Dimen.titlebar_textsize_singleLine),
                bar.getTitleNameView().getTextSize(), 0.5f);
    }

    @Test
    public void pageIndicatorShowsAgainAfterZeroPages() {
        ButtonsActivity activity = Robolectric.buildActivity(ButtonsActivity.class).setup().get();
        GTitleBar bar = addTitleBar(activity);

        // A count of zero hides the indicator; the count of 3 after it must show it again.
        bar.setPageCount(0);
        bar.setPageCount(3);

        // The indicator is the second child of the centre part of the bar.
        View indicator = ((ViewGroup) bar.findViewById(ViewIds.center_part)).getChildAt(1);
        assertEquals(View.VISIBLE, indicator.getVisibility());
    }
}
