/*
 * Keeps the local fund and stock search tables in step with the server through two chained
 * requests. checkUpdate sends the fund request with the stored StockTable version, and completed
 * parses its answer into fundRecords before sending the stock request with the RealSTable version.
 * When the stock answer arrives, it is parsed into stockRecords. If either list has entries, both
 * lists are applied while holding a lock on owner.normalDbPath, first to the temp database and
 * then to the normal one, and each step saves the new table version. A failed request goes to
 * exception, which restarts the whole chain a limited number of times.
 */
package com.elveza.android.fund.util.stock;

import android.database.sqlite.SQLiteDatabase;

import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

class StockQueryUpdateHelper implements ResponseListener {
  /**
   * Counts failed requests for exception; it is never set back to zero after a success.
   */
  private int failCount = 0;
  /**
   * True only while the normal database is being written inside completed.
   */
  boolean updating = false;

  final StockQueryHelper owner;
  /**
   * Remote versions taken from the two answers; after the changes are applied, they are saved into
   * both databases.
   */
  private String fundVersion, stockVersion;

  /**
   * Filled from one answer and read when a later answer arrives: fundRecords from the 31102 answer
   * must be kept until the 31103 answer applies it together with stockRecords.
   */
  private ArrayList<FundRecord> fundRecords = new ArrayList<FundRecord>();
  private ArrayList<StockRecord> stockRecords = new ArrayList<StockRecord>();

  StockQueryUpdateHelper(StockQueryHelper helper) {
    this.owner = helper;
    // Because the count starts at 1, failures raise it to 2, 3 and 4 with a retry each time, and
    // the fourth failure raises it to 5 and stops the retries.
    failCount = 1;
  }

  public void checkUpdate() {
    // An error while reading the version or sending the request is only logged here, so nothing is
    // sent and exception is not called.
    try {
      requestFundUpdate(owner.getTableVersion("StockTable"));
      AppLog.info(TAG, "sendUpdateRequest");
    } catch (Exception e) {
      AppLog.info(TAG, e.getMessage());
      e.printStackTrace();
    }
  }

  /**
   * Created on first use and shared by both requests; this helper is passed as its listener, so
   * both answers arrive in completed.
   */
  private RequestError requestor;

  private void requestFundUpdate(String version) {
    if (requestor == null)
      requestor = new RequestError(this, 1000);
    Hashtable<String, String> parmMap = new Hashtable<String, String>();
    // With no stored version, the request goes out without an Edition parameter.
    if (version != null) {
      parmMap.put("Edition", version);
    }
    HttpRequest httpRequest = new HttpRequest(UrlConfig.getFundApiUrl() + "FundStopWatchDetail.ashx");
    // completed picks the parser by this id; the stock request uses 31103.
    httpRequest.code = 31102;
    httpRequest.params = RequestParams.buildBasicParams(owner.appContext, parmMap);
    AppLog.info(TAG, "current fund version:" + version);
    AppLog.info(TAG, httpRequest.describe());
    requestor.enqueueRequest(httpRequest);
  }

  private void requestStockUpdate(String version) {
    if (requestor == null)
      requestor = new RequestError(this, 1000);
    Hashtable<String, String> parmMap = new Hashtable<String, String>();
    if (version != null) {
      parmMap.put("Edition", version);
    }
    HttpRequest httpRequest = new HttpRequest(UrlConfig.getSearchApiUrl() + "FundStockStopwatch.ashx");
    httpRequest.code = 31103;
    httpRequest.params = RequestParams.buildBasicParams(owner.appContext, parmMap);
    AppLog.info(TAG, "current stock version:" + version);
    AppLog.info(TAG, httpRequest.describe());
    requestor.enqueueRequest(httpRequest);
  }

