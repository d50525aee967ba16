/*
 * Applies a choice from the certificate-type dialog to FundForgetPasswordStep1. It stores the
 * code, shows the name, refreshes the confirm state and sets the code field's length limit for
 * that type.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.content.DialogInterface;
import android.text.InputFilter;

import com.elveza.android.fund.util.AppLog;

class CertTypeSelectListener
    implements android.content.DialogInterface.OnClickListener
{
    final FundForgetPasswordStep1 step;

    CertTypeSelectListener(FundForgetPasswordStep1 step)
    {
        this.step = step;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // which is the tapped row's index, so certTypes must be in the same order as the dialog's
        // items.
        CertTypeItem item = step.certTypes.get(which);
        step.certType = item.code;
        step.certTypeView.setText(item.name);
        step.updateConfirmState();
        // Codes ending in 0 get a 20-character limit, and text already entered is cut to 18
        // characters after its spaces are removed (19 characters become the first 18). Other codes
        // allow 30 characters.
        if (step.certType.endsWith("0"))
        {
            step.codeEdit.setFilters(new InputFilter[] {
                new android.text.InputFilter.LengthFilter(20)
            });
            String certCode = step.codeEdit.getText().toString().replaceAll(" ", "");
            if (certCode.length() > 18)
                step.codeEdit.setText(certCode.subSequence(0, 18));
        } else
        {
            step.codeEdit.setFilters(new InputFilter[] {
                new android.text.InputFilter.LengthFilter(30)
            });
        }
        AppLog.info("mSelectedCertType:" + step.certType);
    }
}
