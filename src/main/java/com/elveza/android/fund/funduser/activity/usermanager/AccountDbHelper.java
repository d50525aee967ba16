/*
 * Keeps up to four recently used account names in an SQLite table, ordered by a position column
 * where 0 is the most recent. The constructor opens one writable handle in the db field, and every
 * method uses it. saveAccount and removeAccount each run in a transaction and rewrite positions so
 * that they run on from 0 without gaps. getAccountName relies on that, because it counts cursor
 * rows rather than reading position values.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AccountDbHelper extends SQLiteOpenHelper
{
	/**
	 * Database file name given to SQLiteOpenHelper, opened at schema version 1.
	 */
	public static final String DATEBASE_NAME = "accountdb";
	public static final String TABLE_NAME = "account";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_POSITION = "position";
	public static final String COLUMN_NAME = "name";

	private SQLiteDatabase db;

	public AccountDbHelper(Context context) {
		super(context, DATEBASE_NAME, null, 1);
		// Opening here runs onCreate on first use and gives every method the same handle, so
		// callers need no separate open step.
		db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ COLUMN_POSITION + " INTEGER," + COLUMN_NAME + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 
	 * Puts an account at position 0, shifting the accounts before its old
	 * place down by one and keeping at most four accounts.
	 * 
	 */
	public void saveAccount(String accountName) {
		db.beginTransaction();
		try {
			// Rows come back sorted by position, so the walk below meets the most recent account
			// first and can stop at the first match.
			Cursor accounts = db.query(TABLE_NAME, null, null, null, null, null, COLUMN_POSITION);
			int idCol = accounts.getColumnIndex(COLUMN_ID);
			int posCol = accounts.getColumnIndex(COLUMN_POSITION);
			int nameCol = accounts.getColumnIndex(COLUMN_NAME);
			while (accounts.moveToNext()) {
				int id = accounts.getInt(idCol);
				int position = accounts.getInt(posCol);
				String name = accounts.getString(nameCol);
				// On a match the old row is deleted and the loop stops, so later accounts keep
				// their positions; e.g. A0,B1,C2 saving C gives A1,B2, then C is inserted at 0.
				if (name.equals(accountName)) {
					db.delete(TABLE_NAME, COLUMN_ID + "=?", new String[] { id + "" });
					break;
				}
				ContentValues values = new ContentValues();
				// Each account ahead of the match moves back one place, which frees position 0 for
				// the insert below.
				values.put(COLUMN_POSITION, position + 1);
				values.put(COLUMN_NAME, name);

				db.update(TABLE_NAME, values, COLUMN_ID + "=?", new String[] { id + "" });
			}
			accounts.close();
			ContentValues values = new ContentValues();
			values.put(COLUMN_POSITION, 0);
			values.put(COLUMN_NAME, accountName);
			db.insert(TABLE_NAME, null, values);

			accounts = db.query(TABLE_NAME, null, null, null, null, null, COLUMN_POSITION);
			idCol = accounts.getColumnIndex(COLUMN_ID);
			// drop everything past the fourth account
			for (int index = 4; accounts.moveToPosition(index); index++) {
				int id = accounts.getInt(idCol);
				db.delete(TABLE_NAME, COLUMN_ID + "=?", new String[] { id + "" });
			}

			accounts.close();
			// Without this call, endTransaction rolls back the shifts, the insert and the trim
			// together.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 
	 * remove one account
	 * 
	 * @param position
	 *          the position of the account to remove
	 * 
	 */
	public void removeAccount(int position) {
		db.beginTransaction();
		try {

			Cursor accounts = db.query(TABLE_NAME, null, null, null, null, null, COLUMN_POSITION);
			int idCol = accounts.getColumnIndex(COLUMN_ID);
			int posCol = accounts.getColumnIndex(COLUMN_POSITION);
			int nameCol = accounts.getColumnIndex(COLUMN_NAME);
			while (accounts.moveToNext()) {
				int id = accounts.getInt(idCol);
				int pos = accounts.getInt(posCol);
				String name = accounts.getString(nameCol);
				// The matching row is deleted and every row with a higher position moves down one,
				// so 0,1,2 with 1 removed leaves 0,1; lower rows stay as they are.
				if (position == pos) {
					db.delete(TABLE_NAME, COLUMN_ID + "=?", new String[] { id + "" });
				} else {
					if (position < pos) {
						ContentValues values = new ContentValues();
						values.put(COLUMN_POSITION, pos - 1);
						values.put(COLUMN_NAME, name);
						db.update(TABLE_NAME, values, COLUMN_ID + "=?", new String[] { id + "" });
					}
				}
			}
			accounts.close();
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 
	 * return how many accounts are in db, at most 4
	 * 
	 */
	public int getAccountCount() {
		Cursor accounts = db.query(TABLE_NAME, null, null, null, null, null, COLUMN_POSITION);
		int count = accounts.getCount();
		accounts.close();
		return count > 4 ? 4 : count;
	}

	/**
	 * 
	 * get the account name associated with a position.
	 * 
	 * @param position
	 *          the position is based 0
	 * @return the account name or null if there is not one in db found.
	 * 
	 */
	public String getAccountName(int position) {
		Cursor accounts = db.query(TABLE_NAME, null, null, null, null, null, COLUMN_POSITION);
		String name = null;
		// moveToPosition counts rows in position order, so a position past the last row leaves
		// name null.
		if (accounts.moveToPosition(position)) {
			int nameCol = accounts.getColumnIndex(COLUMN_NAME);
			name = accounts.getString(nameCol);
		}
		accounts.close();
		return name;
	}

}
