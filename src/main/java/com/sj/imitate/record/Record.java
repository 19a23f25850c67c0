/*
 * Holds an immutable name and index pair. hasMoreThan counts the whole record table through a
 * cursor over the name column only, then closes the cursor and the database before it returns.
 */
package com.sj.imitate.record;

import android.content.Context;
import android.database.Cursor;

import com.sj.imitate.database.RecordDatabase;

/**
 * One record: a text's name and the index of the character where it was left.
 */
public final class Record {
	
	private final String name;
	private final int index;
	
	public Record(String name, int index){
		this.name = name;
		this.index = index;
	}
	
	public int getIndex(){
		return index;
	}
	
	public String getName(){
		return name;
	}
	
	// 记录表中的记录是否多于 count 条
	public static boolean hasMoreThan(Context context, int count){
		Cursor cursor = RecordDatabase.query2(context, RecordColumns.tableName,
				new String[]{RecordColumns.idColumn}, null, null, null, null, null);
		// getCount is the number of rows in the unfiltered query, so with count 0 this is true as
		// soon as any row exists.
		boolean more = cursor.getCount() > count;
		cursor.close();
		RecordDatabase.closeDatabase();
		return more;
	}
}