  // 更新本地数据库
  private void applyFundChanges(SQLiteDatabase db, List<FundRecord> items) {
    int replace = 0, delete = 0;
    // One transaction per list: if any statement throws, endTransaction rolls back every change
    // from that list, and the exception reaches completed, which then skips the version saves and
    // database steps that follow.
    db.beginTransaction();
    try {
      for (int i = 0, itemCount = (items == null ? 0 : items.size()); i < itemCount; i++) {
        FundRecord item = items.get(i);
        // Any value other than "delete" is written with SQLite REPLACE, which inserts the row or
        // first removes a row that clashes on a unique key.
        if (item.diy.equals("delete")) {
          delete++;
          deleteFund(db, item);
        } else {
          replace++;
          insertFund(db, item);
        }
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    AppLog.info(TAG, "delete:" + delete + ", replace:" + replace);
  }

  private void insertFund(SQLiteDatabase db, FundRecord item) {
    // toValues must give the eight columns in the order listed.
    db.execSQL(
        "replace into StockTable(code, name, pinyin, fundType,fundTypeCode, backCode, realsgcode, qdtcode) values(?,?,?,?,?,?,?,?);",
        item.toValues());
  }

  private void deleteFund(SQLiteDatabase db, FundRecord item) {
    db.execSQL("delete from StockTable where code=?", new Object[] { item.code });
  }

  private static final String TAG = "StockQueryHelper";

  // 把正常数据库文件复制为临时数据库
  private void copyDatabase() {
    try {
      AppLog.info(TAG, "----->copy" + owner.tempDbPath);
      // Overwrites the temp database file with a byte copy of the normal one; a failure is printed
      // and not rethrown, so the caller reopens whatever file is there.
      InputStream is = new FileInputStream(owner.normalDbPath);
      FileOutputStream os = new FileOutputStream(owner.tempDbPath);
      byte[] buffer = new byte[8192];
      int count = 0;
      // Copies in 8192-byte chunks until read reports the end of the file.
      while ((count = is.read(buffer)) > 0) {
        os.write(buffer, 0, count);
      }
      os.close();
      is.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void applyStockChanges(SQLiteDatabase db, List<StockRecord> items) {
    int replace = 0, delete = 0, iinsert = 0;
    db.beginTransaction();
    try {
      for (int i = 0, itemCount = (items == null ? 0 : items.size()); i < itemCount; i++) {
        StockRecord item = items.get(i);
        // Stock rows take three actions: "delete" and "update" find the row by code, stockMarket
        // and stockMarketDetail, and any other value inserts a new row.
        if (item.diy.equals("delete")) {
          delete++;
          deleteStock(db, item);
        } else if (item.diy.equals("update")) {
          replace++;
          updateStock(db, item);
        } else {
          iinsert++;
          insertStock(db, item);
        }
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

    AppLog.info(TAG, "delete:" + delete + ", replace:" + replace + ", insert:" + iinsert);
  }

  private void insertStock(SQLiteDatabase db, StockRecord item) {
    db.execSQL(
        "insert into RealSTable (code, name, stockMarketDetail, stockMarket,category, jp, mark, stockURL, weight) values(?,?,?,?,?,?,?,?,?);",
        item.toValues());
  }

  private void updateStock(SQLiteDatabase db, StockRecord item) {
    // the new values are followed by the three keys of the where clause
    String[] values = item.toValues();
    // With the nine values for the nine SET placeholders, args grows to 12 and slots 9, 10 and 11
    // hold the where keys, taken from the item itself.
    String[] args = Arrays.copyOf(values, values.length + 3);
    args[values.length] = item.code;
    args[values.length + 1] = item.stockMarket;
    args[values.length + 2] = item.stockMarketDetail;
    db.execSQL("update RealSTable SET code=?,name=?,stockMarketDetail=?,stockMarket=?,category=?,jp=?,mark=?,stockURL=?,weight=? where code=?"
        + " and stockMarket=? and stockMarketDetail=?", args);
  }

  private void deleteStock(SQLiteDatabase db, StockRecord item) {
    db.execSQL("delete from RealSTable where code=? and stockMarket=?"
        + " and stockMarketDetail=?", new Object[] { item.code, item.stockMarket, item.stockMarketDetail });
  }

  @Override
  public void completed(NetworkResponse netResponse) {
    AppLog.info(TAG, "complete");
    if (netResponse instanceof StringResponse) {
      StringResponse response = (StringResponse) netResponse;
      AppLog.info(TAG, "content:" + response.content);
      try {
        // Only StringResponse answers are handled; if a parse throws, the catch below prints it,
        // and a failed 31102 parse means the stock request is never sent.
        switch (response.requestId) {
        case 31102:
          JSONObject jsonObj = (JSONObject) new JSONTokener(response.content).nextValue();
          JSONObject expansionJO = jsonObj.getJSONObject("Expansion");
          JSONObject fundRedirectUrlJO = expansionJO.getJSONObject("FundRedirectUrl");
          // These three owner fields are filled from the FundRedirectUrl object, with optString
          // giving "" for a missing key.
          owner.normalVersion = fundRedirectUrlJO.optString("FundHighEndProductUrl");
          owner.tempVersion = fundRedirectUrlJO.optString("FundHongKongUrl");
          owner.newVersion = fundRedirectUrlJO.optString("FundHotSearchUrl");
          fundVersion = expansionJO.getString("Edition");
          JSONArray updateListJA = jsonObj.getJSONArray("Datas");
          AppLog.info(TAG, "remote fund version:" + fundVersion);
          AppLog.info(TAG, "fund update list size = " + updateListJA.length());
          fundRecords.clear();
          for (int i = 0; i < updateListJA.length(); i++) {
            final JSONObject jO = (JSONObject) updateListJA.get(i);
            fundRecords.add(new FundRecord(this, jO));
          }
          // The stock request goes out only after the fund list is stored, so both lists are ready
          // when the stock answer arrives.
          requestStockUpdate(owner.getTableVersion("RealSTable"));
          break;
        case 31103:
          jsonObj = (JSONObject) new JSONTokener(response.content).nextValue();
          // optString gives "" when Expansion is missing, and that value is still saved as the
          // RealSTable version.
          stockVersion = jsonObj.optString("Expansion");
          updateListJA = jsonObj.getJSONArray("Datas");
          AppLog.info(TAG, "remote stock version:" + stockVersion);
          AppLog.info(TAG, "stock update list count = " + updateListJA.length());
          stockRecords.clear();
          for (int i = 0; i < updateListJA.length(); i++) {
            final JSONObject jO = (JSONObject) updateListJA.get(i);
            stockRecords.add(new StockRecord(this, jO));
          }
          // When both lists are empty, no database is opened and no version is saved, so the next
          // check sends the same versions again.
          if (fundRecords.size() > 0 || stockRecords.size() > 0) {
            synchronized (owner.normalDbPath) {
              AppLog.info(TAG, "start update tempDatabase fund");
              owner.tempDatabase = owner.openTempDatabase();
              // A temp database without StockTable is closed before its file is overwritten by the
              // copy, then opened again.
              if (!owner.tableExists(owner.tempDatabase, "StockTable")) {
                AppLog.info(TAG, "tempDatabase not exist, start copy");
                owner.tempDatabase.close();
                copyDatabase();
                owner.tempDatabase = owner.openTempDatabase();
                AppLog.info(TAG, "tempDatabase copy complete");
              }
              // The temp database is changed first and the normal one second, so both end with the
              // same rows and versions.
              applyFundChanges(owner.tempDatabase, fundRecords);
              owner.saveTableVersion(owner.tempDatabase, "StockTable", fundVersion);
              AppLog.info(TAG, owner.tempDatabase.getPath() + ">>>>>fund version:" + fundVersion);
              AppLog.info(TAG, "update tempDatabase fund complete");

              AppLog.info(TAG, "start update tempDatabase stock");
              applyStockChanges(owner.tempDatabase, stockRecords);
              owner.saveTableVersion(owner.tempDatabase, "RealSTable", stockVersion);
              AppLog.info(TAG, owner.tempDatabase.getPath() + ">>>>>stock version:" + stockVersion);
              AppLog.info(TAG, "update tempDatabase stock complete");

              AppLog.info(TAG, "start update normalDatabase fund");
              owner.normalDatabase = owner.openNormalDatabase();
              updating = true;
              applyFundChanges(owner.normalDatabase, fundRecords);
              owner.saveTableVersion(owner.normalDatabase, "StockTable", fundVersion);
              AppLog.info(TAG, owner.normalDatabase.getPath() + ">>>>>fund version:" + fundVersion);
              AppLog.info(TAG, "update normalDatabase fund complete");

              AppLog.info(TAG, "start update normalDatabase stock");
              applyStockChanges(owner.normalDatabase, stockRecords);
              owner.saveTableVersion(owner.normalDatabase, "RealSTable", stockVersion);
              AppLog.info(TAG, owner.normalDatabase.getPath() + ">>>>>stock version:" + stockVersion);
              updating = false;
              AppLog.info(TAG, "update normalDatabase stock complete");
            }
          }
          break;
        default:
          break;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public boolean acceptResponse(Request request) {
    // Every response is accepted.
    return true;
  }

  @Override
  public void exception(Exception error, RequestError requestError) {
    failCount++;
    // Each retry starts again from the fund request, so any fund list parsed earlier is cleared
    // and fetched again.
    if (failCount < 5)
      checkUpdate();
  }
}
