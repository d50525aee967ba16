/*
 * Holds one certificate-type entry of FundForgetPasswordStep1.certTypes: the code stored as
 * certType and the name shown for it.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

class CertTypeItem
{
    final FundForgetPasswordStep1 step;
    String code;
    String name;

    CertTypeItem(FundForgetPasswordStep1 step, String id, String name)
    {
        this.step = step;
        this.code = id;
        this.name = name;
    }
}
