/*
 * Keeps the fund list in a SQLite file seeded from a bundled raw resource, and mirrors it into
 * FundListCache. Methods that take a Context open the database through openDatabase, which copies
 * the seed whenever the file or its fundList table is missing. The fundList table also holds one
 * non-fund row whose code is VERSION_CODE and whose name carries the list version; writeVersion
 * sets it, getVersion reads it, and readFundList filters it out. saveFundList upserts rows,
 * rewrites the version and reloads the cache in one transaction, then notifies the Context if it
 * is a DatabaseListener.
 */
package com.elveza.android.fund.util.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.elveza.android.fund.base.IdRes;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.util.AppTypeManager;
import com.elveza.android.fund.util.log.DebugLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 交易基金数据库
 */
public class FundDatabase
{
	public final static String DB_NAME = "fund_db375";
	public final static String DB_TYPE = ".db";
	public final static String TABLE_FUND_LIST = "fundList";
	/**
	 * Code value of the row that stores the list version instead of a fund.
	 */
	private final static String VERSION_CODE = "database_version";

	/**
	 * 检查并打开数据库
	 * 
	 * @return 数据库
	 * @exception 当数据库打开失败时返回null
	 */
	public static SQLiteDatabase openDatabase(Context _context)
	{
		SQLiteDatabase Db = null;
		String eventSDCARD = Environment.getExternalStorageDirectory() + File.separator
				+ AppTypeManager.getAppName(_context) + File.separator;
		boolean isInSDCard = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED) ? true : false;// 判断sd卡是否存在

		String database_path = _context.getFilesDir().getAbsolutePath();
		// database_path ends up as the path getDatabasePath returns for DB_NAME, replacing the
		// files-directory value from the line above.
		database_path = _context.getDatabasePath(DB_NAME).toString();

		try
		{
			InputStream is;
			// The file name is that path with DB_NAME and DB_TYPE appended directly, and the
			// folder created below is the getDatabasePath location itself.
			String trade_db = database_path + DB_NAME + DB_TYPE;
			DebugLogger.info("SQH", "databasetrade--->" + trade_db);
			File database_tradeFolder = new File(database_path);
			if (!database_tradeFolder.exists())
			{
				database_tradeFolder.mkdirs();
			}
			File database_file = new File(trade_db);
			// The seed is copied when the file is absent or lacks the fundList table; tableExists
			// yields false on any query error, so an unreadable file is also overwritten by the
			// seed.
			if (!database_file.exists() || !tableExists(SQLiteDatabase.openOrCreateDatabase(trade_db, null), TABLE_FUND_LIST))
			{
				// 从内置资源复制初始数据库
				is = _context.getResources().openRawResource(IdRes.fund_db375);
				FileOutputStream fos = new FileOutputStream(trade_db);
				byte[] buffer = new byte[8192];
				int count = 0;
				// read returns -1 at end of stream, which ends the loop; each write copies only
				// the count bytes actually read, at most 8192.
				while ((count = is.read(buffer)) > 0)
				{
					fos.write(buffer, 0, count);
				}

				fos.close();
				is.close();
			}

			Db = SQLiteDatabase.openOrCreateDatabase(trade_db, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Db = null;
		}

		return Db;
	}

