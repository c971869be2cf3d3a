/*
 * Binds GameObject names to rows that each carry a delete button. Every bind attaches a fresh
 * ObjectDeleteListener holding the row's current position, so a recycled row never keeps the
 * listener of the item it showed before. That listener reads the name back from this adapter's
 * list when it is clicked.
 */
package com.welvovio.dnfhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welvovio.dnfhelper.entity.GameObject;
import com.yljt.dnfhelper.R;

import java.util.List;

/**
 * 数据库中关注的拍卖物品名称适配器
 */
public class ObjectAdapter extends BaseAdapter
{
	public Context context;
	List<GameObject> objects;
	
	public ObjectAdapter(Context context,List<GameObject> objects)
	{
		this.context = context;
		this.objects = objects;
	}
	
	/**
	 * Refills the list in place, so it must be given a different list: clearing first would empty
	 * the argument if it were the adapter's own list. notifyDataSetChanged then makes the view
	 * rebind every row.
	 */
	public void replaceObjects(List<GameObject> objects)
	{
		this.objects.clear();
		this.objects.addAll(objects);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{
		return objects.size();
	}

	@Override
	public Object getItem(int position)
	{
		return objects.get(position);
	}

	@Override
	public long getItemId(int pos)
	{
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ObjectViewHolder holder;
		if(convertView == null)
		{
			holder = new ObjectViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.object_item_view, null);
			holder.deleteButton = (Button) convertView.findViewById(R.id.object_delete);
			holder.nameView = (TextView) convertView.findViewById(R.id.object_name);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ObjectViewHolder)convertView.getTag();
		}
		
		GameObject object = objects.get(position);
		holder.nameView.setText(object.getName());
		holder.deleteButton.setOnClickListener(new ObjectDeleteListener(this, position));
		
		return convertView;
	}
}
