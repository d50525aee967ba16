/*
 * Turns a tap in the shared option list into a choice, reading menuMode to decide whether the
 * position is a product type, a bank card or a sort order. Only a card change reloads products;
 * type picks go to typeSelectListener and sort picks reorder the list locally.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.logging.LogEventUtil;

class OptionItemClickListener implements AdapterView.OnItemClickListener {

    final FundProductListFragment fragment;

    OptionItemClickListener(FundProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        boolean changed = false;
        if (fragment.menuMode == 0) {
            changed = fragment.typeIndex != position;
            fragment.typeSelectListener.onPageSelected(position);
            LogEventUtil.sendLog(fragment.getActivity(), fragment.typeTrackKeys[position]);

        } else if (fragment.menuMode == 1) {
            fragment.cardIndex = position;
            // Compares by card number, so re-picking the same card skips the reload; the first
            // pick always counts as a change.
            changed = (fragment.selectedCard == null) || (!fragment.selectedCard.getCardNumber().equals(fragment.cardList.get(position).getCardNumber()));
            fragment.selectedCard = fragment.cardList.get(position);

            if (position == 0) {
                LogEventUtil.sendLog(fragment.getActivity(), "jjcp.card.all");
            } else {
                LogEventUtil.sendLog(fragment.getActivity(), "jjcp.card.bank");
            }
        } else if (fragment.menuMode == 2) {
            fragment.sortIndex = position;
            fragment.productListView.setDisplayType(fragment.sortIndex);

            LogEventUtil.sendLog(fragment.getActivity(), fragment.assetTrackKeys[position]);
        }

        // Must follow the selectedCard assignment, since card mode reads it for the header text.
        fragment.updateMenuText(position);

        // In sort mode changed stays false, and type mode never requests here.
        if (changed && fragment.menuMode != 0) {
            fragment.showProgress();
            fragment.requestProducts();
        }

        fragment.hideOptionList();
    }
}
