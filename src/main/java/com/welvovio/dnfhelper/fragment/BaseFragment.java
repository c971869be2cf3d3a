/*
 * Serves as the common base for the home fragments. Once the host activity exists, it caches the
 * activity, the Applications object and its resources for subclasses and their listeners. It also
 * provides openScreen, which starts an activity with a slide-in animation.
 */
package com.welvovio.dnfhelper.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvovio.dnfhelper.Applications;
import com.yljt.dnfhelper.R;

public class BaseFragment extends Fragment {

	protected FragmentActivity activity = null;

	protected Applications app = null;


	protected Resources resources ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// These fields stay null until onActivityCreated runs, and that comes after onCreateView,
		// so subclasses must not use them while building their views.
		this.activity = getActivity();
		this.app = (Applications) activity.getApplication();
		this.resources = activity.getResources();
	}

	/**
	 *  打开指定的界面
	 */
	protected void openScreen(Class<?> to){
		// Relies on the cached activity, so it works only once onActivityCreated has run.
		Intent intent = new Intent(activity, to);
		startActivity(intent);
		//设置界面切换的动画
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
