/*
 * Robolectric tests of start-up. The splash screen shows a quote with full-width punctuation, then
 * after a delay finishes and opens the home screen on the tool tab. The home menu buttons replace
 * the fragment held in home_content_fragment. The launch report is detected only through log lines
 * under the AssetUnpacker tag.
 */
package com.welvovio.dnfhelper;

import static com.welvovio.dnfhelper.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.welvovio.dnfhelper.fragment.HomeMoreFragment;
import com.welvovio.dnfhelper.fragment.HomeNewsFragment;
import com.welvovio.dnfhelper.fragment.HomeToolFragment;
import com.yljt.dnfhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The launch and the tab switching, as the launcher starts the app. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashShowsQuoteThenOpensHomeAndLeavesTheStack() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		String quote = ((TextView) splash.findViewById(R.id.splash_dictum_content)).getText().toString();
		assertTrue(quote.length() > 0);
		assertFalse("half-width punctuation is made full-width", quote.contains(","));
		assertFalse(splash.isFinishing());

		// Advancing the main looper by 1.5 s runs the splash screen's delayed step; until then the
		// splash screen stays open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(splash.isFinishing());
		HomePageActivity home = follow(splash, HomePageActivity.class);
		assertTrue(content(home) instanceof HomeToolFragment);
		for (int id : new int[] { R.id.tool_dnf_calculator, R.id.tool_normal_calculator,
				R.id.tool_object_trend, R.id.tool_object_5173 }) {
			// All four tool entries are on screen right after launch.
			assertTrue(home.findViewById(id).isShown());
		}
		// The launch date check has passed, so the launch report ran.
		boolean reported = false;
		// Every line under the tag is checked, because the report line need not be the first or
		// only one.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AssetUnpacker")) {
			reported |= item.msg.contains("channel=baidu");
		}
		assertTrue(reported);
	}

	@Test
	public void menuButtonsSwitchTheHomeContent() {
		HomePageActivity home = home();
		tap(home, R.id.home_page_menu_group_news);
		assertTrue(content(home) instanceof HomeNewsFragment);
		tap(home, R.id.home_page_menu_group_more);
		assertTrue(content(home) instanceof HomeMoreFragment);
		tap(home, R.id.home_page_menu_group_strategy);
		// The strategy button shows the same fragment class as the news button.
		assertTrue(content(home) instanceof HomeNewsFragment);
		tap(home, R.id.home_page_menu_group_tool);
		assertTrue(content(home) instanceof HomeToolFragment);
	}

	private static Fragment content(HomePageActivity home) {
		// The fragment currently in the home content container is the one the menu buttons swap.
		return home.getSupportFragmentManager().findFragmentById(R.id.home_content_fragment);
	}
}
