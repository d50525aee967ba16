/*
 * Reacts to a check change in a FundSegmentGroup. When the newly checked view is a checked
 * RadioButton, it plays that button's background transition forward over 200 ms and reverses the
 * previously checked button's transition. It then records the new checkedId on the group and
 * forwards the event to the group's checkedListener, if there is one.
 */
package com.elveza.android.fund.ui;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class SegmentCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FundSegmentGroup segmentGroup;

    SegmentCheckListener(FundSegmentGroup fundSegmentGroup) {
        segmentGroup = fundSegmentGroup;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 改变checked背景，和fire事件
        View checkView = segmentGroup.findViewById(checkedId);
        // Ids that do not resolve to a checked RadioButton are ignored, so the group's state and
        // listener only see real selections.
        if (checkView != null && checkView instanceof RadioButton
                && ((RadioButton) checkView).isChecked()) {
            TransitionDrawable backgroundDrawable = segmentGroup.transitionMap.get(checkedId);
            if (backgroundDrawable != null)
                backgroundDrawable.startTransition(200);
            // A checkedId above 0 means an earlier selection exists. Reversing only when it
            // differs keeps re-checking the same button from undoing its own forward transition.
            if (segmentGroup.checkedId > 0 && segmentGroup.checkedId != checkedId) {
                backgroundDrawable = segmentGroup.transitionMap.get(segmentGroup.checkedId);
                if (backgroundDrawable != null)
                    backgroundDrawable.reverseTransition(200);
            }
            segmentGroup.checkedId = checkedId;
            if (segmentGroup.checkedListener != null)
                segmentGroup.checkedListener.onCheckedChanged(group, checkedId);
        }
    }
}
