/*
 * Runs the photo step end to end: login of the new record, basic info, the photo screen, the
 * camera activity, and upload to the region server. A fixed GPS position and a Geocoder that
 * always returns ADDRESS supply the location. A solid blue 320 x 240 picture plays the camera's
 * answer. Checks cover the watermark texts, the saved JPEG's pixels, the upload progress drawn on
 * the image, the file written by the server, and the error toasts.
 */
package com.example.surcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.example.surcer.activity.BasicInforActivity;
import com.example.surcer.activity.CheckActivity;
import com.example.surcer.activity.PhotoUploadActivity;
import com.example.surcer.activity.WaterCameraActivity;
import com.example.surcer.utils.Const;
import com.example.surcer.utils.LocationUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes bitmaps hold real pixels, which the pixel checks below read; the
 * Geocoder shadow applies to every test here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoUploadTest.GeocoderHere.class)
public class PhotoUploadTest extends AppRun {
	/**
	 * Every geocoded position gets this address, which becomes the second watermark line.
	 */
	static final String ADDRESS = "河北省张家口市桥东区胜利北路5号";

	/** Gives Android's LocationManager a position. */
	static void placeHere() {
		Context context = RuntimeEnvironment.getApplication();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(40.77);
		here.setLongitude(114.88);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	/** Geocoder's answer in this run: the address of any position. */
	@Implements(Geocoder.class)
	public static class GeocoderHere {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.CHINA);
			address.setAddressLine(0, ADDRESS);
			return Collections.singletonList(address);
		}
	}

	/** Login of the new record, basic info, then the photo screen, as the app joins them. */
	static PhotoUploadActivity photoScreen() throws Exception {
		Activity info = LoginTest.login("孙七", "130702199001010055");
		info.findViewById(R.id.btn_sure).performClick();
		return AppRun.next(info);
	}

	/**
	 * A plain blue picture, so any drawn text shows as pixels with a low blue channel.
	 */
	static Bitmap cameraPicture() {
		Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		return picture;
	}

	/** Runs the camera activity with the camera app's answer; gives the camera activity. */
	static WaterCameraActivity camera(Intent start, int cameraResult, Bitmap picture) {
		WaterCameraActivity camera = Robolectric.buildActivity(WaterCameraActivity.class, start).setup().get();
		Intent capture = shadowOf(camera).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		shadowOf(camera).receiveResult(capture, cameraResult, new Intent().putExtra("data", picture));
		assertTrue(camera.isFinishing());
		return camera;
	}

	/** btn_takePhoto through the camera; gives the camera activity's start. */
	static Intent takePhoto(PhotoUploadActivity photo, int cameraResult) throws Exception {
		photo.findViewById(R.id.btn_takePhoto).performClick();
		AppRun.await(() -> shadowOf(photo).peekNextStartedActivity() != null);
		Intent start = shadowOf(photo).getNextStartedActivity();
		WaterCameraActivity camera = camera(start, cameraResult, cameraPicture());
		shadowOf(photo).receiveResult(start, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		return start;
	}

	/**
	 * Counts only exactly white pixels; the blue picture and its shading have none, so a count
	 * above zero means the white percentage text was drawn.
	 */
	static int whitePixels(View view) {
		Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(drawn));
		int white = 0;
		for (int x = 0; x < drawn.getWidth(); x++) {
			for (int y = 0; y < drawn.getHeight(); y++) {
				white += drawn.getPixel(x, y) == Color.WHITE ? 1 : 0;
			}
		}
		return white;
	}

	@Test
	public void takePhotoWatermarksAndShowsIt() throws Exception {
		placeHere();
		PhotoUploadActivity photo = photoScreen();
		Intent start = takePhoto(photo, Activity.RESULT_OK);
		assertEquals(WaterCameraActivity.class.getName(), start.getComponent().getClassName());
		// The code line is a date and time in 年月日时分 units followed by 006001 for this record.
		assertTrue(start.getStringExtra("WATERMARKCODE").matches("20\\d\\d年\\d\\d月\\d\\d日\\d\\d时\\d\\d分006001"));
		// The second watermark text is the Geocoder's address.
		assertEquals(ADDRESS, start.getStringExtra("WATERMARK"));
		// Once a photo is taken the upload button shows and the take-photo button hides.
		assertEquals(View.VISIBLE, photo.findViewById(R.id.btn_upload).getVisibility());
		assertEquals(View.GONE, photo.findViewById(R.id.btn_takePhoto).getVisibility());
		Bitmap shown = ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.img_photo)).getDrawable()).getBitmap();
		// The shown picture keeps the camera picture's 320 px width.
		assertEquals(320, shown.getWidth());
	}

	@Test
	public void uploadStoresPhotoAndNextLoginShowsSubmitted() throws Exception {
		placeHere();
		PhotoUploadActivity photo = photoScreen();
		takePhoto(photo, Activity.RESULT_OK);
		File uploads = new File("target/uploads");
		// Counts the files already in the server's upload folder so the test also passes when
		// other tests have added files.
		int before = uploads.exists() ? uploads.list().length : 0;
		View image = photo.findViewById(R.id.img_photo);
		// Before upload the progress is 0 and the image has no overlay.
		assertEquals(0, whitePixels(image));
		assertEquals("上传成功，等待审核", AppRun.toastOf(photo.findViewById(R.id.btn_upload)));
		assertTrue("percentage drawn", whitePixels(image) > 0);
		assertTrue(photo.isFinishing());
		// A finished upload closes both the photo screen and the basic-info screen held in
		// BasicInforActivity.instance.
		assertTrue(BasicInforActivity.instance.isFinishing());
		// The server wrote exactly one new file for this upload.
		assertEquals(before + 1, uploads.list().length);
		// After the upload the same person's login opens the check screen showing the submitted
		// state.
		Activity check = LoginTest.login("孙七", "130702199001010055");
		assertEquals(CheckActivity.class, check.getClass());
		assertEquals("已提交", ((android.widget.TextView) check.findViewById(R.id.checkpass)).getText().toString());
	}

	@Test
	public void cameraDrawsBothTextsAndSavesJpeg() {
		// Starts the camera activity directly with both texts, without going through the photo
		// screen.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), WaterCameraActivity.class)
				.putExtra("WATERMARKCODE", "2026年12月12日10时30分006001").putExtra("WATERMARK", ADDRESS);
		WaterCameraActivity camera = camera(start, Activity.RESULT_OK, cameraPicture());
		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
		String path = shadowOf(camera).getResultIntent().getStringExtra("path");
		// The file lies under Const.FILE_IMG_CACHE and ends in .jpg, as save names it.
		assertTrue(path.startsWith(Const.FILE_IMG_CACHE) && path.endsWith(".jpg"));
		Bitmap saved = BitmapFactory.decodeFile(path);
		assertEquals(320, saved.getWidth());
		assertEquals(240, saved.getHeight());
		boolean marked = false;
		for (int x = 0; x < 320 && !marked; x++) {
			// Rows 180 to 239 hold both text lines: with size max(12, 320/24) = 13 the baselines
			// are near 220.5 and 234.8. Yellow text and its black shadow have a low blue channel,
			// unlike the picture.
			for (int y = 180; y < 240 && !marked; y++) {
				marked = Color.blue(saved.getPixel(x, y)) < 128;
			}
		}
		assertTrue("watermark drawn", marked);
		// Away from the text, the top-right area stays blue; the threshold allows for JPEG
		// changing colours slightly.
		assertTrue(Color.blue(saved.getPixel(300, 20)) > 200);
		// A cancelled capture sends no picture, and the activity answers RESULT_CANCELED.
		camera = camera(start, Activity.RESULT_CANCELED, null);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
	}

	@Test
	public void errorPaths() throws Exception {
		PhotoUploadActivity photo = photoScreen();
		// Uploading before any photo is refused with this toast.
		assertEquals("请检查文件路径！", AppRun.toastOf(photo.findViewById(R.id.btn_upload)));
		// No position has been set yet, so tapping take-photo shows the location failure text,
		// which starts with error code 1.
		String noFix = AppRun.toastOf(photo.findViewById(R.id.btn_takePhoto));
		assertTrue(noFix, noFix.startsWith("定位失败\n错误码：1\n"));
		// The location failure stops the camera from starting.
		assertNull(shadowOf(photo).getNextStartedActivity());
		assertEquals(0, LocationUtils.stateLocation);
		placeHere();
		// The earlier toast is cleared so later toast checks see only new ones.
		ShadowToast.reset();
		// A cancelled camera still passes the location step, so stateLocation becomes 1, but the
		// upload button stays hidden.
		takePhoto(photo, Activity.RESULT_CANCELED);
		assertEquals(1, LocationUtils.stateLocation);
		assertEquals(View.GONE, photo.findViewById(R.id.btn_upload).getVisibility());
		shadowOf((ConnectivityManager) photo.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Without a network the tap gives this toast instead.
		assertEquals("网络连接异常", AppRun.toastOf(photo.findViewById(R.id.btn_takePhoto)));
	}
}
