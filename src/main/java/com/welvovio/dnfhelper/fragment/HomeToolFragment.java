/*
 * Builds the tools tab, a layout with four tool entries. Taps on all of them go to one
 * ToolClickListener, which opens a screen for each entry by view id.
 */
package com.welvovio.dnfhelper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yljt.dnfhelper.R;

public class HomeToolFragment extends BaseFragment {
	
		//DNF计算器
		private LinearLayout dnfCalculatorView = null;
		
		//普通计算器 
		private LinearLayout normalCalculatorView = null;
		
		//物品价格走势
		private LinearLayout objectTrendView = null;
		
		//5173手续费计算器
		private LinearLayout object5173View = null;
		
		//监听点击事件
		View.OnClickListener clickListener = new ToolClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with a null parent, like the other home tabs.
		View view = inflater.inflate(R.layout.fragment_home_tool_view, null);
		ImageView leftView = (ImageView) view.findViewById(R.id.main_left_view);
		// The header's left button is hidden on this tab.
		leftView.setVisibility(View.INVISIBLE);
		this.dnfCalculatorView = (LinearLayout) view.findViewById(R.id.tool_dnf_calculator);
		this.normalCalculatorView = (LinearLayout) view.findViewById(R.id.tool_normal_calculator);
		this.objectTrendView = (LinearLayout) view.findViewById(R.id.tool_object_trend); //物品趋势
		this.object5173View = (LinearLayout) view.findViewById(R.id.tool_object_5173); //5173手续费计算器
		
		
		// The ids of these four views are the cases ToolClickListener switches on, so an entry
		// added to the layout needs a matching case there.
		dnfCalculatorView.setOnClickListener(clickListener);
		normalCalculatorView.setOnClickListener(clickListener);
		objectTrendView.setOnClickListener(clickListener);
		object5173View.setOnClickListener(clickListener);
		return view;
	}
}
