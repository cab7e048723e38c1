/*
 * Checks the two database helpers against the SQLite file they copy: the first helper made creates
 * lovesmshindi.db, lists are read by category index, favourites are written and cleared, unknown
 * indexes and categories fall back, and the int "db_ver" in the "PREF" preferences decides whether
 * a new helper copies the file again. favourite() opens the file by itself, so each check sees
 * what reached disk.
 */
package com.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The helpers over the SQLite files that ship as assets.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The favourite flag of a row in the copied lovesmshindi.db. */
    public static String favourite(String table, String id) {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath("lovesmshindi.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            // Only the id is bound, because SQLite placeholders cannot stand for a table name; the
            // tables come from the tests themselves.
            return DatabaseUtils.stringForQuery(db, "SELECT favourite FROM " + table + " WHERE id = ?",
                    new String[] {id});
        } finally {
            // The finally closes the handle even when the query finds no row and throws.
            db.close();
        }
    }

    private void dbVer(int version) {
        // commit() writes at once, so a helper made on the next line already reads the new
        // version.
        context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putInt("db_ver", version).commit();
    }

    @Test
    public void helpersCopyTheirFilesReadTheirTablesAndSetFavourites() {
        // Each Robolectric test starts from an empty app directory, so the file appears only when
        // this first helper is made.
        assertFalse(context.getDatabasePath("lovesmshindi.db").exists());
        HindiDatabaseHelper hindi = new HindiDatabaseHelper(context);
        assertTrue(context.getDatabasePath("lovesmshindi.db").exists());
        // Index 8 is the ninth category, the place Sad Messages has in the launcher's list.
        assertEquals("Some goodbyes are louder than words.", hindi.getSmsList(8).get(0).message);
        assertEquals("You had me at hello.", new LatestDatabaseHelper(context).getSmsList().get(3).message);

        // Category 11 is expected to write to the sad table, and unsetFavourite to put back "0".
        hindi.setFavourite("2", 11);
        assertEquals("1", favourite("sad", "2"));
        hindi.unsetFavourite("2", 11);
        assertEquals("0", favourite("sad", "2"));
        hindi.close();
    }

    @Test
    public void unknownIndexOrCategoryFallsBackToItsFirstTable() {
        HindiDatabaseHelper hindi = new HindiDatabaseHelper(context);
        // 42 is no category index, so the rows are expected from the first table, the one
        // favourite() reads as bestwishes.
        assertEquals("You are the first thought of my morning and the last wish of my night.",
                hindi.getSmsList(42).get(0).message);
        hindi.setFavourite("1", 99);
        assertEquals("1", favourite("bestwishes", "1"));
        hindi.close();
    }

    @Test
    public void favouriteOutlivesNewHelpersUntilDbVerIsNotOne() {
        // The flag set through category 0 must survive later helpers of either kind while db_ver
        // stays 1; version 2 makes the next helper copy the file again, which clears it.
        new HindiDatabaseHelper(context).setFavourite("1", 0);
        new LatestDatabaseHelper(context).close();
        new HindiDatabaseHelper(context).close();
        assertEquals("1", favourite("bestwishes", "1"));
        dbVer(2);
        new HindiDatabaseHelper(context).close();
        assertEquals("0", favourite("bestwishes", "1"));
    }
}
