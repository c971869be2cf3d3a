/*
 * Shows each stored price record as a name, a price, a time and a delete button. Rows are recycled
 * through an ObjectTableViewHolder tag, and each bind attaches a new ObjectTableDeleteListener
 * with the current position.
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
import com.welvovio.dnfhelper.util.NumberFormatter;
import com.yljt.dnfhelper.R;

import java.util.List;

/**
 * 数据库表格中数据的适配器<br>
 * 包括显示 name time price
 */
public class ObjectTableAdapter extends BaseAdapter
{
	Context context;
	List<GameObject> objects;
	
	public ObjectTableAdapter(Context context,List<GameObject> objects)
	{
		this.context = context;
		this.objects = objects;
	}
	
	/**
	 * Refills the list in place and redraws. The argument must not be the adapter's own list, or
	 * clearing it first would leave it empty.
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
		ObjectTableViewHolder holder;
		if(convertView == null)
		{
			holder = new ObjectTableViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.object_table_item_view, null);
			holder.deleteButton = (Button)convertView.findViewById(R.id.object_delete);
			holder.nameView = (TextView) convertView.findViewById(R.id.object_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.object_price);
			holder.timeView = (TextView) convertView.findViewById(R.id.object_time);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ObjectTableViewHolder)convertView.getTag();
		}
		
		GameObject object = objects.get(position);
		holder.nameView.setText(object.getName());
		// Prices strictly between 1e4 and 1e8 are shown in units of ten thousand, with 2 passed to
		// NumberFormatter.format; for example, 35000 divides to 3.5 before formatting. A price of
		// exactly 10000 is not above 1e4, so it falls to the plain branch.
		if(object.getPrice()>1e4 && object.getPrice() < 1e8)
		{
			double wan = object.getPrice()/1e4;
			holder.priceView.setText(NumberFormatter.format(wan, 2)+"万金币");
		}
		else if(object.getPrice() >= 1e8)
		{
			double yi = object.getPrice()/1e8;
			holder.priceView.setText(NumberFormatter.format(yi, 4)+"亿金币");
		}
		else
		{
			holder.priceView.setText(object.getPrice()+"金币");
		}
		
		holder.timeView.setText(object.getTime());
		holder.deleteButton.setOnClickListener(new ObjectTableDeleteListener(this, position));
		
		return convertView;
	}
}
