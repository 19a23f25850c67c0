/*
 * Checks the record table end to end. A practice screen saves each text's index on destroy, and
 * the next screen resumes the newest text at its saved index. An unparsable date makes
 * RecordStore.loadNewest throw and practice fall back to fontlib500. The raw RecordDatabase calls
 * return the row counts, row ids and -1 on a duplicate key that RecordStore relies on. The second
 * test shows the table starts empty.
 */
package com.sj.imitate.ui;

import static com.sj.imitate.ui.Practice.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.sj.imitate.R;
import com.sj.imitate.database.RecordDatabase;
import com.sj.imitate.record.Record;
import com.sj.imitate.record.RecordColumns;
import com.sj.imitate.record.RecordStore;

import java.text.ParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordDatabaseTest {

	/**
	 * Each click advances the open screen by one character.
	 */
	private static void step(PractiseActivity practise, int steps) {
		for (int i = 0; i < steps; i++) {
			practise.findViewById(R.id.practise_next_btn).performClick();
		}
	}

	private static void switchTo(ActivityController<PractiseActivity> practise, String name) {
		// font_lib_selection switches the running screen to another library through a new intent.
		practise.newIntent(new Intent(practise.get(), PractiseActivity.class).putExtra("font_lib_selection", name));
	}

	@Test
	public void practiceKeepsEachTextsPlace() throws Exception {
		ActivityController<PractiseActivity> first = Practice.open();
		step(first.get(), 3);
		// Destroy saves the current place, after which the table has at least one row.
		first.pause().stop().destroy();
		assertTrue(Record.hasMoreThan(RuntimeEnvironment.getApplication(), 0));

		ActivityController<PractiseActivity> second = Practice.open();
		// Three steps from index 0 reach index 3, shown as 4/500.
		assertEquals("常用500字: 4/500", PractiseActivity.getProgressLabel(second.get()));
		switchTo(second, "sanzijing");
		// sanzijing has no record yet, so it starts at 0.
		assertEquals(0, PractiseActivity.getCurrentIndex());
		step(second.get(), 2);
		// A few milliseconds' gap makes the timestamps written on this destroy later than any
		// written earlier.
		Thread.sleep(5);
		// Toasts are cleared so that only this destroy's toasts are checked.
		ShadowToast.reset();
		second.pause().stop().destroy();
		assertFalse(ShadowToast.showedToast(string(R.string.toast_exception_db)));

		ActivityController<PractiseActivity> third = Practice.open();
		// The newest record is sanzijing at index 2, shown as 3/24.
		assertEquals("三字经: 3/24", PractiseActivity.getProgressLabel(third.get()));
		switchTo(third, "fontlib500");
		// Switching back reads the index 3 saved for fontlib500.
		assertEquals(3, PractiseActivity.getCurrentIndex());
		assertEquals("挨", PractiseActivity.getCurrentChar());
	}

	@Test
	public void anUnreadableDateFallsBackToFontlib500() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertNull(RecordStore.loadNewest(context));
		ContentValues values = new ContentValues();
		values.put(RecordColumns.idColumn, "sanzijing");
		// This date does not follow RecordStore's pattern, so parsing it throws.
		values.put(RecordColumns.dateColumn, "昨天");
		values.put(RecordColumns.fontnumColumn, 5);
		RecordDatabase.insert2(context, RecordColumns.tableName, null, values);
		try {
			RecordStore.loadNewest(context);
			throw new AssertionError("no ParseException");
		} catch (ParseException expected) {
		}

		Practice.open();
		// With loadNewest failing, the screen opens the default library at its first character.
		assertEquals("常用500字: 1/500", PractiseActivity.getProgressLabel(context));
	}

	@Test
	public void recordDatabaseCalls() {
		Context context = RuntimeEnvironment.getApplication();
		ContentValues values = new ContentValues();
		values.put(RecordColumns.idColumn, "fontlib500");
		values.put(RecordColumns.fontnumColumn, 9);
		String[] name = {"fontlib500"};
		String byName = RecordColumns.idColumn + "=?";

		// An update on a missing name changes 0 rows, which is what tells RecordStore.save to
		// insert.
		assertEquals(0, RecordDatabase.update2(context, RecordColumns.tableName, values, byName, name));
		// insert2 returns the new row id, which is positive.
		assertTrue(RecordDatabase.insert2(context, RecordColumns.tableName, null, values) > 0);
		// A second insert of the same primary key returns -1 and does not throw.
		assertEquals(-1, RecordDatabase.insert2(context, RecordColumns.tableName, null, values));
		values.put(RecordColumns.fontnumColumn, 12);
		// An update on an existing name changes exactly one row.
		assertEquals(1, RecordDatabase.update2(context, RecordColumns.tableName, values, byName, name));

		Cursor cursor = RecordDatabase.query2(context, RecordColumns.tableName, new String[] {RecordColumns.fontnumColumn},
				byName, name, null, null, null);
		assertTrue(cursor.moveToFirst());
		assertEquals(12, cursor.getInt(0));
		cursor.close();
		// Callers of query2 close the cursor and then the database, as RecordStore does.
		RecordDatabase.closeDatabase();
		assertEquals(12, RecordStore.loadIndex("fontlib500", context));
		// A name with no row reads as -1.
		assertEquals(-1, RecordStore.loadIndex("sanzijing", context));
	}
}
