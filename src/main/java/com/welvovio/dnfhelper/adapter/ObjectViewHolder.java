package com.welvovio.dnfhelper.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * 物品名虚拟视图类<br>
 * 包含物品名称、删除按钮
 */
class ObjectViewHolder
{
	TextView nameView;//名称
	Button deleteButton;//删除按钮
}
