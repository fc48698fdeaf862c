/*
 * Process-wide mutable static fields shared between screens. Most strings start empty and the ints
 * start at 0. Any class may overwrite them at any time, and they are not persisted, so values last
 * only while the process lives. Several regional service base URLs are also kept here, and URL
 * starts equal to URL_GX.
 */
package com.example.surcer.utils;

public class GlobalVar {

	//截图文件路径
	public static  String SHOOT_FILE_PATH = "";
	//分享到新浪微博的内容，从服务器返回
	public static  String SINA_WEIBO_SHARE_CONTENT = "";

	//金融状态
	public static  String JSR_CODE = "";
	public static  String JG4_CODE = "";
	/**
	 * Both QDSTATE and QTSTATE start at 0, and nothing here restricts their range.
	 */
	public static  int QDSTATE = 0;
	public static  int QTSTATE = 0;
	//设置连接脑,接收内网广播，返回接单者名称，和流程状态
	public static  String DLNAME = "";
	//设置密码
	public static String PWD = "";
	//设置实名URL
	public static String SM_URL = "";
	
	
	//设置扫描返回的结果
	public static String SCAN_RESULT = "";
	//设置扫描条码           SCAN_CODE    要扫描的码，扫描完后返回SCAN_RESULT
	public static String SCAN_CODE = "SCAN_CODE";
	//设置是否截屏             定义2个状态    CAPYURE = 1是天翼状态，CAPYURE是桌面状态
	public static int CAPYURE = 0;
	//广西
	public static String URL = "http://gx.regionapi.example:9001/SbAPI.ashx/";
	//广西-柳州
    public static String URL_GX = "http://gx.regionapi.example:9001/SbAPI.ashx/";
	//广西-柳州
    public static String URL_LB = "http://lb.regionapi.example:9001/SbAPI.ashx/";
	//贵阳
    public static String URL_GY = "http://gy.regionapi.example:9001/SbAPI.ashx/";
	//烟台
    public static String URL_YT = "http://yt.regionapi.example:9001/SbAPI.ashx/";
	//防城
    public static String URL_FR = "http://fr.regionapi.example:9001/SbAPI.ashx/";
	//张家口
    public static String URL_ZH = "http://zh.regionapi.example:9001/SbAPI.ashx/";
	
	
	//正式环境
	public static String URL_ZF = "";
	//已登录的序列号
	public static String ID = "";
	
	

	
}
