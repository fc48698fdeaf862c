/*
 * Image cache folder path under external storage, built once when the class loads.
 */
package com.example.surcer.utils;

import android.os.Environment;

public class Const {
    //工程外部目录
    public static final String FILE_IMG_CACHE = Environment.getExternalStorageDirectory() + "/Water/images/cache/";


}
