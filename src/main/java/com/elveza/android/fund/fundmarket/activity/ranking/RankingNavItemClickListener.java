/*
 * Routes taps on the left navigation list to the presenter's existing controls, then re-highlights
 * the list row from the presenter's tabType. Rows 0-3 go to the top tab bar; later rows go to the
 * fund type selector.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.util.AppUtils;

class RankingNavItemClickListener implements AdapterView.OnItemClickListener {

    final RankingPresenter logic;

    RankingNavItemClickListener(RankingPresenter logic)
    {
        this.logic = logic;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!AppUtils.isRapidClick())
        {
            // Rows 0-3 match the first four tabs. From row 4 on, leftNavNames lines up with
            // fundTypeNames, so row 4 ("债券") becomes selector index 0.
            if (position < 4)
            {
                logic.navBar.clickButton(position);
                logic.leftNavAdapter.setSelectedIndex(logic.tabType);
                logic.leftNavAdapter.notifyDataSetChanged();

            }
            else
            {
                logic.fundTypeSelectView.notifyCheckResult(position - 4);// 基金类型选择view
                logic.leftNavAdapter.setSelectedIndex(logic.tabType);
                logic.leftNavAdapter.notifyDataSetChanged();
            }
        }

    }
}
