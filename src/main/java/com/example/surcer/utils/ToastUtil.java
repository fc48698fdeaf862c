/*
 * Wraps Toast creation so a caller shows a short or long message with one call; each call builds
 * and shows a new Toast.
 */
package com.example.surcer.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void showShortToast(Context context, String toast){
		Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
	}
	
	public static void showLongToast(Context context, String toast){
		Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
	}

}
