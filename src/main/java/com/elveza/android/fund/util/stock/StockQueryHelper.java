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

/**
 * Process-wide singleton that serves fund and stock lookups from a bundled SQLite file. It
 * switches to a temporary database while the update helper is updating.
 */
public class StockQueryHelper {
    private final String stockTableName = "StockTable";
    private final String realStableName = "RealSTable";
    private final String databaseDirName = "fund430l";
    private final String normalDbFileName = "normal.db";
    private final String tempDbFileName = "temp.db";
    private final String newVersionDbFileName = "newVersionDB.db";
    Context appContext;
    SQLiteDatabase normalDatabase;
    final String normalDbPath;
    String normalVersion;
    SQLiteDatabase tempDatabase;
    final String tempDbPath;
    String tempVersion;
    String newVersion;
    private final String newVersionDbPath;
    private static StockQueryHelper instance = null;
    private StockQueryUpdateHelper updateHelper = new StockQueryUpdateHelper(this);
    public boolean enabled = true;

    public static synchronized StockQueryHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so the singleton does not hold on to an Activity.
            instance = new StockQueryHelper(context.getApplicationContext());
        }
        return instance;
    }

    private StockQueryHelper(Context context) {
        DebugLogger.info("StockQueryHelper", "constructor");
        this.appContext = context;
        // The file names are appended with no separator, e.g. ".../fund430l" becomes
        // ".../fund430lnormal.db".
        String path = this.appContext.getDatabasePath("fund430l").toString();
        this.normalDbPath = path + "normal.db";
        this.tempDbPath = path + "temp.db";
        // "mounted" is Environment.MEDIA_MOUNTED. Without external storage, the new-version file
        // lives next to the other databases.
        if (Environment.getExternalStorageState().equals("mounted")) {
            this.newVersionDbPath = Environment.getExternalStorageDirectory() + File.separator + AppTypeManager.getAppName(this.appContext) + File.separator + "newVersionDB.db";
        } else {
            this.newVersionDbPath = path + "newVersionDB.db";
        }
        // Runs on the first getInstance call, so that first call may pay for copying the bundled
        // file.
        prepareNormalDatabase();
    }

    private void prepareNormalDatabase() {
        try {
            this.normalDatabase = openNormalDatabase();
            if (tableExists(this.normalDatabase, "StockTable")) {
                return;
            }
            // No stock table yet: copy the bundled database from the raw resources
            DebugLogger.info("StockQueryHelper", "normalDatabase not exist, start copy");
            // Closed before overwriting so the copied file does not replace a database that is
            // still open.
            this.normalDatabase.close();
            DebugLogger.info("StockQueryHelper", "----->copy" + this.normalDbPath);
            long currentTimeMillis = System.currentTimeMillis();
            InputStream openRawResource = this.appContext.getResources().openRawResource(IdRes.fund430l);
            FileOutputStream fileOutputStream = new FileOutputStream(this.normalDbPath);
            byte[] bArr = new byte[8192];
            while (true) {
                int read = openRawResource.read(bArr);
                // read() returns -1 at end of stream; a zero count also ends the copy.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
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

    boolean tableExists(SQLiteDatabase sQLiteDatabase, String str) {
        Cursor cursor = null;
        if (str == null) {
            return false;
        }
        boolean z = false;
        try {
            // The name is trimmed before matching, so " StockTable " is found too.
            cursor = sQLiteDatabase.rawQuery("select count(*) as c from sqlite_master where type ='table' and name = ?", new String[]{str.trim()});
            if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                z = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            cursor.close();
            return z;
        }
        return z;
    }

    /**
     * A directory at the database path is deleted and a new file is created in its place. delete()
     * only succeeds on an empty directory.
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
     * Each call opens a fresh handle on the normal database, even while an update is running.
     */
    final String getTableVersion(String str) {
        String str2 = null;
        Cursor rawQuery = openNormalDatabase().rawQuery("select version from TableVersion where tablename = ?", new String[]{str});
        if (rawQuery != null) {
            if (rawQuery.moveToNext()) {
                str2 = rawQuery.getString(0);
            }
            rawQuery.close();
        }
        return str2;
    }

    final void saveTableVersion(SQLiteDatabase sQLiteDatabase, String str, String str2) {
        // Creates the version table the first time; replace keeps one row per table name.
        if (!tableExists(sQLiteDatabase, "TableVersion")) {
            sQLiteDatabase.execSQL("create table TableVersion(tablename primary key, version text)");
        }
        sQLiteDatabase.execSQL("replace into TableVersion(tablename, version) values(?,?);", new String[]{str, str2});
    }

    public void closeDatabases() {
        // Locks on the path string, the same monitor used by getLinkedCodesOf. While updating,
        // nothing is closed.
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
        SQLiteDatabase sQLiteDatabase;
        // Locks on this, matching release(), so the database is never chosen halfway through a
        // checkUpdate.
        synchronized (this) {
            if (this.updateHelper.updating) {
                if (this.tempDatabase == null || !this.tempDatabase.isOpen()) {
                    this.tempDatabase = openTempDatabase();
                }
                DebugLogger.info("StockQueryHelper", "TempDatabase");
                sQLiteDatabase = this.tempDatabase;
            } else {
                if (this.normalDatabase == null || !this.normalDatabase.isOpen()) {
                    this.normalDatabase = openNormalDatabase();
                }
                DebugLogger.info("StockQueryHelper", "NormalDatabase");
                sQLiteDatabase = this.normalDatabase;
            }
        }
        return sQLiteDatabase;
    }

    public Fund getFund(String str) {
        return StockQuery.queryFundByCode(getCurrentDatabase(), str);
    }

    public String getFundType(String str) {
        String queryFundType = StockQuery.queryFundType(getCurrentDatabase(), str);
        if (TextFormatUtil.isEmptyValue(queryFundType)) {
            DebugLogger.info("SQH", "FundCode--->" + str);
            // Falls back to the open-end type when the code is unknown or its type is empty.
            return FundType.openEndType;
        }
        return queryFundType;
    }

    public String getFormattedFundTypeCode(String str) {
        String queryFundTypeCode = StockQuery.queryFundTypeCode(getCurrentDatabase(), str);
        if (TextFormatUtil.isEmptyValue(queryFundTypeCode)) {
            DebugLogger.info("SQH", "FundCode--->" + str);
            // The fallback value is also passed through classifyCode.
            queryFundTypeCode = FundType.openEndType;
        }
        return WatchlistManager.classifyCode(queryFundTypeCode);
    }

    public String getFundTypeCode(String str) {
        String queryFundTypeCode = StockQuery.queryFundTypeCode(getCurrentDatabase(), str);
        if (TextFormatUtil.isEmptyValue(queryFundTypeCode)) {
            DebugLogger.info("SQH", "FundCode--->" + str);
            return FundType.openEndType;
        }
        return queryFundTypeCode;
    }

    public String getFundName(String str) {
        String queryFundName = StockQuery.queryFundName(getCurrentDatabase(), str);
        if (TextFormatUtil.isEmptyValue(queryFundName)) {
            DebugLogger.info("SQH", "FundCode--->" + str + " FundName:" + queryFundName);
        }
        return queryFundName;
    }

    /**
     * Substring search in one code column; '/' is the LIKE escape character, matching
     * escapeLikeText. Returns null for any other CodeType.
     */
    public ArrayList<Fund> searchByCodeType(CodeType codeType, String str) {
        String str2;
        ArrayList<Fund> arrayList = null;
        switch (codeType) {
            case Normal:
                str2 = "select code,name,fundType,fundtypeCode,pinyin,backCode from StockTable where code like ? escape '/'";
                break;
            case BackCode:
                // These queries select five columns with no backCode, so only the Normal query
                // reads column 5 here.
                str2 = "select backCode,name,fundType,fundtypeCode,pinyin from StockTable where backCode like ? escape '/'";
                break;
            case QDT:
                str2 = "select qdtcode,name,fundType,fundtypeCode,pinyin from StockTable where qdtcode like ? escape '/'";
                break;
            case RealSG:
                str2 = "select realsgcode,name,fundType,fundtypeCode,pinyin from StockTable where realsgcode like ? escape '/'";
                break;
            default:
                return null;
        }
        String str3 = "%" + SearchTextCallback.escapeLikeText(str) + "%";
        ArrayList<Fund> arrayList2 = new ArrayList<>();
        DebugLogger.info("StockQueryHelper", str2);
        Cursor rawQuery = getCurrentDatabase().rawQuery(str2, new String[]{str3});
        if (rawQuery != null) {
            while (rawQuery.moveToNext()) {
                String string = rawQuery.getString(0);
                String string2 = rawQuery.getString(1);
                String string3 = rawQuery.getString(2);
                String string4 = rawQuery.getString(3);
                String string5 = rawQuery.getString(4);
                Fund fund = new Fund(string2, string, string3, string4, string5);
                fund.setCodeType(codeType);
                arrayList2.add(fund);
            }
            arrayList = arrayList2;
        } else {
            arrayList = arrayList2;
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        return arrayList;
    }

    public ArrayList<Fund> searchByPinyinOrName(String str) {
        ArrayList<Fund> arrayList = new ArrayList<>();
        String str2 = "%" + SearchTextCallback.escapeLikeText(str) + "%";
        // TreeSet drops results that compare equal under Fund's ordering, so a fund matching both
        // pinyin and name is kept once.
        TreeSet treeSet = new TreeSet();
        treeSet.addAll(queryFunds("select code,name,fundType,fundtypeCode,backCode,pinyin,qdtcode,realsgcode from StockTable where pinyin like ? escape '/'", new String[]{str2}));
        treeSet.addAll(queryFunds("select code,name,fundType,fundtypeCode,backCode,pinyin,qdtcode,realsgcode from StockTable where name like ? escape '/'", new String[]{str2}));
        arrayList.addAll(treeSet);
        return arrayList;
    }

    // Adds one entry per non-empty code column (normal, back-end, QDT and real-subscription code)
    private ArrayList<Fund> queryFunds(String str, String[] strArr) {
        ArrayList<Fund> arrayList = new ArrayList<>();
        DebugLogger.info("StockQueryHelper", str);
        Cursor rawQuery = getCurrentDatabase().rawQuery(str, strArr);
        if (rawQuery != null) {
            while (rawQuery.moveToNext()) {
                String string = rawQuery.getString(0);
                String string2 = rawQuery.getString(1);
                String string3 = rawQuery.getString(2);
                String string4 = rawQuery.getString(3);
                String string5 = rawQuery.getString(4);
                String string6 = rawQuery.getString(5);
                String string7 = rawQuery.getString(6);
                String string8 = rawQuery.getString(7);
                Fund fund3 = new Fund(string2, string, string3, string4, string6);
                fund3.setCodeType(CodeType.Normal);
                arrayList.add(fund3);
                if (!TextFormatUtil.isEmptyValue(string5)) {
                    Fund fund2 = new Fund(string2, string5, string3, string4, string6);
                    fund2.setCodeType(CodeType.BackCode);
                    arrayList.add(fund2);
                }
                if (!TextFormatUtil.isEmptyValue(string7)) {
                    Fund fund = new Fund(string2, string7, string3, string4, string6);
                    fund.setCodeType(CodeType.QDT);
                    arrayList.add(fund);
                }
                // A real-subscription code equal to the main code is skipped to avoid a duplicate
                // entry.
                if (!TextFormatUtil.isEmptyValue(string8) && !string8.equals(string)) {
                    Fund fund = new Fund(string2, string8, string3, string4, string6);
                    fund.setCodeType(CodeType.RealSG);
                    arrayList.add(fund);
                }
            }
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        return arrayList;
    }

    public List<Fund> searchFunds(String str) {
        // Throws on an empty string. A leading digit or ASCII letter also triggers code searches,
        // whose results come first; other input searches only pinyin and name.
        char charAt = str.charAt(0);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        if ((charAt >= '0' && charAt <= '9') || ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z'))) {
            TreeSet treeSet = new TreeSet();
            treeSet.addAll(searchByCodeType(CodeType.Normal, str));
            treeSet.addAll(searchByCodeType(CodeType.BackCode, str));
            treeSet.addAll(searchByCodeType(CodeType.QDT, str));
            treeSet.addAll(searchByCodeType(CodeType.RealSG, str));
            // LinkedHashSet keeps the code hits ahead of the pinyin/name hits and drops repeats.
            linkedHashSet.addAll(treeSet);
            linkedHashSet.addAll(searchByPinyinOrName(str));
            arrayList.addAll(linkedHashSet);
        } else {
            linkedHashSet.addAll(searchByPinyinOrName(str));
            arrayList.addAll(linkedHashSet);
        }
        return arrayList;
    }

    public List<StockSearchItem> searchStocks(String str, int i) {
        String keyword = SearchTextCallback.escapeLikeText(str);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        String str2 = "%" + keyword + "%";
        // ESCAPE applies only to the jp term, so '/' escapes are taken literally when matching
        // code and name. A limit of 0 or less means no limit.
        String str3 = "select code,name,stockMarket,stockMarketDetail,category,jp,mark,stockURL from RealSTable where code like ? or name like ? or jp like ? escape '/'" + " order by weight, code" + (i > 0 ? " limit " + i : "");
        DebugLogger.info("FundSearchDebug", str3);
        Cursor rawQuery = getCurrentDatabase().rawQuery(str3, new String[]{str2, str2, str2});
        if (rawQuery != null) {
            while (rawQuery.moveToNext()) {
                StockSearchItem stockSearchItem = new StockSearchItem(rawQuery, 0, 1, 2, 3, 4, 5, 6, 7);
                // Duplicates are judged by StockSearchItem.equals, that is by code alone.
                linkedHashSet.add(stockSearchItem);
            }
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        arrayList.addAll(linkedHashSet);
        return arrayList;
    }

    public ArrayList<String> getLinkedCodes(String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        // An exact code match; only the first row is read. Empty linked codes are left out.
        Cursor rawQuery = getCurrentDatabase().rawQuery("select backCode,realsgcode,qdtcode from StockTable where code=?", new String[]{String.valueOf(str)});
        if (rawQuery != null && rawQuery.moveToNext()) {
            String string = rawQuery.getString(0);
            String string2 = rawQuery.getString(1);
            String string3 = rawQuery.getString(2);
            if (!TextFormatUtil.isEmptyValue(string)) {
                arrayList.add(string);
            }
            if (!TextFormatUtil.isEmptyValue(string2)) {
                arrayList.add(string2);
            }
            if (!TextFormatUtil.isEmptyValue(string3)) {
                arrayList.add(string3);
            }
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        return arrayList;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public HashSet<String> getLinkedCodesOf(HashSet<String> hashSet) {
        HashSet<String> hashSet2 = new HashSet<>();
        if (hashSet != null && hashSet.size() > 0) {
            SQLiteDatabase currentDatabase = getCurrentDatabase();
            synchronized (this.normalDbPath) {
                // The transaction groups the lookups into one read transaction; the path lock
                // serialises it against closeDatabases.
                currentDatabase.beginTransaction();
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    Iterator<String> it = hashSet.iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        // Clearing enabled stops the loop early. Returning from inside the try
                        // skips setTransactionSuccessful, but finally still ends the transaction.
                        if (!this.enabled) {
                            return hashSet2;
                        }
                        hashSet2.addAll(getLinkedCodes(next));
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
        return hashSet2;
    }

    public String findCodeByAnyCode(String str) {
        String str2 = "";
        // The input is not escaped here, and the match is a substring match. The smallest matching
        // main code is returned, or "" if none.
        String str3 = "%" + str + "%";
        Cursor rawQuery = getCurrentDatabase().rawQuery("select code from StockTable where code like ? or backCode like ? or realsgcode like ? or qdtcode like ? order by code;", new String[]{str3, str3, str3, str3});
        if (rawQuery != null && rawQuery.moveToNext()) {
            str2 = rawQuery.getString(0);
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        return str2;
    }

    // Later matches take precedence: QDT over RealSG over BackCode over Normal
    public CodeType getCodeType(String str) {
        CodeType type = CodeType.Undefined;
        Cursor rawQuery = getCurrentDatabase().rawQuery("select code from StockTable where code=?", new String[]{String.valueOf(str)});
        if (rawQuery != null && rawQuery.getCount() > 0) {
            type = CodeType.Normal;
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        Cursor rawQuery2 = getCurrentDatabase().rawQuery("select code from StockTable where backCode=?", new String[]{String.valueOf(str)});
        if (rawQuery2 != null && rawQuery2.getCount() > 0) {
            type = CodeType.BackCode;
        }
        if (rawQuery2 != null) {
            rawQuery2.close();
        }
        Cursor rawQuery3 = getCurrentDatabase().rawQuery("select code from StockTable where realsgcode=?", new String[]{String.valueOf(str)});
        if (rawQuery3 != null && rawQuery3.getCount() > 0) {
            type = CodeType.RealSG;
        }
        if (rawQuery3 != null) {
            rawQuery3.close();
        }
        Cursor rawQuery4 = getCurrentDatabase().rawQuery("select code from StockTable where qdtcode=?", new String[]{String.valueOf(str)});
        if (rawQuery4 != null && rawQuery4.getCount() > 0) {
            type = CodeType.QDT;
        }
        if (rawQuery4 != null) {
            rawQuery4.close();
        }
        return type;
    }

    public void release() {
        synchronized (this) {
            // Locks on this so that no query picks a database while the update check changes
            // state.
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
