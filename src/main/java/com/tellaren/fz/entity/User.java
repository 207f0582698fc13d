/*
 * Plain holder of six user string fields, from u_id to u_user, with one getter and setter each and
 * no checks. It is not Serializable, so it cannot be written with Java object serialization the
 * way the entity classes that implement that interface can.
 */
package com.tellaren.fz.entity;

/**
 * 用户信息表
 * 
 */
public class User {
	private String u_id;
	private String u_idiograph;
	private String u_logo;
	private String u_sex;
	private String u_tel_email;
	private String u_user;

	public String getU_id() {
		return u_id;
	}

	public String getU_idiograph() {
		return u_idiograph;
	}

	public String getU_logo() {
		return u_logo;
	}

	public String getU_sex() {
		return u_sex;
	}

	public String getU_tel_email() {
		return u_tel_email;
	}

	public String getU_user() {
		return u_user;
	}

	public void setU_id(String u_id) {
		this.u_id = u_id;
	}

	public void setU_idiograph(String u_idiograph) {
		this.u_idiograph = u_idiograph;
	}

	public void setU_logo(String u_logo) {
		this.u_logo = u_logo;
	}

	public void setU_sex(String u_sex) {
		this.u_sex = u_sex;
	}

	public void setU_tel_email(String u_tel_email) {
		this.u_tel_email = u_tel_email;
	}

	public void setU_user(String u_user) {
		this.u_user = u_user;
	}

}
