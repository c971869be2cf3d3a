/*
 * Handles text from the signature input dialog. A valid entry is stored as the current user's name
 * and saved. Anything else only redraws the name already shown.
 */
package com.welvovio.dnfhelper.fragment;

import com.mirezo.util.common.NumberChecker;
import com.welvovio.dnfhelper.BaseActivity;
import com.welvovio.dnfhelper.view.InputCallback;

class NameInputCallback implements InputCallback{

	final HomeMoreClickListener outer;
	NameInputCallback(HomeMoreClickListener homeMoreClickListener) {
		outer = homeMoreClickListener;
	}

	@Override
	public void onInput(String name) {
		if (NumberChecker.isValid(name)) {
			// The name is changed in memory before the save; NameUpdateListener redraws the view
			// only on success.
			BaseActivity.currentUser.setName(name);
			BaseActivity.currentUser.update(outer.owner.activity, new NameUpdateListener(this));
		}else{
			outer.owner.nameView.setText("" + BaseActivity.currentUser.name);
		}
	}
}
