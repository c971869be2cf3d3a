package com.welvovio.dnfhelper.view;

import android.widget.RadioGroup;

import com.yljt.dnfhelper.R;

class TypeCheckListener implements RadioGroup.OnCheckedChangeListener{
	
	final SalesTypeDialog typeDialog;
	TypeCheckListener(SalesTypeDialog dialog){
		this.typeDialog = dialog;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 帐号 maps to 1, 元宝类 to 2, any other id to 0; the dialog closes after every change.
		int selected = 0;
		switch (checkedId) {
		case R.id.select_sex_dialog_man:
			selected = 1;
			break;
		case R.id.select_sex_dialog_woman:
			selected = 2;
			break;
		}
		// With no typeListener the choice is dropped, but the dialog still closes on every change.
		if(typeDialog.typeListener!=null)
			typeDialog.typeListener.onTypeSelected(selected);
		typeDialog.dismiss();
	}
	
}
