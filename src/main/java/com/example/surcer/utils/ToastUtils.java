/*
 * Adds toast(), which passes the text straight to showShortToast inherited from ToastUtil.
 */
package com.example.surcer.utils;

import android.content.Context;

public class ToastUtils extends ToastUtil {

	public static void toast(Context context, String toast) {
		showShortToast(context, toast);
	}
}
