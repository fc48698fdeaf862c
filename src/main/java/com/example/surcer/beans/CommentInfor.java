/*
 * Server reply whose result holds comment records; the fields are public and the getters return
 * them unchanged.
 */
package com.example.surcer.beans;

import java.util.List;

/**
 * 服务器返回：code为"00"时成功，否则看msg
 */
public class CommentInfor {

	public String code;
	public String msg;
	public List<CommentBean> result;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public List<CommentBean> getResult() {
		return result;
	}
}
