/*
 * Looks up single fields of a StockTable row by code on a database the caller passes in. Each
 * lookup runs one parameterised query, walks every returned row and keeps the values of the last
 * one. It then closes the cursor and returns null when no row matches. The caller owns the
 * database and its opening and closing; these methods close only the cursors they create.
 */
package com.elveza.android.fund.util.stock;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elveza.android.fund.bean.Fund;

public class StockQuery {
    public static final int[] defaultOrder = {0, 1, 2, 3, 4};
    public static final int[] swappedOrder = {1, 0, 2, 3, 4};
    public static int currentOrder = 1;

    static Fund queryFundByCode(SQLiteDatabase db, String code) {
        Fund fund = null;
        // The query result sits in a one-element array, so the outer loop runs once. LIKE with no
        // wildcard in the argument matches the code ignoring ASCII case, and a null code becomes
        // the literal text "null" through String.valueOf.
        Cursor[] cursors = {db.rawQuery("select code, name, fundType, fundTypeCode from StockTable where code like ?;", new String[]{String.valueOf(code)})};
        int length = cursors == null ? 0 : cursors.length;
        int i = 0;
        while (i < length) {
            Cursor cursor = cursors[i];
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column 1 (name) is passed first because the Fund constructor takes name
                    // before code; with several matching rows each one overwrites fund, so the
                    // last row wins.
                    fund = new Fund(cursor.getString(1), cursor.getString(0), cursor.getString(2), cursor.getString(3));
                }
                cursor.close();
            }
            i++;
        }
        return fund;
    }

    static String queryFundType(SQLiteDatabase db, String code) {
        String fundType = null;
        Cursor[] cursors = {db.rawQuery("select fundType from StockTable where code like ?;", new String[]{String.valueOf(code)})};
        int length = cursors == null ? 0 : cursors.length;
        int i = 0;
        while (i < length) {
            Cursor cursor = cursors[i];
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    fundType = cursor.getString(0);
                }
                cursor.close();
            }
            i++;
        }
        return fundType;
    }

    static String queryFundTypeCode(SQLiteDatabase db, String code) {
        String fundTypeCode = null;
        Cursor[] cursors = {db.rawQuery("select fundTypeCode from StockTable where code like ?;", new String[]{String.valueOf(code)})};
        int length = cursors == null ? 0 : cursors.length;
        int i = 0;
        while (i < length) {
            Cursor cursor = cursors[i];
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    fundTypeCode = cursor.getString(0);
                }
                cursor.close();
            }
            i++;
        }
        return fundTypeCode;
    }

    public static String queryFundName(SQLiteDatabase db, String code) {
        String name = null;
        Cursor[] cursors = {db.rawQuery("select name from StockTable where code like ?;", new String[]{String.valueOf(code)})};
        int length = cursors == null ? 0 : cursors.length;
        int i = 0;
        while (i < length) {
            Cursor cursor = cursors[i];
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    name = cursor.getString(0);
                }
                cursor.close();
            }
            i++;
        }
        return name;
    }
}
