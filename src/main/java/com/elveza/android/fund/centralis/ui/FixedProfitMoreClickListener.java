package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class FixedProfitMoreClickListener implements View.OnClickListener {
    final FixedProfitCard owner;

    FixedProfitMoreClickListener(FixedProfitCard owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped, both for logging and for navigation.
        if (!AppUtils.isRapidClick()) {
            // Logging needs a module code, but the link opens regardless. The openLink call
            // is null-guarded on data as well.
            if (owner.data != null && owner.data.getModuleCode() != null) {
                LogEventUtil.sendLog(owner.context, "jjsy." + owner.data.getModuleCode() + ".more");
            }
            if (owner.data != null) {
                LinkRouter.openLink(owner.context, owner.data.getMoreLink());
            }
        }
    }
}
