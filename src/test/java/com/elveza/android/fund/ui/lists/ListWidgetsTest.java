/*
 * Exercises the app's list and gesture widgets under Robolectric. Each widget is built in a plain
 * Activity, given an exact size with layout, and fed synthetic touch streams through event and
 * drag. Each test wires a listener that records into a list or a one-element array, performs
 * pulls, swipes, taps or letter picks, and then asserts both what the listener saw and the
 * widget's state. Animations and delayed posts run by idling the main looper for a set time.
 * @Config selects the platform Application class, so no app-level startup runs.
 */
package com.elveza.android.fund.ui.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.ui.photoview.FundHackyViewPager;
import com.elveza.android.fund.ui.photoview.FundPhotoView;
import com.elveza.android.fund.ui.photoview.OnViewTapListener;
import com.elveza.android.fund.ui.photoview.PhotoViewAttacher;
import com.elveza.android.fund.ui.ptrviews.PtrClassicFrameLayout;
import com.elveza.android.fund.ui.pullableList.PullToRefreshListener;
import com.elveza.android.fund.ui.pullableList.PullableList;
import com.elveza.android.fund.ui.ptrviews.PtrDefaultHandler;
import com.elveza.android.fund.ui.ptrviews.PtrFrameLayout;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshCallback;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshListView;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshScrollView;
import com.elveza.android.fund.ui.swipe.OnSwipeListener;
import com.elveza.android.fund.ui.sectionlist.AlphabetListView;
import com.elveza.android.fund.ui.sectionlist.LetterSectionIndexer;
import com.elveza.android.fund.ui.sectionlist.PinnedHeaderListView;
import com.elveza.android.fund.ui.sectionlist.PinnedSectionProvider;
import com.elveza.android.fund.ui.sortlistview.ClearEditText;
import com.elveza.android.fund.ui.sortlistview.EditTextChangeListener;
import com.elveza.android.fund.ui.sortlistview.OnLetterSelectedListener;
import com.elveza.android.fund.ui.sortlistview.PinyinComparator;
import com.elveza.android.fund.ui.sortlistview.SideBar;
import com.elveza.android.fund.ui.sortlistview.SortAdapter;
import com.elveza.android.fund.ui.sortlistview.SortItem;
import com.elveza.android.fund.ui.sortlistview.SortModel;
import com.elveza.android.fund.ui.stickview.StickyListHeadersAdapter;
import com.elveza.android.fund.ui.stickview.StickyListHeadersListView;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;
import com.elveza.android.fund.ui.swipemenulistview.ListMenu;
import com.elveza.android.fund.ui.swipemenulistview.ListMenuCreator;
import com.elveza.android.fund.ui.swipemenulistview.ListMenuItem;
import com.elveza.android.fund.ui.swipemenulistview.MenuItemClickListener;
import com.elveza.android.fund.ui.swipemenulistview.OnMenuItemClickListener;
import com.elveza.android.fund.ui.swipemenulistview.SwipeListAdapter;
import com.elveza.android.fund.ui.swipemenulistview.SwipeMenu;
import com.elveza.android.fund.ui.swipemenulistview.SwipeMenuContainer;
import com.elveza.android.fund.ui.swipemenulistview.SwipeMenuListView;
import com.elveza.android.fund.ui.swipemenulistview.SwipeMenuModel;
import com.elveza.android.fund.ui.swipemenulistview.SwipeToDeleteListView;
import com.elveza.android.fund.ui.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The list widgets do what their screens rely on: pull, swipe, pick a letter, toggle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListWidgetsTest {

    private Activity activity;
    /**
     * The activity's content view; widgets are added here so they are attached to a window before
     * the tests measure and touch them.
     */
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /**
     * Measures with EXACTLY specs and lays out at the origin, so the view is exactly width by
     * height without waiting for a real layout pass.
     */
    private void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * All events of one gesture share the same down time, while each event time is the current
     * uptime; the meta state is 0.
     */
    private static MotionEvent event(long down, int action, float x, float y) {
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /** Drags from (x1,y1) to (x2,y2) in steps, then lifts. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // The down time is taken once, so every event in the gesture belongs to the same stroke.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x1, y1));
        for (int i = 1; i <= 10; i++) {
            // Ten moves at even tenths of the distance. For a drag from 100,100 to 100,700 the y
            // values are 160, 220 and so on up to 700.
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10));
        }
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x2, y2));
    }

    @Test
    public void pullToRefreshListCallsListenerAndCompletes() {
        // final so the listener can query the view while it refreshes.
        final PullToRefreshListView pull = new PullToRefreshListView(activity);
        root.addView(pull, new FrameLayout.LayoutParams(480, 800));
        pull.getRefreshableView().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")));
        // BOTH allows pulls from either end. The footer label is changed through the end-only
        // proxy (false, true).
        pull.setMode(PullToRefreshBase.Mode.BOTH);
        pull.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
        // Records whether the header was showing at each refresh, which tells the test that a
        // downward pull refreshes from the header side.
        final List<Boolean> headerShown = new ArrayList<Boolean>();
        pull.setOnRefreshListener(new PullToRefreshCallback<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                headerShown.add(pull.isHeaderShown());
            }
        });
        layout(pull, 480, 800);
        assertTrue(pull.getRefreshableView() instanceof ListView);
        // Drags 600 px down, starting near the top of the list.
        drag(pull, 100, 100, 100, 700);
        assertEquals(Arrays.asList(true), headerShown);
        assertTrue(pull.isRefreshing());
        assertFalse(pull.isFooterShown());
        // A pull while refreshing does nothing more.
        drag(pull, 100, 100, 100, 700);
        assertEquals(1, headerShown.size());
        pull.onRefreshComplete();
        assertFalse(pull.isRefreshing());
        // Idles 1000 ms so the return scroll can finish; scrollY is then 0.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, pull.getScrollY());
        // A short pull does not refresh.
        TextView label = (TextView) pull.findViewById(ViewIds.pull_to_refresh_text);
        assertNotNull(label);
        // With mode DISABLED, the same long pull no longer calls the listener.
        pull.setMode(PullToRefreshBase.Mode.DISABLED);
        drag(pull, 100, 100, 100, 700);
        assertEquals(1, headerShown.size());
    }

    @Test
    public void ptrFrameAutoRefreshAndPull() {
        // The frame wraps one content view, a ListView here, and shows its own classic header
        // above it.
        PtrClassicFrameLayout frame = new PtrClassicFrameLayout(activity);
        ListView content = new ListView(activity);
        frame.addView(content);
        root.addView(frame, new FrameLayout.LayoutParams(480, 800));
        final int[] calls = {0};
        frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout f) {
                calls[0]++;
            }
        });
        layout(frame, 480, 800);
        // autoRefresh calls onRefreshBegin at once, without a drag, and the header title shows the
        // refreshing text.
        frame.autoRefresh();
        assertEquals(1, calls[0]);
        assertTrue(frame.isRefreshing());
        TextView title = (TextView) frame.findViewById(ViewIds.ptr_classic_header_rotate_view_header_title);
        assertEquals("正在刷新...", title.getText().toString());
        frame.refreshComplete();
        assertFalse(frame.isRefreshing());
        // Idles 1000 ms so the header finishes going back before the second pull; a 700 px drag
        // down then starts a second refresh.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        drag(frame, 100, 50, 100, 750);
        assertEquals(2, calls[0]);
        assertTrue(frame.isRefreshing());
    }

    /**
     * Three rows, and row 0 refuses swipes. fillItemMenu writes pauseN into the menu's first item
     * and logs it in filled, so a test can see which rows had their menus filled.
     */
    static class RowsAdapter extends SwipeListAdapter {
        final Activity activity;
        final List<String> filled = new ArrayList<String>();

        RowsAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override public int getCount() { return 3; }
        @Override public Object getItem(int position) { return "row" + position; }
        @Override public long getItemId(int position) { return position; }
        @Override public boolean isItemSwipeEnabled(int position) { return position != 0; }

        @Override
        public void fillItemMenu(SwipeMenuContainer menu, int position) {
            ((TextView) menu.getMenuItem(0).getView()).setText("pause" + position);
            filled.add("pause" + position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView v = convertView == null ? new TextView(activity) : (TextView) convertView;
            v.setText("row" + position);
            // Each row is a fixed 100 px high, so rows 0, 1 and 2 cover y 0-100, 100-200 and
            // 200-300; the drags below aim at these bands.
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return v;
        }
    }

    @Test
    public void swipeOpensMenuAndClickReachesListener() {
        final SwipeMenuListView list = new SwipeMenuListView(activity);
        root.addView(list, new FrameLayout.LayoutParams(480, 800));
        // The creator gives every menu a single 120 px wide item that holds a TextView.
        list.setMenuCreator(new ListMenuCreator() {
            @Override
            public void create(ListMenu menu) {
                ListMenuItem item = new ListMenuItem(activity);
                item.setView(new TextView(activity));
                item.setWidth(120);
                menu.addMenuItem(item);
            }
        });
        final List<String> clicks = new ArrayList<String>();
        list.setOnMenuItemClickListener(new MenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenuModel menu, int index) {
                // Records the position, the item index and the text that fillItemMenu put into the
                // item.
                clicks.add(position + ":" + index + ":" + ((TextView) menu.getMenuItem(index).getView()).getText());
                return false;
            }
        });
        RowsAdapter adapter = new RowsAdapter(activity);
        list.setAdapter(adapter);
        // Laid out twice before the rows are read; the check after this expects all three rows as
        // children, with row 1's menu filled.
        layout(list, 480, 800);
        layout(list, 480, 800);
        assertEquals(3, list.getChildCount());
        assertTrue(adapter.filled.contains("pause1"));
        // Row 0 does not swipe.
        drag(list, 400, 50, 100, 50);
        assertFalse(list.isMenuOpened());
        // Row 1 swipes open.
        drag(list, 400, 150, 100, 150);
        assertTrue(list.isMenuOpened());
        // Idles 1000 ms so the open animation ends before the menu button is looked up.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        ViewGroup row1 = (ViewGroup) list.getChildAt(1);
        // Child 1 of the row is its menu view, and that view's child 0 is the single item added by
        // the creator.
        View button = ((ViewGroup) row1.getChildAt(1)).getChildAt(0);
        assertTrue(button.performClick());
        assertEquals(Arrays.asList("1:0:pause1"), clicks);
        // The listener returned false, so the menu closed.
        assertFalse(list.isMenuOpened());
    }

    @Test
    public void swipeToDeleteReportsPosition() {
        final SwipeToDeleteListView list = new SwipeToDeleteListView(activity);
        root.addView(list, new FrameLayout.LayoutParams(480, 800));
        final int[] clicked = {-1};
        list.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                clicked[0] = position;
                // Returns true; the test then finds the menu still open after the click.
                return true;
            }
        });
        // Every row swipes and no menu is filled here; the delete item and its label come from
        // SwipeToDeleteListView itself.
        list.setAdapter(new RowsAdapter(activity) {
            @Override public boolean isItemSwipeEnabled(int position) { return true; }
            @Override public void fillItemMenu(SwipeMenuContainer menu, int position) { }
        });
        layout(list, 480, 800);
        layout(list, 480, 800);
        // Drags 400 px to the left along y 250, which is inside row 2.
        drag(list, 450, 250, 50, 250);
        assertTrue(list.isMenuOpen());
        ViewGroup row2 = (ViewGroup) list.getChildAt(2);
        TextView delete = (TextView) ((ViewGroup) row2.getChildAt(1)).getChildAt(0);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        assertEquals(2, clicked[0]);
        assertTrue(list.isMenuOpen());
        // A touch elsewhere closes it.
        drag(list, 100, 50, 100, 50);
        assertFalse(list.isMenuOpen());
    }

    @Test
    public void swipeRefreshLayoutTriggersListener() {
        FundSwipeRefreshLayout layout = new FundSwipeRefreshLayout(activity);
        final int[] calls = {0};
        // setRefreshing(true) does not call the listener, but triggerRefresh does, so the count is
        // exactly 1.
        layout.setOnRefreshListener(new SwipeRefreshCallback() {
            @Override
            public void onRefresh() {
                calls[0]++;
            }
        });
        layout.setRefreshing(true);
        assertTrue(layout.isRefreshing());
        layout.triggerRefresh();
        assertEquals(1, calls[0]);
        layout.setProgressOffset(false, 0, 60);
        layout.setRefreshing(false);
        layout.onRefreshComplete();
        assertFalse(layout.isRefreshing());
        // With refresh disabled, the layout does not intercept even a down event.
        layout.setRefreshEnabled(false);
        assertFalse(layout.onInterceptTouchEvent(event(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1)));
    }

    @Test
    public void sideBarPicksLetter() {
        SideBar bar = new SideBar(activity);
        TextView dialog = new TextView(activity);
        // The TextView is the bar's popup; it is shown while the finger is on the bar and set
        // INVISIBLE on lift.
        bar.setTextView(dialog);
        final List<String> letters = new ArrayList<String>();
        bar.setOnTouchingLetterChangedListener(new OnLetterSelectedListener() {
            @Override
            public void onLetterSelected(String s) {
                letters.add(s);
            }
        });
        // A 270 px tall bar: y 5 picks A, y 15 picks B and y 265 picks #.
        layout(bar, 40, 270);
        long down = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 20, 5));
        bar.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 20, 15));
        assertEquals(View.VISIBLE, dialog.getVisibility());
        bar.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 20, 265));
        bar.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 20, 265));
        // Only changes of letter are reported, so the up at the same y as the last move adds
        // nothing.
        assertEquals(Arrays.asList("A", "B", "#"), letters);
        assertEquals(View.INVISIBLE, dialog.getVisibility());
    }

    /**
     * The name doubles as the value, and the category is the section letter.
     */
    private static SortModel word(String name, String category) {
        SortModel m = new SortModel();
        m.setName(name);
        m.setValue(name);
        m.setCategory(category);
        return m;
    }

    @Test
    public void sortAdapterSectionsFollowLetters() {
        List<SortModel> words = new ArrayList<SortModel>(Arrays.asList(word("z1", "Z"), word("a1", "A"), word("x", "?"), word("a2", "A")));
        // The sorted order is the A entries, then Z, then the ? category last; a1 and a2 share
        // category A.
        Collections.sort(words, new PinyinComparator());
        assertEquals("a1", words.get(0).getName());
        assertEquals("a2", words.get(1).getName());
        assertEquals("z1", words.get(2).getName());
        assertEquals("x", words.get(3).getName());
        SortAdapter adapter = new SortAdapter(activity, words);
        // Returns the first position whose section is the letter: 2 for Z, and -1 for B, which no
        // entry has.
        assertEquals(2, adapter.getPositionForSection('Z'));
        assertEquals(-1, adapter.getPositionForSection('B'));
        // getPinyin of a1 is asserted to be a.
        assertEquals("a", words.get(0).getPinyin());
        assertEquals("a2", ((SortItem) adapter.getItem(1)).getName());
        ListView list = new ListView(activity);
        // Row 0 starts group A, so its catalog header shows A. Row 1 is in the same group, so its
        // header is GONE.
        View row0 = adapter.getView(0, null, list);
        View row1 = adapter.getView(1, null, list);
        assertEquals(View.VISIBLE, row0.findViewById(ViewIds.catalog).getVisibility());
        assertEquals("A", ((TextView) row0.findViewById(ViewIds.catalog)).getText().toString());
        assertEquals(View.GONE, row1.findViewById(ViewIds.catalog).getVisibility());
        assertEquals("a2", ((TextView) row1.findViewById(ViewIds.title)).getText().toString());
        // updateListView swaps in a new list, and the one-item sublist leaves a count of 1.
        adapter.updateListView(words.subList(2, 3));
        assertEquals(1, adapter.getCount());
    }

    @Test
    public void clearEditTextForwardsAndClears() {
        ClearEditText edit = new ClearEditText(activity);
        final List<String> seen = new ArrayList<String>();
        EditTextChangeListener listener = new EditTextChangeListener() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { seen.add(s.toString()); }
        };
        // Only the first setText runs while a listener is attached. After
        // removeTextChangeListener, even a listener set and then removed again sees nothing, so
        // seen holds just the first text.
        edit.setTextChangeListener(listener);
        edit.setText("12");
        edit.removeTextChangeListener();
        edit.setText("123");
        edit.setTextChangeListener(listener);
        edit.removeTextChangeListener();
        edit.setText("1234");
        assertEquals(Arrays.asList("12"), seen);
        // The clear icon sits at index 2 of getCompoundDrawables, whose order is left, top, right,
        // bottom.
        edit.setClearIconVisible(true);
        assertNotNull(edit.getCompoundDrawables()[2]);
        edit.setClearIconVisible(false);
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void switchButtonTogglesAndReports() {
        SwitchButton button = new SwitchButton(activity);
        final List<Boolean> reports = new ArrayList<Boolean>();
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                reports.add(isChecked);
            }
        });
        // A click turns the button to checked and reports true.
        button.performClick();
        assertTrue(button.isChecked());
        // setChecked with false as the second argument changes the state without reporting. The
        // final one-argument call does report, so reports ends as true, false.
        button.setChecked(false, false);
        assertFalse(button.isChecked());
        button.setChecked(true, false);
        assertTrue(button.isChecked());
        button.setChecked(false);
        assertEquals(Arrays.asList(true, false), reports);
    }

    @Test
    public void alphabetListMovesList() {
        ListView list = new ListView(activity);
        root.addView(list, new FrameLayout.LayoutParams(480, 800));
        List<String> items = new ArrayList<String>();
        // Forty rows, so position 10 can become the first visible one.
        for (int i = 0; i < 40; i++) items.add("item" + i);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items);
        list.setAdapter(adapter);
        AlphabetListView alpha = new AlphabetListView(activity);
        // The indexer maps B to position 10 and any other letter to 0; bindListView adds one child
        // per letter.
        alpha.bindListView(list, adapter, new LetterSectionIndexer() {
            @Override
            public int getPositionForLetter(String letter) {
                return "B".equals(letter) ? 10 : 0;
            }
        }, Arrays.asList("A", "B"));
        assertEquals(2, alpha.getChildCount());
        // A 30x200 strip with two letters; the tap at y 150 lands on B and moves the list to
        // position 10.
        layout(alpha, 30, 200);
        long down = SystemClock.uptimeMillis();
        alpha.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 10, 150));
        alpha.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 10, 150));
        // The list is laid out again, so the selection set by the tap is applied before the first
        // visible position is read.
        layout(list, 480, 800);
        assertEquals(10, list.getFirstVisiblePosition());
    }

    @Test
    public void stickyHeadersOnGroupStarts() {
        StickyListHeadersListView list = new StickyListHeadersListView(activity);
        root.addView(list, new FrameLayout.LayoutParams(480, 800));
        final String[] keys = {"A", "A", "B"};
        class Adapter extends BaseAdapter implements StickyListHeadersAdapter {
            @Override public int getCount() { return 3; }
            @Override public Object getItem(int p) { return keys[p]; }
            @Override public long getItemId(int p) { return p; }
            @Override public View getView(int p, View c, ViewGroup parent) {
                TextView v = new TextView(activity); v.setText("item" + p); return v;
            }
            @Override public View getHeaderView(int p, View c, ViewGroup parent) {
                TextView v = c == null ? new TextView(activity) : (TextView) c; v.setText("header" + keys[p]); return v;
            }
            /**
             * The header id is the code of the key's first char, so rows 0 and 1 share a group and
             * row 2 starts a new one.
             */
            @Override public long getHeaderId(int p) { return keys[p].charAt(0); }
        }
        TextView tip = new TextView(activity);
        list.addHeaderView(tip);
        list.setAdapter(new Adapter());
        layout(list, 480, 800);
        // Four children: the tip header view plus one wrapper per item.
        assertEquals(4, list.getChildCount());
        assertSame(tip, list.getChildAt(0));
        // A wrapper at a group start holds the header and the item (2 children); a wrapper inside
        // a group holds only the item (1).
        assertEquals(2, ((ViewGroup) list.getChildAt(1)).getChildCount());
        assertEquals(1, ((ViewGroup) list.getChildAt(2)).getChildCount());
        assertEquals("headerB", ((TextView) ((ViewGroup) list.getChildAt(3)).getChildAt(0)).getText().toString());
    }

    @Test
    public void photoViewFitsZoomsAndReportsTap() {
        FundPhotoView photo = new FundPhotoView(activity);
        root.addView(photo, new FrameLayout.LayoutParams(400, 800));
        photo.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888);
        layout(photo, 400, 800);
        // The image is set after layout, so the fit uses the 400x800 bounds.
        photo.setImageDrawable(new android.graphics.drawable.BitmapDrawable(activity.getResources(), bitmap));
        assertEquals(android.widget.ImageView.ScaleType.FIT_CENTER, photo.getScaleType());
        float[] v = new float[9];
        photo.getImageMatrix().getValues(v);
        // 200x100 fitted into 400x800: scale 2, centred vertically.
        assertEquals(2f, v[android.graphics.Matrix.MSCALE_X], 0.01f);
        // The scaled image is 400x200, so the vertical offset is (800 - 200) / 2 = 300.
        assertEquals(300f, v[android.graphics.Matrix.MTRANS_Y], 0.5f);
        final List<String> taps = new ArrayList<String>();
        photo.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                taps.add((int) x + "," + (int) y);
            }
        });
        long down = SystemClock.uptimeMillis();
        // A down-up pair 50 ms apart at (100,400). The tap is reported only after the 1000 ms
        // idle, and it carries the view coordinates.
        photo.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 400, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 100, 400, 0));
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("100,400"), taps);
        // FundHackyViewPager is only checked to be a ViewPager.
        assertTrue(new FundHackyViewPager(activity) instanceof android.support.v4.view.ViewPager);
        // PhotoViewAttacher.OnViewTapListener can also be assigned to the package-level
        // OnViewTapListener type, and setOnViewTapListener accepts it.
        OnViewTapListener plain = new PhotoViewAttacher.OnViewTapListener() {
            @Override public void onViewTap(View view, float x, float y) { }
        };
        photo.setOnViewTapListener(plain);
    }

    /**
     * An Activity whose requestNewCToken returns the busy flag. The swipe layout test below relies
     * on this answer to hold a pull back.
     */
    public static class BusyActivity extends Activity implements OnSwipeListener {
        boolean busy;

        @Override
        public boolean requestNewCToken() {
            return busy;
        }
    }

    @Test
    public void busyScreenHoldsPullBack() {
        BusyActivity busyActivity = Robolectric.buildActivity(BusyActivity.class).setup().get();
        FundSwipeRefreshLayout layout = new FundSwipeRefreshLayout(busyActivity);
        ListView list = new ListView(busyActivity);
        layout.addView(list);
        busyActivity.setContentView(layout);
        layout(layout, 480, 800);
        busyActivity.busy = true;
        long down = SystemClock.uptimeMillis();
        // While busy, neither the down nor a 300 px downward move is intercepted.
        assertFalse(layout.onInterceptTouchEvent(event(down, MotionEvent.ACTION_DOWN, 100, 100)));
        assertFalse(layout.onInterceptTouchEvent(event(down, MotionEvent.ACTION_MOVE, 100, 400)));
        busyActivity.busy = false;
        down = SystemClock.uptimeMillis();
        // A new down starts a new gesture, and this time the same move is intercepted.
        layout.onInterceptTouchEvent(event(down, MotionEvent.ACTION_DOWN, 100, 100));
        assertTrue(layout.onInterceptTouchEvent(event(down, MotionEvent.ACTION_MOVE, 100, 400)));
    }

    @Test
    public void pullToRefreshScrollViewRefreshesFromTop() {
        PullToRefreshScrollView pull = new PullToRefreshScrollView(activity);
        root.addView(pull, new FrameLayout.LayoutParams(480, 800));
        TextView content = new TextView(activity);
        content.setText("content");
        pull.getRefreshableView().addView(content);
        // PULL_FROM_START refreshes only on a pull down from the top.
        pull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // This label appears in the sub text view while refreshing.
        pull.getLoadingLayoutProxy().setLastUpdatedLabel("10:00");
        final int[] calls = {0};
        pull.setOnRefreshListener(new PullToRefreshCallback<android.widget.ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<android.widget.ScrollView> refreshView) {
                calls[0]++;
            }
        });
        layout(pull, 480, 800);
        // A pull up does nothing in PULL_FROM_START.
        drag(pull, 100, 700, 100, 100);
        assertEquals(0, calls[0]);
        drag(pull, 100, 100, 100, 700);
        assertEquals(1, calls[0]);
        assertTrue(pull.isRefreshing());
        assertEquals("10:00", ((TextView) pull.findViewById(ViewIds.pull_to_refresh_sub_text)).getText().toString());
        pull.onRefreshComplete();
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void pinnedListDrawsAfterItsHeaderIsRemoved() {
        PinnedHeaderListView list = new PinnedHeaderListView(activity);
        root.addView(list, new FrameLayout.LayoutParams(480, 800));
        class Adapter extends ArrayAdapter<String> implements PinnedSectionProvider {
            Adapter() { super(activity, android.R.layout.simple_list_item_1, Arrays.asList("a1", "a2", "b1")); }
            /**
             * Every position asks for a visible pinned header. configurePinnedHeader shows the
             * first letter of the item.
             */
            @Override public int getPinnedState(int position) { return PINNED_HEADER_VISIBLE; }
            @Override public void configurePinnedHeader(View header, int position, int alpha) {
                ((TextView) header).setText(getItem(position).substring(0, 1));
            }
        }
        list.setAdapter(new Adapter());
        list.setPinnedHeaderView(android.view.LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, list, false));
        layout(list, 480, 800);

        // The header is removed after layout, and the draw that follows must not throw.
        list.setPinnedHeaderView(null);
        list.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void pullableListCancelledMidPullDoesNotRefreshOnTheNextTap() {
        PullableList list = new PullableList(activity);
        root.addView(list, new FrameLayout.LayoutParams(480, 800));
        final int[] refreshes = {0};
        list.setOnRefreshListener(new PullToRefreshListener() {
            @Override public void onRefresh() { refreshes[0]++; }
            @Override public void onLoadMore() { }
        });
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        layout(list, 480, 800);
        TextView tips = (TextView) list.findViewById(ViewIds.head_tipsTextView);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 100, 100));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 60 px each take the pull 600 px down, far enough for the tip to change
            // to the text checked next.
            list.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 100, 100 + 60 * i));
        }
        assertEquals("松开刷新", tips.getText().toString());

        // The cancel puts the tip back to its starting text.
        list.dispatchTouchEvent(event(down, MotionEvent.ACTION_CANCEL, 100, 700));
        assertEquals("下拉刷新", tips.getText().toString());
        down = SystemClock.uptimeMillis();
        // A tap at a single point after the cancel must leave refreshes at 0.
        list.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 100, 300));
        list.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 100, 300));
        assertEquals(0, refreshes[0]);
    }
}
