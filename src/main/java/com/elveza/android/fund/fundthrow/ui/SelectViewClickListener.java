/*
 * Click handler that hides the owning FundTypeSelectView and then, if a check listener is set,
 * tells it the selector was dismissed.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.view.View;

class SelectViewClickListener implements View.OnClickListener {
    final FundTypeSelectView selectView;
    
    SelectViewClickListener(FundTypeSelectView view) {
        selectView = view;
    }
    
    @Override
    public void onClick(View view) {
        selectView.hide();
        if (selectView.checkListener != null) {
            selectView.checkListener.onDismiss();
        }
    }
}
