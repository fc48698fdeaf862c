/*
 * Application subclass whose start-up adds nothing to the default.
 */
package com.example.surcer.activity;

import android.app.Application;

public class WaterMarkApplication extends Application{
	@Override
	public void onCreate()
    {
        super.onCreate();
    }
}