	/**
	 * 增/改基金列表
	 * 
	 * @param _list
	 */
	public static void saveFundList(Context _context, ArrayList<FundInfo> _list, String _uncommentOrders)
	{
		SQLiteDatabase db = openDatabase(_context);
		if (db != null)
		{
			// The upserts, the version row and the cache reload share one transaction, so an
			// exception before setTransactionSuccessful rolls back every row written here.
			db.beginTransaction();
			try
			{
				for (FundInfo item : _list)
				{
					ContentValues values = new ContentValues();
					values.put("code", item.getCode());
					values.put("name", item.getName());
					values.put("pinyin", item.getPinyin());
					values.put("company", item.getCompany());
					values.put("companyCode", item.getCompanyCode());
					values.put("fundType", item.getFundType());
					values.put("riskLevel", item.getRiskLevel());
					values.put("risk", item.getRisk());
					values.put("chargeType", item.getChargeType());
					// If getChargeMethod throws, the chargeMethod column is left out of this row's
					// values and the other columns are still saved.
					try
					{
						values.put("chargeMethod", item.getChargeMethod());
					}
					catch (Exception e)
					{
						// ignore
					}
					values.put("canRengou", item.isCanRengou() ? 1 : 0);
					values.put("canShengou", item.isCanShengou() ? 1 : 0);
					values.put("minRengou", item.getMinRengou());
					values.put("minShengou", item.getMinShengou());
					values.put("minShuhui", item.getMinShuhui());
					values.put("minChicang", item.getMinChicang());
					values.put("disableSgReason", item.getDisableSgReason());
					// replace is SQLite INSERT OR REPLACE, so a row conflicting on a unique key is
					// overwritten; funds absent from _list keep their existing rows.
					db.replace(TABLE_FUND_LIST, null, values);
				}
				
				writeVersion(db, _uncommentOrders);
				
				// Reading inside the transaction lets the cache see the rows just written together
				// with any older rows still in the table.
				FundListCache.setFundList(readFundList(db));
				
				db.setTransactionSuccessful();
			}
			finally
			{
				db.endTransaction();
				db.close();
			}
		}
		else
		{
			// Without a database the cache gets the downloaded list as is, so the listener below
			// sees an updated cache in both branches.
			FundListCache.setFundList(_list);
		}
		
		// Called in both branches, on whatever thread ran saveFundList.
		if (_context instanceof DatabaseListener)
		{
			((DatabaseListener) _context).onUpdated();
		}
	}
	
	/**
	 * 读交易数据库基金数据，刷新缓存。
	 */
	public static void refreshFundCache(Context _context)
	{
		SQLiteDatabase db = openDatabase(_context);
		if (db != null)
		{
			FundListCache.setFundList(readFundList(db));
			db.close();
		}
	}
	
	/**
	 * Stores the version as a pseudo-fund row: code holds VERSION_CODE and name holds the version
	 * string. Called inside saveFundList's transaction.
	 */
	private static void writeVersion(SQLiteDatabase _db, String _version)
	{
		ContentValues value = new ContentValues();
		value.put("code", VERSION_CODE);
		value.put("name", _version);
		_db.replace(TABLE_FUND_LIST, null, value);
		
		DebugLogger.info("setVersion : " + _version);
	}
	
	public static String getVersion(Context _context)
	{
		// "-1" is returned when the database cannot be opened or holds no version row;
		// requestFundList sends this value as guestversion.
		String versionName = "-1";
		SQLiteDatabase db = openDatabase(_context);
		if (db != null)
		{
			Cursor cursor = db.query(TABLE_FUND_LIST, new String[] { "name" }, "code=?",
					new String[] { VERSION_CODE }, null, null, null);
			if (cursor.moveToNext())
			{
				versionName = cursor.getString(cursor.getColumnIndex("name"));
			}
			cursor.close();
			db.close();
		}
		
		DebugLogger.info("getVersion : " + versionName);
		return versionName;
	}
	
	private static ArrayList<FundInfo> readFundList(SQLiteDatabase _db)
	{
		ArrayList<FundInfo> list = new ArrayList<>();
		FundInfo item;
		// code!=? skips the version row so only funds reach the list; an empty table gives an
		// empty list, not null.
		Cursor cursor = _db.query(TABLE_FUND_LIST, null, "code!=?", new String[] { VERSION_CODE }, null, null, null);
		while (cursor.moveToNext())
		{
			item = new FundInfo();
			item.setCode(cursor.getString(cursor.getColumnIndex("code")));
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			item.setCompany(cursor.getString(cursor.getColumnIndex("company")));
			item.setCompanyCode(cursor.getString(cursor.getColumnIndex("companyCode")));
			item.setFundType(cursor.getString(cursor.getColumnIndex("fundType")));
			item.setRiskLevel(cursor.getString(cursor.getColumnIndex("riskLevel")));
			item.setRisk(cursor.getString(cursor.getColumnIndex("risk")));
			item.setChargeType(cursor.getString(cursor.getColumnIndex("chargeType")));
			item.setChargeMethod(cursor.getString(cursor.getColumnIndex("chargeMethod")));
			// Flags are stored as integers and only 1 maps to true; any other value becomes false.
			item.setCanRengou(cursor.getInt(cursor.getColumnIndex("canRengou")) == 1);
			item.setCanShengou(cursor.getInt(cursor.getColumnIndex("canShengou")) == 1);
			item.setMinRengou(cursor.getDouble(cursor.getColumnIndex("minRengou")));
			item.setMinShengou(cursor.getDouble(cursor.getColumnIndex("minShengou")));
			item.setMinShuhui(cursor.getDouble(cursor.getColumnIndex("minShuhui")));
			item.setMinChicang(cursor.getDouble(cursor.getColumnIndex("minChicang")));
			item.setDisableSgReason(cursor.getString(cursor.getColumnIndex("disableSgReason")));
			list.add(item);
		}

		return list;
	}

