/*
 * Shows a two-button upgrade dialog: the positive button opens URLConstant.MUZHIGAME_URL through
 * CommonUtils with ACTION_VIEW, and the negative button only closes the dialog.
 */
package com.example.surcer.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 版本过低时提示升级，下载按钮打开下载地址
 */
public class UpdateAppManager {
	/**
	 * Used both to build the dialog and later to start the download view when the button is
	 * pressed.
	 */
	private Context context;

	public UpdateAppManager(Context context) {
		this.context = context;
	}

	public void checkUpdateInfo() {
		// Each call builds and shows a new dialog, so calling twice stacks two dialogs.
		new AlertDialog.Builder(context)
				.setTitle("软件版本更新")
				.setMessage("当前版本过低，请下载最新版本")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_VIEW with the URL leaves it to whatever app handles that link on
						// the device.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URLConstant.MUZHIGAME_URL));
						CommonUtils.startActivity(context, intent);
					}
				})
				.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}
}
