/*
 * Supplies the rows of a FundNumberPicker's list: every value from minValue to maxValue, padded
 * with blank rows so that the first and last values can reach the middle of the visible window.
 * valueAt maps a row position to its value, or to null for a padding row. getView shows that value
 * through the picker's formatter when one is set.
 */
package com.elveza.android.fund.ui;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class NumberPickerAdapter extends BaseAdapter {


    final FundNumberPicker picker;

    NumberPickerAdapter(FundNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public Object getItem(int position) {
        return valueAt(position);
    }

    @Override
    public int getCount() {
        // (visibleCount - 1) * 2 / 2 equals visibleCount - 1 padding rows in total. For example,
        // min 1, max 10 and visibleCount 5 give 10 + 4 = 14 rows.
        return picker.maxValue - picker.minValue + 1 + (picker.visibleCount - 1) * 2 / 2;
    }

	public Integer valueAt(int position) {
        // With min 1, max 10 and visibleCount 5, positions 0 and 1 are null, position 2 gives 1
        // and position 11 gives 10. Position 12 gives 12 - 10 - 2 = 0, which is >= 0, so it is
        // null.
        return position < (picker.visibleCount - 1) / 2
                || position - (picker.maxValue - picker.minValue + 1) - (picker.visibleCount - 1) / 2 >= 0
                ? null : picker.minValue + position - (picker.visibleCount - 1) / 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only newly created rows are styled; a recycled row keeps its style and just gets new
        // text.
        if (convertView == null) {
            TextView textView = new TextView(picker.getContext());
            textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			textView.setTextColor(Color.BLACK);
            // Every row, padding rows too, is exactly one item high, so the window stays aligned
            // (a taller text line would push the middle row off the picker's centre).
            textView.setHeight((int) picker.itemHeight);
			convertView = textView;
        }
        TextView textView = (TextView) convertView;
		// Padding rows get empty text.
		Integer val = valueAt(position);
		textView.setText(val != null ? (picker.formatter != null ? picker
				.formatter.formatValue(val.intValue()) : val + "") : "");
        return convertView;
    }
}
