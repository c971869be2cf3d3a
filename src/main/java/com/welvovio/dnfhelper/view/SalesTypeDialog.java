/*
 * An AlertDialog that displays itself as soon as it is constructed, showing a radio group from
 * select_type_dialog. Check changes in the group go to a TypeCheckListener built with this dialog.
 * A TypeSelectListener passed to setTypeSelectListener after construction is held in typeListener.
 */
package com.welvovio.dnfhelper.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import com.yljt.dnfhelper.R;

/**
 * 类型选择对话框
 *
 */
public class SalesTypeDialog extends AlertDialog{

	private RadioGroup radioGroup = null;
	/**
	 * Package-private so TypeCheckListener can read it.
	 */
	TypeSelectListener typeListener = null;
	
	public SalesTypeDialog(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context){
		// Android only accepts requestWindowFeature before content is added, so this must come
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View v = LayoutInflater.from(context).inflate(R.layout.select_type_dialog,null);
		// AlertDialog installs its own content when it is first shown, so calling show() before
		// setContentView keeps that install from replacing the custom layout. It also means
		// constructing the dialog displays it.
		show();
		setContentView(v);
		radioGroup = (RadioGroup)v.findViewById(R.id.select_sex_dialog);
		radioGroup.setOnCheckedChangeListener(new TypeCheckListener(this));
	}

    /**
     * 设置类型改变监听
     * @param typeListener
     */
	public void setTypeSelectListener(TypeSelectListener typeListener) {
		this.typeListener = typeListener;
	}

}
