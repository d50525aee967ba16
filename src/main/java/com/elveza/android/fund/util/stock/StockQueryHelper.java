/*
 * Keeps one shared handle to the fund and stock search database and answers code, name and pinyin
 * searches against it. The first getInstance call builds the instance, which opens the normal
 * database file and, when that file has no StockTable, fills it by copying a bundled raw resource.
 * Every query asks getCurrentDatabase for a handle: the temporary database while the update helper
 * reports updating, the normal one otherwise, reopening whichever was closed. Single-field lookups
 * go through StockQuery, while searches run LIKE queries over StockTable or RealSTable and merge
 * rows through sets.
 */
package com.elveza.android.fund.util.stock;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.elveza.android.fund.base.IdRes;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.Fund.CodeType;
import com.elveza.android.fund.util.AppTypeManager;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.SearchTextCallback;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.log.DebugLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public class StockQueryHelper {
    private final String stockTableName = "StockTable";
    private final String realStableName = "RealSTable";
    private final String databaseDirName = "fund430l";
    private final String normalDbFileName = "normal.db";
    private final String tempDbFileName = "temp.db";
    private final String newVersionDbFileName = "newVersionDB.db";
    Context appContext;
    SQLiteDatabase normalDatabase;
    /**
     * Also serves as the lock object shared by closeDatabases and getLinkedCodesOf, so closing
     * waits for a running linked-code transaction.
     */
    final String normalDbPath;
    /**
     * The three version strings are not assigned in this class; the getters return them as they
     * stand, null until set.
     */
    String normalVersion;
    SQLiteDatabase tempDatabase;
    final String tempDbPath;
    String tempVersion;
    String newVersion;
    private final String newVersionDbPath;
    private static StockQueryHelper instance = null;
    /**
     * Built during field initialisation, before the constructor body runs, so it already exists
     * when prepareNormalDatabase is called; it receives this instance.
     */
    private StockQueryUpdateHelper updateHelper = new StockQueryUpdateHelper(this);
    /**
     * Read between codes in getLinkedCodesOf; setting it false makes that loop return the codes
     * gathered so far.
     */
    public boolean enabled = true;

    /**
     * Synchronized so concurrent first calls build only one instance; it keeps the application
     * context rather than the caller's.
     */
    public static synchronized StockQueryHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StockQueryHelper(context.getApplicationContext());
        }
        return instance;
    }

    private StockQueryHelper(Context context) {
        DebugLogger.info("StockQueryHelper", "constructor");
        this.appContext = context;
        // getDatabasePath returns a file path, not a directory, so appending names with no
        // separator gives sibling files such as fund430lnormal.db and fund430ltemp.db.
        String path = this.appContext.getDatabasePath("fund430l").toString();
        this.normalDbPath = path + "normal.db";
        this.tempDbPath = path + "temp.db";
        // When external storage reports mounted, the new-version file goes in a folder named by
        // AppTypeManager.getAppName on that storage; otherwise it sits beside the other two files.
        if (Environment.getExternalStorageState().equals("mounted")) {
            this.newVersionDbPath = Environment.getExternalStorageDirectory() + File.separator + AppTypeManager.getAppName(this.appContext) + File.separator + "newVersionDB.db";
        } else {
            this.newVersionDbPath = path + "newVersionDB.db";
        }
        // Runs on the thread of the first getInstance call, so the copy below can delay that call.
        prepareNormalDatabase();
    }

    /**
     * Opens or creates the normal database and returns at once if StockTable exists; otherwise it
     * overwrites the file with the bundled raw resource and reopens it. Any exception is printed
     * and swallowed, so a failed copy leaves a database without StockTable. If the handle was left
     * closed, getCurrentDatabase reopens it.
     */
    private void prepareNormalDatabase() {
        try {
            this.normalDatabase = openNormalDatabase();
            if (tableExists(this.normalDatabase, "StockTable")) {
                return;
            }
            // No stock table yet: copy the bundled database from the raw resources
            DebugLogger.info("StockQueryHelper", "normalDatabase not exist, start copy");
            // The handle is closed before its file is overwritten and reopened on the copied file
            // below.
            this.normalDatabase.close();
            DebugLogger.info("StockQueryHelper", "----->copy" + this.normalDbPath);
            long currentTimeMillis = System.currentTimeMillis();
            InputStream openRawResource = this.appContext.getResources().openRawResource(IdRes.fund430l);
            FileOutputStream fileOutputStream = new FileOutputStream(this.normalDbPath);
            byte[] buffer = new byte[8192];
            while (true) {
                int read = openRawResource.read(buffer);
                // read returns -1 at the end of the stream, which ends the copy.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.close();
            openRawResource.close();
            this.normalDatabase = openNormalDatabase();
            DebugLogger.info("StockQueryHelper", "normalDatabase copy complete. time cost:" + (System.currentTimeMillis() - currentTimeMillis));
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts sqlite_master rows of type table with the trimmed name, so " StockTable " finds
     * StockTable. A null name returns false without a query, and a failing query is printed and
     * reported as absent.
     */
    boolean tableExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = null;
        if (tableName == null) {
            return false;
        }
        boolean exists = false;
        try {
            cursor = db.rawQuery("select count(*) as c from sqlite_master where type ='table' and name = ?", new String[]{tableName.trim()});
            if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                exists = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            cursor.close();
            return exists;
        }
        return exists;
    }

    /**
     * A missing path, or a directory at that path, leads to openOrCreateDatabase. File.delete
     * removes only an empty directory. An existing file opens read-write without localized
     * collators. Each call returns a new handle that the caller must keep or close.
     */
    final SQLiteDatabase openNormalDatabase() {
        File file = new File(this.normalDbPath);
        if (!file.exists() || file.isDirectory()) {
            if (file.exists() && file.isDirectory()) {
                file.delete();
            }
            return SQLiteDatabase.openOrCreateDatabase(this.normalDbPath, null);
        }
        return SQLiteDatabase.openDatabase(this.normalDbPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY, null);
    }

    /**
     * Same steps as openNormalDatabase, applied to tempDbPath.
     */
    final SQLiteDatabase openTempDatabase() {
        File file = new File(this.tempDbPath);
        if (!file.exists() || file.isDirectory()) {
            if (file.exists() && file.isDirectory()) {
                file.delete();
            }
            return SQLiteDatabase.openOrCreateDatabase(this.tempDbPath, null);
        }
        return SQLiteDatabase.openDatabase(this.tempDbPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY, null);
    }

    /**
     * Always reads the normal database through a fresh handle, whatever getCurrentDatabase would
     * pick. Returns the first row's version, or null when the table name has no row. Unlike
     * saveTableVersion it does not create TableVersion, so the query throws an SQLiteException if
     * that table is absent.
     */
    final String getTableVersion(String tableName) {
        String version = null;
        Cursor cursor = openNormalDatabase().rawQuery("select version from TableVersion where tablename = ?", new String[]{tableName});
        if (cursor != null) {
            if (cursor.moveToNext()) {
                version = cursor.getString(0);
            }
            cursor.close();
        }
        return version;
    }

    /**
     * Creates TableVersion on first use. tablename is its primary key, so replace into keeps one
     * row per table: saving 2 for StockTable after 1 leaves only 2.
     */
    final void saveTableVersion(SQLiteDatabase db, String tableName, String version) {
        if (!tableExists(db, "TableVersion")) {
            db.execSQL("create table TableVersion(tablename primary key, version text)");
        }
        db.execSQL("replace into TableVersion(tablename, version) values(?,?);", new String[]{tableName, version});
    }

    /**
     * Does nothing while an update runs. It locks normalDbPath, not this, so it waits for
     * getLinkedCodesOf but not for getCurrentDatabase.
     */
    public void closeDatabases() {
        synchronized (this.normalDbPath) {
            if (!this.updateHelper.updating) {
                if (this.normalDatabase != null && this.normalDatabase.isOpen()) {
                    this.normalDatabase.close();
                }
                if (this.tempDatabase != null && this.tempDatabase.isOpen()) {
                    this.tempDatabase.close();
                }
            }
        }
    }

    // While an update is running, queries go to the temporary database
    private SQLiteDatabase getCurrentDatabase() {
        SQLiteDatabase db;
        // Same lock as release, so no caller can pick a database while checkUpdate runs. A handle
        // closed by closeDatabases, or left closed after a failed copy, is reopened here.
        synchronized (this) {
            if (this.updateHelper.updating) {
                if (this.tempDatabase == null || !this.tempDatabase.isOpen()) {
                    this.tempDatabase = openTempDatabase();
                }
                DebugLogger.info("StockQueryHelper", "TempDatabase");
                db = this.tempDatabase;
            } else {
                if (this.normalDatabase == null || !this.normalDatabase.isOpen()) {
                    this.normalDatabase = openNormalDatabase();
                }
                DebugLogger.info("StockQueryHelper", "NormalDatabase");
                db = this.normalDatabase;
            }
        }
        return db;
    }

    public Fund getFund(String code) {
        // Returns null when no StockTable row matches.
        return StockQuery.queryFundByCode(getCurrentDatabase(), code);
    }

    /**
     * Falls back to FundType.openEndType whenever TextFormatUtil.isEmptyValue rejects the
     * looked-up type.
     */
    public String getFundType(String code) {
        String queryFundType = StockQuery.queryFundType(getCurrentDatabase(), code);
        if (TextFormatUtil.isEmptyValue(queryFundType)) {
            DebugLogger.info("SQH", "FundCode--->" + code);
            return FundType.openEndType;
        }
        return queryFundType;
    }

    /**
     * The openEndType fallback is applied before WatchlistManager.classifyCode, so unknown codes
     * are classified too; getFundTypeCode returns the raw value instead.
     */
    public String getFormattedFundTypeCode(String code) {
        String queryFundTypeCode = StockQuery.queryFundTypeCode(getCurrentDatabase(), code);
        if (TextFormatUtil.isEmptyValue(queryFundTypeCode)) {
            DebugLogger.info("SQH", "FundCode--->" + code);
            queryFundTypeCode = FundType.openEndType;
        }
        return WatchlistManager.classifyCode(queryFundTypeCode);
    }

    public String getFundTypeCode(String code) {
        String queryFundTypeCode = StockQuery.queryFundTypeCode(getCurrentDatabase(), code);
        if (TextFormatUtil.isEmptyValue(queryFundTypeCode)) {
            DebugLogger.info("SQH", "FundCode--->" + code);
            return FundType.openEndType;
        }
        return queryFundTypeCode;
    }

    /**
     * No fallback: an empty or null name is only logged and then returned.
     */
    public String getFundName(String code) {
        String queryFundName = StockQuery.queryFundName(getCurrentDatabase(), code);
        if (TextFormatUtil.isEmptyValue(queryFundName)) {
            DebugLogger.info("SQH", "FundCode--->" + code + " FundName:" + queryFundName);
        }
        return queryFundName;
    }

    /**
     * Column 0 is the column being searched, so each Fund's code is the back-end, QDT or
     * real-subscription code itself, tagged with that code type. The text is escaped for LIKE with
     * / as escape character and wrapped in %, so "001" matches any code containing it, such as
     * "110011". Undefined and any other type return null, while a null cursor gives an empty list.
     */
    public ArrayList<Fund> searchByCodeType(CodeType codeType, String text) {
        String sql;
        ArrayList<Fund> arrayList = null;
        switch (codeType) {
            case Normal:
                sql = "select code,name,fundType,fundtypeCode,pinyin,backCode from StockTable where code like ? escape '/'";
                break;
            case BackCode:
                sql = "select backCode,name,fundType,fundtypeCode,pinyin from StockTable where backCode like ? escape '/'";
                break;
            case QDT:
                sql = "select qdtcode,name,fundType,fundtypeCode,pinyin from StockTable where qdtcode like ? escape '/'";
                break;
            case RealSG:
                sql = "select realsgcode,name,fundType,fundtypeCode,pinyin from StockTable where realsgcode like ? escape '/'";
                break;
            default:
                return null;
        }
        String pattern = "%" + SearchTextCallback.escapeLikeText(text) + "%";
        ArrayList<Fund> funds = new ArrayList<>();
        DebugLogger.info("StockQueryHelper", sql);
        Cursor cursor = getCurrentDatabase().rawQuery(sql, new String[]{pattern});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String code = cursor.getString(0);
                String name = cursor.getString(1);
                String fundType = cursor.getString(2);
                String fundTypeCode = cursor.getString(3);
                String pinyin = cursor.getString(4);
                Fund fund = new Fund(name, code, fundType, fundTypeCode, pinyin);
                fund.setCodeType(codeType);
                funds.add(fund);
            }
            arrayList = funds;
        } else {
            arrayList = funds;
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Merges the pinyin matches and the name matches into a TreeSet. A fund found by both queries
     * appears once when Fund's compareTo reports the two entries equal, and the result follows
     * that ordering.
     */
    public ArrayList<Fund> searchByPinyinOrName(String text) {
        ArrayList<Fund> arrayList = new ArrayList<>();
        String pattern = "%" + SearchTextCallback.escapeLikeText(text) + "%";
        TreeSet treeSet = new TreeSet();
        treeSet.addAll(queryFunds("select code,name,fundType,fundtypeCode,backCode,pinyin,qdtcode,realsgcode from StockTable where pinyin like ? escape '/'", new String[]{pattern}));
        treeSet.addAll(queryFunds("select code,name,fundType,fundtypeCode,backCode,pinyin,qdtcode,realsgcode from StockTable where name like ? escape '/'", new String[]{pattern}));
        arrayList.addAll(treeSet);
        return arrayList;
    }

    // Adds one entry per non-empty code column (normal, back-end, QDT and real-subscription code)
    private ArrayList<Fund> queryFunds(String sql, String[] selectionArgs) {
        ArrayList<Fund> arrayList = new ArrayList<>();
        DebugLogger.info("StockQueryHelper", sql);
        Cursor cursor = getCurrentDatabase().rawQuery(sql, selectionArgs);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String code = cursor.getString(0);
                String name = cursor.getString(1);
                String fundType = cursor.getString(2);
                String fundTypeCode = cursor.getString(3);
                String backCode = cursor.getString(4);
                String pinyin = cursor.getString(5);
                String qdtCode = cursor.getString(6);
                String realSgCode = cursor.getString(7);
                Fund normalFund = new Fund(name, code, fundType, fundTypeCode, pinyin);
                normalFund.setCodeType(CodeType.Normal);
                arrayList.add(normalFund);
                if (!TextFormatUtil.isEmptyValue(backCode)) {
                    Fund backCodeFund = new Fund(name, backCode, fundType, fundTypeCode, pinyin);
                    backCodeFund.setCodeType(CodeType.BackCode);
                    arrayList.add(backCodeFund);
                }
                if (!TextFormatUtil.isEmptyValue(qdtCode)) {
                    Fund fund = new Fund(name, qdtCode, fundType, fundTypeCode, pinyin);
                    fund.setCodeType(CodeType.QDT);
                    arrayList.add(fund);
                }
                // A real-subscription code equal to the main code is skipped, since the Normal
                // entry already carries it. Example: a row with code A, backCode B, empty qdtcode
                // and realsgcode A yields two entries, A as Normal and B as BackCode.
                if (!TextFormatUtil.isEmptyValue(realSgCode) && !realSgCode.equals(code)) {
                    Fund fund = new Fund(name, realSgCode, fundType, fundTypeCode, pinyin);
                    fund.setCodeType(CodeType.RealSG);
                    arrayList.add(fund);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * text must be non-empty, since charAt(0) throws on an empty string. If the first character is
     * an ASCII digit or letter, as in "00" or "hx", the four code searches run first, merged in a
     * TreeSet, and pinyin and name matches are added after them. Any other first character, such
     * as a Chinese character, runs only the pinyin and name search. The LinkedHashSet keeps
     * first-seen order and drops later entries equal to earlier ones.
     */
    public List<Fund> searchFunds(String text) {
        char firstChar = text.charAt(0);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        if ((firstChar >= '0' && firstChar <= '9') || ((firstChar >= 'A' && firstChar <= 'Z') || (firstChar >= 'a' && firstChar <= 'z'))) {
            TreeSet treeSet = new TreeSet();
            treeSet.addAll(searchByCodeType(CodeType.Normal, text));
            treeSet.addAll(searchByCodeType(CodeType.BackCode, text));
            treeSet.addAll(searchByCodeType(CodeType.QDT, text));
            treeSet.addAll(searchByCodeType(CodeType.RealSG, text));
            linkedHashSet.addAll(treeSet);
            linkedHashSet.addAll(searchByPinyinOrName(text));
            arrayList.addAll(linkedHashSet);
        } else {
            linkedHashSet.addAll(searchByPinyinOrName(text));
            arrayList.addAll(linkedHashSet);
        }
        return arrayList;
    }

    public List<StockSearchItem> searchStocks(String text, int limit) {
        String keyword = SearchTextCallback.escapeLikeText(text);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        String pattern = "%" + keyword + "%";
        // Matches code, name or jp by substring and orders by weight, then code. A positive limit
        // appends a limit clause, so 20 gives " limit 20"; zero or a negative value returns every
        // match.
        String sql = "select code,name,stockMarket,stockMarketDetail,category,jp,mark,stockURL from RealSTable where code like ? or name like ? or jp like ? escape '/'" + " order by weight, code" + (limit > 0 ? " limit " + limit : "");
        DebugLogger.info("FundSearchDebug", sql);
        Cursor cursor = getCurrentDatabase().rawQuery(sql, new String[]{pattern, pattern, pattern});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The jp column (index 5) is passed as the pinyin index.
                StockSearchItem stockSearchItem = new StockSearchItem(cursor, 0, 1, 2, 3, 4, 5, 6, 7);
                // Duplicates are judged by StockSearchItem.equals, that is by code and market.
                linkedHashSet.add(stockSearchItem);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        arrayList.addAll(linkedHashSet);
        return arrayList;
    }

    /**
     * Exact match on code that reads only the first row. Non-empty linked codes are added in the
     * order back-end, real-subscription, QDT. Unlike queryFunds, a real-subscription code equal to
     * the code itself is kept. No row gives an empty list.
     */
    public ArrayList<String> getLinkedCodes(String code) {
        ArrayList<String> arrayList = new ArrayList<>();
        Cursor cursor = getCurrentDatabase().rawQuery("select backCode,realsgcode,qdtcode from StockTable where code=?", new String[]{String.valueOf(code)});
        if (cursor != null && cursor.moveToNext()) {
            String backCode = cursor.getString(0);
            String realSgCode = cursor.getString(1);
            String qdtCode = cursor.getString(2);
            if (!TextFormatUtil.isEmptyValue(backCode)) {
                arrayList.add(backCode);
            }
            if (!TextFormatUtil.isEmptyValue(realSgCode)) {
                arrayList.add(realSgCode);
            }
            if (!TextFormatUtil.isEmptyValue(qdtCode)) {
                arrayList.add(qdtCode);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Null or empty input returns an empty set without touching the database. All lookups share
     * one transaction on the current database under the normalDbPath lock, so closeDatabases
     * cannot close it midway. If enabled turns false, the loop returns the codes gathered so far.
     * The finally block ends the transaction either way, and the transaction is marked successful
     * only when every code was processed.
     */
    public HashSet<String> getLinkedCodesOf(HashSet<String> codes) {
        HashSet<String> linkedCodes = new HashSet<>();
        if (codes != null && codes.size() > 0) {
            SQLiteDatabase currentDatabase = getCurrentDatabase();
            synchronized (this.normalDbPath) {
                currentDatabase.beginTransaction();
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    Iterator<String> it = codes.iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        if (!this.enabled) {
                            return linkedCodes;
                        }
                        linkedCodes.addAll(getLinkedCodes(next));
                    }
                    DebugLogger.info("StockQueryHelper", "time cost : " + (System.currentTimeMillis() - currentTimeMillis) + "ms");
                    currentDatabase.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    currentDatabase.endTransaction();
                }
            }
        }
        return linkedCodes;
    }

    public String findCodeByAnyCode(String code) {
        String mainCode = "";
        // The code is not escaped, so % and _ in it act as wildcards. Among rows whose main,
        // back-end, real-subscription or QDT code contains the text, the smallest main code in
        // sort order is returned; no match gives an empty string.
        String pattern = "%" + code + "%";
        Cursor cursor = getCurrentDatabase().rawQuery("select code from StockTable where code like ? or backCode like ? or realsgcode like ? or qdtcode like ? order by code;", new String[]{pattern, pattern, pattern, pattern});
        if (cursor != null && cursor.moveToNext()) {
            mainCode = cursor.getString(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return mainCode;
    }

    // Later matches take precedence: QDT over RealSG over BackCode over Normal
    public CodeType getCodeType(String code) {
        // Each of the four exact-match queries overrides the previous result when it finds a row,
        // and no match in any column leaves Undefined. For a code that is both a main code and
        // some row's QDT code, QDT is returned.
        CodeType type = CodeType.Undefined;
        Cursor codeCursor = getCurrentDatabase().rawQuery("select code from StockTable where code=?", new String[]{String.valueOf(code)});
        if (codeCursor != null && codeCursor.getCount() > 0) {
            type = CodeType.Normal;
        }
        if (codeCursor != null) {
            codeCursor.close();
        }
        Cursor backCodeCursor = getCurrentDatabase().rawQuery("select code from StockTable where backCode=?", new String[]{String.valueOf(code)});
        if (backCodeCursor != null && backCodeCursor.getCount() > 0) {
            type = CodeType.BackCode;
        }
        if (backCodeCursor != null) {
            backCodeCursor.close();
        }
        Cursor realSgCursor = getCurrentDatabase().rawQuery("select code from StockTable where realsgcode=?", new String[]{String.valueOf(code)});
        if (realSgCursor != null && realSgCursor.getCount() > 0) {
            type = CodeType.RealSG;
        }
        if (realSgCursor != null) {
            realSgCursor.close();
        }
        Cursor qdtCursor = getCurrentDatabase().rawQuery("select code from StockTable where qdtcode=?", new String[]{String.valueOf(code)});
        if (qdtCursor != null && qdtCursor.getCount() > 0) {
            type = CodeType.QDT;
        }
        if (qdtCursor != null) {
            qdtCursor.close();
        }
        return type;
    }

    public void release() {
        // Holds the same lock as getCurrentDatabase, so queries wait until checkUpdate returns.
        synchronized (this) {
            this.updateHelper.checkUpdate();
        }
    }

    public String getNormalVersion() {
        return this.normalVersion;
    }

    public String getTempVersion() {
        return this.tempVersion;
    }

    public String getNewVersion() {
        return this.newVersion;
    }
}
