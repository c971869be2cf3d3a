/*
 * Routes clicks on the fee calculator screen. Start checks that the total price is numeric, then
 * runs initHook, calculate and pickRandom in that order. Reset blanks all four fields. The sales
 * type button opens a SalesTypeDialog that reports its choice back to the activity.
 */
package com.welvovio.dnfhelper;

import android.view.View;

import com.mirezo.util.common.NumberChecker;
import com.welvovio.dnfhelper.helper.ToastUtil;
import com.welvovio.dnfhelper.view.SalesTypeDialog;
import com.yljt.dnfhelper.R;

class FactorageClickListener implements View.OnClickListener {

	final FactorageCalculatorActivity activity;

	FactorageClickListener(
			FactorageCalculatorActivity factorageCalculatorActivity) {
		activity = factorageCalculatorActivity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v
	 *            The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.calculator_ksjs: // 开始计算
			// Only the total is checked here; the other fields are not validated before
			// calculating.
			if (NumberChecker.isNumber(activity.totalNumInput.getText().toString())) {
				activity.initHook();
				activity.calculate();
				activity.pickRandom();
			} else {
				ToastUtil.showToast(activity.activity, "请输入售卖总价!");
			}
			break;
		case R.id.calculator_cxjs:// 重新计算
			activity.totalNumInput.setText("");
			activity.factorageInput.setText("");
			activity.receiveInput.setText("");
			activity.factorageRateInput.setText("");
			break;
		case R.id.select_sales_type:
			new SalesTypeDialog(activity.activity).setTypeSelectListener(activity);
			break;
		default:
			break;
		}
	}

}
