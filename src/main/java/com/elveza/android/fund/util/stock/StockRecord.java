/*
 * Holds one stock entry read from a JSON object with uppercase keys, plus its owning
 * StockQueryUpdateHelper, and returns the fields as a positional string array.
 */
package com.elveza.android.fund.util.stock;

import org.json.JSONObject;

class StockRecord {
  final StockQueryUpdateHelper owner;
  public final String code, name, stockMarketDetail, stockMarket, category, jp, diy, mark,
      stockUrl;
  public final int searchWeight;

  public StockRecord(final StockQueryUpdateHelper owner, JSONObject json) {
    this.owner = owner;
    code = json.optString("CODE");
    name = json.optString("NAME");
    stockMarketDetail = json.optString("STOCKMARKETDETAIL");
    stockMarket = json.optString("STOCKMARKET");
    category = json.optString("CATEGORY");
    jp = json.optString("JP");
    diy = json.optString("DIY");
    mark = json.optString("MARK");
    stockUrl = json.optString("STOCKURL");
    // optInt gives 0 when SEARCHWEIGHT is missing or not numeric.
    searchWeight = json.optInt("SEARCHWEIGHT");
  }

  /**
   * Nine values, without diy; searchWeight becomes decimal text, so 5 gives "5".
   */
  public String[] toValues() {
    return new String[] { code, name, stockMarketDetail, stockMarket,
        category, jp, mark, stockUrl, searchWeight+"" };
  }
}
