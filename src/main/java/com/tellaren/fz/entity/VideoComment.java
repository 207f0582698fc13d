/*
 * Plain holder for one video comment, with four String fields and matching getters and setters.
 * CommentAdapter passes imgUrl directly to the image loader as the avatar address and shows time
 * exactly as stored.
 */
package com.tellaren.fz.entity;

/**
 * 视频评论
 * 
 */
public class VideoComment {
	private String name;
	private String time;
	private String comment;
	private String imgUrl;

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}

	public String getComment() {
		return comment;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
