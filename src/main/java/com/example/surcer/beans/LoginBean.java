/*
 * One person record from a login reply; the fields are public and the getters return them as
 * stored.
 */
package com.example.surcer.beans;

/**
 * 登录返回的人员记录，State为审核状态
 */
public class LoginBean {

	public String ID;
	public int State;
	public String Addr;
	public String Phone;

	public String getID() {
		return ID;
	}

	public int getState() {
		return State;
	}

	public String getAddr() {
		return Addr;
	}

	public String getPhone() {
		return Phone;
	}
}
