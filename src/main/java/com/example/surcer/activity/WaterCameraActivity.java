/*
 * Starts the camera app once and takes the bitmap it returns in the "data" extra. It copies the
 * bitmap, draws the two texts from the starting intent near the bottom-left, and writes the result
 * as a JPEG under Const.FILE_IMG_CACHE. The file's absolute path goes back to the caller with
 * RESULT_OK. A missing picture, another request or result code, or a failed write gives
 * RESULT_CANCELED, and the activity finishes after the camera answers in every case.
 */
package com.example.surcer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.MediaStore;

import com.example.surcer.utils.Const;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 调用相机拍照，把WATERMARKCODE和WATERMARK两行水印画在照片上，存成JPEG，路径以"path"返回
 */
public class WaterCameraActivity extends Activity {
	/**
	 * Request code matched in onActivityResult, so only this activity's camera answer is used.
	 */
	private static final int REQUEST_CAMERA = 1;
	private String waterMarkCode;
	private String waterMark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both texts are read before the camera starts and are used by drawWaterMark once the
		// answer arrives.
		waterMarkCode = getIntent().getStringExtra("WATERMARKCODE");
		waterMark = getIntent().getStringExtra("WATERMARK");
		// Only on first creation; a recreated activity is still waiting for the earlier capture
		// and must not start a second one.
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap photo = null;
		if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
			photo = data.getParcelableExtra("data");
		}
		// save runs only when a picture arrived; a null from either step takes the RESULT_CANCELED
		// branch.
		String path = photo == null ? null : save(drawWaterMark(photo));
		if (path == null) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(RESULT_OK, new Intent().putExtra("path", path));
		}
		finish();
	}

	//水印画在照片左下角
	private Bitmap drawWaterMark(Bitmap photo) {
		// Canvas needs a mutable bitmap, so the picture is copied as mutable ARGB_8888 rather than
		// drawn on in place.
		Bitmap bitmap = photo.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.YELLOW);
		// The size follows the width but never drops below 12 px: a 320 px wide picture gets
		// 320/24 = 13.
		paint.setTextSize(Math.max(12, bitmap.getWidth() / 24));
		paint.setShadowLayer(2, 1, 1, Color.BLACK);
		// Baselines sit 1.5 and 0.4 text heights above the bottom edge, so with size 13 on a 240
		// px picture they are at about 220.5 and 234.8, putting the code line above the address
		// line.
		canvas.drawText(waterMarkCode, 10, bitmap.getHeight() - paint.getTextSize() * 1.5f, paint);
		canvas.drawText(waterMark, 10, bitmap.getHeight() - paint.getTextSize() * 0.4f, paint);
		return bitmap;
	}

	private String save(Bitmap bitmap) {
		File dir = new File(Const.FILE_IMG_CACHE);
		dir.mkdirs();
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
