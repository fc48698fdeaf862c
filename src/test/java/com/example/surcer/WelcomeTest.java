package com.example.surcer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import com.example.surcer.activity.WelcomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void launcherShowsRegionList() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(WelcomePageActivity.class.getName(), launch.getComponent().getClassName());
		Activity welcome = Robolectric.buildActivity(WelcomePageActivity.class, launch).setup().get();
		Spinner regions = welcome.findViewById(R.id.url_spinner);
		String[] shown = new String[regions.getCount()];
		for (int i = 0; i < shown.length; i++) {
			shown[i] = (String) regions.getItemAtPosition(i);
		}
		assertArrayEquals(context.getResources().getStringArray(R.array.proarray), shown);
		assertEquals("请选择县区", shown[0]);
	}
}
