/*
 * Static helpers that open the record SQLite database through RecordDatabaseHelper for a single
 * update, insert or query. update2 and insert2 open, run and close the database within one call.
 * query2 leaves the database open in the shared static field so the returned Cursor stays
 * readable, and closeDatabase must be called once that Cursor is used.
 */
package com.sj.imitate.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class RecordDatabase{
	private static RecordDatabaseHelper helper = null;
	/**
	 * Each method overwrites this, so closeDatabase closes whichever database the most recent call
	 * opened.
	 */
	private static SQLiteDatabase database = null;
	/**
	 * 更新列表中指定数据
	 */
	public static int update2(Context context, String table,
			ContentValues values, String whereClause, String[] whereArgs) {
		helper = new RecordDatabaseHelper(context);
		database = helper.getWritableDatabase();
		int result = database.update(table, values, whereClause, whereArgs);
		database.close();
		return result;
	}
	
	/**
	 * 将指定对象插入列表
	 */
	public static long insert2(Context context, String table,
			String nullColumnHack, ContentValues values) {
		helper = new RecordDatabaseHelper(context);
		database = helper.getWritableDatabase();
		long result = database.insert(table, nullColumnHack, values);
		database.close();
		return result;
	}
	
	/**
	 * 读取列表中指定的对象, 数据库保持打开, 用完后调用 closeDatabase.
	 * groupBy, having, orderBy 不参与查询.
	 */
	public static Cursor query2(Context context, String table,
			String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		helper = new RecordDatabaseHelper(context);
		database = helper.getReadableDatabase();
		return database.query(table, columns, selection, selectionArgs,
				null, null, null);
	}
	
	/**
	 * 关闭数据库
	 */
	public static void closeDatabase(){
		database.close();
	}
}
