/*
 * Keeps lovesmslatest.db current by copying it from assets when it is absent, or when the shared
 * "db_ver" preference is not 1. Rows are read through HindiDatabaseHelper.readSms, which closes
 * the database after each read.
 */
package com.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.model.NewsItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Uses the same copy-from-assets scheme for lovesmslatest.db, whose table latestsms has the
 * columns of HindiDatabaseHelper's tables.
 */
public final class LatestDatabaseHelper extends SQLiteOpenHelper {
	private static String DB_NAME = "lovesmslatest.db";
	private String query = "";
	private Context context;

	public LatestDatabaseHelper(Context context) {
		// The version passed here is 2, while the copy writes 1 to "db_ver"; the code never
		// compares the two numbers.
		super(context, DB_NAME, null, 2);
		this.context = context;
		boolean dbExist = databaseExists();
		if (dbExist) {
			// Uses the same "PREF"/"db_ver" key as HindiDatabaseHelper, so a copy made by either
			// helper writes the value that the other checks.
			int db_version = context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt(
					"db_ver", 1);
			if (1 != db_version) {
				copyDatabaseFromAssets();
			}
		}
		// Checked again because a failed copy deletes its file without reporting an error back to
		// this point.
		dbExist = databaseExists();
		if (!dbExist) {
			copyDatabaseFromAssets();
		}

	}

	public final void onCreate(SQLiteDatabase db) {
	}

	private void copyDatabaseFromAssets() {
		String dbPath = context.getDatabasePath(DB_NAME).getParent();
		String fullPath = context.getDatabasePath(DB_NAME).getPath();

		File dbFilePath = new File(dbPath);
		if (!dbFilePath.exists()) {
			// mkdir creates only the last directory level; if it fails, no copy is made and the
			// check above finds no file.
			if (!dbFilePath.mkdir()) {
				Log.w("DatabaseHandler", "Unable to create database directory");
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

			// The bounds are both 1, so the asset is streamed once in 1024-byte chunks.
			for (int version = 1; version <= 1; version++) {
				while ((length = in.read(buffer)) != -1) {
					out.write(buffer, 0, length);
				}
				out.flush();
			}

			SharedPreferences.Editor editor = context.getSharedPreferences(
					"PREF", Context.MODE_PRIVATE).edit();

			editor.putInt("db_ver", 1);
			editor.apply();

		} catch (IOException ex) {
			// Deleting the partial file keeps a truncated database from being opened later.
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

	/**
	 * Reads every Latest message.
	 */
	public final ArrayList<NewsItem> getSmsList() {
		// The query is stored in a field that each call overwrites.
		query = "SELECT  * FROM latestsms";
		return HindiDatabaseHelper.readSms(this.getReadableDatabase(), query);
	}

	private boolean databaseExists() {
		File dbFile = context.getDatabasePath(DB_NAME);
		return dbFile.exists();
	}

	/**
	 * With an empty onUpgrade, a copied file whose stored version is below 2 is only re-stamped
	 * with version 2.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
