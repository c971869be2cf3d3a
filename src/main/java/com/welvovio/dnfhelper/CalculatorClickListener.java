package com.welvovio.dnfhelper;

import android.view.View;

import com.mirezo.util.common.NumberChecker;
import com.welvovio.dnfhelper.helper.ToastUtil;
import com.yljt.dnfhelper.R;

/**
 * Both prices, the fee and the quantity must be numeric before calculating. Reset restores the fee
 * to 0 and the quantity to 1.
 */
class CalculatorClickListener implements View.OnClickListener {

	final CalculatorActivity activity;

	CalculatorClickListener(CalculatorActivity calculatorActivity) {
		activity = calculatorActivity;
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
		case R.id.calculator_ksjs:
			if (NumberChecker.isNumber(activity.buyPriceInput.getText().toString())
					&& NumberChecker
					.isNumber(activity.sellPriceInput.getText().toString())
					&& NumberChecker.isNumber(activity.feeInput.getText().toString())
					&& NumberChecker.isNumber(activity.quantityInput.getText().toString())) {
				// initHook runs before updateProfit and pickRandom runs after it.
				activity.initHook();
				activity.updateProfit();
				activity.pickRandom();
			} else {
				ToastUtil.showToast(activity.appContext, "请输入买进卖出价格!");
			}
			break;
		case R.id.calculator_cxjs:
			activity.buyPriceInput.setText("");
			activity.sellPriceInput.setText("");
			activity.feeInput.setText("0");
			activity.quantityInput.setText("1");
			activity.profitView.setText("");
			break;
		default:
			break;
		}
	}

}
