/*
 * Describes one file on local storage: an int id, the name, image link, size, local and server
 * paths and the download time, all strings except the id. It is not Serializable, unlike the
 * download entry, and has only the default constructor, so every field starts null or zero.
 */
package com.tellaren.fz.entity;

/**
 * 本地文件
 * 
 * 
 */
public class LocalFileInfo {
	private int id;
	private String filename;
	private String imgurl;
	private String size;
	private String localpath;
	private String severpath;
	private String downtime;

	public String getDowntime() {
		return downtime;
	}

	public String getFilename() {
		return filename;
	}

	public int getId() {
		return id;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getLocalpath() {
		return localpath;
	}

	public String getSeverpath() {
		return severpath;
	}

	public String getSize() {
		return size;
	}

	public void setDowntime(String downtime) {
		this.downtime = downtime;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setLocalpath(String localpath) {
		this.localpath = localpath;
	}

	public void setSeverpath(String severpath) {
		this.severpath = severpath;
	}

	public void setSize(String size) {
		this.size = size;
	}

}
