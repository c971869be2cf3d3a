package com.welvovio.dnfhelper.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.welvovio.dnfhelper.entity.GameObject;
import com.yljt.dnfhelper.R;

/**
 * Confirms before a price row is deleted. The row is chosen by its name, time and price.
 */
public class ObjectTableDeleteListener implements View.OnClickListener
{
	final ObjectTableAdapter adapter;
	private int position;
	Intent intent;
	
	public ObjectTableDeleteListener(ObjectTableAdapter adapter ,int position)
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
        	// The row is read at click time from the adapter's current list.
        	final GameObject object = adapter.objects.get(position);
    		new AlertDialog.Builder(adapter.context)
									.setTitle("警告")
									.setIcon(R.drawable.ic_lanch)
									.setMessage("你确定删除这条信息吗？")
									.setNegativeButton("取消", null)
									.setNeutralButton("删除",
											new ObjectPriceDeleteListener(this,object))
									.show();
            break;
        default:
            break;
        }
	}
}
