/*
 * Update reply with a status code and message only, and no result list.
 */
package com.example.surcer.beans;

/**
 * 服务器返回：code为"00"时成功，否则看msg
 */
public class UpdatepersonItem {

	public String code;
	public String msg;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
