/*
 * Activity base that swaps fragments into a container view, with a flag that blocks swaps once
 * destruction begins. showPlaceholder first puts an UpdatingFragment in the container.
 * replaceFragment then puts in the real fragment unless onDestroy has cleared fragmentsEnabled.
 */
package com.welvovio.dnfhelper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.welvovio.dnfhelper.fragment.UpdatingFragment;

public class BaseHaveFragmentActivity extends BaseActivity {
    protected boolean fragmentsEnabled = true;

    /**
     * Unlike replaceFragment, this ignores fragmentsEnabled.
     */
    protected void showPlaceholder(int containerViewId) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        UpdatingFragment localFragment = new UpdatingFragment();
        fragmentTransaction.replace(containerViewId, localFragment);
        fragmentTransaction.commit();
    }

    protected void replaceFragment(int containerId, Fragment fragment) {
    	if (!fragmentsEnabled) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerId, fragment);
        fragmentTransaction.commit();
    }
    
    @Override
    protected void startPage(Class<?> clazz) {
        super.startPage(clazz);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        fragmentsEnabled = true;
    }
    
    @Override
    protected void onDestroy() {
    	// Cleared before super.onDestroy, so any replaceFragment call during teardown returns
    	// without committing.
    	fragmentsEnabled = false;
    	super.onDestroy();
    	
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	
    }
}
