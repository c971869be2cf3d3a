/*
 * Each test opens its screen from a fresh home screen through Screens, fills fields, taps, and
 * asserts on the text, colour, toast or intent that results. A tap only takes effect after Screens
 * idles the main looper, so every check follows a tap helper. No test reads another's state,
 * although goldTiers calls GoldTierCalculator directly without opening any screen.
 */
package com.welvovio.dnfhelper;

import static com.welvovio.dnfhelper.Screens.*;
import static com.welvovio.dnfhelper.helper.GoldTierCalculator.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yljt.dnfhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The calculators, the daily quote and About, each from its home entry. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	public void profitCalculator() {
		// The calculator opens with the fee field already "0" and the quantity field already "1",
		// and the reset at the end restores both.
		CalculatorActivity calc = open(R.id.home_page_menu_group_tool, R.id.tool_dnf_calculator, CalculatorActivity.class);
		assertEquals("0", text(calc, R.id.calculator_clhcsxf));
		assertEquals("1", text(calc, R.id.calculator_cjzl));
		type(calc, R.id.calculator_mrdj, "80");
		type(calc, R.id.calculator_mcdj, "100");
		type(calc, R.id.calculator_clhcsxf, "5");
		type(calc, R.id.calculator_cjzl, "2");
		tap(calc, R.id.calculator_ksjs);
		EditText result = (EditText) calc.findViewById(R.id.calculator_bcyl);
		// Results are shown in units of 万 (ten thousand), so "0.002万" is a profit of 20; a profit
		// is coloured green.
		assertEquals("0.002万", result.getText().toString());
		assertEquals(Color.GREEN, result.getCurrentTextColor());

		// 非会员 takes 0.95 of the sell price: 95000 - 90000 = 5000; a loss shows red.
		tap(calc, R.id.calculator_pmhyhj_w);
		type(calc, R.id.calculator_mrdj, "90000");
		type(calc, R.id.calculator_mcdj, "100000");
		type(calc, R.id.calculator_clhcsxf, "0");
		type(calc, R.id.calculator_cjzl, "1");
		tap(calc, R.id.calculator_ksjs);
		assertEquals("0.5万", result.getText().toString());
		// With the buy price raised to 96000, the non-member sale gives 95000 - 96000 = -1000,
		// shown as "-0.1万".
		type(calc, R.id.calculator_mrdj, "96000");
		tap(calc, R.id.calculator_ksjs);
		assertEquals("-0.1万", result.getText().toString());
		assertEquals(Color.RED, result.getCurrentTextColor());

		// Reset empties both prices and the result but refills the fee and quantity defaults
		// rather than leaving them blank.
		tap(calc, R.id.calculator_cxjs);
		assertEquals("", text(calc, R.id.calculator_mrdj));
		assertEquals("", text(calc, R.id.calculator_bcyl));
		assertEquals("0", text(calc, R.id.calculator_clhcsxf));
		assertEquals("1", text(calc, R.id.calculator_cjzl));

		// After the reset only the buy price is filled, so the calculation is refused with a toast
		// and no result is written.
		type(calc, R.id.calculator_mrdj, "80");
		tap(calc, R.id.calculator_ksjs);
		assertEquals("请输入买进卖出价格!", toastText());
		assertEquals("", text(calc, R.id.calculator_bcyl));

		// A cleared fee is refused like a missing price, not parsed.
		type(calc, R.id.calculator_mcdj, "100");
		type(calc, R.id.calculator_clhcsxf, "");
		tap(calc, R.id.calculator_ksjs);
		assertEquals("", text(calc, R.id.calculator_bcyl));
	}

	@Test
	public void saleFeeCalculator() {
		FactorageCalculatorActivity fee = open(R.id.home_page_menu_group_tool, R.id.tool_object_5173, FactorageCalculatorActivity.class);
		assertEquals("装备/游戏币", text(fee, R.id.select_sales_type));
		type(fee, R.id.sales_total_num, "250");
		tap(fee, R.id.calculator_ksjs);
		// The fee for the default type is 20 on a total of 250, so the seller receives 250 - 20 =
		// 230, and 20 / 250 gives the "8.0%" ratio.
		assertEquals("20", text(fee, R.id.sales_factorage));
		assertEquals("230", text(fee, R.id.sales_receive));
		assertEquals("8.0%", text(fee, R.id.sales_factorage_than));

		// The three tables are indexed by the sales type that each dialog button stands for (man
		// 1, woman 2, other 0), and fees holds the fee for the same total of 250 under each type.
		String[] names = { "装备/游戏币", "帐号", "元宝类" };
		String[] fees = { "20", "35", "6" };
		int[] choices = { R.id.select_sex_dialog_man, R.id.select_sex_dialog_woman, R.id.select_sex_dialog_other };
		for (int choice : choices) {
			tap(fee, R.id.select_sales_type);
			// The type dialog reuses the select_sex_dialog button ids, so the buttons are found by
			// those names.
			ShadowDialog.getLatestDialog().findViewById(choice).performClick();
			int type = choice == R.id.select_sex_dialog_man ? 1 : choice == R.id.select_sex_dialog_woman ? 2 : 0;
			// Picking a type must also close the dialog before the label changes.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals(names[type], text(fee, R.id.select_sales_type));
			tap(fee, R.id.calculator_ksjs);
			assertEquals(fees[type], text(fee, R.id.sales_factorage));
		}

		// Unlike the profit calculator, reset here leaves no defaults: the total and all three
		// outputs become empty.
		tap(fee, R.id.calculator_cxjs);
		for (int id : new int[] { R.id.sales_total_num, R.id.sales_factorage, R.id.sales_receive, R.id.sales_factorage_than }) {
			assertEquals("", text(fee, id));
		}
		// With the total now empty, the tap only toasts and the fee stays empty.
		tap(fee, R.id.calculator_ksjs);
		assertEquals("请输入售卖总价!", toastText());
		assertEquals("", text(fee, R.id.sales_factorage));
	}

	@Test
	public void goldTiers() {
		// The amounts are boundary pairs: 1 gives 0 in every tier, 30/31 and 10000/10001 straddle
		// steps (tier one goes from 5 to 10 and from 505 to 510), and 100/200/101 check the step
		// above 100.
		int[] money = { 1, 2, 30, 31, 100, 200, 101, 10000, 10001 };
		int[] one = { 0, 5, 5, 10, 10, 15, 15, 505, 510 };
		int[] two = { 0, 8, 8, 15, 15, 25, 25, 1005, 1010 };
		int[] three = { 0, 2, 2, 2, 2, 4, 4, 200, 202 };
		for (int i = 0; i < money.length; i++) {
			// Each message names the tier and the amount, so a failure shows which pair broke.
			assertEquals("tier one " + money[i], one[i], calcTierOneFactorage(money[i]));
			assertEquals("tier two " + money[i], two[i], calcTierTwoFactorage(money[i]));
			assertEquals("tier three " + money[i], three[i], calcTierThreeFactorage(money[i]));
		}
	}

	@Test
	public void dailyQuoteFromBothEntries() {
		// Two different entries, tool_normal_calculator on the tool tab and more_dnf_about_us on
		// the more tab, are expected to open the same quote screen. follow fails if either opens
		// another class.
		int[][] entries = { { R.id.home_page_menu_group_tool, R.id.tool_normal_calculator },
				{ R.id.home_page_menu_group_more, R.id.more_dnf_about_us } };
		for (int[] entry : entries) {
			EveryDayOneSteneceActivity quote = open(entry[0], entry[1], EveryDayOneSteneceActivity.class);
			assertEquals("关于DNF", text(quote, R.id.main_title_view));
			assertTrue(text(quote, R.id.every_day_dictum_content).length() > 0);
		}
	}

	@Test
	public void aboutRatesTheApp() {
		AboutUsActivity about = open(R.id.home_page_menu_group_more, R.id.more_about_us, AboutUsActivity.class);
		assertEquals("关于我们", text(about, R.id.main_title_view));
		tap(about, R.id.to_pingjia_app);
		// The started intent is read from the application's shadow, not the activity's. It must be
		// a VIEW of the market details URI for the package com.yljt.dnfhelper.
		Intent market = shadowOf(about.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.yljt.dnfhelper", market.getDataString());
	}
}
