/*
 * Caches one ranking row's three text views between binds.
 */
package com.welvovio.dnfhelper.adapter;

import android.widget.TextView;

class UserRankViewHolder
{
	TextView numberView;//排名
	TextView nameView;//游戏名
	TextView wealthView;//财富
}
