/*
 * Activity form whose layout depends on a mode that setArgs must store before it starts, because
 * onCreate reads the static title, label texts and mode. initViews binds the widgets and sends
 * both buttons and the time field to one AddObjectClickListener. initData then creates both DAOs
 * and fills in the labels. Mode 1 shows only the first input. Any other mode also shows the time
 * row, makes the first input numeric and builds a title around the item name. hasEmptyInput
 * reports whether either field is blank.
 */
package com.welvovio.dnfhelper;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvovio.dnfhelper.database.ObjectPriceDao;
import com.welvovio.dnfhelper.database.ObjectTableDao;
import com.welvovio.dnfhelper.util.NumberFormatter;
import com.yljt.dnfhelper.R;

public class AddObjectWindow extends BaseActivity{
	private TextView dialogTitle;
	private Button ensureButton;
	private Button cancelButton;
	EditText itemNameInput;
	private LinearLayout itemContainer;
	private TextView itemNameLabel;
	EditText timeInput;
	private TextView priceTimeLabel;
	/**
	 * These are static so setArgs can fill them before the activity exists; they keep their values
	 * for later openings until setArgs runs again.
	 */
	static String itemName = "物品名称";
	static int dialogMode;
	private static String itemPrice = "物品价格";
	private static String priceTime = "价格时间";
	public ObjectTableDao itemCache = null;
	public ObjectPriceDao priceCache = null;
	String okLabel = "OK";
	
	View.OnClickListener clickListener = new AddObjectClickListener(this);
	

	private void initViews() {
		ensureButton = (Button) findViewById(R.id.plan_dialog_ensure);
		cancelButton = (Button) findViewById(R.id.plan_dialog_cancle);
		itemContainer = (LinearLayout) findViewById(R.id.add_object_linearlayout);
		dialogTitle = (TextView) findViewById(R.id.plan_dialog_title);
		itemNameLabel = (TextView) findViewById(R.id.add_title_object1);
		priceTimeLabel = (TextView) findViewById(R.id.add_title_object2);
		itemNameInput = (EditText) findViewById(R.id.add_object1);
		timeInput = (EditText) findViewById(R.id.add_object2);
		ensureButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		timeInput.setOnClickListener(clickListener);
	}
	
	/**
	 * val1 becomes the title, val2 the first label and val3 the time label; type 1 picks the
	 * single-field layout and any other value picks the priced layout.
	 */
	public static void setArgs(String val1,String val2,String val3,int type) {
		itemName = val1;
		itemPrice = val2;
		priceTime = val3;
		dialogMode = type;
	}
	
	/**
	 * Must run after initViews, because it writes into the views found there.
	 */
	private void initData() {
		itemCache = new ObjectTableDao(activity);
		priceCache = new ObjectPriceDao(activity);
		dialogTitle.setText(itemName);
		itemNameLabel.setText(itemPrice);
		// The time field is filled even in mode 1, where it is hidden, so this default is what
		// keeps hasEmptyInput from failing on it.
		timeInput.setText(NumberFormatter.currentTime());
		if (dialogMode == 1) {
			priceTimeLabel.setText(priceTime);
			itemContainer.setVisibility(View.GONE);
			priceTimeLabel.setVisibility(View.GONE);
			timeInput.setVisibility(View.GONE);
		} else {
			itemContainer.setVisibility(View.VISIBLE);
			priceTimeLabel.setVisibility(View.VISIBLE);
			timeInput.setVisibility(View.VISIBLE);
			// Only this mode restricts the first input to digits.
			itemNameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			dialogTitle.setText("添加"+itemName+"的价格走势");
			itemNameLabel.setText(itemPrice);
			priceTimeLabel.setText(priceTime);
		}
	}

	/**
	 * Blank means empty after trimming, so a name of three spaces counts as empty.
	 */
	public boolean hasEmptyInput(){
		return (itemNameInput.getText().toString().trim().equals(""))||(timeInput.getText().toString().trim().equals(""));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AddObjectWindow.this.setContentView(R.layout.add_dialog_view);
        initViews();
        initData();
	}
}
