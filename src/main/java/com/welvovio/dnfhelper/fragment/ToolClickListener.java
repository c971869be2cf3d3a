/*
 * Maps each of the tools tab's four entries to the activity it opens, through
 * BaseFragment.openScreen.
 */
package com.welvovio.dnfhelper.fragment;

import android.view.View;

import com.welvovio.dnfhelper.CalculatorActivity;
import com.welvovio.dnfhelper.EveryDayOneSteneceActivity;
import com.welvovio.dnfhelper.FactorageCalculatorActivity;
import com.welvovio.dnfhelper.ObjectTableActivity;
import com.yljt.dnfhelper.R;

class ToolClickListener implements View.OnClickListener{

	final HomeToolFragment fragment;
	ToolClickListener(HomeToolFragment homeToolFragment) {
		this.fragment = homeToolFragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tool_dnf_calculator:
			this.fragment.openScreen(CalculatorActivity.class);
			break;
		case R.id.tool_normal_calculator:
			// The normal calculator entry opens the daily sentence screen, the same one the more
			// tab links to.
			this.fragment.openScreen(EveryDayOneSteneceActivity.class);
			break;
		case R.id.tool_object_trend:
			this.fragment.openScreen(ObjectTableActivity.class);
			break;
		case R.id.tool_object_5173:
			this.fragment.openScreen(FactorageCalculatorActivity.class);
			break;
		// Taps from views with any other id are ignored.
		default:
			break;
		}
	}

}
