/*
 * Lets a user take one watermarked photo and upload it. Tapping take-photo first fetches a
 * watermark code from the server into itemWater; only a "00" reply starts a single high-accuracy
 * AMap location fix. The fix reaches onLocationChanged and is posted to mHandler, which builds the
 * watermark text and opens WaterCameraActivity for a result. The returned file path is kept in
 * imagePath and previewed, and the take-photo button gives way to the upload button. Uploading
 * posts the file with the stored ID and, on a "00" reply, closes this screen and
 * BasicInforActivity.
 */
package com.example.surcer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.surcer.R;
import com.example.surcer.beans.PhotoUploadItem;
import com.example.surcer.beans.WaterMarkItem;
import com.example.surcer.dao.LocalConfig;
import com.example.surcer.utils.Const;
import com.example.surcer.utils.GlobalVar;
import com.example.surcer.utils.LocationUtils;
import com.example.surcer.utils.MyTextUtils;
import com.example.surcer.utils.NetworkUtil;
import com.example.surcer.utils.ToastUtil;
import com.example.surcer.utils.ToastUtils;
import com.example.surcer.view.ProcessImageView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;

public class PhotoUploadActivity extends Activity implements View.OnClickListener,AMapLocationListener{
	@SuppressWarnings("unused")
	private static final String TAG = "PhotoUploadActivity";
	private Button btn_back;
	private Button btn_upload;
	private Button btn_takePhoto;
	private AsyncHttpClient client;
	private PhotoUploadItem itemUp;
	/**
	 * Reply of the watermark request, set before the location fix starts; the handler reads the
	 * code of its first result when the fix arrives.
	 */
	private WaterMarkItem itemWater;
	private int checkBoxState =0;
	private CheckBox mCheckBox;
	private EditText userName;
	/**
	 * Ties the request that opens WaterCameraActivity to the check in onActivityResult.
	 */
	private final int REQUESTCODE =1;
	private View mLoading;
	private TextView loading_text;
	public String name;
	public String pwd;
	/**
	 * Null until WaterCameraActivity returns a path; the upload button refuses to send while it is
	 * null.
	 */
	private String imagePath;//照片的路径
	private ProcessImageView img_photo;
	//声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
	//声明AMapLocationClientOption对象
	private AMapLocationClientOption locationOption = null;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// ADJUST_PAN keeps the layout size when the keyboard opens and pans the window so the
		// focused field stays visible.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		this.setContentView(R.layout.activity_photoupload);
		 //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        locationClient.setLocationListener(this);
       //设置单次定位
        locationOption.setOnceLocation(true);
		File localFile=new File(Const.FILE_IMG_CACHE);
		if(!localFile.exists()){
			localFile.mkdirs();
		}
		// Views are looked up in initView before init attaches listeners to them, so this order
		// has to stay.
		initView();
		init();
	}
 /**
  * Shows the loading view and starts a fix with the options set in onCreate plus those from
  * initOption; the result arrives in onLocationChanged. The message with what 0 falls to the
  * handler's default branch and does nothing.
  */
 private void startLocation(){
	 mLoading.setVisibility(View.VISIBLE);
	 initOption();
     //给定位客户端对象设置定位参数
     locationClient.setLocationOption(locationOption);
     //启动定位
     locationClient.startLocation();
     mHandler.sendEmptyMessage(0);
 }
 /**
  * Called once a photo has come back; what 2 also falls to the handler's default branch.
  */
 private void stopLocation(){
	 // 停止定位
     locationClient.stopLocation();
     mHandler.sendEmptyMessage(2);
 }
 private void initOption(){
	 //设置定位参数
     //设置返回地址信息
     locationOption.setNeedAddress(true);
     //设置不优先返回GPS定位结果
     locationOption.setGpsFirst(false);
 }
	/**
	 * Every message sent here goes through this switch, and only what 1, carrying an AMapLocation
	 * from onLocationChanged, does any work. The handler is created on the activity's thread, so
	 * the view changes in it run there.
	 */
	Handler mHandler = new Handler() {
	    @Override
	    public void dispatchMessage(Message msg) {
	      switch(msg.what)
	      {
	      case 1:
	    	AMapLocation loc = (AMapLocation)msg.obj;
	        String result = LocationUtils.getLocationStr(loc);
		      mLoading.setVisibility(View.GONE);
	    	// A stateLocation of 1 counts as a usable fix; any other value shows the text from
	    	// getLocationStr as a toast and stops, with the loading view already hidden.
	    	if(LocationUtils.stateLocation == 1){
		        System.out.println("定位信息："+result);
				// At least three lines are expected, because the third becomes the WATERMARK
				// extra. The loop's assignments do not depend on i, so one pass gives the same
				// values.
				String[] ary =result.split("\n");
				String one = null;
				String two = null;
				String three = null;
				for (int i = 0; i < ary.length; i++) {
					 one =ary[0];
					 two =ary[1];
					 three =ary[2];
				}
				Intent intent = new Intent(PhotoUploadActivity.this,WaterCameraActivity.class);
				// The first result's code needs at least 16 characters: characters 0-9 are read in
				// pairs and 10-15 as one block, so "2405061230ABCDEF" becomes
				// "2024年05月06日12时30分ABCDEF".
				String water = itemWater.getResult().get(0).getWatermarkCode();
		        System.out.println("water:"+water);
				String txt1 = itemWater.getResult().get(0).getWatermarkCode().substring(0,2);//年
				String txt2 = itemWater.getResult().get(0).getWatermarkCode().substring(2,4);//月
				String txt3 = itemWater.getResult().get(0).getWatermarkCode().substring(4,6);//日
				String txt4 = itemWater.getResult().get(0).getWatermarkCode().substring(6,8);//时
				String txt5 = itemWater.getResult().get(0).getWatermarkCode().substring(8,10);//分
				String txt6 = itemWater.getResult().get(0).getWatermarkCode().substring(10,16);
				intent.putExtra("WATERMARKCODE", "20"+txt1+"年"+txt2+"月"+txt3+"日"+txt4+"时"+txt5+"分"+txt6);
				
				intent.putExtra("WATERMARK", three);
				// The camera screen's reply comes back in onActivityResult under REQUESTCODE.
				startActivityForResult(intent, REQUESTCODE);
	    	}else{
	    		ToastUtil.showLongToast(PhotoUploadActivity.this, result);
	    	}
	       break;
	      default:
	        break;
	      }
	    }
	};

	//定位回调监听
	@Override/**
	 * 定位结果回调，将结果交给mHandler处理
	 */
	public void onLocationChanged(AMapLocation amapLocation) {
		// A null location is ignored, so the loading view shown by startLocation stays up.
		if (amapLocation != null) {
        	Message msg = mHandler.obtainMessage();
        	msg.obj = amapLocation;
        	msg.what = 1;
        	mHandler.sendMessage(msg);
        }
	}
	 
    @Override/**
	 * 销毁定位客户端
	 */
	protected void onDestroy()
	{
		super.onDestroy();
		// Releases the AMap client and drops both references, so nothing later reuses a destroyed
		// client.
		if(locationClient!=null){
			locationClient.onDestroy();
			locationClient = null;
			locationOption = null;
		}
	}
   
	@Override
	protected void onStart()
	{
		super.onStart();
		
	}
	
	private void initView(){
		mLoading =this.findViewById(R.id.loading);
		loading_text =findViewById(R.id.loading_txt);
		btn_back =findViewById(R.id.titleBack);
		img_photo =findViewById(R.id.img_photo);
		btn_takePhoto =findViewById(R.id.btn_takePhoto);
		btn_upload =findViewById(R.id.btn_upload);
		userName =findViewById(R.id.edt_username);
		mCheckBox =findViewById(R.id.register_cb_xianshi);
	}
	private void init(){
		btn_back.setOnClickListener(this);
		mCheckBox.setOnClickListener(this);
		btn_takePhoto.setOnClickListener(this);
		btn_upload.setOnClickListener(this);
		//判断是否记住用户名
		if(!MyTextUtils.isEmpty(LocalConfig.getUserName(this))&&LocalConfig.getState(this).equals("true")){
			userName.setText(LocalConfig.getUserName(this));
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			// Taking a photo starts with the watermark request; location and camera follow only if
			// it succeeds.
			case R.id.btn_takePhoto:
				loading_text.setText("初始化中，请稍后……");
				getwatermark();
                break;
			case R.id.btn_upload://本地图片的上传
				loading_text.setText("上传中……");
				// Upload needs a path from the camera screen; a FileNotFoundException from
				// building the request is only printed.
				if(imagePath ==null){
					ToastUtils.toast(PhotoUploadActivity.this, "请检查文件路径！");
				}else{
					try {
						uploadImage(imagePath);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
				break;
			case R.id.titleBack:
				finish();
				break;
		}
	}
	//图片上传
	private void uploadImage(String mImagePath) throws FileNotFoundException {
		if(!NetworkUtil.isNetworkAvaliable(this)){
			ToastUtils.toast(PhotoUploadActivity.this, "网络连接异常");
			return ;
		}
		String Url =GlobalVar.URL+"uploadimg";
		RequestParams params = new RequestParams();
		params.put("id", GlobalVar.ID);
		// Passing a File makes this a multipart upload under the field uploadfile, sent with the
		// shared GlobalVar.ID.
		params.put("uploadfile",new File(mImagePath));
		client = new AsyncHttpClient();
		client.setTimeout(50000);
        client.post(Url, params, new AsyncHttpResponseHandler() {
	         @Override
	         public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
	             try {
		        	// Tabs and line breaks are stripped before parsing. Empty text or a body of
		        	// two bytes or fewer counts as failure, and so does any exception while
		        	// reading or parsing the reply.
		        	String Content =replaceBlank(new String(responseBody,"UTF-8"));
		            System.out.println("图片上传返回的数据："+Content);
				    if(!TextUtils.isEmpty(Content)&&responseBody.length>2){
						itemUp = JSONArray.parseObject(Content,PhotoUploadItem.class);
						// Code "00" means success; the caller screen, if still there, is closed
						// through its static reference, then this one.
						if(itemUp.getCode().equals("00")){
							ToastUtils.toast(PhotoUploadActivity.this,itemUp.getMsg());
							if(BasicInforActivity.instance!=null){
								BasicInforActivity.instance.finish();
							}
							finish();
						}else{
							ToastUtils.toast(PhotoUploadActivity.this, itemUp.getMsg());
						}
				    }else{
				    	ToastUtils.toast(PhotoUploadActivity.this, "获取失败");
				    }
	             }catch(Exception e){
	    		e.printStackTrace();
	    		ToastUtils.toast(PhotoUploadActivity.this, "获取失败");
	             } 
	         }
	          @Override  
 			 public void onProgress(int bytesWritten, int totalSize) {  
 				 super.onProgress(bytesWritten, totalSize);  
 				 // Multiplying by 1.0 makes the division floating point, so 2500 of 10000 bytes
 				 // gives 25 rather than 0.
 				 int count = (int) ((bytesWritten * 1.0 / totalSize) * 100);  
 				 // 上传进度显示  
 				 img_photo.setProgress(count);  
 				 Log.e("上传 Progress>>>>>", bytesWritten + " / " + totalSize);  
 			 }
			@Override
	         public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				mLoading.setVisibility(View.GONE);
	        	// Status 0 means no HTTP response arrived; connectivity is checked again to tell
	        	// an offline device from a timeout. Codes not listed show nothing.
	        	switch (statusCode) {
	    			case 0:
	    				if(!NetworkUtil.isNetworkAvaliable(PhotoUploadActivity.this)){
	    					ToastUtils.toast(PhotoUploadActivity.this, "网络连接异常，请稍后重试");
	    				}else{
	    					ToastUtils.toast(PhotoUploadActivity.this, "连接服务器超时，请稍后重试");
	    				}
	    				break;
	                case 404:
	                	ToastUtils.toast(PhotoUploadActivity.this, "服务器404异常");
	                    break;
	                case 500:
	                	ToastUtils.toast(PhotoUploadActivity.this, "服务器500异常");
	                    break;
	                case 503:
	                	ToastUtils.toast(PhotoUploadActivity.this, "服务器503异常");
	                    break;
	                case 504:
	                	ToastUtils.toast(PhotoUploadActivity.this, "服务器504异常");
	                    break;
	                default:
	                    break;
	            }
	         }
	         @Override
	         public void onFinish() {
	             super.onFinish();
	         }
	     });
	}
	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; for it the location client is stopped before the request code
        // is checked.
        if(resultCode==Activity.RESULT_OK){    
        	 stopLocation();
        	 if(requestCode == REQUESTCODE){
             	// The camera screen returns the saved file in the path extra; a non-null path
             	// swaps take-photo for upload.
             	imagePath =data.getStringExtra("path");
             	if(imagePath !=null){
             		btn_upload.setVisibility(View.VISIBLE);
             		btn_takePhoto.setVisibility(View.GONE);
             	}
             	try{
             		// decodeFile gives null for a file it cannot read or decode, which clears the
             		// preview instead of throwing.
             		Bitmap bitmap = BitmapFactory.decodeFile(imagePath); 
         		    img_photo.setImageBitmap(bitmap);
             	} catch(Exception e){
             		ToastUtil.showLongToast(getApplicationContext(), "错误："+e.getMessage());
             	}
            
        	}
          }
    }
	//获取水印戳内容
	private void getwatermark(){
		if(!NetworkUtil.isNetworkAvaliable(this)){
			ToastUtils.toast(PhotoUploadActivity.this, "网络连接异常");
			return ;
		}
		String url =GlobalVar.URL+"getwatermarkcode";
		RequestParams params = new RequestParams();
        params.put("id",GlobalVar.ID);
        System.out.println("ID:"+GlobalVar.ID);
        System.out.println("URL:"+url);
		// Each request puts a new client in the shared field; this one waits 30000 ms.
		client = new AsyncHttpClient();
		client.setTimeout(30000);
	    client.post(url, params,new AsyncHttpResponseHandler() {
	         @Override
	         public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					String Content =replaceBlank(new String(responseBody,"UTF-8"));
				    System.out.println("返回的数据："+Content);
				    if(!TextUtils.isEmpty(Content)&&responseBody.length>2){
						// itemWater is stored before startLocation because the handler reads it
						// once the fix arrives.
						itemWater = JSONArray.parseObject(Content,WaterMarkItem.class);
						if(itemWater.getCode().equals("00")){
							startLocation();
						}else{
							ToastUtils.toast(PhotoUploadActivity.this, itemWater.getMsg());
						}
				    }else{
				    	ToastUtils.toast(PhotoUploadActivity.this, "获取失败");
				    }
				} catch(Exception e){
					e.printStackTrace();
					ToastUtils.toast(PhotoUploadActivity.this, "获取失败");
			    }
	         }
	         @Override
	         public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	        	// Same error mapping as the upload, except that the loading view is left alone,
	        	// since this request does not show it.
	        	switch (statusCode) {
	    			case 0:
                 	if(!NetworkUtil.isNetworkAvaliable(PhotoUploadActivity.this)){
    					ToastUtils.toast(PhotoUploadActivity.this, "网络连接异常，请稍后重试");
    				}else{
    					ToastUtils.toast(PhotoUploadActivity.this, "连接服务器超时，请稍后重试");
    				}
    				break;
	                case 404:
	                	ToastUtils.toast(PhotoUploadActivity.this, "服务器404异常");
	                    break;
	                case 500:
	                	ToastUtils.toast(PhotoUploadActivity.this, "服务器500异常");
	                    break;
	                case 503:
	                	ToastUtils.toast(PhotoUploadActivity.this, "服务器503异常");
	                    break;
	                case 504:
	                	ToastUtils.toast(PhotoUploadActivity.this, "服务器504异常");
	                    break;
	                default:
	                    break;
	            }
	         }
	         @Override
	         public void onFinish() {
	             super.onFinish();
	         }
	     });
    }  
	/**
	 * Returns "" for null; for example "a\tb\r\nc" becomes "abc".
	 */
	public static String replaceBlank(String str) {  
        String dest = "";  
        if (str!=null) {  
            // Tabs and line breaks go; spaces, such as those inside JSON values, stay.
            Pattern p = Pattern.compile("\t|\r|\n");  
            Matcher m = p.matcher(str);  
            dest = m.replaceAll("");  
        }  
        return dest;  
   }
}
