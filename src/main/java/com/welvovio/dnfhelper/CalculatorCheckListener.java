package com.welvovio.dnfhelper;

import android.widget.RadioGroup;

import com.yljt.dnfhelper.R;

/**
 * Any checked id other than the "not premium" button, including NO_ID when the selection is
 * cleared, sets isPremium to true.
 */
class CalculatorCheckListener implements
		RadioGroup.OnCheckedChangeListener {

	final CalculatorActivity activity;

	CalculatorCheckListener(CalculatorActivity calculatorActivity) {
		activity = calculatorActivity;
	}

	/**
	 * <p>
	 * Called when the checked radio button has changed. When the selection is
	 * cleared, checkedId is {@link android.view.View#NO_ID}.
	 *
	 * @param group
	 *            the group in which the checked radio button has changed
	 * @param checkedId
	 *            the unique identifier of the newly checked radio button
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.calculator_pmhyhj_w) {// 不是会员
			activity.isPremium = false;
		} else {// 否则设置为会员
			activity.isPremium = true;
		}
	}

}
