/*
 * Checks the basic-info screen that follows login. Edits made through btn_modify are stored on the
 * server and appear at the next login, and btn_sure leads on to the photo screen. Each empty field
 * is refused with its own toast.
 */
package com.example.surcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.example.surcer.activity.BasicInforActivity;
import com.example.surcer.activity.PhotoUploadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasicInforTest extends AppRun {

	/**
	 * Replaces the text of the EditText with the given id on the given screen.
	 */
	static void set(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void updateIsStoredAndSureGoesOnToPhoto() throws Exception {
		// 孙七 is a record for which login opens basic info, prefilled from the server record.
		Activity info = LoginTest.login("孙七", "130702199001010055");
		assertEquals("孙七", ((EditText) info.findViewById(R.id.edt_username)).getText().toString());
		set(info, R.id.edt_phonenum, "13900000009");
		set(info, R.id.edt_address, "河北张家口市桥西区新华街9号");
		// The toast comes only after the server's reply, which toastOf waits for.
		assertEquals("修改成功", AppRun.toastOf(info.findViewById(R.id.btn_modify)));
		// A second login reads the record again, so the new phone and address must come from the
		// server, not from the old screen.
		Activity again = LoginTest.login("孙七", "130702199001010055");
		assertEquals("13900000009", ((EditText) again.findViewById(R.id.edt_phonenum)).getText().toString());
		assertEquals("河北张家口市桥西区新华街9号", ((EditText) again.findViewById(R.id.edt_address)).getText().toString());
		again.findViewById(R.id.btn_sure).performClick();
		Activity photo = AppRun.next(again);
		assertEquals(PhotoUploadActivity.class, photo.getClass());
		// titleBack finishes the photo screen.
		photo.findViewById(R.id.titleBack).performClick();
		assertTrue(photo.isFinishing());
	}

	@Test
	public void emptyFieldsAreRefused() throws Exception {
		// The login must open BasicInforActivity for the cast to hold.
		BasicInforActivity info = (BasicInforActivity) LoginTest.login("赵六", "450221199001010044");
		set(info, R.id.edt_phonenum, "");
		assertEquals("请输入电话号码", AppRun.toastOf(info.findViewById(R.id.btn_modify)));
		set(info, R.id.edt_phonenum, "13800000004");
		set(info, R.id.edt_address, " ");
		assertEquals("请输入居住地", AppRun.toastOf(info.findViewById(R.id.btn_modify)));
		set(info, R.id.edt_username, "");
		assertEquals("请输入姓名", AppRun.toastOf(info.findViewById(R.id.btn_modify)));
	}
}
