/*
 * Ships a prebuilt SQLite file in the app's assets and copies it to the app's database path when
 * the file is missing, or when the "db_ver" preference holds a value other than 1. onCreate and
 * onUpgrade are empty, so SQLiteOpenHelper never builds a schema itself. All setup happens in the
 * constructor, before any getReadableDatabase call. getSmsList maps a zero-based position to a
 * message table and reads it with readSms. The favourite setters pick their table through a
 * separate mapping, categoryTable.
 */
package com.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;
import android.util.Log;

import com.model.NewsItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class HindiDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * The same name is used for the asset file and for the on-device database file.
	 */
	private static String DB_NAME = "lovesmshindi.db";
	private Context context;
	String flag = "no";

	public HindiDatabaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
		boolean dbExist = databaseExists();
		if (dbExist) {
			// When the preference is missing, the default of 1 applies, so an existing file with
			// no stored version is kept as it is.
			int db_version = context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt(
					"db_ver", 1);
			if (1 != db_version) {
				copyDatabaseFromAssets();
			}
		}
		// Checked again because a failed copy removes its file without an error reaching here.
		dbExist = databaseExists();
		if (!dbExist) {
			copyDatabaseFromAssets();
		}

	}

	private boolean databaseExists() {
		File dbFile = this.context.getDatabasePath(DB_NAME);
		return dbFile.exists();
	}

	private static String categoryTable(int c) {
		String tablename = "";
		// The shift makes c zero-based. For example, c = 6 gives item 7 and the table
		// "loveshayri". Any c outside 0..14, including a negative one, falls back to "bestwishes".
		int item = c + 1;
		switch (item) {
		case 1:
			tablename = "bestwishes";
			break;
		case 2:
			tablename = "friendship";
			break;
		case 3:
			tablename = "funnyshayari";
			break;
		case 4:
			tablename = "godshayri";
			break;
		case 5:
			tablename = "inspiration";
			break;
		case 6:
			tablename = "lifetips";
			break;
		case 7:
			tablename = "loveshayri";
			break;
		case 8:
			tablename = "memories";
			break;
		case 9:
			tablename = "others";
			break;
		case 10:
			tablename = "politics";
			break;
		case 11:
			tablename = "romantic";
			break;
		case 12:
			tablename = "sad";
			break;
		case 13:
			tablename = "sharab";
			break;
		case 14:
			tablename = "bewfashayari";
			break;
		case 15:
			tablename = "birthday";
			break;
		default:
			tablename = "bestwishes";
			break;
		}
		return tablename;
	}

	/**
	 * With an empty onCreate, opening a copied file whose stored version is 0 adds no tables; only
	 * the version is recorded.
	 */
	public final void onCreate(SQLiteDatabase db) {
	}

	private void copyDatabaseFromAssets() {
		String dbPath = context.getDatabasePath(DB_NAME).getParent();
		String fullPath = context.getDatabasePath(DB_NAME).getPath();

		File dbFilePath = new File(dbPath);
		if (!dbFilePath.exists()) {
			// mkdir creates only the last directory level, so copying stops here if a parent
			// directory is also missing.
			if (!dbFilePath.mkdir()) {
				Log.w("DatabaseHandler",
						"Unable to create database directory");
				return;
			}
		}
		InputStream in = null;
		OutputStream out = null;
		try {

			in = context.getAssets().open(DB_NAME);
			out = new FileOutputStream(fullPath);
			byte[] buffer = new byte[1024];
			int length;

			// The bounds are both 1, so the body runs exactly once and copies the whole asset in
			// 1024-byte chunks.
			for (int version = 1; version <= 1; version++) {
				while ((length = in.read(buffer)) != -1) {
					out.write(buffer, 0, length);
				}
				out.flush();
			}

			SharedPreferences.Editor editor = context.getSharedPreferences(
					"PREF", Context.MODE_PRIVATE).edit();

			// The version is written only after a full copy, so a failed copy leaves the
			// preference unchanged.
			editor.putInt("db_ver", 1);
			editor.apply();

		} catch (IOException ex) {
			// The partial file is deleted so that databaseExists reports false instead of
			// accepting a truncated database.
			new File(fullPath).delete();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}

		}
	}

	private String query = "";

	/**
	 * Position is zero-based; for example, position 2 becomes case 3, which selects
	 * "valentinesms". Any other value keeps "lovesms". These table names differ from the ones in
	 * categoryTable, although "sad" and "birthday" appear in both.
	 */
	public final ArrayList<NewsItem> getSmsList(int position) {
		SQLiteDatabase db = this.getReadableDatabase();

		query = "SELECT  * FROM ";
		String item = "lovesms";
		switch (position + 1) {
		case 1:
			item = "lovesms";
			break;
		case 2:
			item = "rosedaysms";
			break;
		case 3:
			item = "valentinesms";
			break;
		case 4:
			item = "romanticsms";
			break;
		case 5:
			item = "flirtsms";
			break;
		case 6:
			item = "kiss";
			break;
		case 7:
			item = "missusms";
			break;
		case 8:
			item = "lovequotes";
			break;
		case 9:
			item = "sad";
			break;
		case 10:
			item = "newyear";
			break;
		case 11:
			item = "birthday";
			break;

		default:
			break;
		}
		// The table name comes only from the fixed cases above and never from the caller, so the
		// concatenated SQL is limited to those tables.
		query = query + item;
		return readSms(db, query);
	}

	/**
	 * Reads each row that the query gives as a message, then closes the cursor and the database.
	 */
	static ArrayList<NewsItem> readSms(SQLiteDatabase db, String query) {
		ArrayList<NewsItem> itemlist = new ArrayList<NewsItem>();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				NewsItem p = new NewsItem(Parcel.obtain());
				// Only columns 0 (id), 1 (message) and 4 (extra) are read. favorite is always set
				// to "0", whatever the row stores.
				p.id = cursor.getString(0);
				p.message = cursor.getString(1);
				p.favorite = "0";
				p.extra = cursor.getString(4);
				itemlist.add(p);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// Closing the database here means every later call to getReadableDatabase opens it again.
		db.close();
		return itemlist;
	}

	public final void unsetFavourite(String id, int category) {

		// getReadableDatabase normally returns a writable database, which the update below needs;
		// this method does not close it afterwards.
		SQLiteDatabase db = this.getReadableDatabase();
		String table = categoryTable(category);
		ContentValues values = new ContentValues();
		values.put("favourite", "0");
		// When no row has this id, the update changes nothing and gives no error.
		db.update(table, values, "id=?", new String[] { id });

	}

	public final void setFavourite(String id, int category) {
		SQLiteDatabase db = this.getReadableDatabase();
		String table = categoryTable(category);
		ContentValues values = new ContentValues();
		values.put("favourite", "1");
		db.update(table, values, "id=?", new String[] { id });
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
