/*
 * Holds one download's bookkeeping: remote and local location, display name and image, byte size,
 * progress, resume position, a string state, a row id and a timestamp. The three-argument
 * constructor fills a fresh entry with defaults, while the no-argument one leaves every string
 * null and every int zero for callers to fill through setters. The class is Serializable, so all
 * non-transient fields, the date formatter among them, are written along with the entry.
 */
package com.tellaren.fz.entity;

import android.os.Environment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//封装的下载项信息类
public class DownloadEntry implements Serializable {

	/**
	 * Fixed at 1 so serialized entries stay readable after compatible field changes, instead of
	 * failing on a recomputed id.
	 */
	private static final long serialVersionUID = 1L;
	private int progress = 0;
	private String severPath;
	private String name;
	private String localPath;
	private String imageUrl;
	private int startPosition = 0;
	private int size;
	private int _id;
	private String state;
	private String downTime;
	/**
	 * Each entry has its own formatter; its output is year-month-day, a space, then 24-hour time
	 * with seconds, nineteen characters in all.
	 */
	private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
			Locale.CHINA);
	private int isFirst = 0;// 第一次为0；

	public DownloadEntry() {
	}

	public DownloadEntry(String severPath, String name, String imageUrl) {
		System.out.println(severPath);
		this.severPath = severPath;
		this.name = name;
		// This is only the target folder under the external storage root; no file name is appended
		// here.
		this.localPath = Environment.getExternalStorageDirectory()
				+ "/fzdownload";
		// New entries start in state "2", whereas the no-argument constructor leaves state null.
		this.state = "2";
		// The timestamp is taken when the entry is constructed, not when any transfer starts or
		// ends.
		this.downTime = sf.format(new Date());
		this.imageUrl = imageUrl;
	}

	public String getDownTime() {
		return downTime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getIsFirst() {
		return isFirst;
	}

	public String getLocalPath() {
		return localPath;
	}

	public String getName() {
		return name;
	}

	public int getProgress() {
		return progress;
	}

	public String getSeverPath() {
		return severPath;
	}

	public int getSize() {
		return size;
	}

	public int getStartPosition() {
		return startPosition;
	}

	public String getState() {
		return state;
	}

	public int get_id() {
		return _id;
	}

	public void setDownTime(String downTime) {
		this.downTime = downTime;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIsFirst(int isFirst) {
		this.isFirst = isFirst;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setSeverPath(String severPath) {
		this.severPath = severPath;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setStartPosition(int startPosition) {
		this.startPosition = startPosition;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}// end of class
