package com.welvovio.dnfhelper.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * 数据库table的每一行虚拟视图
 */
class ObjectTableViewHolder
{
	TextView nameView; //物品名称
	TextView priceView; //出价
	TextView timeView; //时间
	Button deleteButton; //删除按钮
}
