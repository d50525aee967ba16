/*
 * Click handler for FundMyCommunityView that checks the owner's context for null and then
 * AppUtils.isRapidClick, returning early when either check holds.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.view.View;

import com.elveza.android.fund.util.AppUtils;

class MyCommunityClickListener implements View.OnClickListener{

    final FundMyCommunityView fundMyCommunityView;
    
    MyCommunityClickListener(FundMyCommunityView fundMyCommunityView){
        this.fundMyCommunityView = fundMyCommunityView;
    }
    
    @Override
    public void onClick(View v) {
    	if(fundMyCommunityView.context == null){
            return;
        }
        

        if (AppUtils.isRapidClick()) {
            return;
        }
    }
}