	/**
	 * 查询基金信息
	 * 
	 * @param _code
	 *            基金代码
	 * @return 返回基金信息，失败返回null
	 */
	public static FundInfo queryFund(Context _context, String _code)
	{
		FundInfo item = null;
		SQLiteDatabase db = openDatabase(_context);
		if (db != null)
		{
			// This lookup does not exclude the version row, so passing VERSION_CODE as the code
			// returns that row as a FundInfo.
			Cursor cursor = db.query(TABLE_FUND_LIST, null, "code=?", new String[] { _code }, null, null, null);
			if (cursor.moveToNext())
			{
				item = new FundInfo();
				item.setCode(cursor.getString(cursor.getColumnIndex("code")));
				item.setName(cursor.getString(cursor.getColumnIndex("name")));
				item.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
				item.setCompany(cursor.getString(cursor.getColumnIndex("company")));
				item.setCompanyCode(cursor.getString(cursor.getColumnIndex("companyCode")));
				item.setFundType(cursor.getString(cursor.getColumnIndex("fundType")));
				item.setRiskLevel(cursor.getString(cursor.getColumnIndex("riskLevel")));
				item.setRisk(cursor.getString(cursor.getColumnIndex("risk")));
				item.setChargeType(cursor.getString(cursor.getColumnIndex("chargeType")));
				item.setChargeMethod(cursor.getString(cursor.getColumnIndex("chargeMethod")));
				item.setCanRengou(cursor.getInt(cursor.getColumnIndex("canRengou")) == 1);
				item.setCanShengou(cursor.getInt(cursor.getColumnIndex("canShengou")) == 1);
				item.setMinRengou(cursor.getDouble(cursor.getColumnIndex("minRengou")));
				item.setMinShengou(cursor.getDouble(cursor.getColumnIndex("minShengou")));
				item.setMinShuhui(cursor.getDouble(cursor.getColumnIndex("minShuhui")));
				item.setMinChicang(cursor.getDouble(cursor.getColumnIndex("minChicang")));
				item.setDisableSgReason(cursor.getString(cursor.getColumnIndex("disableSgReason")));
			}
			cursor.close();
			db.close();
		}
		// Null when the database fails to open or no row matches the code.
		return item;
	}
	
	/**
	 * 更改可申购/可认购状态。
	 */
	public static void updateSubscribeFlags(Context _context, String _fundCode, boolean _canShengou, boolean _canRengou)
	{
		SQLiteDatabase db = openDatabase(_context);
		// Bind values follow the SQL placeholders: canRengou, then canShengou, then code, which is
		// the reverse of the flag order in the parameter list. Example: (ctx, code, true, false)
		// stores canRengou=0 and canShengou=1.
		db.execSQL("update " + TABLE_FUND_LIST + " set canRengou=?,canShengou=? where code=?",
				new Object[] { _canRengou ? 1 : 0, _canShengou ? 1 : 0, _fundCode });
	}
	
	public static boolean tableExists(SQLiteDatabase db, String tableName)
	{
		boolean result = false;
		if (tableName == null)
		{
			return false;
		}
		Cursor cursor = null;
		try
		{
			// Counts sqlite_master entries of type table with the trimmed name, giving true only
			// when at least one exists; an exception from the query is swallowed and gives false.
			String sql = "select count(*) as c from sqlite_master where type ='table' and name =?";
			cursor = db.rawQuery(sql, new String[] { tableName.trim() });
			if (cursor.moveToNext())
			{
				int count = cursor.getInt(0);
				if (count > 0)
				{
					result = true;
				}
			}

		}
		catch (Exception e)
		{

		}
		return result;
	}
}
