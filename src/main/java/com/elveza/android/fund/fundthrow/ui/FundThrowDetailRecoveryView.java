/*
 * Shows the switch and threshold row for resuming a paused plan automatically, and reports user
 * actions through recoveryListener. setSetting shows the saved trigger from an
 * InvestmentPlanDetail, and updateState adjusts the same three views after an index check; both
 * set the switch, the threshold row and the tips text together. Switch changes arrive as operation
 * 0 and row taps as operation 1, so setOnClickRecovery must be called before the user can touch
 * either.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.switchbutton.SwitchButton;

/**
 * 恢复定投view
 */
public class FundThrowDetailRecoveryView extends LinearLayout {
    private Context context;
    private SwitchButton recovery_swtich;
    private RelativeLayout module_recovery_edit;
    private TextView module_recovery_tv;
    private TextView recovery_tips;
    RecoveryCallback recoveryListener;

    public FundThrowDetailRecoveryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FundThrowDetailRecoveryView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.f_layout_throw_detail_recovery_view, this);
        recovery_swtich = (SwitchButton) findViewById(ViewIds.recovery_swtich);
        // The switch is set off before its change listener is attached just below, so this initial
        // state is not reported.
        recovery_swtich.setChecked(false, false);
        recovery_swtich.setOnCheckedChangeListener(new RecoverySwitchListener(this));
        module_recovery_edit = (RelativeLayout) findViewById(ViewIds.module_recovery_edit);
        module_recovery_edit.setOnClickListener(new RecoveryEditClickListener(this));
        module_recovery_tv = (TextView) findViewById(ViewIds.module_recovery_tv);
        recovery_tips = (TextView) findViewById(ViewIds.tips);
    }

    /**
     * isHs300 overrides everything else: switch off, tips shown, row hidden. Otherwise a true
     * indexStateResult shows the row with TriggerText_rise as the threshold in its text. With
     * neither, the switch is reset and tips shown only when triggerState is 0 and the row is
     * already hidden; every other case leaves the views untouched.
     */
    public void updateState(int triggerState, boolean isHs300, boolean indexStateResult, String TriggerText_rise) {
        if (isHs300) {
            recovery_swtich.setChecked(false, false);
            recovery_tips.setVisibility(View.VISIBLE);
            module_recovery_edit.setVisibility(View.GONE);
        } else {
            if (indexStateResult) {
                module_recovery_tv.setText("沪深300收盘价低于" + TriggerText_rise + "恢复定投");
                module_recovery_edit.setVisibility(View.VISIBLE);
                recovery_tips.setVisibility(View.GONE);
            } else {
                if (triggerState == 0) {
                    if (module_recovery_edit.getVisibility() == View.GONE) {
                        recovery_swtich.setChecked(false, false);
                        recovery_tips.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Only TriggerState 1 counts as on; any other value turns the switch off and hides the row.
     * detail is dereferenced, so it must not be null.
     */
    public void setSetting(InvestmentPlanDetail detail) {
        if (detail.TriggerState == 1) {
            recovery_swtich.setChecked(true, false);
            module_recovery_edit.setVisibility(View.VISIBLE);
            module_recovery_tv.setText(detail.TriggerIndexTip);
            recovery_tips.setVisibility(View.GONE);
        } else {
            recovery_swtich.setChecked(false, false);
            module_recovery_edit.setVisibility(View.GONE);
            recovery_tips.setVisibility(View.VISIBLE);
        }
    }

    public void setCheck(boolean isCheck) {
        recovery_swtich.setChecked(isCheck, false);
    }

    public void setOnClickRecovery(RecoveryCallback recoveryListener) {
        this.recoveryListener = recoveryListener;
    }
}
