/*
 * Creates record.db with one table of the text's name as text primary key, a date kept as text,
 * and an index as integer. SQLiteOpenHelper runs onCreate only when the file does not exist yet.
 */
package com.sj.imitate.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sj.imitate.record.RecordColumns;

/**
 * Opens the database of the record table: one row a text, keyed by its name.
 */
public class RecordDatabaseHelper extends SQLiteOpenHelper {
	
	private static final String databaseName = "record.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file to choose between
	 * onCreate and onUpgrade.
	 */
	private static final int databaseVersion = 1;
	
	public RecordDatabaseHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Because the name is the primary key, a second insert of the same name fails, so
		// RecordStore.save updates first and inserts only when no row matched.
		db.execSQL("CREATE TABLE " + RecordColumns.tableName + " ("
				+ RecordColumns.idColumn + " TEXT PRIMARY KEY, "
				+ RecordColumns.dateColumn + " TEXT, "
				+ RecordColumns.fontnumColumn + " INTEGER)");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
