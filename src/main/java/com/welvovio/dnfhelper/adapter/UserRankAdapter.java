/*
 * Renders a ranking of User rows, each with a rank number, a name and the current gold. The rank
 * comes from the list position, so the list must already be in rank order; nothing here sorts it.
 * Rows are recycled through a UserRankViewHolder tag.
 */
package com.welvovio.dnfhelper.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirezo.util.common.NumberChecker;
import com.welvovio.dnfhelper.entity.User;
import com.yljt.dnfhelper.R;

import java.util.List;

public class UserRankAdapter extends BaseAdapter
{
	private List<User> users;
	public Context context;
	
	public UserRankAdapter(Context context, List<User> users)
	{
		this.context = context;
		this.users = users;
	}
	
	/**
	 * Replaces the contents of the list held since construction and redraws. Passing that same
	 * list would leave it empty.
	 */
	public void replaceUsers(List<User> users)
	{
		this.users.clear();
		this.users.addAll(users);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{
		return users.size();
	}

	@Override
	public Object getItem(int position)
	{
		return users.get(position);
	}

	@Override
	public long getItemId(int pos)
	{
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserRankViewHolder holder;
		if(convertView == null)
		{
			holder = new UserRankViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.merchant_top_list_item_view, null);
			holder.numberView = (TextView) convertView.findViewById(R.id.merchant_number);
			holder.nameView = (TextView) convertView.findViewById(R.id.merchant_name);
			holder.wealthView = (TextView) convertView.findViewById(R.id.merchant_wealth);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (UserRankViewHolder) convertView.getTag();
		}
		
		User user = users.get(position);
		holder.numberView.setText(""+(position + 1));
		
		//设置字体大小
		int fontSize;
		// The rank font shrinks by one unit per place: position 0 asks dpToPx for 22, position 12
		// asks for 10, and every later position stays at 10. The result is applied as pixels.
		if(position > 12)
		{
			fontSize = NumberChecker.dpToPx(context, 10);
		}
		else
		{
			fontSize = NumberChecker.dpToPx(context, 22 - position);
		}
		holder.numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		
		holder.wealthView.setText(""+user.goldCoinsNow);
		String userName = "";
		if(NumberChecker.isNotEmpty(user.name))
		{
			userName = user.name;
		}
		else
		{
			// A user whose name fails NumberChecker.isNotEmpty is shown under a fixed anonymous
			// label.
			userName = "匿名";
		}
		holder.nameView.setText(userName);
		if(user.isVip)
		{
		}
		
		return convertView;
	}
}
