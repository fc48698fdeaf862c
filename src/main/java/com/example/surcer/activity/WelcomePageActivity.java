/*
 * Entry screen that asks for a region and checks the app version before login. Choosing a spinner
 * item sets the shared GlobalVar.URL, and tapping the text view then fetches the version reply
 * from that server, provided a region is chosen. If the installed version is at least the server's
 * minimum, LoginActivity opens and this screen finishes; otherwise UpdateAppManager starts and the
 * user stays here. onCreate also starts an Umeng update check and stores itself in the static
 * instance.
 */
package com.example.surcer.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import cn.jpush.android.api.InstrumentedActivity;

import com.alibaba.fastjson.JSONArray;
import com.example.surcer.R;
import com.example.surcer.beans.CommentInfor;
import com.example.surcer.utils.CommonUtils;
import com.example.surcer.utils.GlobalVar;
import com.example.surcer.utils.MyTextUtils;
import com.example.surcer.utils.NetworkUtil;
import com.example.surcer.utils.ToastUtils;
import com.example.surcer.utils.UpdateAppManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.update.UmengUpdateAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;

public class WelcomePageActivity extends InstrumentedActivity implements AdapterView.OnItemSelectedListener {
	public static boolean isForeground = false;
	/**
	 * Set in onCreate to the latest created screen; the version reply uses it to start login and
	 * to finish.
	 */
	public static WelcomePageActivity instance = null;
	private AsyncHttpClient client;
	private CommentInfor item;
	private TextView textView;
	private Spinner url_spinner;
	private ArrayAdapter<String> spin_adapter; 
	private View mLoading;
	private TextView loading_text;
	private UpdateAppManager updateManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Update checks are allowed on any network type, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);//友盟自动更新
		setContentView(R.layout.activity_welcome);
		instance = this;
		mLoading =this.findViewById(R.id.loading);
		loading_text =findViewById(R.id.loading_txt);
		loading_text.setText("加载中……");
		textView =findViewById(R.id.textView);
		//应用版本号
		CommonUtils.getVersionName(WelcomePageActivity.this);
	    textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// GlobalVar.URL is set by the region chosen in the spinner.
						if(MyTextUtils.isEmpty(GlobalVar.URL)){
							ToastUtils.toast(WelcomePageActivity.this, "请选择县区");
						}else{
							getVersion();
						}
					}
				});
		url_spinner = findViewById(R.id.url_spinner);
		url_spinner.setPopupBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		url_spinner.setOnItemSelectedListener(this);
		// Items come from the proarray resource, in the order that onItemSelected maps by
		// position.
		spin_adapter = new ArrayAdapter<String>(this,R.layout.spinner_dropdown_item, getResources().getStringArray(R.array.proarray));
		url_spinner.setAdapter(spin_adapter);
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		if(parent == url_spinner){
			// Items follow proarray: the first asks for a region, the rest are the regions in turn.
			switch (position) {
			// For example, position 3 picks URL_GY, so the version request goes to URL_GY +
			// "version".
			case 1:
				GlobalVar.URL = GlobalVar.URL_GX;
				break;
			case 2:
				GlobalVar.URL = GlobalVar.URL_LB;
				break;
			case 3:
				GlobalVar.URL = GlobalVar.URL_GY;
				break;
			case 4:
				GlobalVar.URL = GlobalVar.URL_YT;
				break;
			case 5:
				GlobalVar.URL = GlobalVar.URL_FR;
				break;
			case 6:
				GlobalVar.URL = GlobalVar.URL_ZH;
				break;
			// Position 0, or any position above 6, clears the URL, so a tap on the text view asks
			// for a region again.
			default:
				GlobalVar.URL = "";
				break;
		  }
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	
	}
	//获取版本号
	private void getVersion(){
		// No request is made without a network; the loading view is shown only after this check.
		if(!NetworkUtil.isNetworkAvaliable(this)){
			ToastUtils.toast(WelcomePageActivity.this, "网络连接异常");
			return ;
		}
		mLoading.setVisibility(View.VISIBLE);
		String Url =GlobalVar.URL+"version";
		System.out.println("URL:"+Url);
		client = new AsyncHttpClient();
		client.setTimeout(50000);
        // A plain GET with no parameters, waiting up to 50000 ms.
        client.get(Url, new AsyncHttpResponseHandler() {
	         @Override
	         public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
	             try {
		        	String Content =replaceBlank(new String(responseBody,"UTF-8"));
		            System.out.println("WelcomePageActivity返回的数据："+Content);
			        // Hidden before parsing, so the loading view goes away on every success path.
			        mLoading.setVisibility(View.GONE);
				    // Empty text, a body of two bytes or fewer, a code other than "00", or any
				    // exception while parsing shows a toast and keeps the user here.
				    if(!TextUtils.isEmpty(Content)&&responseBody.length>2){
						item = JSONArray.parseObject(Content,CommentInfor.class);
					     if(item.getCode().equals("00")){
					    	// Only the minVersion of the first result is read.
					    	String minVersion =item.getResult().get(0).getMinVersion();//版本号
					    	String appVersion = CommonUtils.getVersionName(WelcomePageActivity.this);
					    	// Versions are compared part by part as integers, so "1.10.0" ranks
					    	// above "1.9.0" and below "2.0.0"; a suffix such as "-x" is left out.
					    	if(CommonUtils.compareVersion(appVersion, minVersion)>=0){
					    		    Intent intent = new Intent(WelcomePageActivity.instance, LoginActivity.class);
									CommonUtils.startActivity(WelcomePageActivity.instance, intent);
									WelcomePageActivity.instance.finish(); 
					    	}else{
					    		// Below the minimum, the update manager starts and login is not
					    		// reached.
					    		updateManager = new UpdateAppManager(WelcomePageActivity.this);
					    		updateManager.checkUpdateInfo();
					    		ToastUtils.toast(WelcomePageActivity.this, "请升级至最新版本");
					    	}
					    }else{
					    	ToastUtils.toast(WelcomePageActivity.this, item.getMsg());
					    }
				    }else{
				    	ToastUtils.toast(WelcomePageActivity.this, "获取失败");
				    }
	             } catch(Exception e){
	    		   e.printStackTrace();
	    		   ToastUtils.toast(WelcomePageActivity.this, "获取失败");
	             } 
	         }
	         @Override
	         public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	        	 mLoading.setVisibility(View.GONE);
	        	 // Status 0 means no HTTP response; connectivity is checked again to tell an
	        	 // offline device from a timeout. Codes not listed show nothing.
	        	 switch (statusCode) {
	    			case 0:
	    				if(!NetworkUtil.isNetworkAvaliable(WelcomePageActivity.this)){
	    					ToastUtils.toast(WelcomePageActivity.this, "网络连接异常，请稍后重试");
	    				}else{
	    					ToastUtils.toast(WelcomePageActivity.this, "连接服务器超时，请稍后重试");
	    				}
	    				break;
	                case 404:
	                	ToastUtils.toast(WelcomePageActivity.this, "服务器404异常");
	                    break;
	                case 500:
	                	ToastUtils.toast(WelcomePageActivity.this, "服务器500异常");
	                    break;
	                case 503:
	                	ToastUtils.toast(WelcomePageActivity.this, "服务器503异常");
	                    break;
	                case 504:
	                	ToastUtils.toast(WelcomePageActivity.this, "服务器504异常");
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
	 * Returns "" for null; for example "a\tb\nc" gives "abc".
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
