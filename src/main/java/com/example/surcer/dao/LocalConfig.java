/*
 * Persists a fixed set of user and device settings as key/value pairs in one private
 * SharedPreferences file named by FILE_THUMB. Each setter opens that file, writes a single key and
 * commits. The matching getter reads the same key back with a default, so calling a getter before
 * its setter returns the default instead of failing. The only shared state is that file, so the
 * values survive restarts, and any Context of the app sees the same data.
 */
package com.example.surcer.dao;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalConfig {

	private final static String TAG = LocalConfig.class.getSimpleName();
	
	/**缓存文件*/
	private static final String FILE_THUMB = "softwarezhitong";
	/**udid*/
	private static final String KEY_UDID = "key.udid";

	/**
	 * commit() writes to disk on the calling thread. Its boolean result is discarded, so a failed
	 * write goes unreported to the caller.
	 */
	public static void setUdid(Context context, String udid) {
        SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = preference.edit();
        edit.putString(KEY_UDID, udid);
        edit.commit();
		
	}


	/**
	 * Returns the default when nothing has been stored under KEY_UDID yet.
	 */
	public static String getUdid(Context context) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
		return preference.getString(KEY_UDID, "");
	}


	/**
	 * Keys from here on are string literals repeated in each setter and getter pair, so renaming
	 * one side alone breaks the pairing. For example, "userid" must match exactly in setUserId and
	 * getUserId.
	 */
	public static void setUserId(Context context, String userid) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = preference.edit();
        edit.putString("userid", userid);
        edit.commit();
	}


	public static String getUserId(Context context) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
		return preference.getString("userid", "");
	}


	public static void setChannelId(Context context, String channelId) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = preference.edit();
        edit.putString("channelid", channelId);
        edit.commit();

	}


	public static String getChannelId(Context context) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
		return preference.getString("channelid", "");
	}


	public static void setUserName(Context context, String userName) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = preference.edit();
        edit.putString("username", userName);
        edit.commit();
		
	}


	public static String getUserName(Context context) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
		return preference.getString("username", "");
	}
	
	/**
	 * Keys are case-sensitive: "IdCard" and "idcard" would be separate entries.
	 */
	public static void setIdCard(Context context, String idCard) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = preference.edit();
        edit.putString("IdCard", idCard);
        edit.commit();
		
	}


	public static String getIdCard(Context context) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
		return preference.getString("IdCard", "");
	}
	
	public static void setVerifyPassword(Context context, String VerifyPassword) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = preference.edit();
        edit.putString("VerifyPassword", VerifyPassword);
        edit.commit();
		
	}


	public static String getVerifyPassword(Context context) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
		return preference.getString("VerifyPassword", "");
	}
	
	/**
	 * Stored with putInt, so it must be read with getInt. Reading the same key with getString
	 * would fail with a type error.
	 */
	public static void setIsRegister(Context context, int isregister) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = preference.edit();
        edit.putInt("isregister", isregister);
        edit.commit();
		
	}


	/**
	 * Defaults to 1, not 0. A fresh install with nothing saved therefore reads as 1.
	 */
	public static int getIsRegister(Context context) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
		return preference.getInt("isregister", 1);
	}
	
	/**
	 * Stored under the literal key "TAG", which is unrelated to this class's TAG field; that field
	 * holds the class's simple name and is not used as a key.
	 */
	public static void setTag(Context context, String tag) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = preference.edit();
        edit.putString("TAG", tag);
        edit.commit();
		
	}


	public static String getTag(Context context) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
		return preference.getString("TAG", "");
	}
	
	/**
	 * Stored under the upper-case literal key "STATE", which getState must match exactly.
	 */
	public static void setState(Context context, String state) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = preference.edit();
        edit.putString("STATE", state);
        edit.commit();
		
	}


	public static String getState(Context context) {
		SharedPreferences preference = context.getSharedPreferences(FILE_THUMB, Context.MODE_PRIVATE);
		return preference.getString("STATE", "");
	}
}
