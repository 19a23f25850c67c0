package android.support.v4.c;

import android.content.Context;
import android.database.Cursor;

import com.sj.imitate.database.RecordDatabase;
import com.sj.imitate.record.RecordColumns;

/**
 * One record: a text's name and the index of the character where it was left.
 */
public final class a_2 {
	
	private final String name;
	private final int index;
	
	public a_2(String name, int index){
		this.name = name;
		this.index = index;
	}
	
	public int a(){
		return index;
	}
	
	public String b(){
		return name;
	}
	
	// 记录表中的记录是否多于 count 条
	public static boolean a(Context context, int count){
		Cursor cursor = RecordDatabase.query2(context, RecordColumns.tableName,
				new String[]{RecordColumns.idColumn}, null, null, null, null, null);
		boolean more = cursor.getCount() > count;
		cursor.close();
		RecordDatabase.closeDatabase();
		return more;
	}
}
