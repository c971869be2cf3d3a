/*
 * Holds the title view of one news row, stored as the row's tag.
 */
package com.welvovio.dnfhelper.adapter;

import android.widget.TextView;

class NewsViewHolder
{
	TextView titleView;
}
