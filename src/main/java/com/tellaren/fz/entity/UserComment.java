/*
 * Holds one comment's id, text, time and type, plus a user id, a user name and vc_v_id, all as
 * strings with no checks and null until set.
 */
package com.tellaren.fz.entity;

/**
 * 评论
 * 
 * 
 */
public class UserComment {
	private String vc_id;
	private String vc_comment;
	private String vc_time;
	private String vc_type;
	/**
	 * vc_u_id and vc_u_user are independent copies; changing one never updates the other, so keep
	 * them in step when editing.
	 */
	private String vc_u_id;
	private String vc_u_user;
	private String vc_v_id;

	public String getVc_comment() {
		return vc_comment;
	}

	public String getVc_id() {
		return vc_id;
	}

	public String getVc_time() {
		return vc_time;
	}

	public String getVc_type() {
		return vc_type;
	}

	public String getVc_u_id() {
		return vc_u_id;
	}

	public String getVc_u_user() {
		return vc_u_user;
	}

	public String getVc_v_id() {
		return vc_v_id;
	}

	public void setVc_comment(String vc_comment) {
		this.vc_comment = vc_comment;
	}

	public void setVc_id(String vc_id) {
		this.vc_id = vc_id;
	}

	public void setVc_time(String vc_time) {
		this.vc_time = vc_time;
	}

	public void setVc_type(String vc_type) {
		this.vc_type = vc_type;
	}

	public void setVc_u_id(String vc_u_id) {
		this.vc_u_id = vc_u_id;
	}

	public void setVc_u_user(String vc_u_user) {
		this.vc_u_user = vc_u_user;
	}

	public void setVc_v_id(String vc_v_id) {
		this.vc_v_id = vc_v_id;
	}

}
