// DRAFT from ui-views for src/test/java/com/elveza/android/fund/ui/FundViewsTest.java (passes: 6 tests, run with -Drobolectric.usePreinstrumentedJars=false)
package com.elveza.android.fund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elveza.android.fund.ui.cyclescroll.CyclingViewPager;
import com.elveza.android.fund.ui.lineCart.FundLineCart;
import com.elveza.android.fund.ui.lineCart.LineCartItem;
import com.elveza.android.fund.ui.lineCart.ProfitData;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.loading.LoadingCallback;
import com.elveza.android.fund.ui.loading.LoadingFinishListener;
import com.elveza.android.fund.ui.search.FundSearchEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The shared views of fund.ui behave as the screens that use them expect. */
@RunWith(RobolectricTestRunner.class)
public class FundViewsTest {

    /**
     * A plain Activity built fresh for each test; it is the context for every view under test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void refreshViewRetriesOnlyAfterAFailure() {
        // startLoading shows the board and keeps taps inert. showError stops loading, shows the
        // given tip and makes a tap call the callback. stopLoading hides the board (GONE).
        FundRefreshView board = new FundRefreshView(activity);
        final List<String> calls = new ArrayList<String>();
        // LoadingCallback's onRetry is the hook this test counts.
        board.setOnRefreshClick(new LoadingCallback() {
            @Override
            public void onRetry() {
                calls.add("retry");
            }
        });

        board.startLoading();
        assertTrue(board.isLoading());
        assertEquals(View.VISIBLE, board.getVisibility());
        // A tap while loading must leave calls empty.
        board.performClick();
        assertTrue("a tap while loading does nothing", calls.isEmpty());

        board.showError("网络不给力");
        assertFalse(board.isLoading());
        assertEquals("网络不给力", board.getTipText());
        // After showError the same tap calls onRetry exactly once.
        board.performClick();
        assertEquals(1, calls.size());

        board.stopLoading();
        assertEquals(View.GONE, board.getVisibility());
    }

    @Test
    public void refreshViewTellsAFinishListenerOnTheTapAfterAFailureOnly() {
        FundRefreshView board = new FundRefreshView(activity);
        final int[] finished = {0};
        // setOnRefreshClick also takes a LoadingFinishListener. It is told on the tap after
        // showError, and is not told when stopLoading ends a load.
        board.setOnRefreshClick(new LoadingFinishListener() {
            @Override
            public void onLoadingFinish() {
                finished[0]++;
            }
        });
        board.startLoading();
        board.stopLoading();
        assertEquals("the end of a load is not a tap", 0, finished[0]);
        // showError with no text still arms the tap.
        board.showError();
        board.performClick();
        assertEquals(1, finished[0]);
    }

    @Test
    public void navigateBarSelectsTheTappedButtonAndTellsItsIndex() {
        NavigateBarNoAnim bar = new NavigateBarNoAnim(activity);
        // -1 marks that no selection has been reported yet.
        final int[] selected = {-1};
        // The buttons are children 0 to 2 in order, as the text check on child 1 shows.
        bar.setButtonCount(3);
        bar.setButtonText(new String[] {"交易申请", "交易确认", "分红"});
        bar.setOnNavigateClickedListener(new MenuSelectListener() {
            @Override
            public void onMenuSelected(int newPosition) {
                selected[0] = newPosition;
            }
        });
        assertEquals("交易确认", ((TextView) bar.getChildAt(1)).getText().toString());

        // Tapping child 2 reports index 2, sets getSelectedIndex to 2, and marks that child alone
        // as selected.
        bar.getChildAt(2).performClick();
        assertEquals(2, selected[0]);
        assertEquals(2, bar.getSelectedIndex());
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());

        bar.selectButton(0);
        assertEquals("selecting by code tells no one", 2, selected[0]);
    }

    @Test
    public void redStyleBarTellsALabelListener() {
        NavigateBarNoAnimRedStyle bar = new NavigateBarNoAnimRedStyle(activity);
        final int[] selected = {-1};
        // Four weighted buttons; clickButton(3) picks the last one, and the listener receives 3.
        bar.setButtonCountWeighted(4, true);
        bar.setOnNavigateClickedListener(new LabelSelectListener() {
            @Override
            public void onLabelSelected(int position) {
                selected[0] = position;
            }
        });
        bar.clickButton(3);
        assertEquals(3, selected[0]);
    }

    @Test
    public void cyclingPagerTurnsPagesAndWrapsAround() {
        // The pager sits in an attached 300x200 frame so its pages can be laid out. PointView
        // mirrors its page count and the current page.
        CyclingViewPager pager = new CyclingViewPager(activity);
        PointView points = new PointView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(pager, new FrameLayout.LayoutParams(300, 200));
        root.addView(points);
        activity.setContentView(root);
        pager.setAdapter(new TextPagerAdapter(3));
        points.setViewPager(pager);
        assertEquals(3, points.getCount());

        // With a 1000 ms interval, each 1000 ms idle turns one page: 0 to 1, then 1 to 2, then 2
        // wraps to 0 because there are three pages.
        pager.setInterval(1000L);
        pager.startAutoScroll();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, points.getSelection());
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("after the last page comes the first", 0, pager.getCurrentItem());

        pager.stopAutoScroll();
        // After stopAutoScroll, five intervals' worth of time passes and the page stays 0.
        ShadowLooper.idleMainLooper(5000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void searchBoxClearsItsText() {
        FundSearchEditText box = new FundSearchEditText(activity);
        box.getEditText().setText("000001");
        // Child 2 of the search box is the clear control; clicking it empties the edit text.
        box.getChildAt(2).performClick();
        assertEquals("", box.getEditText().getText().toString());
    }

    @Test
    public void profitChartDrawsWhenNoDayHasATotal() {
        // One day with a date and a name but no total set.
        LineCartItem day = new LineCartItem();
        day.setDate("2016-10-18");
        day.setName("1.25");
        List<LineCartItem> days = new ArrayList<LineCartItem>();
        days.add(day);
        ProfitData data = new ProfitData();
        data.setItems(days);
        FundLineCart chart = new FundLineCart(activity);
        chart.setFundProfitDatas(data);
        chart.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 480, 300);

        // Drawing must not throw. Afterwards the data's item list is expected to be empty.
        chart.draw(new Canvas(Bitmap.createBitmap(480, 300, Bitmap.Config.ARGB_8888)));
        assertTrue(data.getItems().isEmpty());
    }

    /**
     * A minimal adapter with count pages. Each page is a TextView added to the container on
     * instantiate and removed on destroy. The page object is its own key, so isViewFromObject
     * compares identity.
     */
    private static class TextPagerAdapter extends PagerAdapter {
        private final int count;

        TextPagerAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setText("page " + position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
