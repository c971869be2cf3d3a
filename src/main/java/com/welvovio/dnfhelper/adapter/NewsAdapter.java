/*
 * Feeds a list view with NewsItem rows, each showing only the item's title. The list given to the
 * constructor is kept as it is, not copied, so a position indexes straight into it. A recycled row
 * view carries its NewsViewHolder as its tag, so views are looked up by id only when a row is
 * first inflated.
 */
package com.welvovio.dnfhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirezo.util.common.NumberChecker;
import com.welvovio.dnfhelper.entity.NewsItem;
import com.yljt.dnfhelper.R;

import java.util.List;

public class NewsAdapter extends BaseAdapter
{
	public Context context;
	private List<NewsItem> newsItems;
	
	public NewsAdapter(Context context, List<NewsItem> newsItems)
	{
		this.context = context;
		this.newsItems = newsItems;
	}
	
	@Override
	public int getCount()
	{
		return newsItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return newsItems.get(position);
	}

	@Override
	public long getItemId(int pos)
	{
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		NewsViewHolder holder;
		if(convertView == null)
		{
			holder = new NewsViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.news_grid_listview_item_view, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.news_title);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (NewsViewHolder) convertView.getTag();
		}
		NewsItem item = newsItems.get(position);
		// A title that fails NumberChecker.isNotEmpty is shown as a fixed placeholder text
		// instead.
		holder.titleView.setText(NumberChecker.isNotEmpty(item.title)?item.title:"暂未开放!");
		return convertView;
	}
}
