/*
 * Plain holder for one video search hit. Every field is a String with a matching getter and
 * setter. No conversion or validation is done, so values such as score and time stay as text and
 * callers must parse them.
 */
package com.tellaren.fz.entity;

/**
 * 视频搜索结果，视频和用户视频共用，type为"user"时是用户视频
 * 
 */
public class SearchVideo {
	private String id;
	private String title;
	private String img;
	private String pc;
	private String url;
	private String desc;
	private String score;
	private String time;
	/**
	 * Compared as text. The value "user" marks a user video, and any other value, including null,
	 * marks a regular video.
	 */
	private String type;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}

	public String getPc() {
		return pc;
	}

	public String getUrl() {
		return url;
	}

	public String getDesc() {
		return desc;
	}

	public String getScore() {
		return score;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setPc(String pc) {
		this.pc = pc;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}
}
