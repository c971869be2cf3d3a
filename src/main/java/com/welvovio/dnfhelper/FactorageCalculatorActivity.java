/*
 * Fee calculator for sales. The user picks one of three sale types and enters a total, and
 * calculate shows the fee, the amount received and the fee as a percentage. The type index decides
 * which GoldTierCalculator method computes the fee. Type choices arrive through onTypeSelected,
 * while button and field clicks all go to one FactorageClickListener.
 */
package com.welvovio.dnfhelper;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welvovio.dnfhelper.helper.GoldTierCalculator;
import com.welvovio.dnfhelper.view.TypeSelectListener;
import com.mirezo.util.common.NumberChecker;
import com.yljt.dnfhelper.R;

public class FactorageCalculatorActivity extends BaseHaveTopBackActivity implements TypeSelectListener{
	private EditText salesTypeInput;
	EditText totalNumInput;
	EditText factorageInput;
	EditText receiveInput;
	EditText factorageRateInput;

	
	private Button calcButton;
	private Button recalcButton;
	
	private String[] salesTypes=new String[]{"装备/游戏币","帐号","元宝类"};
	/**
	 * Index into salesTypes; each value from 0 to 2 maps to one fee method in calculate.
	 */
	private int selectedType=0;

	View.OnClickListener clickListener = new FactorageClickListener(this);

	private void initViews() {
		initTopBar();
		calcButton = (Button) findViewById(R.id.calculator_ksjs);
		recalcButton = (Button) findViewById(R.id.calculator_cxjs);
		salesTypeInput = (EditText) findViewById(R.id.select_sales_type);
		totalNumInput = (EditText) findViewById(R.id.sales_total_num);
		factorageInput = (EditText) findViewById(R.id.sales_factorage);
		receiveInput = (EditText) findViewById(R.id.sales_receive);
		factorageRateInput = (EditText) findViewById(R.id.sales_factorage_than);
		calcButton.setOnClickListener(clickListener);
		recalcButton.setOnClickListener(clickListener);
		salesTypeInput.setOnClickListener(clickListener);
		totalNumInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		salesTypeInput.setText(""+salesTypes[selectedType]);
	}
	
	/**
	 * An empty or non-integer total throws NumberFormatException, and a total of 0 makes the ratio
	 * below a floating-point division by zero.
	 */
	final void calculate(){
		int totalNumber=Integer.parseInt(totalNumInput.getText().toString());
		int factorageNumber=0,receiveNumber;
		switch(selectedType){
		case 0:
			factorageNumber=GoldTierCalculator.calcTierOneFactorage(totalNumber);
			break;
		case 1:
			factorageNumber=GoldTierCalculator.calcTierTwoFactorage(totalNumber);
			break;
		case 2:
			factorageNumber=GoldTierCalculator.calcTierThreeFactorage(totalNumber);
			break;
		}
		receiveNumber=totalNumber-factorageNumber;
		// The ratio is cut to two decimals by the "0.00" pattern before being scaled by 100; a fee
		// of 50 on a total of 1000 gives 0.05 and is shown as 5.0%.
		double factorageRate = Double.parseDouble(NumberChecker.formatDecimal((double) factorageNumber
				/ totalNumber, "0.00"));
		
		factorageInput.setText(""+factorageNumber);
		receiveInput.setText(""+receiveNumber);
		factorageRateInput.setText(""+(100*factorageRate)+"%");
	}

	/**
	 * Called by the type picker; any index outside 0 to 2 makes salesTypes throw
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public void onTypeSelected(int index) {
		selectedType=index;
		salesTypeInput.setText(""+salesTypes[selectedType]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.factorage_view);
		initViews();
	}
}
