/*
 * Static table and column name strings for the record table.
 */
package com.sj.imitate.record;

public final class RecordColumns {

	public static String tableName="record";

	public static String idColumn="record_id";
	
	public static String dateColumn="record_date";
	
	public static String fontnumColumn="record_fontnum";
	
}
