/*
 * Draws a bar graph of one item's price history. Callers set the static trendTitle and trendData
 * before starting it. onCreate builds the top bar, titles it with trendTitle, and turns each
 * GameObject into a bar labelled with its time and sized by its price. With null or empty data, no
 * graph is added.
 */
package com.welvovio.dnfhelper;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvovio.dnfhelper.entity.GameObject;
import com.mirezo.util.common.NumberChecker;
import com.welvovio.dnfhelper.view.trendview.BarGraph;
import com.welvovio.dnfhelper.view.trendview.BarItem;
import com.yljt.dnfhelper.R;

import java.util.ArrayList;
import java.util.List;

public class TrendViewActivity extends BaseHaveTopBackActivity {

	private LinearLayout graphContainer;
	private RelativeLayout trendLayout;

	public static String trendTitle = "";
	public static ArrayList<GameObject> trendData;

	public int graphWidth = 800;
	public int barWidth = 35;
	public int graphHeight = 400;
	public int paddingValue = 35;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.object_trend_view);
		initTopBar();

		graphContainer = (LinearLayout) findViewById(R.id.trend_graph);
		trendLayout = (RelativeLayout) findViewById(R.id.trend_linear);

		titleView.setText(trendTitle + "物价走势表");

		drawGraph();
	}

	private void drawGraph() {
		if (trendData != null && trendData.size() > 0) {
			ArrayList<BarItem> bars = new ArrayList<BarItem>();
			List<Integer> yVector = new ArrayList<Integer>();
			for (int i = 0; i < trendData.size(); i++) {
				BarItem item = new BarItem();
				// Bars alternate between two colors by index parity, so neighbouring bars always
				// differ.
				if (i % 2 == 0) {
					item.setColor(Color.parseColor("#99CC00"));
				} else {
					item.setColor(Color.parseColor("#FFBB33"));
				}
				item.setLabel("" + trendData.get(i).getTime());
				item.setValue((float) trendData.get(i).getPrice());
				yVector.add(Double.valueOf(Double.parseDouble("" + trendData.get(i).getPrice())).intValue());
				item.setValueText("" + trendData.get(i).getPrice());
				bars.add(item);
			}

			// plot graph
			graphWidth = (barWidth + paddingValue * 2) * (trendData.size() + 1) + 30;
			BarGraph g = new BarGraph(appContext);
			graphContainer.addView(g);// 为linearlayout添加bargraph视图的方法
			// 设置控件显示效果
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					NumberChecker.dpToPx(appContext, graphWidth), NumberChecker.dpToPx(appContext, graphHeight));

			// Graph width in dp grows with the bar count: each bar takes barWidth plus padding on
			// both sides, with one extra slot and 30 more. For 3 items, (35+70)*4+30 = 450 dp.
			// That width and the 400 dp height were converted to pixels above.
			g.setLayoutParams(params);
			g.setBarWidth(NumberChecker.dpToPx(appContext, barWidth));
			// Padding is passed as a raw value, while bar width is converted from dp to pixels
			// first.
			g.setPaddingValue(paddingValue);
			g.setVALUE_FONT_SIZE(17);
			g.setAXIS_LABEL_FONT_SIZE(12);
			g.setBars(bars);
		}
	}
}
