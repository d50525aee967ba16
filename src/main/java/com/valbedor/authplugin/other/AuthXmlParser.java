/*
 * Parses a document in one pass into a flat map of element name to trimmed text, plus one map per
 * bank element, then uses the values by authType: 5 copies the merchant's request into
 * CPGlobaInfo, anything else builds a SignVerifyResult and, on respCode 0000, copies the fields
 * the parseType needs. Callers set both types before parse; the maps are never cleared, so a
 * reused instance adds to them.
 */
package com.valbedor.authplugin.other;

import android.util.Xml;

import com.valbedor.authplugin.util.CPGlobaInfo;

import org.xmlpull.v1.XmlPullParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the plugin's XML: the merchant's request (auth type 5) into the session, and the service's
 * answers by parse type (1 Init, 2 GetDynamicSms, 3 BankCardVerify, 4 Pay, 6 GetFeedback,
 * 7 supported banks; none: the signature check or CheckDynamicSms). Each answer gives a result of
 * respCode and respDesc; an answer that carries errorCode and errorMessage instead leaves them in
 * KeyboardState and a result without code.
 */
public class AuthXmlParser {
    /**
     * 5 means the merchant's request; any other value means a service answer.
     */
    private int authType = 0;
    /**
     * Only 1, 0 and 3 copy further fields here.
     */
    private int parseType = 0;
    /**
     * Texts outside bank elements; a later element of the same name overwrites an earlier one.
     */
    private final Map<String, String> values = new HashMap<String, String>();
    /**
     * One map per bank element, holding the texts of its child elements.
     */
    private final List<Map<String, Object>> bankList = new ArrayList<Map<String, Object>>();
    /**
     * Null until an answer is read; stays null after a request (authType 5).
     */
    private SignVerifyResult result;

    public void setAuthType(int type) {
        authType = type;
    }

    public void setParseType(int type) {
        parseType = type;
    }

    /**
     * tag holds the last start tag until its end tag, so a text event is stored under it, in the
     * open bank map if any, else in values.
     */
    public void parse(Reader reader) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(reader);
        Map<String, Object> bank = null;
        String tag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
                if ("bank".equals(tag)) {
                    bank = new HashMap<String, Object>();
                }
            } else if (event == XmlPullParser.TEXT && tag != null) {
                String text = parser.getText().trim();
                if (bank != null) {
                    bank.put(tag, text);
                } else {
                    values.put(tag, text);
                }
            } else if (event == XmlPullParser.END_TAG) {
                if ("bank".equals(parser.getName()) && bank != null) {
                    bankList.add(bank);
                    bank = null;
                } else if (tag != null && tag.equals(parser.getName()) && !values.containsKey(tag) && bank == null) {
                    values.put(tag, "");
                }
                // Reset so text after an end tag, like whitespace between elements, is not stored.
                tag = null;
            }
        }
        if (authType == 5) {
            readRequest();
        } else {
            readAnswer();
        }
    }

    /**
     * Absent names read as "", unlike getValue, which returns null.
     */
    private String value(String name) {
        String v = values.get(name);
        return v == null ? "" : v;
    }

    private void readRequest() {
        CPGlobaInfo.merchantId = value("merchantId");
        CPGlobaInfo.merchantCode = value("merchantCode");
        CPGlobaInfo.merchantOrderId = value("merchantOrderId");
        // Falls back to merchantId only when appSysId is absent; a present but empty element keeps
        // "".
        CPGlobaInfo.appSysId = values.containsKey("appSysId") ? value("appSysId") : CPGlobaInfo.merchantId;
        CPGlobaInfo.authType = value("authType");
        CPGlobaInfo.transType = value("transType");
        CPGlobaInfo.cardNo = value("cardNo");
        CPGlobaInfo.cardType = value("cardType");
        CPGlobaInfo.certType = value("certType");
        // The cert and user values are also copied to idType, idNo and holderName; the user name
        // comes from the usrName element.
        CPGlobaInfo.idType = CPGlobaInfo.certType;
        CPGlobaInfo.certNo = value("certNo");
        CPGlobaInfo.idNo = CPGlobaInfo.certNo;
        CPGlobaInfo.userName = value("usrName");
        CPGlobaInfo.holderName = CPGlobaInfo.userName;
        // cardPhone and phone keep their earlier values when the element is absent.
        if (values.containsKey("cardPhone")) {
            CPGlobaInfo.cardPhone = value("cardPhone");
            CPGlobaInfo.phone = CPGlobaInfo.cardPhone;
        }
        CPGlobaInfo.sign = value("sign");
    }

    private void readAnswer() {
        result = new SignVerifyResult(new EmptyResponse());
        // Without respCode the error fields go to KeyboardState and the result keeps no code or
        // message.
        if (!values.containsKey("respCode")) {
            KeyboardState.errorCode = value("errorCode");
            KeyboardState.errorMessage = value("errorMessage");
            return;
        }
        result.setCode(value("respCode"));
        result.setMessage(value("respDesc"));
        // Any code but "0000" leaves the session unchanged after code and message are set.
        if (!"0000".equals(result.getCode())) {
            return;
        }
        if (parseType == 1) {
            CPGlobaInfo.sessionId = value("sessionId");
            CPGlobaInfo.pinKey = value("pinKey");
            CPGlobaInfo.configData = value("configData");
            CPGlobaInfo.configChecksum = value("configChecksum");
            CPGlobaInfo.pluginSerialNo = value("pluginSerialNo");
        } else if (parseType == 0 || parseType == 3) {
            if (values.containsKey("authType")) {
                CPGlobaInfo.authType = value("authType");
            }
            if (values.containsKey("transType")) {
                CPGlobaInfo.transType = value("transType");
            }
            if (values.containsKey("smsModeFlag")) {
                CPGlobaInfo.smsModeFlag = value("smsModeFlag");
            }
            if (values.containsKey("smsSendFlag")) {
                CPGlobaInfo.smsSendFlag = value("smsSendFlag");
            }
            if (values.containsKey("cardType")) {
                CPGlobaInfo.cardType = value("cardType");
            }
        }
    }

    public SignVerifyResult getResult() {
        return result;
    }

    /**
     * Returns the same object as getResult.
     */
    public SignVerifyResult getSignVerifyResult() {
        return result;
    }

    public List<Map<String, Object>> getBankList() {
        return bankList;
    }

    /**
     * Returns null for an absent name, and "" for a present but empty element.
     */
    public String getValue(String name) {
        return values.get(name);
    }
}
