/*
 * Click handler that turns a click on either of a FundDoubleTabView's two tab views into tab index
 * 0 or 1 and asks that view to select it, doing nothing once the owner's context is null.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.view.View;

import com.elveza.android.fund.fundtrade.FundTradeIds;

class DoubleTabClickListener implements View.OnClickListener {
    
    final FundDoubleTabView fundDoubleTabView;
    
    DoubleTabClickListener(FundDoubleTabView fundDoubleTabView){
        this.fundDoubleTabView = fundDoubleTabView;
    }
    
    @Override
    public void onClick(View v) {
        if(fundDoubleTabView.context == null){
            return;
        }
        
        if (v.getId() == FundTradeIds.tab1) {
            fundDoubleTabView.selectTab(0);
        } else if (v.getId() == FundTradeIds.tab2) {
            fundDoubleTabView.selectTab(1);
        }
    }
}
