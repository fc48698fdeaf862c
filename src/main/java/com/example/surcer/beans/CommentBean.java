/*
 * Plain data holder with four public string fields and matching getters and setters; because the
 * fields are public, callers can read or write them either directly or through the accessors.
 */
package com.example.surcer.beans;

public class CommentBean {

	public String MinVersion;
	public String ExecDate;
	public String Phone;
	public String Version;


	public String getExecDate() {
		return ExecDate;
	}

	public void setExecDate(String execDate) {
		ExecDate = execDate;
	}

	public String getMinVersion() {
		return MinVersion;
	}

	public void setMinVersion(String minVersion) {
		MinVersion = minVersion;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

}
