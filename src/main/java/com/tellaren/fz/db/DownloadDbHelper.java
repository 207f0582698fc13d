/*
 * Stores download records and local-file records in the SQLite database "downloaddb" at schema
 * version 2, shared through the single instance from getInstance. Every column except _id is TEXT,
 * so size, progress, startposition and isfirst are written as decimal strings. They are parsed
 * back with Integer.parseInt when rows become DownloadEntry objects. Both tables are looked up,
 * updated and deleted by the path column, which is not declared unique. All calls use the writable
 * database opened once in the constructor.
 */
package com.tellaren.fz.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tellaren.fz.util.Logger;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.entity.LocalFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载表与本地文件表的辅助管理类
 */
public class DownloadDbHelper extends SQLiteOpenHelper {
	private static final String TAG = DownloadDbHelper.class.getSimpleName();

	/**
	 * If getWritableDatabase throws, the exception is only printed and this stays null, so every
	 * later query or write throws NullPointerException.
	 */
	private SQLiteDatabase database = null;
	private static DownloadDbHelper instance = null;

	public DownloadDbHelper(Context context) {
		super(context, "downloaddb", null, 2);
		try {
			database = getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Synchronized so that concurrent first calls build only one helper. The first call's context
	 * is kept, and later context arguments are ignored.
	 */
	public synchronized static DownloadDbHelper getInstance(Context context) {
		if (null == instance) {
			instance = new DownloadDbHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS download_table (_id Integer primary key autoincrement, path TEXT, filename TEXT, size TEXT, progress TEXT, " + "state TEXT, downtime TEXT, imgurl TEXT, local_path TEXT, startposition TEXT, isfirst TEXT )");
		db.execSQL("CREATE TABLE IF NOT EXISTS local_file_table (_id Integer primary key autoincrement, path TEXT, filename TEXT, downtime TEXT, local_path TEXT, size TEXT, imgurl TEXT )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Because of CREATE TABLE IF NOT EXISTS, upgrading creates only missing tables and leaves
		// existing tables and their columns unchanged.
		onCreate(db);
	}

	/**
     * 获取本地下载的所有文件
     * @return
     */
    public List getAllLocalFileInfos(){
    	List<LocalFileInfo> list = new ArrayList<LocalFileInfo>();
		// Sorting by _id descending puts the most recently inserted file first; an empty table
		// gives an empty list.
		Cursor cursor = database.query("local_file_table", null, null, null, null, null, "_id desc");
		while (cursor.moveToNext()) {
			LocalFileInfo localFileInfo = toLocalFileInfo(cursor);
			list.add(localFileInfo);
		}
		cursor.close();
		return list;
    }
    
	/**
	 * 添加一条本地文件信息
	 */
	public boolean insertLocalFileInfo(LocalFileInfo localFileInfo) {
		try {
			ContentValues values = new ContentValues();
			values.put("path", localFileInfo.getSeverpath());
			values.put("filename", localFileInfo.getFilename());
			values.put("downtime", localFileInfo.getDowntime());
			values.put("local_path", localFileInfo.getLocalpath());
			values.put("size", localFileInfo.getSize());
			values.put("imgurl", localFileInfo.getImgurl());
			// insert returns the new row id or -1 on failure, and autoincrement ids start at 1, so
			// any success passes this check. Any exception is swallowed into a false result.
			if(database.insert("local_file_table", null, values) > 0){
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
    
	/**
	 * 删除一条LocalFileInfo记录
	 */
	public boolean deleteLocalFileInfo(String path) {
		// Removes every row with this path and returns true if at least one was deleted.
		return database.delete("local_file_table", "path = ?", new String[] { path }) > 0;
	}
	
	/**
	 * 获取当前对应LocalFileInfo
	 * @param path
	 * @return
	 */
	public LocalFileInfo getLocalFileInfo(String path){
		LocalFileInfo localFileInfo = null;
		// Only the first matching row is converted, and no match returns null.
		Cursor cursor = database.query("local_file_table", null, "path = ?", new String[]{path},null, null, null);
		if(null != cursor){
			if(cursor != null && cursor.getCount() > 0){
				if(cursor.moveToNext()){ //必须moveToNext()，光判定cursor则无效
					localFileInfo = toLocalFileInfo(cursor);
				}
			}
			cursor.close();
		}
		return localFileInfo;
	}
	
	/**
	 * 获取下载记录表表中的所有下载记录
	 * @return
	 */
	public List getAllDownloadEntries() {
		List<DownloadEntry> list = new ArrayList<DownloadEntry>();
		// Ascending _id returns downloads in the order they were inserted.
		Cursor cursor = database.query("download_table", null, null, null, null, null, "_id asc");
		while (cursor.moveToNext()) {
			DownloadEntry downloadEntry = toDownloadEntry(cursor);
			list.add(downloadEntry);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * 根据对应的地址下载地址获取下载记录
	 */
	public DownloadEntry getDownloadEntry(String url){
		DownloadEntry downloadEntry = null;
		// No ordering is given, so if several rows share this url, only the first row the query
		// yields is returned. No match returns null.
		Cursor cursor = database.query("download_table", null, "path = ?", new String[]{url}, null, null, null);
		if (cursor.moveToNext()) {
			downloadEntry = toDownloadEntry(cursor);
		}
		cursor.close();
		return downloadEntry;
	}

	/**
	 * 添加一条下载记录
	 */
	public boolean insertDownloadEntry(DownloadEntry downloadEntry) {
		ContentValues values = new ContentValues();
		values.put("path", downloadEntry.getSeverPath());
		values.put("filename", downloadEntry.getName());
		values.put("size", downloadEntry.getSize() + "");
		values.put("downtime", downloadEntry.getDownTime());
		values.put("progress", downloadEntry.getProgress() + "");
		values.put("state", downloadEntry.getState());
		values.put("local_path", downloadEntry.getLocalPath());
		values.put("imgurl", downloadEntry.getImageUrl());
		values.put("startposition", downloadEntry.getStartPosition() + "");
		values.put("isfirst", downloadEntry.getIsFirst() + "");
		return database.insert("download_table", null, values) != -1;
	}
	
	/**
	 * 更新下载记录
	 */
	public boolean updateDownloadEntry(DownloadEntry downloadEntry) {
		ContentValues values = new ContentValues();
		String whereClause = "path = ?";
		String[] whereArgs = { downloadEntry.getSeverPath()};
		// downtime and imgurl are left out, so they keep their insert-time values. All rows with
		// this path are updated together.
		values.put("state", downloadEntry.getState());
		values.put("filename", downloadEntry.getName());
		values.put("progress", downloadEntry.getProgress() + "");
		values.put("size", downloadEntry.getSize() + "");
		values.put("local_path", downloadEntry.getLocalPath());
		values.put("startposition", downloadEntry.getStartPosition() + "");
		values.put("isfirst", downloadEntry.getIsFirst() + "");
		return database.update("download_table", values, whereClause, whereArgs) > 0;
	}

	/**
	 * 删除一条下载记录
	 */
	public boolean deleteDownloadEntry(String path) {
		int rowCount = database.delete("download_table","path = ? ", new String[] {path});
		Logger.logDebug(TAG, "deleteDownloadEntry rowCount: " + rowCount);
		return rowCount > 0;
	}

	/**
	 * 将Cursor转换为DownloadEntry
	 */
	private DownloadEntry toDownloadEntry(Cursor cursor) {
		DownloadEntry downloadEntry = new DownloadEntry();
		downloadEntry.set_id(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
		// Concatenating "" turns a null path into the literal string "null".
		downloadEntry.setSeverPath(cursor.getString(cursor.getColumnIndexOrThrow("path")) + "");//服务器地址
		downloadEntry.setName(cursor.getString(cursor.getColumnIndexOrThrow("filename")));
		String size = cursor.getString(cursor.getColumnIndexOrThrow("size"));
		// A null or non-numeric stored size makes Integer.parseInt throw NumberFormatException,
		// and the same holds for progress, startposition and isfirst below.
		downloadEntry.setSize(Integer.parseInt(size));
		downloadEntry.setDownTime(cursor.getString(cursor.getColumnIndexOrThrow("downtime")));
		// getColumnIndex returns -1 for a missing column, where getColumnIndexOrThrow would throw
		// IllegalArgumentException.
		String progress = cursor.getString(cursor.getColumnIndex("progress"));
		downloadEntry.setProgress(Integer.parseInt(progress));
		downloadEntry.setState(cursor.getString(cursor.getColumnIndexOrThrow("state")));
		downloadEntry.setLocalPath(cursor.getString(cursor.getColumnIndex("local_path")));
		downloadEntry.setImageUrl(cursor.getString(cursor.getColumnIndex("imgurl")));
		String startposition = cursor.getString(cursor.getColumnIndexOrThrow("startposition"));
		downloadEntry.setStartPosition(Integer.parseInt(startposition));
		String isfirst = cursor.getString(cursor.getColumnIndexOrThrow("isfirst"));
		downloadEntry.setIsFirst(Integer.parseInt(isfirst));
		Logger.logDebug(TAG, "downloadEntry: " + downloadEntry.toString());
		return downloadEntry;
	}
	
	/**
	 * 将Cursor转换为LocalFileInfo
	 */
	private LocalFileInfo toLocalFileInfo(Cursor cursor) {
		LocalFileInfo localFileInfo = new LocalFileInfo();
		localFileInfo.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
		localFileInfo.setLocalpath(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
		localFileInfo.setFilename(cursor.getString(cursor.getColumnIndexOrThrow("filename")));
		localFileInfo.setDowntime(cursor.getString(cursor.getColumnIndexOrThrow("downtime")));
		localFileInfo.setSeverpath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
		// size stays a string here, whereas DownloadEntry parses it to an int.
		localFileInfo.setSize(cursor.getString(cursor.getColumnIndexOrThrow("size")));
		localFileInfo.setImgurl(cursor.getString(cursor.getColumnIndexOrThrow("imgurl")));
		return localFileInfo;
	}
}
