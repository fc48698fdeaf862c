/*
 * Checks the launcher's region screen. The spinner shows R.array.proarray with its prompt first.
 * Picking an index sets GlobalVar.URL, and index 0 clears it. textView then checks the app version
 * with the chosen server and either opens login, shows the upgrade dialog or reports an error.
 * AppRun resets every region URL before each test, so the URL change in the last test stays within
 * that test.
 */
package com.example.surcer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;

import com.example.surcer.activity.LoginActivity;
import com.example.surcer.activity.WelcomePageActivity;
import com.example.surcer.utils.GlobalVar;
import com.example.surcer.utils.URLConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest extends AppRun {

	/**
	 * Builds the screen and selects an index. Running pending main-thread work once lets the
	 * selection take effect before the caller reads GlobalVar.URL.
	 */
	static WelcomePageActivity choose(int region) throws Exception {
		WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
		((Spinner) welcome.findViewById(R.id.url_spinner)).setSelection(region);
		AppRun.await(() -> true);
		return welcome;
	}

	@Test
	public void launcherShowsRegionList() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(WelcomePageActivity.class.getName(), launch.getComponent().getClassName());
		WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class, launch).setup().get();
		Spinner regions = welcome.findViewById(R.id.url_spinner);
		String[] shown = new String[regions.getCount()];
		for (int i = 0; i < shown.length; i++) {
			shown[i] = (String) regions.getItemAtPosition(i);
		}
		assertArrayEquals(context.getResources().getStringArray(R.array.proarray), shown);
		// Item 0 is the prompt, not a region.
		assertEquals("请选择县区", shown[0]);
		// Alpha 255 means the drop-down's background is fully opaque.
		assertEquals(255, regions.getPopupBackground().getAlpha());
	}

	@Test
	public void regionChoiceSetsServerAndFirstItemClearsIt() throws Exception {
		// Index 3 is the URL_GY region; other tests use 1 for URL_GX and 6 for URL_ZH.
		WelcomePageActivity welcome = choose(3);
		assertEquals(GlobalVar.URL_GY, GlobalVar.URL);
		((Spinner) welcome.findViewById(R.id.url_spinner)).setSelection(0);
		// With the prompt selected, tapping textView only repeats the prompt as a toast and clears
		// URL to "".
		assertEquals("请选择县区", AppRun.toastOf(welcome.findViewById(R.id.textView)));
		assertEquals("", GlobalVar.URL);
	}

	@Test
	public void currentVersionOpensLogin() throws Exception {
		WelcomePageActivity welcome = choose(1);
		welcome.findViewById(R.id.textView).performClick();
		// The chosen server accepts the app's version, so login opens and the welcome screen
		// finishes.
		assertEquals(LoginActivity.class, AppRun.next(welcome).getClass());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void oldVersionOpensUpdateDialogWhoseButtonOpensDownload() throws Exception {
		// zh asks for 1.0.10, which is above the app's 1.0.1 part by part.
		WelcomePageActivity welcome = choose(6);
		assertEquals("请升级至最新版本", AppRun.toastOf(welcome.findViewById(R.id.textView)));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The positive button of the dialog shown with the toast starts a view of the download
		// URL.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.await(() -> true);
		Intent download = shadowOf(welcome).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(URLConstant.MUZHIGAME_URL, download.getDataString());
	}

	@Test
	public void failingStatusAndNoNetworkGiveTheirToasts() throws Exception {
		// Renaming the path before choose makes the server answer 404 for the first region.
		GlobalVar.URL_GX = GlobalVar.URL_GX.replace("/gx/", "/none/");
		WelcomePageActivity welcome = choose(1);
		assertEquals("服务器404异常", AppRun.toastOf(welcome.findViewById(R.id.textView)));
		shadowOf((ConnectivityManager) welcome.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network the tap gives this toast instead of sending a request.
		assertEquals("网络连接异常", AppRun.toastOf(welcome.findViewById(R.id.textView)));
		// The loading indicator is hidden again once either error has been shown.
		assertEquals(View.GONE, welcome.findViewById(R.id.loading).getVisibility());
	}
}
