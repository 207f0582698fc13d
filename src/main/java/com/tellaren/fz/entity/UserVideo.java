/*
 * Serializable video record: id, name, image, video URL, cutline, number and time, plus game,
 * system, user id and uv_alow. All eleven fields are strings. The seven-argument constructor fills
 * only the first group, so the last four stay null until their setters are called, and the
 * no-argument constructor leaves every field null.
 */
package com.tellaren.fz.entity;

import java.io.Serializable;

/**
 * 用户视频信息表
 * 
 * 
 */
public class UserVideo implements Serializable {
	/**
	 * Explicit serial id keeps old serialized objects readable when fields are added; those added
	 * fields deserialize as null.
	 */
	private static final long serialVersionUID = 1L;
	private String uv_id;
	private String uv_name;
	private String uv_img;
	private String uv_url_video;
	private String uv_cutline;
	/**
	 * Text, not a number; a value such as "100" must be parsed before any arithmetic.
	 */
	private String uv_number;
	private String uv_time;

	private String uv_game;
	private String uv_system;
	private String uv_u_id;
	private String uv_alow;

	public UserVideo() {

	}

	/**
	 * Parameter order matches the first field group; all are Strings, so a swapped argument is not
	 * caught at compile time.
	 */
	public UserVideo(String uv_id, String uv_name, String uv_img,
			String uv_url_video, String uv_cutline, String uv_number,
			String uv_time) {
		this.uv_id = uv_id;
		this.uv_name = uv_name;
		this.uv_img = uv_img;
		this.uv_url_video = uv_url_video;
		this.uv_cutline = uv_cutline;
		this.uv_number = uv_number;
		this.uv_time = uv_time;
	}

	public String getUv_alow() {
		return uv_alow;
	}

	public String getUv_cutline() {
		return uv_cutline;
	}

	public String getUv_game() {
		return uv_game;
	}

	public String getUv_id() {
		return uv_id;
	}

	public String getUv_img() {
		return uv_img;
	}

	public String getUv_name() {
		return uv_name;
	}

	public String getUv_number() {
		return uv_number;
	}

	public String getUv_system() {
		return uv_system;
	}

	public String getUv_time() {
		return uv_time;
	}

	public String getUv_u_id() {
		return uv_u_id;
	}

	public String getUv_url_video() {
		return uv_url_video;
	}

	public void setUv_alow(String uv_alow) {
		this.uv_alow = uv_alow;
	}

	public void setUv_cutline(String uv_cutline) {
		this.uv_cutline = uv_cutline;
	}

	public void setUv_game(String uv_game) {
		this.uv_game = uv_game;
	}

	public void setUv_id(String uv_id) {
		this.uv_id = uv_id;
	}

	public void setUv_img(String uv_img) {
		this.uv_img = uv_img;
	}

	public void setUv_name(String uv_name) {
		this.uv_name = uv_name;
	}

	public void setUv_number(String uv_number) {
		this.uv_number = uv_number;
	}

	public void setUv_system(String uv_system) {
		this.uv_system = uv_system;
	}

	public void setUv_time(String uv_time) {
		this.uv_time = uv_time;
	}

	public void setUv_u_id(String uv_u_id) {
		this.uv_u_id = uv_u_id;
	}

	public void setUv_url_video(String uv_url_video) {
		this.uv_url_video = uv_url_video;
	}

}
