/*
 * Opens a confirmation dialog before a watched item is deleted. When the button is pressed, the
 * name is read from the adapter's list at the stored position and passed to
 * ObjectDeleteConfirmListener, which does the deletion.
 */
package com.welvovio.dnfhelper.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.yljt.dnfhelper.R;

public class ObjectDeleteListener implements View.OnClickListener
{
	final ObjectAdapter adapter;
	private int position;
	Intent intent;
	
	public ObjectDeleteListener(ObjectAdapter adapter ,int position)
	{
		this.adapter = adapter;
		this.intent = null;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
        switch (viewId)
        {
        case R.id.object_delete:
        	final String objectName = adapter.objects.get(position).getName();
    		// The cancel button has no listener, so pressing it only closes the dialog.
    		new AlertDialog.Builder(adapter.context)
									.setTitle("警告")
									.setIcon(R.drawable.ic_lanch)
									.setMessage("你确定删除"+objectName+"的所有信息吗？")
									.setNegativeButton("取消", null)
									.setNeutralButton("删除",
											new ObjectDeleteConfirmListener(this,objectName))
									.show();
            break;
        default:
            break;
        }
	}
}
