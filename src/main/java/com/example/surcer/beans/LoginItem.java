/*
 * Login reply whose result holds LoginBean records; the fields are public and the getters return
 * them unchanged.
 */
package com.example.surcer.beans;

import java.util.List;

/**
 * 服务器返回：code为"00"时成功，否则看msg
 */
public class LoginItem {

	public String code;
	public String msg;
	public List<LoginBean> result;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public List<LoginBean> getResult() {
		return result;
	}
}
