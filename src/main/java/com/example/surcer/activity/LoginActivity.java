/*
 * Logs a user in by name and ID-card number, trying a chain of servers, and routes them by the
 * account state the reply gives. onStart sets GlobalVar.URL back to URL_GX and the retry counter
 * msgWhat back to 0. login posts to GlobalVar.URL + "login". When the reply's msg is "无数据", a
 * background thread posts the current msgWhat to mHandler, which switches GlobalVar.URL and calls
 * login again. GlobalVar.URL and GlobalVar.ID are static values that BasicInforActivity also
 * reads.
 */
package com.example.surcer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.example.surcer.R;
import com.example.surcer.beans.LoginBean;
import com.example.surcer.beans.LoginItem;
import com.example.surcer.dao.LocalConfig;
import com.example.surcer.utils.CommonUtils;
import com.example.surcer.utils.GlobalVar;
import com.example.surcer.utils.MyTextUtils;
import com.example.surcer.utils.NetworkUtil;
import com.example.surcer.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;

public class LoginActivity extends Activity implements OnClickListener {
	private static final String TAG = "LoginActivity";
	private View mLoading;
	private TextView loading_text;
	private Button btn_back;
	private Button btn_login;
	private EditText userName;
	private EditText IdCard_edt;
	private CheckBox mCheckBox;
	private int checkBoxState = 0;
	private AsyncHttpClient client;
	private LoginItem item;
	public String name;
	public String idCard;
	private int msgWhat=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_login);
		initView();
		init();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible, so coming back from another screen restarts
		// the server chain from its first URL.
		GlobalVar.URL=GlobalVar.URL_GX;
		msgWhat=0;
	}
	/**
	 * 初始化控件
	 */
	private void initView() {
		mLoading = this.findViewById(R.id.loading);
		loading_text = this.findViewById(R.id.loading_txt);
		btn_back = this.findViewById(R.id.titleBack);
		btn_login = this.findViewById(R.id.btn_login);
		userName = this.findViewById(R.id.username_edt);
		IdCard_edt = this.findViewById(R.id.IdCard_edt);
		mCheckBox = this.findViewById(R.id.register_cb_xianshi);
	}

	/**
	 * 初始化
	 */
	private void init() {
		loading_text.setText("验证中……");
		btn_back.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		mCheckBox.setOnClickListener(this);
		
		// Fills in saved credentials only when a user name is stored and the state flag is the
		// string "true", which the checkbox stores.
		mCheckBox.setChecked(LocalConfig.getState(this).equals("true"));
		// getState is compared with "true" twice, so a stored "false" leaves both fields empty
		// even when a name is saved.
		if(!MyTextUtils.isEmpty(LocalConfig.getUserName(this))&&LocalConfig.getState(this).equals("true")){
			userName.setText(LocalConfig.getUserName(this));
			IdCard_edt.setText(LocalConfig.getIdCard(this));
			}
	}

	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// These snapshots are what the callbacks save to local storage. Retries through
			// mHandler re-read the fields for the request but keep these values.
			name = userName.getText().toString().trim();
			idCard = IdCard_edt.getText().toString().trim();

			if (!NetworkUtil.isNetworkAvaliable(this)) {
				ToastUtils.toast(this, "请您检查您的网络连接！");
			} else if (MyTextUtils.isEmpty(userName.getText().toString().trim())) {
				ToastUtils.toast(this, "请输入姓名");
			} else if (MyTextUtils.isEmpty(IdCard_edt.getText().toString()
					.trim())) {

				Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
			} else {
				login();
			}
			break;

		case R.id.register_cb_xianshi:
			// Stores "true" or "false". This only decides whether init fills in the fields next
			// time; the credentials themselves are saved in the login callback.
			LocalConfig.setState(this, String.valueOf(mCheckBox.isChecked()));
			break;
		case R.id.titleBack:
			finish();
			break;
		default:
			break;
		}

	}
	private void login() {

		if (!NetworkUtil.isNetworkAvaliable(this)) {
			ToastUtils.toast(this, "网络连接异常");

		} else {
			mLoading.setVisibility(View.VISIBLE);
			// The prefix is whatever server mHandler last chose, or URL_GX after onStart.
			String url = GlobalVar.URL + "login";
			System.out.println("URL:"+GlobalVar.URL);
			final RequestParams params = new RequestParams();
			// The form fields n and s carry the trimmed name and ID-card text.
			params.put("n", userName.getText().toString().trim());
			params.put("s", IdCard_edt.getText().toString().trim());
			client = new AsyncHttpClient();

			client.setTimeout(30 * 1000);
			client.post(url, params, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					mLoading.setVisibility(View.GONE);
					try {
						String json = replaceBlank(new String(responseBody,
								"UTF-8"));
						System.out.println("返回的数据：" + json);
						if (!TextUtils.isEmpty(json)
								&& responseBody.length > 2) {
							item = JSONArray.parseObject(json,
									LoginItem.class);
							// Only the first element of the result list is read. An empty list
							// throws, and the catch shows "获取数据失败".
							if (item.getCode().equals("00")) {
								
								if(item.getResult().get(0).getState()==11){//已提交
									Intent intent = new Intent(LoginActivity.this,CheckActivity.class);
									intent.putExtra("STATE", "已提交");
									CommonUtils.startActivity(LoginActivity.this, intent);
								}else if(item.getResult().get(0).getState()==12){//审核中
									Intent intent = new Intent(LoginActivity.this,CheckActivity.class);
									intent.putExtra("STATE", "审核中");
									CommonUtils.startActivity(LoginActivity.this, intent);
								}else if(item.getResult().get(0).getState()==30){//认证通过
									Intent intent = new Intent(LoginActivity.this,CheckActivity.class);
									intent.putExtra("STATE", "已认证通过");
									CommonUtils.startActivity(LoginActivity.this, intent);
								}else if(item.getResult().get(0).getState()==20){//审核失败
									// Apart from this toast, state 20 does the same as the
									// fallback branch below: it saves the credentials, sets
									// GlobalVar.ID and opens BasicInforActivity with the address
									// and phone.
									ToastUtils.toast(LoginActivity.this, "审核失败，请重新提交");
									LocalConfig.setUserName(LoginActivity.this,
													name);
									LocalConfig.setIdCard(LoginActivity.this,
													idCard);
									GlobalVar.ID=item.getResult().get(0).getID();
									Intent intent = new Intent(LoginActivity.this,BasicInforActivity.class);
									intent.putExtra("Add",item.getResult().get(0).getAddr());
									intent.putExtra("PHONE",item.getResult().get(0).getPhone());
									CommonUtils.startActivity(LoginActivity.this, intent);
								}else {
									LocalConfig.setUserName(LoginActivity.this,
											name);
									LocalConfig.setIdCard(LoginActivity.this,
											idCard);
									// GlobalVar.ID is what BasicInforActivity later sends as id in
									// its update request.
									GlobalVar.ID=item.getResult().get(0).getID();
									Intent intent = new Intent(LoginActivity.this,BasicInforActivity.class);
									intent.putExtra("Add",item.getResult().get(0).getAddr());
									intent.putExtra("PHONE",item.getResult().get(0).getPhone());
									CommonUtils.startActivity(LoginActivity.this, intent);
								}
							} else if (item.getMsg().equals("无数据")){
								// try the next server in turn
								Thread thread = new Thread(new Runnable() {

									@Override
									public void run() {
										Log.e("1111", "111111111");
										Message msg = new Message();
										// Post-increment sends the old value. For example, with
										// msgWhat at 0 the message carries 0 and msgWhat becomes
										// 1.
										msg.what = msgWhat++;
										mHandler.sendMessage(msg);
									}
								});
								thread.start();

							} else {
								ToastUtils.toast(LoginActivity.this, item.getMsg());
							}
						} else {
							ToastUtils.toast(LoginActivity.this, "获取数据失败");
						}

					} catch (Exception e) {
						e.printStackTrace();
						ToastUtils.toast(LoginActivity.this, "获取数据失败");
					}

				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					mLoading.setVisibility(View.GONE);
					// Codes 404, 500, 503 and 504 each get their own toast. Status 0 is split by
					// connectivity into offline or timeout messages, and any other code only hides
					// the loading view.
					switch (statusCode) {
					case 404:

						ToastUtils.toast(LoginActivity.this, "服务器404异常");
						break;
					case 500:

						ToastUtils.toast(LoginActivity.this, "服务器500异常");
						break;
					case 503:

						ToastUtils.toast(LoginActivity.this, "服务器503异常");
						break;
					case 504:

						ToastUtils.toast(LoginActivity.this, "服务器504异常");
						break;
					case 0:
						if (!NetworkUtil.isNetworkAvaliable(LoginActivity.this)) {

							ToastUtils.toast(LoginActivity.this, "网络连接异常，请稍后重试");

						} else {

							ToastUtils.toast(LoginActivity.this, "连接服务器超时，请稍后重试");

						}
						break;
					default:
						break;
					}
				}

				@Override
				public void onFinish() {
					super.onFinish();
					// Hides the loading view again after either callback, covering any path that
					// skipped it.
					mLoading.setVisibility(View.GONE);
				}
			});
		}
	}
	/**
	 * Same behaviour as BasicInforActivity.replaceBlank: tab, CR and LF are removed, spaces stay,
	 * and null gives "".
	 */
	public static String replaceBlank(String str) {
		String dest = "";
		if (str != null) {
			Pattern p = Pattern.compile("\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}
	/**
	 * This field is created on the main thread, so login runs there again. Worked chain: the first
	 * "无数据" reply from URL_GX posts 0 and login moves to URL_LB. Later replies post 1 to 4 for
	 * URL_GY, URL_YT, URL_FR and URL_ZH. A sixth "无数据" reply posts 5, which falls to default.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				GlobalVar.URL=GlobalVar.URL_LB;
				login();
				break;
			case 1:
				GlobalVar.URL=GlobalVar.URL_GY;
				login();
				break;
			case 2:
				GlobalVar.URL=GlobalVar.URL_YT;
				login();
				break;
			case 3:
				GlobalVar.URL=GlobalVar.URL_FR;
				login();
				break;
			case 4:
				GlobalVar.URL=GlobalVar.URL_ZH;
				login();
				break;
				default:
					// Resets both the URL and the counter, so the next button press starts again
					// from URL_GX.
					GlobalVar.URL=GlobalVar.URL_GX;
					msgWhat=0;
					ToastUtils.toast(LoginActivity.this, "无数据");
				break;
			}

			super.handleMessage(msg);
		}
	};
}
