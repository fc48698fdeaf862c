/*
 * Lets a user edit the phone and address loaded at login, post them to the server's updateperson
 * endpoint, or go on to photo upload. onCreate reads the address and phone from the launching
 * Intent under the keys "Add" and "PHONE". initView then binds the widgets and init fills them, so
 * initView must run first. The update sends GlobalVar.ID, which LoginActivity sets before starting
 * this screen, with the trimmed phone and address. The reply is parsed as an UpdatepersonItem and
 * its message is shown. The static instance field points to the most recently created screen of
 * this type.
 */
package com.example.surcer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.example.surcer.R;
import com.example.surcer.beans.UpdatepersonItem;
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

public class BasicInforActivity extends Activity implements OnClickListener {
	private static final String TAG = "BasicInforActivity";
	private View mLoading;
	private TextView loading_text;
	private Button btn_back;
	private Button btn_modify;
	private Button btn_sure;
	private EditText userName;
	private EditText phoneNum;
	private EditText address;
	private CheckBox mCheckBox;
	private int checkBoxState = 0;
	private UpdatepersonItem item;
	private String Addr;
	private String Phone;
	public static Activity instance;
	private AsyncHttpClient client;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Panning the window keeps the focused field visible above the soft keyboard instead of
		// resizing the layout.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_basicinfor);
		instance = this;
		Addr = getIntent().getStringExtra("Add");
		Phone = getIntent().getStringExtra("PHONE");
		initView();
		init();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		mLoading = this.findViewById(R.id.loading);
		loading_text = this.findViewById(R.id.loading_txt);
		btn_back = this.findViewById(R.id.titleBack);
		btn_modify = this.findViewById(R.id.btn_modify);
		btn_sure=this.findViewById(R.id.btn_sure);
		userName = this.findViewById(R.id.edt_username);
		phoneNum = this.findViewById(R.id.edt_phonenum);
		address = this.findViewById(R.id.edt_address);
		mCheckBox = this.findViewById(R.id.register_cb_xianshi);
	}

	/**
	 * 初始化
	 */
	private void init() {
		btn_back.setOnClickListener(this);
		btn_modify.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		// A missing extra makes getStringExtra return null, and setText(null) leaves the field
		// empty rather than failing.
		address.setText(Addr);
		// The name comes from local storage written by LoginActivity, not from the Intent. It is
		// checked before an update but never sent.
		userName.setText(LocalConfig.getUserName(this));
		phoneNum.setText(Phone);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_modify:
			// Checks run in order: network, name, phone, address. The first one that fails shows
			// its toast and stops, so at most one message appears per tap.
			if (!NetworkUtil.isNetworkAvaliable(this)) {
				ToastUtils.toast(this, "请您检查您的网络连接！");
			} else if (MyTextUtils.isEmpty(userName.getText().toString().trim())) {
				ToastUtils.toast(this, "请输入姓名");
			} else if (MyTextUtils
					.isEmpty(phoneNum.getText().toString().trim())) {
				ToastUtils.toast(this, "请输入电话号码");
			} else if (MyTextUtils.isEmpty(address.getText().toString().trim())) {
				ToastUtils.toast(this, "请输入居住地");
			} else {
				updatePerson();
			}
			break;
		case R.id.btn_sure:
			// Moves to photo upload without sending the edited fields, and this activity calls no
			// finish here.
			Intent intent=new Intent(this,PhotoUploadActivity.class);
			
			CommonUtils.startActivity(this, intent);
			break;
		case R.id.titleBack:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Builds a fresh client on each call and shows the loading view until a callback hides it. The
	 * request carries the form fields id, p and a.
	 */
	private void updatePerson() {

		if (!NetworkUtil.isNetworkAvaliable(this)) {
			ToastUtils.toast(this, "网络连接异常");

		} else {
			mLoading.setVisibility(View.VISIBLE);
			String url = GlobalVar.URL + "updateperson";
			final RequestParams params = new RequestParams();
			params.put("id", GlobalVar.ID);
			params.put("p", phoneNum.getText().toString().trim());
			params.put("a", address.getText().toString().trim());
			client = new AsyncHttpClient();

			// 30 * 1000 = 30000 ms, the connect and response timeout for this request.
			client.setTimeout(30 * 1000);
			client.post(url, params, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					// The loading view is hidden before parsing, so every path, including the
					// catch, leaves it cleared.
					mLoading.setVisibility(View.GONE);
					try {
						// The body is decoded as UTF-8 and tabs and line breaks are stripped
						// before parsing.
						String json = replaceBlank(new String(responseBody,
								"UTF-8"));
						System.out.println("返回的数据：" + json);
					
						// Bodies of two bytes or fewer, such as "{}" or "[]", count as empty and
						// give the generic failure toast.
						if (!TextUtils.isEmpty(json)
								&& responseBody.length > 2) {
							item = JSONArray.parseObject(json,
									UpdatepersonItem.class);
							// Code "00" and any other code both show the server's msg. A missing
							// code makes equals throw, and the catch turns that into the failure
							// toast.
							if (item.getCode().equals("00")) {
								ToastUtils.toast(BasicInforActivity.this, item.getMsg());
							} else {
								
								ToastUtils.toast(BasicInforActivity.this, item.getMsg());
							}
						} else {
							ToastUtils.toast(BasicInforActivity.this, "获取失败");
						}

					} catch (Exception e) {
						e.printStackTrace();
						ToastUtils.toast(BasicInforActivity.this, "获取失败");
					}

				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					mLoading.setVisibility(View.GONE);
					try {
						// The error body itself is shown as the toast text. A null body throws
						// inside the try, so it is only printed and no toast appears.
						String str = new String(responseBody, "UTF-8");

						ToastUtils.toast(BasicInforActivity.this, str);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFinish() {
					super.onFinish();
				}
			});
		}
	}
	/**
	 * Removes tabs and line breaks; spaces, such as those inside JSON string values, stay. For
	 * example, "a b\n" becomes "a b". A null input gives "".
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
}
