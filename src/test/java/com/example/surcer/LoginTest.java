/*
 * Drives the login screen against the region server from AppRun. fill only types the name and ID
 * card, and login also taps the button and returns whichever screen opens. The cases are: three
 * review states that open the check screen, a failed review and a new record that open basic info
 * with the server region that matched, an ID card found in no region, refused input, and
 * remember-me kept through LocalConfig.
 */
package com.example.surcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.surcer.activity.BasicInforActivity;
import com.example.surcer.activity.CheckActivity;
import com.example.surcer.activity.LoginActivity;
import com.example.surcer.dao.LocalConfig;
import com.example.surcer.utils.GlobalVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppRun {

	/**
	 * Builds a fresh login screen and types into it without tapping anything.
	 */
	static LoginActivity fill(String name, String idCard) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.username_edt)).setText(name);
		((EditText) login.findViewById(R.id.IdCard_edt)).setText(idCard);
		return login;
	}

	/** Logs in and returns the screen the login opens. */
	static Activity login(String name, String idCard) throws Exception {
		LoginActivity login = fill(name, idCard);
		login.findViewById(R.id.btn_login).performClick();
		return AppRun.next(login);
	}

	@Test
	public void reviewStatesOpenCheckScreenThatReturnsToLogin() throws Exception {
		// Name, ID card and the text the check screen must show for each review state.
		String[][] people = { { "张三", "450202199001010011", "已提交" }, { "李四", "450202199001010022", "审核中" },
				{ "王五", "450202199001010033", "已认证通过" } };
		for (String[] person : people) {
			Activity check = login(person[0], person[1]);
			assertEquals(CheckActivity.class, check.getClass());
			assertEquals(person[2], ((TextView) check.findViewById(R.id.checkpass)).getText().toString());
			// textView on the check screen finishes it and starts the login screen again.
			check.findViewById(R.id.textView).performClick();
			assertTrue(check.isFinishing());
			assertEquals(LoginActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void failedReviewWalksToSecondRegionAndOpensBasicInfo() throws Exception {
		// 赵六 has a failed review: a toast appears first, then basic info opens anyway.
		LoginActivity login = fill("赵六", "450221199001010044");
		assertEquals("审核失败，请重新提交", AppRun.toastOf(login.findViewById(R.id.btn_login)));
		Activity info = AppRun.next(login);
		assertEquals(BasicInforActivity.class, info.getClass());
		// The record was found in the second region, so GlobalVar.URL is left at URL_LB and ID
		// holds that record's id.
		assertEquals(GlobalVar.URL_LB, GlobalVar.URL);
		assertEquals("2001", GlobalVar.ID);
		// The screen is filled from the record found, phone and address included.
		assertEquals("13800000004", ((EditText) info.findViewById(R.id.edt_phonenum)).getText().toString());
		assertEquals("广西柳州市柳北区胜利路4号", ((EditText) info.findViewById(R.id.edt_address)).getText().toString());
	}

	@Test
	public void newRecordInLastRegionOpensBasicInfo() throws Exception {
		assertEquals(BasicInforActivity.class, login("孙七", "130702199001010055").getClass());
		// 孙七 is found only in the last region, so the lookup ends at URL_ZH with ID 6001.
		assertEquals(GlobalVar.URL_ZH, GlobalVar.URL);
		assertEquals("6001", GlobalVar.ID);
	}

	@Test
	public void nobodyInAnyRegionToastsNoData() throws Exception {
		// An ID card matching nobody gives "无数据". URL is left at the first region and no screen
		// opens.
		LoginActivity login = fill("张三", "000000000000000000");
		assertEquals("无数据", AppRun.toastOf(login.findViewById(R.id.btn_login)));
		assertEquals(GlobalVar.URL_GX, GlobalVar.URL);
		assertEquals(null, shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyFieldsAndNoNetworkAreRefused() throws Exception {
		assertEquals("请输入姓名", AppRun.toastOf(fill("", "1").findViewById(R.id.btn_login)));
		// A blank ID card counts as empty, so the text is trimmed before the check.
		assertEquals("身份证号不能为空", AppRun.toastOf(fill("张三", " ").findViewById(R.id.btn_login)));
		LoginActivity login = fill("张三", "450202199001010011");
		// With no active network the login is refused before any request is sent.
		shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("请您检查您的网络连接！", AppRun.toastOf(login.findViewById(R.id.btn_login)));
	}

	@Test
	public void rememberMeFillsNameAndIdCardNextTime() throws Exception {
		LoginActivity login = fill("孙七", "130702199001010055");
		// Ticking the box stores "true" in LocalConfig straight away, before any login.
		login.findViewById(R.id.register_cb_xianshi).performClick();
		assertEquals("true", LocalConfig.getState(login));
		login.findViewById(R.id.btn_login).performClick();
		AppRun.next(login);
		// After a login with the box ticked, a new login screen comes up ticked and filled with
		// that name and ID card.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertTrue(((CheckBox) again.findViewById(R.id.register_cb_xianshi)).isChecked());
		assertEquals("孙七", ((EditText) again.findViewById(R.id.username_edt)).getText().toString());
		assertEquals("130702199001010055", ((EditText) again.findViewById(R.id.IdCard_edt)).getText().toString());
		// Unticking stores "false", and the next screen is unticked with an empty name.
		again.findViewById(R.id.register_cb_xianshi).performClick();
		assertEquals("false", LocalConfig.getState(again));
		LoginActivity forgot = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertFalse(((CheckBox) forgot.findViewById(R.id.register_cb_xianshi)).isChecked());
		assertEquals("", ((EditText) forgot.findViewById(R.id.username_edt)).getText().toString());
	}
}
