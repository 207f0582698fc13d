/*
 * Holds release details for Android and Apple: Android has a version name, integer version code,
 * size, URL and content text, while Apple has size, URL and version only. Only the Android version
 * code is an int, so it is the one field here that can be compared numerically; the rest are
 * strings and default to null.
 */
package com.tellaren.fz.entity;

public class Version {
	/**
	 * Defaults to 0 when never set; in a numeric check such as 5 > code, an unset value always
	 * counts as lower.
	 */
	private int v_android_versioncode;
	private String v_android_content;
	private String v_android_size;
	private String v_android_url;
	/**
	 * The version name is a separate string from the code; nothing here keeps the two consistent.
	 */
	private String v_android_version;

	private String v_apple_size;
	private String v_apple_url;
	private String v_apple_version;

	private String v_id;

	public String getV_android_content() {
		return v_android_content;
	}

	public String getV_android_size() {
		return v_android_size;
	}

	public String getV_android_url() {
		return v_android_url;
	}

	public String getV_android_version() {
		return v_android_version;
	}

	public int getV_android_versioncode() {
		return v_android_versioncode;
	}

	public String getV_apple_size() {
		return v_apple_size;
	}

	public String getV_apple_url() {
		return v_apple_url;
	}

	public String getV_apple_version() {
		return v_apple_version;
	}

	public String getV_id() {
		return v_id;
	}

	public void setV_android_content(String v_android_content) {
		this.v_android_content = v_android_content;
	}

	public void setV_android_size(String v_android_size) {
		this.v_android_size = v_android_size;
	}

	public void setV_android_url(String v_android_url) {
		this.v_android_url = v_android_url;
	}

	public void setV_android_version(String v_android_version) {
		this.v_android_version = v_android_version;
	}

	public void setV_android_versioncode(int v_android_versioncode) {
		this.v_android_versioncode = v_android_versioncode;
	}

	public void setV_apple_size(String v_apple_size) {
		this.v_apple_size = v_apple_size;
	}

	public void setV_apple_url(String v_apple_url) {
		this.v_apple_url = v_apple_url;
	}

	public void setV_apple_version(String v_apple_version) {
		this.v_apple_version = v_apple_version;
	}

	public void setV_id(String v_id) {
		this.v_id = v_id;
	}
}
