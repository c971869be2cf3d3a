package com.welvovio.dnfhelper.view;

import android.widget.RadioGroup;

import com.yljt.dnfhelper.R;

class SexCheckListener implements RadioGroup.OnCheckedChangeListener{
	
	final SalesTypeDialog sexDialog;
	SexCheckListener(SalesTypeDialog dialog){
		this.sexDialog = dialog;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Man maps to 1, woman to 2, any other id to 0; the dialog closes after every change.
		int selected = 0;
		switch (checkedId) {
		case R.id.select_sex_dialog_man:
			selected = 1;
			break;
		case R.id.select_sex_dialog_woman:
			selected = 2;
			break;
		}
		if(sexDialog.sexListener!=null)
			sexDialog.sexListener.onSexSelected(selected);
		sexDialog.dismiss();
	}
	
}
