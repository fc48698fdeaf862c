/*
 * Shows the account state label passed under the "STATE" extra, which LoginActivity sets for
 * submitted, under-review and approved accounts. Tapping the text view goes back to LoginActivity
 * and closes this screen.
 */
package com.example.surcer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.jpush.android.api.InstrumentedActivity;

import com.example.surcer.R;
import com.example.surcer.utils.CommonUtils;

public class CheckActivity extends InstrumentedActivity {
	private TextView textView;
	public static CheckActivity instance;
	public static boolean isForeground = false;
	private String state;
	private TextView checkpass;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check);
		state=getIntent().getStringExtra("STATE");
		instance = this;
		textView = findViewById(R.id.textView);
		checkpass=findViewById(R.id.checkpass);
		checkpass.setText(state);
		textView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the static instance set in onCreate, which is the most recently created
				// CheckActivity.
				Intent intent = new Intent(instance, LoginActivity.class);
				CommonUtils.startActivity(instance, intent);
				instance.finish();
			}
		});
	}
}
