/*
 * Holds the server addresses the app talks to as interface constants, which are implicitly public
 * static final; several page and API paths are built by appending to HOST_URL.
 */
package com.example.surcer.utils;

public interface URLConstant {

	//	客户端官网
	public static final String HOST_URL = "http://www.gamesite.example";

	//	存档官网
	public static final String HOST_USERCENTER_URL = "http://bbs.gamesite.example";
	public static final String HOST_SENDNUM_URL = "http://ka.gamesite.example";

	/**
	 * These are compile-time constants, so classes that use them get the values inlined and must
	 * be recompiled after HOST_URL or a path changes.
	 */
	public static final String HOME_TOPIC_URL = HOST_URL + "/papi/index.php?c=media";

	public static final String HOME_FOCUS_URL = HOST_URL + "/papi/index.php?c=news&a=getslide";

	public static final String SEARCH_URL = HOST_URL + "/papi/index.php?c=game&a=getgames";

	public static final String FORGETPWD_URL = HOST_URL + "/member/resetpassword.php";

	//	下载地址
	public static final String MUZHIGAME_URL = HOST_URL + "/download/";

	//	消息图标地址
	public static final String IMG_URL = "http://img.imagehost.example/img/";

	//	软件服务器
	public static final String SOFTWARE_URL = "http://203.0.113.10:1969/JkkAppService/";

	//	软件服务器
	public static final String SOFTWARE_TSJYURL = "http://203.0.113.20:8083/tangshan_service/2.0/";

	public static final String TENC_WEIBO = "http://t.qq.com/examplegame";

	public static final String SINA_WEIBO = "http://weibo.com/exampleapp";
}
