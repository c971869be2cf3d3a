/*
 * Robolectric tests, with native graphics so that drawing yields real pixels, of the item table,
 * each item's price table and the bar chart built from those prices. All data is kept in SQLite
 * through ObjectTableDao and ObjectPriceDao. Rows are added through AddObjectWindow as a user
 * would add them: addThrough taps 添加, fills the window, saves, and returns its result to the
 * owning screen. Deleting an item also removes its prices, while deleting a price removes exactly
 * one row. draw lays the chart out at its own size and renders it into a bitmap whose pixels are
 * checked.
 */
package com.welvovio.dnfhelper;

import static com.welvovio.dnfhelper.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvovio.dnfhelper.database.ObjectPriceDao;
import com.welvovio.dnfhelper.database.ObjectTableDao;
import com.welvovio.dnfhelper.entity.GameObject;
import com.welvovio.dnfhelper.view.trendview.BarGraph;
import com.welvovio.dnfhelper.view.trendview.BarItem;
import com.yljt.dnfhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The item table, the price table and the trend chart, on SQLite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemTableTest {

	@Test
	public void itemTable() {
		ObjectTableActivity table = open(R.id.home_page_menu_group_tool, R.id.tool_object_trend, ObjectTableActivity.class);
		assertEquals("物品统计表格", text(table, R.id.main_title_view));

		tap(table, R.id.add_object_to_table);
		AddObjectWindow add = follow(table, AddObjectWindow.class);
		assertEquals("添加新物品", text(add, R.id.plan_dialog_title));
		// When an item is added, the extra field row stays hidden, because an item needs only a
		// name.
		assertEquals(View.GONE, add.findViewById(R.id.add_object_linearlayout).getVisibility());
		// Saving with empty input shows a toast and keeps the window open.
		tap(add, R.id.plan_dialog_ensure);
		assertEquals("输入不能为空!", toastText());
		assertFalse(add.isFinishing());

		// The items are added out of order, and the list shows them sorted by name.
		addThrough(table, "Beta", null);
		addThrough(table, "Alpha", null);
		ListView list = (ListView) table.findViewById(R.id.object_listview);
		assertEquals("Alpha", name(row(list, 0)));
		assertEquals("Beta", name(row(list, 1)));
		// A price row for Beta is added so the test can check that deleting the item also removes
		// its prices.
		new ObjectPriceDao(table).insert(new GameObject("Beta", "2026-01-01 00:00:00", 9));

		row(list, 1).findViewById(R.id.object_delete).performClick();
		confirmDelete("你确定删除Beta的所有信息吗？");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(0, new ObjectPriceDao(table).queryByColumn("name", "Beta").size());

		View alpha = row(list, 0);
		assertFalse("the delete button leaves the row's click alone", alpha.findViewById(R.id.object_delete).isFocusable());
		list.performItemClick(alpha, 0, 0);
		// A row click opens that item's price table, titled with its name.
		assertEquals("Alpha价格列表", text(follow(table, ObjectPriceTableActivity.class), R.id.main_title_view));
	}

	@Test
	public void priceTableAndTrendChart() {
		// The item is put straight into the database, so the table lists it when the screen opens.
		new ObjectTableDao(RuntimeEnvironment.getApplication()).insert(new GameObject("Alpha", "2026-01-01 00:00:00"));
		ObjectTableActivity table = open(R.id.home_page_menu_group_tool, R.id.tool_object_trend, ObjectTableActivity.class);
		ListView items = (ListView) table.findViewById(R.id.object_listview);
		items.performItemClick(row(items, 0), 0, 0);
		ObjectPriceTableActivity prices = follow(table, ObjectPriceTableActivity.class);

		// Asking for the chart with no prices shows a toast and starts no screen.
		tap(prices, R.id.object_to_table);
		assertEquals("你还没有添加任何数据！无法生成走势图！", toastText());
		assertNull(shadowOf(prices).getNextStartedActivity());

		// The prices are added newest first, and the list shows them in ascending time order.
		addThrough(prices, "250000000", "2026-01-03 00:00:00");
		addThrough(prices, "123456", "2026-01-02 00:00:00");
		addThrough(prices, "10000", "2026-01-01 00:00:00");
		ListView list = (ListView) prices.findViewById(R.id.object_listview);
		// The price text depends on size. 10000 stays as a plain double, 123456 is shown as
		// 12.3456万 rounded to 12.35万, and 250000000 is shown as 2.5亿 written with four places,
		// 2.5000亿.
		String[] shown = { "10000.0金币", "12.35万金币", "2.5000亿金币" };
		for (int i = 0; i < shown.length; i++) {
			assertEquals(shown[i], ((TextView) row(list, i).findViewById(R.id.object_price)).getText().toString());
		}
		assertEquals("2026-01-01 00:00:00", ((TextView) row(list, 0).findViewById(R.id.object_time)).getText().toString());

		// This Beta row has the same time and price as the Alpha row about to be deleted, so the
		// delete must also match on the name.
		new ObjectPriceDao(prices).insert(new GameObject("Beta", "2026-01-03 00:00:00", 250000000));
		row(list, 2).findViewById(R.id.object_delete).performClick();
		confirmDelete("你确定删除这条信息吗？");
		assertEquals(2, list.getAdapter().getCount());
		// Only the Alpha row went, and the Beta row with the same time and price is still there.
		assertEquals(1, new ObjectPriceDao(prices).queryByColumn("name", "Beta").size());

		tap(prices, R.id.object_to_table);
		TrendViewActivity trend = follow(prices, TrendViewActivity.class);
		assertEquals("Alpha物价走势表", text(trend, R.id.main_title_view));
		BarGraph graph = (BarGraph) ((LinearLayout) trend.findViewById(R.id.trend_graph)).getChildAt(0);
		List<BarItem> bars = graph.getBars();
		// Two bars remain after the deletion, one per price row in time order. Bar 1 has the time
		// as its label and 123456.0 as its value text.
		assertEquals(2, bars.size());
		assertEquals("2026-01-02 00:00:00", bars.get(1).getText());
		assertEquals("123456.0", bars.get(1).getTopText());

		Bitmap frame = draw(graph);
		// The pixel row checked lies 32 dp above the chart's bottom edge, inside the base of the
		// bars.
		int bottom = graph.getHeight() - (int) (32 * trend.getResources().getDisplayMetrics().density);
		// Bars are barWidth plus twice paddingValue dp apart. For example, with paddingValue 5,
		// barWidth 30 and density 2, first is 10 + 15 = 25 px and step is 30 + 20 = 50 px.
		int step = graph.barWidth + (int) (2 * graph.paddingValue * trend.getResources().getDisplayMetrics().density);
		int first = (int) (graph.paddingValue * trend.getResources().getDisplayMetrics().density) + graph.barWidth / 2;
		// The first two bars are drawn in two different colours.
		assertEquals(Color.parseColor("#99CC00"), frame.getPixel(first, bottom));
		assertEquals(Color.parseColor("#FFBB33"), frame.getPixel(first + step, bottom));
	}

	@Test
	public void allZeroPricesDrawNoBar() {
		ArrayList<GameObject> zero = new ArrayList<GameObject>();
		zero.add(new GameObject("Alpha", "2026-01-01 00:00:00", 0));
		// The data is set before the activity is built, so the activity draws this list.
		TrendViewActivity.trendData = zero;
		TrendViewActivity trend = Robolectric.buildActivity(TrendViewActivity.class).setup().get();
		BarGraph graph = (BarGraph) ((LinearLayout) trend.findViewById(R.id.trend_graph)).getChildAt(0);
		int first = (int) (graph.paddingValue * trend.getResources().getDisplayMetrics().density) + graph.barWidth / 2;
		// When every price is 0, no bar is drawn, so the pixel at the first bar's centre, halfway
		// down, does not have the bar colour.
		assertNotEquals(Color.parseColor("#99CC00"), draw(graph).getPixel(first, graph.getHeight() / 2));
	}

	@Test
	public void daoRules() {
		ObjectTableDao itemDao = new ObjectTableDao(RuntimeEnvironment.getApplication());
		ObjectPriceDao priceDao = new ObjectPriceDao(RuntimeEnvironment.getApplication());
		// The table starts empty, because each test runs on a fresh application.
		assertEquals(0, itemDao.count());
		itemDao.insert(new GameObject("b", "t"));
		itemDao.insert(new GameObject("a", "t"));
		// loadAll returns the items sorted by name.
		assertEquals("a", itemDao.loadAll().get(0).getName());
		priceDao.insert(new GameObject("a", "2", 1500));
		priceDao.insert(new GameObject("a", "1", 2500));
		priceDao.insert(new GameObject("b", "3", 1500));
		priceDao.insert(new GameObject("a", "3", 1500));
		priceDao.insert(new GameObject("a", "3", 1500));
		// The prices of a name come back in ascending time order.
		assertEquals("1", priceDao.queryByColumn("name", "a").get(0).getTime());
		assertEquals(5, priceDao.count());

		// Only one row of that name, time and price goes, even beside an identical one.
		priceDao.deleteByPrice("a", "3", 1500.0 + "");
		assertEquals(4, priceDao.count());
		List<GameObject> left = priceDao.queryByColumn("name", "a");
		// The rows left for a are at times 1, 2 and 3, so one of the two identical rows at time 3
		// remains.
		assertEquals("2", left.get(1).getTime());
		assertEquals("3", left.get(2).getTime());
		// Deleting item a also drops its three remaining prices, which leaves item b and its
		// single price.
		itemDao.deleteByName("a");
		assertEquals(1, itemDao.count());
		assertEquals(1, priceDao.count());
	}

	/** Taps 添加 on a table, fills AddObjectWindow, saves, and hands its result back. */
	private static void addThrough(Activity owner, String first, String time) {
		tap(owner, R.id.add_object_to_table);
		// The intent is peeked, not taken, so follow can still pick up the same start;
		// receiveResult needs this request to match the result to it.
		Intent request = shadowOf(owner).peekNextStartedActivityForResult().intent;
		AddObjectWindow add = follow(owner, AddObjectWindow.class);
		type(add, R.id.add_object1, first);
		if (time != null) {
			// In the price window the time field arrives already filled, and the test then
			// overwrites it.
			assertTrue(text(add, R.id.add_object2).length() > 0);
			type(add, R.id.add_object2, time);
		}
		tap(add, R.id.plan_dialog_ensure);
		assertTrue(add.isFinishing());
		// The window's result code and intent are delivered to the owner against the captured
		// request, as the owner would receive them on return.
		shadowOf(owner).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
	}

	private static Bitmap draw(BarGraph graph) {
		// The measure specs are EXACTLY the layout params, so those params must hold pixel sizes
		// and not MATCH_PARENT or WRAP_CONTENT.
		graph.measure(View.MeasureSpec.makeMeasureSpec(graph.getLayoutParams().width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(graph.getLayoutParams().height, View.MeasureSpec.EXACTLY));
		graph.layout(0, 0, graph.getMeasuredWidth(), graph.getMeasuredHeight());
		Bitmap frame = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
		graph.draw(new Canvas(frame));
		return frame;
	}

	private static View row(ListView list, int position) {
		// A new row view is built without a recycled one, so it shows the adapter's current data
		// even if the list has not laid itself out.
		return list.getAdapter().getView(position, null, list);
	}

	private static String name(View row) {
		return ((TextView) row.findViewById(R.id.object_name)).getText().toString();
	}

	private static void confirmDelete(String question) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(question, shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Idling lets the work posted by the delete run before the caller checks counts.
		idle();
	}
}
