package com.example.surcer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.surcer.utils.GlobalVar;
import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import regionserver.RegionServer;

/** Test helper: the region server stand-in on a free port, GlobalVar's regions pointed at it. */
public class AppRun {
	/**
	 * The server is static so that Launcher can call startServer without extending this class.
	 */
	public static HttpServer server;

	@Before
	public void startRegionServer() throws Exception {
		startServer();
	}

	@After
	public void stopRegionServer() {
		server.stop(0);
	}

	public static String startServer() throws Exception {
		// Port 0 lets the system choose a free port, so repeated runs don't collide.
		server = RegionServer.start(0, "stubs/regionserver/regions.txt", "target/uploads");
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// Every region points at the one local server and is told apart only by its path prefix.
		GlobalVar.URL_GX = base + "gx/SbAPI.ashx/";
		GlobalVar.URL_LB = base + "lb/SbAPI.ashx/";
		GlobalVar.URL_GY = base + "gy/SbAPI.ashx/";
		GlobalVar.URL_YT = base + "yt/SbAPI.ashx/";
		GlobalVar.URL_FR = base + "fr/SbAPI.ashx/";
		GlobalVar.URL_ZH = base + "zh/SbAPI.ashx/";
		return base;
	}

	/** Runs the main looper until done holds, for at most ten seconds. */
	public static boolean await(BooleanSupplier done) throws InterruptedException {
		// The main looper is idled each turn so that posted callbacks and toasts run. After ten
		// seconds false is returned, meaning done never held.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			Thread.sleep(10);
		}
		return false;
	}

	/** Clicks the view and waits for the toast that follows. */
	public static String toastOf(View view) throws InterruptedException {
		// The reset keeps a toast from an earlier step from being taken as this click's answer.
		ShadowToast.reset();
		view.performClick();
		// The await result is ignored, so a toast that never came shows up as null.
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits for the activity that from starts, and starts it as Android would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws Exception {
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The class comes from the intent's component, so an intent without one fails here.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
