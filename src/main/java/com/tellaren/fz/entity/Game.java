/*
 * Carries one game's descriptive data: name, index number, types, grade, size, text and remarks,
 * plus image links and separate Android, iOS, install, scan, background-video and video addresses.
 * Every field is a String, size, grade and index included, so no parsing or validation happens
 * here and any unset field reads as null. Each field has one plain getter and setter with no side
 * effects, and the object is Serializable so it can be passed around whole.
 */
package com.tellaren.fz.entity;

import java.io.Serializable;

/**
 * 游戏实体类
 * 
 */
public class Game implements Serializable {
	/**
	 * An explicit version id keeps the serialized form stable; when older data is read, fields
	 * added later come back null.
	 */
	private static final long serialVersionUID = 1L;
	private String g_ad_img;// 广告图
	private String g_big_type;// 游戏大类型
	private String g_bj_img;// 游戏背景大图
	/**
	 * Kept as text exactly as received; callers needing a number must parse it and handle blanks
	 * or null.
	 */
	private String g_bytes;// 游戏大小
	private String g_date;
	private String g_game_info;// 游戏介绍（简介）
	/**
	 * Also text, so comparing grades as strings puts "10" before "9".
	 */
	private String g_grade;// 游戏评价
	private String g_id;
	/**
	 * Text as well; sorting by it lexically puts "12" ahead of "2".
	 */
	private String g_index;// 游戏序号
	private String g_index_img;// 游戏首页图
	private String g_name;// 游戏名称
	/**
	 * The Android and Apple remarks are held separately; nothing here copies one into the other.
	 */
	private String g_remark_android;
	private String g_remark_apple;
	private String g_state;// 游戏状态
	private String g_time;
	/**
	 * Set independently of g_big_type; neither field is derived from the other.
	 */
	private String g_type;
	private String g_url_android;// 游戏安卓下载地址
	private String g_url_apple;// 游戏IOS下载地址
	private String g_url_background;// 游戏背景视频链接
	private String g_url_install;// 游戏直接安装下载地址
	private String g_url_scan;// 游戏扫描下载页面链接
	private String g_url_video;

	/**
	 * Accessor names append the field name verbatim after get or set, so g_url_install maps to
	 * getG_url_install and setG_url_install.
	 */
	public String getG_ad_img() {
		return g_ad_img;
	}

	public String getG_big_type() {
		return g_big_type;
	}

	public String getG_bj_img() {
		return g_bj_img;
	}

	public String getG_bytes() {
		return g_bytes;
	}

	public String getG_date() {
		return g_date;
	}

	public String getG_game_info() {
		return g_game_info;
	}

	public String getG_grade() {
		return g_grade;
	}

	public String getG_id() {
		return g_id;
	}

	public String getG_index() {
		return g_index;
	}

	public String getG_index_img() {
		return g_index_img;
	}

	public String getG_name() {
		return g_name;
	}

	public String getG_remark_android() {
		return g_remark_android;
	}

	public String getG_remark_apple() {
		return g_remark_apple;
	}

	public String getG_state() {
		return g_state;
	}

	public String getG_time() {
		return g_time;
	}

	public String getG_type() {
		return g_type;
	}

	public String getG_url_android() {
		return g_url_android;
	}

	public String getG_url_apple() {
		return g_url_apple;
	}

	public String getG_url_background() {
		return g_url_background;
	}

	public String getG_url_install() {
		return g_url_install;
	}

	public String getG_url_scan() {
		return g_url_scan;
	}

	public String getG_url_video() {
		return g_url_video;
	}

	public void setG_ad_img(String g_ad_img) {
		this.g_ad_img = g_ad_img;
	}

	public void setG_big_type(String g_big_type) {
		this.g_big_type = g_big_type;
	}

	public void setG_bj_img(String g_bj_img) {
		this.g_bj_img = g_bj_img;
	}

	public void setG_bytes(String g_bytes) {
		this.g_bytes = g_bytes;
	}

	public void setG_date(String g_date) {
		this.g_date = g_date;
	}

	public void setG_game_info(String g_game_info) {
		this.g_game_info = g_game_info;
	}

	public void setG_grade(String g_grade) {
		this.g_grade = g_grade;
	}

	public void setG_id(String g_id) {
		this.g_id = g_id;
	}

	public void setG_index(String g_index) {
		this.g_index = g_index;
	}

	public void setG_index_img(String g_index_img) {
		this.g_index_img = g_index_img;
	}

	public void setG_name(String g_name) {
		this.g_name = g_name;
	}

	public void setG_remark_android(String g_remark_android) {
		this.g_remark_android = g_remark_android;
	}

	public void setG_remark_apple(String g_remark_apple) {
		this.g_remark_apple = g_remark_apple;
	}

	public void setG_state(String g_state) {
		this.g_state = g_state;
	}

	public void setG_time(String g_time) {
		this.g_time = g_time;
	}

	public void setG_type(String g_type) {
		this.g_type = g_type;
	}

	public void setG_url_android(String g_url_android) {
		this.g_url_android = g_url_android;
	}

	public void setG_url_apple(String g_url_apple) {
		this.g_url_apple = g_url_apple;
	}

	public void setG_url_background(String g_url_background) {
		this.g_url_background = g_url_background;
	}

	public void setG_url_install(String g_url_install) {
		this.g_url_install = g_url_install;
	}

	public void setG_url_scan(String g_url_scan) {
		this.g_url_scan = g_url_scan;
	}

	public void setG_url_video(String g_url_video) {
		this.g_url_video = g_url_video;
	}

}
