/*
 * Serializable news item with id, title, two image fields, content and time, all held as strings.
 * Either build it empty and fill it through setters, or pass all six values to the full
 * constructor, whose parameter order is id, title, image, content, time, then n_img_x.
 */
package com.tellaren.fz.entity;

import java.io.Serializable;

/**
 * 新闻实体类
 * 
 */
public class News implements Serializable {
	private static final long serialVersionUID = 1L;
	private String n_id;
	private String n_title;
	private String n_img;
	private String n_content;
	private String n_time;
	private String n_img_x;

	public News() {

	}

	/**
	 * All arguments are Strings, so swapping two of them still compiles and silently stores values
	 * in the wrong fields; keep the order above.
	 */
	public News(String n_id, String n_title, String n_img, String n_content,
			String n_time, String n_img_x) {
		this.n_id = n_id;
		this.n_title = n_title;
		this.n_img = n_img;
		this.n_content = n_content;
		this.n_time = n_time;
		this.n_img_x = n_img_x;
	}

	public String getN_content() {
		return n_content;
	}

	public String getN_id() {
		return n_id;
	}

	public String getN_img() {
		return n_img;
	}

	public String getN_img_x() {
		return n_img_x;
	}

	public String getN_time() {
		return n_time;
	}

	public String getN_title() {
		return n_title;
	}

	public void setN_content(String n_content) {
		this.n_content = n_content;
	}

	public void setN_id(String n_id) {
		this.n_id = n_id;
	}

	public void setN_img(String n_img) {
		this.n_img = n_img;
	}

	public void setN_img_x(String n_img_x) {
		this.n_img_x = n_img_x;
	}

	public void setN_time(String n_time) {
		this.n_time = n_time;
	}

	public void setN_title(String n_title) {
		this.n_title = n_title;
	}

}
