/*
 * Serializable video record with sixteen string fields. The nine-argument constructor sets id,
 * name, subtitle, number, URL, cutline, grade, time and image in that order; the remaining seven,
 * from v_bytes to v_type, stay null until set, as do all sixteen with the no-argument constructor.
 * Getters and setters only read or write one field each, with no parsing or checks.
 */
package com.tellaren.fz.entity;

import java.io.Serializable;

/**
 * 视频实体类
 * 
 * 
 */
public class Video implements Serializable {
	/**
	 * Fixed serial id; old serialized videos still load after fields are added, with the added
	 * fields null.
	 */
	private static final long serialVersionUID = 1L;
	private String v_id;
	private String v_name;
	private String v_subtitle;
	private String v_number;
	private String v_url_video;
	private String v_cutline;
	/**
	 * Held as text, so string ordering puts "10" before "9"; parse it before comparing.
	 */
	private String v_grade;
	private String v_time;
	private String v_img;

	/**
	 * Size is kept as text as received, with no unit conversion here.
	 */
	private String v_bytes;// 大小
	private String v_game;
	private String v_index_img;
	/**
	 * A separate string; no method here derives it from other fields.
	 */
	private String v_state;
	private String v_style;
	private String v_system;
	private String v_type;

	public Video() {

	}

	/**
	 * All nine parameters are Strings, so a swapped argument compiles and silently lands in the
	 * wrong field.
	 */
	public Video(String v_id, String v_name, String v_subtitle,
			String v_number, String v_url_video, String v_cutline,
			String v_grade, String v_time, String v_img) {
		this.v_id = v_id;
		this.v_name = v_name;
		this.v_subtitle = v_subtitle;
		this.v_number = v_number;
		this.v_url_video = v_url_video;
		this.v_cutline = v_cutline;
		this.v_grade = v_grade;
		this.v_time = v_time;
		this.v_img = v_img;
	}

	public String getV_bytes() {
		return v_bytes;
	}

	public String getV_cutline() {
		return v_cutline;
	}

	public String getV_game() {
		return v_game;
	}

	public String getV_grade() {
		return v_grade;
	}

	public String getV_id() {
		return v_id;
	}

	public String getV_img() {
		return v_img;
	}

	public String getV_index_img() {
		return v_index_img;
	}

	public String getV_name() {
		return v_name;
	}

	public String getV_number() {
		return v_number;
	}

	public String getV_state() {
		return v_state;
	}

	public String getV_style() {
		return v_style;
	}

	public String getV_subtitle() {
		return v_subtitle;
	}

	public String getV_system() {
		return v_system;
	}

	public String getV_time() {
		return v_time;
	}

	public String getV_type() {
		return v_type;
	}

	public String getV_url_video() {
		return v_url_video;
	}

	public void setV_bytes(String v_bytes) {
		this.v_bytes = v_bytes;
	}

	public void setV_cutline(String v_cutline) {
		this.v_cutline = v_cutline;
	}

	public void setV_game(String v_game) {
		this.v_game = v_game;
	}

	public void setV_grade(String v_grade) {
		this.v_grade = v_grade;
	}

	public void setV_id(String v_id) {
		this.v_id = v_id;
	}

	public void setV_img(String v_img) {
		this.v_img = v_img;
	}

	public void setV_index_img(String v_index_img) {
		this.v_index_img = v_index_img;
	}

	public void setV_name(String v_name) {
		this.v_name = v_name;
	}

	public void setV_number(String v_number) {
		this.v_number = v_number;
	}

	public void setV_state(String v_state) {
		this.v_state = v_state;
	}

	public void setV_style(String v_style) {
		this.v_style = v_style;
	}

	public void setV_subtitle(String v_subtitle) {
		this.v_subtitle = v_subtitle;
	}

	public void setV_system(String v_system) {
		this.v_system = v_system;
	}

	public void setV_time(String v_time) {
		this.v_time = v_time;
	}

	public void setV_type(String v_type) {
		this.v_type = v_type;
	}

	public void setV_url_video(String v_url_video) {
		this.v_url_video = v_url_video;
	}

}
