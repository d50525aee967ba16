/*
 * Holds one fund entry read from a JSON object with uppercase keys, plus the
 * StockQueryUpdateHelper that created it. The constructor reads every field once with optString,
 * so a missing key gives an empty string instead of an exception. toValues flattens the fields
 * into a positional array.
 */
package com.elveza.android.fund.util.stock;

import org.json.JSONObject;

class FundRecord {
  final StockQueryUpdateHelper owner;
  public final String code, shortName, abbName, type, fundTypeCode, diy, backCode, realSgCode, qdtCode;

  public FundRecord(final StockQueryUpdateHelper owner, JSONObject json) {
    this.owner = owner;
    code = json.optString("FCODE");
    shortName = json.optString("SHORTNAME");
    abbName = json.optString("ABBNAME");
    type = json.optString("FTYPE");
    fundTypeCode = json.optString("FUNDTYPE");
    diy = json.optString("DIY");
    backCode = json.optString("BACKCODE");
    realSgCode = json.optString("REALSGCODE");
    qdtCode = json.optString("QDTCODE");
  }

  /**
   * Eight values in fixed order, without diy; any caller that reads positions must follow this
   * order.
   */
  public String[] toValues() {
    return new String[] { code, shortName, abbName, type, fundTypeCode, backCode, realSgCode,
        qdtCode };
  }

  @Override
  public String toString() {
    return "code = " + code + ", name = " + shortName + ", pinyin = " + abbName + ", fundtype = " + type + ", fundtypeCode = " + fundTypeCode
        + ", needDelate = " + diy + ", backCode = " + backCode
        + ", realsgcode = " + realSgCode + ", qdtcode = " + qdtCode;
  }
}
