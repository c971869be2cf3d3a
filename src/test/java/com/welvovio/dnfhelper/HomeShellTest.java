/*
 * Robolectric tests of the home screen's shell and the forum pages. They cover which top-bar tab
 * is highlighted, the ad area and its close button, and the exit confirmation that also closes
 * other open screens. They also check that the top bar's back button still closes the right screen
 * after a system Back, and that a forum page handles links and Back inside its WebView. Each test
 * builds the home screen with home() and reaches the screens it starts through follow and open.
 */
package com.welvovio.dnfhelper;

import static com.welvovio.dnfhelper.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.yljt.dnfhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The home shell (ad area, exit dialog, top bar back) and the forum pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

	/**
	 * This key-down Back event is passed straight to onKeyDown, so the tests exercise each
	 * activity's own key handling.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	@Test
	public void chosenTabAndAdArea() {
		HomePageActivity home = home();
		int[] tabs = { R.id.home_page_menu_group_tool, R.id.home_page_menu_group_news,
				R.id.home_page_menu_group_strategy, R.id.home_page_menu_group_more };
		// These are indexes into tabs. The first entry is the tab selected at launch and is not
		// tapped; the rest are tapped in turn: more, news, then tool again.
		int[] chosen = { 0, 3, 1, 0 };
		for (int c = 0; c < chosen.length; c++) {
			if (c > 0)
				tap(home, tabs[chosen[c]]);
			for (int i = 0; i < tabs.length; i++) {
				// Only the chosen tab has topbar_bg_clicked, and every other tab is back to
				// topbar_bg.
				int background = shadowOf(home.findViewById(tabs[i]).getBackground()).getCreatedFromResId();
				assertEquals(i == chosen[c] ? R.drawable.topbar_bg_clicked : R.drawable.topbar_bg, background);
			}
		}
		View ads = home.findViewById(R.id.ad_layout);
		// The ad area has no children in tests but stays visible until its close button hides both
		// the area and the button.
		assertEquals(0, ((android.view.ViewGroup) ads).getChildCount());
		assertEquals(View.VISIBLE, ads.getVisibility());
		tap(home, R.id.remove_ad_imageview);
		assertEquals(View.GONE, ads.getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.remove_ad_imageview).getVisibility());
	}

	@Test
	public void backAsksBeforeExit() {
		HomePageActivity home = home();
		// The calculator is opened so that a second screen is alive when the exit is confirmed.
		CalculatorActivity calc = open(R.id.home_page_menu_group_tool, R.id.tool_dnf_calculator, CalculatorActivity.class);

		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// exitBtn1 cancels: the dialog closes and the home screen stays.
		dialog.findViewById(R.id.exitBtn1).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		home.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn0).performClick();
		assertTrue(home.isFinishing());
		// Confirming the exit finishes the calculator as well as home.
		assertTrue(calc.isFinishing());
	}

	@Test
	public void topBackClosesTheScreenShownAfterSystemBack() {
		HomePageActivity home = home();
		tap(home, R.id.tool_dnf_calculator);
		CalculatorActivity calc = follow(home, CalculatorActivity.class);
		tap(home, R.id.tool_object_5173);
		FactorageCalculatorActivity fee = follow(home, FactorageCalculatorActivity.class);
		// The top screen is closed by system Back, not through the top bar.
		fee.onBackPressed();
		assertTrue(fee.isFinishing());

		tap(calc, R.id.main_left_view);
		// The top bar back on the calculator now closes the calculator itself, and the home screen
		// below stays open.
		assertTrue(calc.isFinishing());
		assertFalse(home.isFinishing());
	}

	@Test
	public void forumPages() {
		HomePageActivity home = home();
		tap(home, R.id.home_page_menu_group_news);
		GridView grid = (GridView) home.findViewById(R.id.news_grid_listview);
		// There are five forum entries, and the first is DNF商人吧.
		assertEquals(5, grid.getAdapter().getCount());
		View first = grid.getAdapter().getView(0, null, grid);
		assertEquals("DNF商人吧", ((TextView) first.findViewById(R.id.news_title)).getText().toString());

		grid.performItemClick(first, 0, 0);
		HtmlActivity page = follow(home, HtmlActivity.class);
		WebView web = (WebView) page.findViewById(R.id.html_page_webview);
		ShadowWebView shadowWeb = shadowOf(web);
		assertEquals("http://tieba.baidu.com/f?kw=dnf%C9%CC%C8%CB", shadowWeb.getLastLoadedUrl());

		// The client returns true and loads the link in the same WebView instead of handing it on.
		assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "http://tieba.baidu.com/p/1"));
		assertEquals("http://tieba.baidu.com/p/1", shadowWeb.getLastLoadedUrl());
		shadowWeb.setCanGoBack(true);
		// While the page has history, Back steps back once inside the WebView and shows no dialog.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals(1, shadowWeb.getGoBackInvocations());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		shadowWeb.setCanGoBack(false);
		// Without history, Back asks before leaving, and the page stays open until the neutral
		// button confirms.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定返回主界面？", shadowOf(ask).getMessage().toString());
		assertFalse(page.isFinishing());
		ask.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertTrue(page.isFinishing());

		// The fifth entry opens its own forum address.
		grid.performItemClick(first, 4, 4);
		HtmlActivity other = follow(home, HtmlActivity.class);
		assertEquals("http://tieba.baidu.com/f?kw=dnf", shadowOf((WebView) other.findViewById(R.id.html_page_webview)).getLastLoadedUrl());
		// The top bar back closes the page without asking.
		tap(other, R.id.main_left_view);
		assertTrue(other.isFinishing());
	}
}
