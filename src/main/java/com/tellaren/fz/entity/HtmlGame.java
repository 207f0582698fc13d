/*
 * Plain Serializable record of twelve string fields for a game entry: id, name, type, time, a game
 * URL, several image references, the s_cutline and s_cutline_m texts and a recommend flag. Nothing
 * is parsed or checked; unset fields read as null, and each getter and setter only reads or writes
 * its own field.
 */
package com.tellaren.fz.entity;

import java.io.Serializable;

/**
 * 游戏实体类
 * 
 */
public class HtmlGame implements Serializable {
	/**
	 * Fixed serial id; changing it makes previously serialized objects fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private String s_cutline;
	private String s_cutline_m;
	private String s_game_url;
	private String s_id;
	/**
	 * Stored as a string, so any test of this flag is a string comparison, not a boolean check.
	 */
	private String s_if_recommend;
	private String s_img;
	private String s_name;
	/**
	 * Each of these images has a companion _m field; setting one never updates the other.
	 */
	private String s_recommend_img;
	private String s_recommend_img_m;
	private String s_time;
	private String s_two_img;
	private String s_type;

	public String getS_cutline() {
		return s_cutline;
	}

	public String getS_cutline_m() {
		return s_cutline_m;
	}

	public String getS_game_url() {
		return s_game_url;
	}

	public String getS_id() {
		return s_id;
	}

	public String getS_if_recommend() {
		return s_if_recommend;
	}

	public String getS_img() {
		return s_img;
	}

	public String getS_name() {
		return s_name;
	}

	public String getS_recommend_img() {
		return s_recommend_img;
	}

	public String getS_recommend_img_m() {
		return s_recommend_img_m;
	}

	public String getS_time() {
		return s_time;
	}

	public String getS_two_img() {
		return s_two_img;
	}

	public String getS_type() {
		return s_type;
	}

	public void setS_cutline(String s_cutline) {
		this.s_cutline = s_cutline;
	}

	public void setS_cutline_m(String s_cutline_m) {
		this.s_cutline_m = s_cutline_m;
	}

	public void setS_game_url(String s_game_url) {
		this.s_game_url = s_game_url;
	}

	public void setS_id(String s_id) {
		this.s_id = s_id;
	}

	public void setS_if_recommend(String s_if_recommend) {
		this.s_if_recommend = s_if_recommend;
	}

	public void setS_img(String s_img) {
		this.s_img = s_img;
	}

	public void setS_name(String s_name) {
		this.s_name = s_name;
	}

	public void setS_recommend_img(String s_recommend_img) {
		this.s_recommend_img = s_recommend_img;
	}

	public void setS_recommend_img_m(String s_recommend_img_m) {
		this.s_recommend_img_m = s_recommend_img_m;
	}

	public void setS_time(String s_time) {
		this.s_time = s_time;
	}

	public void setS_two_img(String s_two_img) {
		this.s_two_img = s_two_img;
	}

	public void setS_type(String s_type) {
		this.s_type = s_type;
	}

}
