/*
 * Scrolls the rare-character list to the first row of the section for a selected letter, provided
 * the adapter and the list exist.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import com.elveza.android.fund.ui.sortlistview.OnLetterSelectedListener;

class RarelyWordSectionListener implements OnLetterSelectedListener {
    final FundSearchRarelyWordActivity activity;

    RarelyWordSectionListener(FundSearchRarelyWordActivity context) {
        this.activity = context;
    }

    @Override
    public void onLetterSelected(String s) {
        if (activity.adapter != null) {
            // Only the first character of s is used; a position of -1 means there is no section
            // for it, and the list stays where it is.
            int position = activity.adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                if (activity.listView != null) {
                    activity.listView.setSelection(position);
                }
            }
        }
    }
}
