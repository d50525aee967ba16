package com.valbedor.authplugin.other;

/**
 * What the user confirms on the debit card screen: merchant, auth type, holder name, id type and
 * number, card number and mobile number.
 */
public class DebitCardAuthInfo {
    private String merchantId;
    private String authType;
    private String name;
    private String idType;
    private String idNo;
    private String cardNo;
    private String phone;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The holder's name as the SMS check sends it. */
    public String getRealName() {
        return name;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** The mobile number as the SMS requests send it. */
    public String getMobile() {
        return phone;
    }
}
