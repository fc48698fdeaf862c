/*
 * Builds file-system path strings for downloads, cache, thumbnails, user images and cached JSON
 * from two roots: a folder on external storage and an app cache folder there. Each other method
 * appends fixed segments ending in a separator. Nothing is created on disk, so callers must make
 * the directories themselves.
 */
package com.example.surcer.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class SDCardUtil {

	private static final String TAG = "SDCardUtil";
	
	/*
	 * 判断有没有SD卡
	 */
	public static boolean isMounted(){
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}
	
	/*
	 * 得到外部存储卡地址（没有SD卡返回空字符串）
	 */
	public static String getExternalStorageDir(){
		// Stays empty when storage is not mounted, so every path derived from it becomes relative;
		// for example, getDownloadAppDir then returns download/app/ with the platform separator.
		String dir = "";
		
		try{
			if(isMounted()){
				dir =   Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"gamesite"+File.separator;
			}
		}catch (VerifyError e){
			dir = getDlDownloadDir();
			Log.e(TAG, "getExternalStorageDir, ", e);
		}
		
		return dir;
	}
	
	public static String getDlDownloadDir()
	{
		return getExternalStorageDir() + "download" + File.separator;
	}
	
	/*
	 * 8、得到APP附件存放的文件夹
	 */
	public static String getDownloadAppDir(){
		return getDlDownloadDir() + "app" + File.separator;
	}
	
	/*
	 * 获取app应用在根目录的位置
	 * 得到实际存储的地址
	 */
	public static String getDownloadAppFileName(String apkname){
		return getDownloadAppDir()+apkname;
	}
	
	/*
	 *得到封面文件夹存放的位置 
	 */
	public static String getDownloadCoverDir(){
		return getDlDownloadDir() + "cover" + File.separator;
	}
	
	/*
	 * 获取外部存储卡缓存地址（没有SD卡返回空字符串）
	 * 主要放缓存文件
	 */
	public static String getExternalStorageCacheDir(){
		// Unlike the first root, this one is built with literal slashes and a fixed package
		// folder, so it does not follow changes to getExternalStorageDir.
		String dir = "";
		
		try{
			if(isMounted()){
				dir =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + "com.leyou.thumb" + "/cache/";
			}
		}catch(VerifyError e){
			dir = getDlDownloadDir();
			Log.e(TAG, "getExternalStorageCacheDir, ", e);
		}
		
		return dir;
	}
	
	/*
	 * 3、得到屏幕截图地址
	 */
	public static String getScreenShotDir(Context context){
		return getExternalStorageCacheDir()+"screen_shoot"+File.separator;
	}
	
	/*
	 * 4、得到图片缩略图目录。
	 */
	public static String getDlThumbnailDir(){
		return getExternalStorageCacheDir()+"thumbnails"+File.separator;
	}
	
	
	/*
	 * 5、图片显示目录
	 */
	public static String getDlUserDir(){
		return getExternalStorageCacheDir()+"imageviewface"+File.separator;
	}
	
	/*
	 * 6、临时文件
	 */
	public static String getMyUserFaceTempFileName(){
		return getDlUserDir()+"dumpphoto.dsg";
	}
	
	/*
	 * 7.写入文件名
	 */
	public static String getMyUserFaceFileName(String timename){
		return getDlUserDir()+timename+".jpg";
	}
	
	
	/*
	 * 得到首页数据缓存文件夹
	 */
	public static String getDlHomeDir(){
		return getExternalStorageCacheDir()+"home"+File.separator;
	}
	
	/*
	 * 得到首页数据缓存文件位置
	 */
	public static String getHomeJsonFileName(String fileName) {
		// The name is used twice: for topic this yields the home folder plus topic/topic.json, so
		// each cached file sits in a subfolder of its own name.
		return getDlHomeDir()+fileName+File.separator+fileName+".json";
	}
}
