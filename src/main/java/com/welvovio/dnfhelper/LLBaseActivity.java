/*
 * Root activity that, on creation, sets an RGBA_8888 window format, registers itself with the
 * shared ActivityStack and logs its class name. It also stores itself in activity and its
 * resources in resources for subclasses to use.
 */
package com.welvovio.dnfhelper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.common.manager.ActivityStack;

public class LLBaseActivity extends FragmentActivity {
	private static final String TAG = LLBaseActivity.class.getName();	    
    protected Activity activity;
    protected Resources resources;

	/**
	 * Starts clazz with no extras through the stored activity, so it must not be called before
	 * onCreate.
	 */
	protected void startPage(Class<?> clazz) {
    	Intent intentLogin = new Intent(activity, clazz);
    	activity.startActivity(intentLogin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        activity = this;
        resources = activity.getResources();

        ActivityStack.getInstance().addActivity(activity);
        Log.i(TAG, "当前所在Activity------------>" + activity.getClass().getName());
    }
}
