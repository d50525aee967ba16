/*
 * Reacts to a tap on one of the primary fund-type labels by logging a click event for that label
 * and switching the presenter to the matching tab type. Only an actual change of label does
 * anything, so the logging and the reload happen once per switch.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.logevent.ClickEventLogger;

class FilterChangeListener implements LabelSelectListener {
    final FundThrowPresenter activity;

    FilterChangeListener(FundThrowPresenter activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(int index) {
        // Re-tapping the label already active is ignored. Because TabSelectListener resets
        // orderPositionStart to -1, which no label index matches, the first label tapped after a
        // "more" choice always passes this check.
        if (this.activity.orderPositionStart != ((byte) index)) {
            // Indexes 0 to 5 each log their own event; any other index logs nothing but still
            // falls through to store the label and set the tab type below.
            switch (index) {
                case 0:
                    ClickEventLogger.logEventOld(this.activity.activity, "dtph.label.all");
                    break;
                case 1:
                    ClickEventLogger.logEventOld(this.activity.activity, "dtph.label.stock");
                    break;
                case 2:
                    ClickEventLogger.logEventOld(this.activity.activity, "dtph.label.mix");
                    break;
                case 3:
                    ClickEventLogger.logEventOld(this.activity.activity, "dtph.label.bond");
                    break;
                case 4:
                    ClickEventLogger.logEventOld(this.activity.activity, "dtph.label.index");
                    break;
                case 5:
                    ClickEventLogger.logEventOld(this.activity.activity, "dtph.label.qdii");
                    break;
            }
            // The label is stored before setTabType, so the new type is already in place while the
            // tab is applied.
            this.activity.orderPositionStart = (byte) index;
            this.activity.setTabType((byte) index);
        }
    }
}
