/*
 * Groups integer message codes by screen or task, each group holding a success code and a failure
 * code, with one also holding upload codes. The values are plain constants with no behaviour.
 * Every value across all groups is distinct, so one receiver can branch on any of them without two
 * groups clashing.
 */
package com.example.surcer.utils;

public interface MessageWhat {

	//定位
	public static interface Location_Msg
	{
		int LOCATION_SUCESS = 0x1006;
	}

	//登录
	public static interface Login_Msg
	{
		int LOGIN_FAIL = 0x1000;
		int LOGIN_SUCCESS = 0x1001;
	}
	
	//签到签退
	public static interface Sign_Msg
	{
		int SIGN_IN_FAIL = 0x1002;
		int SIGN_IN_SUCCESS = 0x1003;
		int SIGN_OUT_FAIL = 0x1004;
		int SIGN_OUT_SUCCESS = 0x1005;	
	}

	//事件填报
	public static interface EventReport_Spiner_Msg
	{
		int GET_DATA_SUCESS = 0x1007;
		int GET_DATA_FAIL = 0x1008;
	}
	
	//事件上报
	public static interface EventList_Msg
	{
		/**
		 * Values are hexadecimal, so 0x1010 comes right after 0x1009 in this sequence but
		 * numerically skips 0x100A to 0x100F. A new code must be checked against every group, not
		 * just against the last decimal-looking number.
		 */
		int GET_DATA_SUCESS = 0x1009;
		int GET_DATA_FAIL = 0x1010;
	}

	//事件上报详情
	public static interface EventListDetail_Msg
	{
		int GET_DATA_SUCESS = 0x1011;
		int GET_DATA_FAIL = 0x1012;
	}

	//上报上传图片
	public static interface EventReportImage_Msg
	{
		int UPLOAD_DATA_SUCESS = 0x1015;
		int UPLOAD_DATA_FAIL = 0x1016;
	}

	//事件待核实
	public static interface EventVerify_Msg
	{
		int GET_DATA_SUCESS = 0x1013;
		int GET_DATA_FAIL = 0x1014;
	}
	
	public static interface UploadGPS_Msg
	{
		int UPLOAD_DATA_SUCESS = 0x1017;
		int UPLOAD_DATA_FAIL = 0x1018;
	}
	
	//事件待核实详情
	public static interface EventVerifyDetail_Msg
	{
		int GET_DATA_SUCESS = 0x1019;
		int GET_DATA_FAIL = 0x1020;
		int UPLOAD_HS_SUCESS = 0x1021;
		int UPLOAD_HS_FAIL = 0x1022;
	}

	//待核实
	public static interface TaskVerify_Msg
	{
		int GET_DATA_SUCESS = 0x1023;
		int GET_DATA_FAIL = 0x1024;
	}

	//待核实详情
	public static interface TaskVerifyDetail_Msg
	{
		int GET_DATA_SUCCESS = 0x1025;
		int GET_DATA_FAIL = 0x1026;
		int UPLOAD_HS_SUCCESS = 0x1027;
		int UPLOAD_HS_FAIL = 0x1028;
	}

	//区域管理
	public static interface Area_Msg
	{
		int AREA_SUCCESS = 0x1030;
		int AREA_FAIL = 0x1029;
	}

	public static interface CarList_Msg
	{
		int GET_CARLIST_SUCCESS = 0x1032;
		int GET_CARLIST_FAIL = 0x1031;
	}
	
}
