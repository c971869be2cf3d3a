/*
 * Shows a fixed layout with no behaviour of its own. It extends Fragment directly, so it has
 * neither the cached fields nor openScreen from BaseFragment.
 */
package com.welvovio.dnfhelper.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yljt.dnfhelper.R;

/**
 *  正在更新的界面
 */
public class UpdatingFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, like the home tabs.
		return inflater.inflate(R.layout.fragment_updateing_layout,null);
	}
}
