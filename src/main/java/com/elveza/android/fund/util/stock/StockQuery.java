package com.elveza.android.fund.util.stock;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elveza.android.fund.bean.Fund;

/**
 * Single-row lookups against StockTable by fund code; each returns null when nothing matches.
 */
public class StockQuery {
    public static final int[] defaultOrder = {0, 1, 2, 3, 4};
    public static final int[] swappedOrder = {1, 0, 2, 3, 4};
    public static int currentOrder = 1;

    /**
     * The code is bound as a LIKE pattern, so '%' or '_' in it act as wildcards. If several rows
     * match, the last one wins.
     */
    static Fund queryFundByCode(SQLiteDatabase sQLiteDatabase, String str) {
        Fund fund = null;
        Cursor[] cursorArr = {sQLiteDatabase.rawQuery("select code, name, fundType, fundTypeCode from StockTable where code like ?;", new String[]{String.valueOf(str)})};
        int length = cursorArr == null ? 0 : cursorArr.length;
        int i = 0;
        while (i < length) {
            Cursor cursor = cursorArr[i];
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Fund takes name before code, so columns 1 and 0 are passed in that order.
                    fund = new Fund(cursor.getString(1), cursor.getString(0), cursor.getString(2), cursor.getString(3));
                }
                // The cursor is closed only after the loop finishes normally; an exception while
                // reading leaves it open.
                cursor.close();
            }
            i++;
        }
        return fund;
    }

    /**
     * Returns the fundType of the last matching row, or null when no row matches.
     */
    static String queryFundType(SQLiteDatabase sQLiteDatabase, String str) {
        String str2 = null;
        Cursor[] cursorArr = {sQLiteDatabase.rawQuery("select fundType from StockTable where code like ?;", new String[]{String.valueOf(str)})};
        int length = cursorArr == null ? 0 : cursorArr.length;
        int i = 0;
        while (i < length) {
            Cursor cursor = cursorArr[i];
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    str2 = cursor.getString(0);
                }
                cursor.close();
            }
            i++;
        }
        return str2;
    }

    /**
     * Returns the fundTypeCode of the last matching row, or null when no row matches.
     */
    static String queryFundTypeCode(SQLiteDatabase sQLiteDatabase, String str) {
        String str2 = null;
        Cursor[] cursorArr = {sQLiteDatabase.rawQuery("select fundTypeCode from StockTable where code like ?;", new String[]{String.valueOf(str)})};
        int length = cursorArr == null ? 0 : cursorArr.length;
        int i = 0;
        while (i < length) {
            Cursor cursor = cursorArr[i];
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    str2 = cursor.getString(0);
                }
                cursor.close();
            }
            i++;
        }
        return str2;
    }

    /**
     * Returns the name of the last matching row, or null when no row matches.
     */
    public static String queryFundName(SQLiteDatabase sQLiteDatabase, String str) {
        String str2 = null;
        Cursor[] cursorArr = {sQLiteDatabase.rawQuery("select name from StockTable where code like ?;", new String[]{String.valueOf(str)})};
        int length = cursorArr == null ? 0 : cursorArr.length;
        int i = 0;
        while (i < length) {
            Cursor cursor = cursorArr[i];
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    str2 = cursor.getString(0);
                }
                cursor.close();
            }
            i++;
        }
        return str2;
    }
}
