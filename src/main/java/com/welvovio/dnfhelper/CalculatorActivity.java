/*
 * Trade profit calculator that reads buy price, sell price, fee and quantity from numeric fields.
 * It shows the profit in units of ten thousand, green when positive and red otherwise. onCreate
 * binds the fields, defaults quantity to 1 and fee to 0, and hands button clicks and the rate
 * radio group to separate listener objects. isPremium selects how much of the sale price is kept:
 * 97% when true, 95% when false.
 */
package com.welvovio.dnfhelper;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.yljt.dnfhelper.R;

import java.math.BigDecimal;

public class CalculatorActivity extends BaseHaveTopBackActivity{
	EditText buyPriceInput;
	EditText sellPriceInput;
	EditText feeInput;
	EditText quantityInput;
	EditText profitView;
	private RadioGroup rateGroup;
	private Button calcButton;
	private Button recalcButton;
	/**
	 * Starts true, so the 0.97 factor applies until it is changed.
	 */
	boolean isPremium=true;
	
	private RadioGroup.OnCheckedChangeListener rateListener= new CalculatorCheckListener(this);
	View.OnClickListener clickListener = new CalculatorClickListener(this);
	
	/**
	 * A profit of exactly zero is shown in red. The value is divided by 10000 and then rounded to
	 * three decimals, so 123456 is shown as 12.346.
	 */
	final void updateProfit(){
		if(computeProfit()>0){
		profitView.setTextColor(Color.GREEN);
		profitView.setText(roundTo(computeProfit()/10000, 3)+"万");	
		}else{
		profitView.setTextColor(Color.RED);
		profitView.setText(roundTo(computeProfit()/10000, 3)+"万");	
		}
	}

	/**
	 * new BigDecimal(double) takes the exact binary value, so a value that looks like a tie, such
	 * as 2.675, can round down to 2.67.
	 */
	public double roundTo(double val, int maxDecimals) {
	    return new BigDecimal(val).setScale(maxDecimals, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * Throws NumberFormatException if any field is empty or not a number. Example with isPremium
	 * true: sell 100, buy 90, fee 2 and quantity 10 give (97 - 90 - 2) * 10 = 50.
	 */
	public double computeProfit(){
		double val1 = Double.parseDouble(buyPriceInput.getText().toString());
		double val2 = Double.parseDouble(sellPriceInput.getText().toString());
		double val3 = Double.parseDouble(feeInput.getText().toString());
		double val4 = Double.parseDouble(quantityInput.getText().toString());
		if(isPremium){
		return (val2*0.97-val1-val3)*val4;
		}else{
			return (val2*0.95-val1-val3)*val4;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculator_view);
		initTopBar();
		calcButton = (Button) findViewById(R.id.calculator_ksjs);
		recalcButton = (Button) findViewById(R.id.calculator_cxjs);
		buyPriceInput = (EditText) findViewById(R.id.calculator_mrdj);
		sellPriceInput = (EditText) findViewById(R.id.calculator_mcdj);
		rateGroup = (RadioGroup)findViewById(R.id.calculator_pmhyhj);
		feeInput = (EditText) findViewById(R.id.calculator_clhcsxf);
		quantityInput = (EditText) findViewById(R.id.calculator_cjzl);
		profitView = (EditText) findViewById(R.id.calculator_bcyl);
		calcButton.setOnClickListener(clickListener);
		recalcButton.setOnClickListener(clickListener);
		rateGroup.setOnCheckedChangeListener(rateListener);
		buyPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		sellPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		feeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		quantityInput.setText("1");
		feeInput.setText("0");
	}

}
