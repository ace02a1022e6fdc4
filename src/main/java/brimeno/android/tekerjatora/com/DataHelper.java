/*
 * Stores starred event Ids in a one-column SQLite table. The nested OpenHelper creates the table
 * and opens a single writable handle. Every public method then runs one count, insert or delete on
 * that handle.
 */
package brimeno.android.tekerjatora.com;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the starred events: one row per event Id in an SQLite table, so stars survive a restart.
 */
public class DataHelper {
	private static final String DATABASE_NAME = "favorites.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_NAME = "favorites";
	/**
	 * Opened in the constructor and kept for the object's whole life; nothing here closes it.
	 */
	private final SQLiteDatabase db;

	public DataHelper(Context context) {
		db = new OpenHelper(context).getWritableDatabase();
	}

	/** True when any event is starred. */
	public boolean selectAll() {
		// Counts the rows instead of reading them, so an empty table gives 0 and false.
		return DatabaseUtils.queryNumEntries(db, TABLE_NAME) > 0;
	}

	public boolean selectOne(int id) {
		// The Id is bound to the placeholder as a string. Because id is the primary key, the count
		// is always 0 or 1.
		return DatabaseUtils.queryNumEntries(db, TABLE_NAME, "id = ?", new String[] { String.valueOf(id) }) > 0;
	}

	public void insert(int id) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		// CONFLICT_IGNORE turns starring an Id that is already stored into a no-op, so repeated
		// taps keep exactly one row.
		db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public void removeStar(int id) {
		// Deleting an Id that is not stored removes nothing and raises no error.
		db.delete(TABLE_NAME, "id = ?", new String[] { String.valueOf(id) });
	}

	private static class OpenHelper extends SQLiteOpenHelper {
		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file does not exist yet. Making id the INTEGER PRIMARY
			// KEY is what keeps each Id unique.
			db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
