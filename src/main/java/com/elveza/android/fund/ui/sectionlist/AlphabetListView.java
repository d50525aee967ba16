/*
 * Binds a column of letters to a list and scrolls that list as the user touches or slides over the
 * column. bindListView stores the list, adapter, indexer and letters, and adds one equal-height
 * entry per letter. Every touch is intercepted and mapped from its vertical position to a letter
 * index. selectedIndex makes a slide jump only when it crosses into a new letter.
 */
package com.elveza.android.fund.ui.sectionlist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Column of the section letters of a list. Touching or sliding over a letter moves the list to the
 * first row of that letter's section.
 */
public class AlphabetListView extends LinearLayout {

    private ListView listView;
    private ListAdapter adapter;
    private LetterSectionIndexer indexer;
    private List<String> letters;
    /**
     * -1 means no letter has been chosen in the current touch.
     */
    private int selectedIndex = -1;

    public AlphabetListView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public AlphabetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Shows one entry per letter, each taking an equal share of the height.
     */
    public void bindListView(ListView listView, ListAdapter adapter, LetterSectionIndexer indexer, List<String> letters) {
        this.listView = listView;
        this.adapter = adapter;
        this.indexer = indexer;
        this.letters = letters;
        // Rebinding replaces the old entries. With null letters the column stays empty and ignores
        // touches.
        removeAllViews();
        if (letters == null) {
            return;
        }
        for (String letter : letters) {
            TextView letterView = new TextView(getContext());
            letterView.setText(letter);
            letterView.setGravity(Gravity.CENTER);
            letterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            letterView.setTextColor(Color.rgb(0x66, 0x66, 0x66));
            // A height of 0 with weight 1 gives each entry the same share, which is what the index
            // math in onTouchEvent assumes.
            addView(letterView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The letter views never get touches; all of them reach onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters == null || letters.isEmpty() || getHeight() <= 0) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, with a height of 520, 26 letters and y = 130, this gives 130 / 520
                // * 26 = 6.5, cast to 6, the seventh letter. A y at or past the height gives 26,
                // which the check rejects.
                int index = (int) (event.getY() / getHeight() * letters.size());
                if (index >= 0 && index < letters.size() && index != selectedIndex) {
                    selectedIndex = index;
                    selectLetter(letters.get(index));
                }
                // The gesture is kept even when the index is unchanged or out of range.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The reset lets the next touch on the same letter jump again.
                selectedIndex = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the list to the start of the letter's section.
     */
    void selectLetter(String letter) {
        if (listView == null || indexer == null) {
            return;
        }
        int position = indexer.getPositionForLetter(letter);
        // Positions at or past the adapter's count are ignored. Valid ones are shifted past the
        // list's header views, since setSelection counts those.
        if (adapter == null || position < adapter.getCount()) {
            listView.setSelection(position + listView.getHeaderViewsCount());
        }
    }
}
