/*
 * Keeps, for each text name, its last character index and a millisecond timestamp. save writes in
 * two steps: it tries an update on the name and inserts only when no row changed. loadIndex and
 * loadNewest read back, and each closes its cursor and then the database. The timestamp is written
 * and parsed with one US-locale pattern, so loadNewest can compare rows as dates.
 */
package com.sj.imitate.record;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sj.imitate.database.RecordDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The record store: where each text was left, and when.
 */
public final class RecordStore {
	
	/**
	 * Millisecond precision lets saves a few milliseconds apart still order correctly in
	 * loadNewest; text in any other form makes parsing throw.
	 */
	private static final String dateFormat = "yyyy-MM-dd HH:mm:ss.SSS";
	
	/**
	 * Selects by primary key, with the name bound as an argument rather than spliced into the SQL.
	 */
	private static final String byName = RecordColumns.idColumn + "=?";
	
	// 保存文字的位置和当前时间, 没有该文字的记录时插入
	public static void save(Context context, String name, int index){
		ContentValues values = new ContentValues();
		values.put(RecordColumns.idColumn, name);
		// Locale.US keeps the digits ASCII on any device locale, so the text matches the parser in
		// loadNewest.
		values.put(RecordColumns.dateColumn, new SimpleDateFormat(dateFormat, Locale.US).format(new Date()));
		values.put(RecordColumns.fontnumColumn, index);
		// A result of 0 means no row has this name yet, as on the first save of "sanzijing". A
		// later save rewrites the date and index in place.
		if(RecordDatabase.update2(context, RecordColumns.tableName, values, byName, new String[]{name}) == 0){
			RecordDatabase.insert2(context, RecordColumns.tableName, null, values);
		}
	}
	
	// 读取文字保存的位置, 没有记录时返回 -1
	public static int loadIndex(String name, Context context){
		Cursor cursor = RecordDatabase.query2(context, RecordColumns.tableName,
				new String[]{RecordColumns.fontnumColumn}, byName, new String[]{name}, null, null, null);
		// moveToFirst is false when no row matched; the primary key allows at most one row.
		int index = cursor.moveToFirst() ? cursor.getInt(0) : -1;
		cursor.close();
		RecordDatabase.closeDatabase();
		return index;
	}
	
	// 读取最近保存的记录, 没有记录时返回 null
	public static Record loadNewest(Context context) throws ParseException{
		Cursor cursor = RecordDatabase.query2(context, RecordColumns.tableName,
				new String[]{RecordColumns.idColumn, RecordColumns.dateColumn, RecordColumns.fontnumColumn},
				null, null, null, null, null);
		SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.US);
		Record newest = null;
		Date newestDate = null;
		try{
			// Scans every row instead of sorting in SQL. Because after is strict, the
			// earliest-read row wins when two dates are equal.
			while(cursor.moveToNext()){
				// A date not in dateFormat throws ParseException out of the method, and the
				// finally block still closes the cursor and the database.
				Date date = format.parse(cursor.getString(1));
				if(newestDate == null || date.after(newestDate)){
					newestDate = date;
					newest = new Record(cursor.getString(0), cursor.getInt(2));
				}
			}
		}finally{
			cursor.close();
			RecordDatabase.closeDatabase();
		}
		return newest;
	}
}
